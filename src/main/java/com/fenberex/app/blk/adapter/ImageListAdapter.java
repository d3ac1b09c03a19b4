/*
 * Displays a list of local image paths as rows of pictures through the Universal Image Loader
 * singleton. The path list is held by reference from the constructor. Each getView call recycles a
 * row through its ImageViewHolder tag and asks the loader to fill that row's ImageView
 * asynchronously.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenberex.app.blk.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 显示图片的adapter
 */
public class ImageListAdapter extends BaseAdapter {

	private List<String> imagePaths;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public ImageListAdapter(Context context, List<String> imagePaths) {
		this.imagePaths = imagePaths;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		// Failed loads show default_image. Decoded bitmaps are kept in the memory and disk caches,
		// use 4 bytes per pixel (ARGB_8888) and are subsampled by an integer factor while
		// decoding.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.default_image).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public Object getItem(int arg0) {
		return imagePaths.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageViewHolder holder;
		if (convertView == null) {
			// Inflating with the parent but attachToRoot false gives the row the parent's layout
			// params without adding it to the parent.
			convertView = inflater.inflate(R.layout.item_image, parent, false);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.picView);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		imageLoader
				.displayImage("file://" + imagePaths.get(position),
						holder.imageView, displayOptions);
		return convertView;
	}

}
