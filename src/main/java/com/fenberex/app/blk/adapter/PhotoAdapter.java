/*
 * Shows photos in a list, each row an image loaded by URL with its detail id beneath. The
 * constructor configures the shared ImageLoader with the same settings MessageAdapter uses, and
 * setPhotos swaps in the list to show. getView recycles rows through a PhotoViewHolder tag and
 * hands each image to displayImage, which loads it off the main thread and puts it into the row's
 * ImageView.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.PhotoInfo;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import library.util.ValidationUtil;

public class PhotoAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Starts empty, so getCount is 0 until setPhotos is called.
	 */
	private List<PhotoInfo> photos = new ArrayList<PhotoInfo>();

	public PhotoAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);

		// Both this and MessageAdapter call init on the one process-wide loader, and only the
		// first call's configuration takes effect, so changing these settings here has no effect
		// if a MessageAdapter was built first.
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.default_head_image_icon)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				activity).defaultDisplayImageOptions(displayOptions)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCacheExtraOptions(96, 120).build();

		imageLoader.init(config);
	}

	/**
	 * Replaces rather than appends; the caller's list is kept as is, and a null or empty one
	 * shows no photos.
	 */
	public void setPhotos(List<PhotoInfo> photos) {
		if (ValidationUtil.isEmpty(photos)) {
			photos = new ArrayList<PhotoInfo>();
		}

		this.photos = photos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item; callers keep their own reference to the photo list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		if (convertView == null) {
			holder = new PhotoViewHolder();
			convertView = inflater.inflate(R.layout.item_photo, null);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.photo_view);
			holder.detailIdView = (TextView) convertView
					.findViewById(R.id.detail_id_view);

			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		// Rows with an empty photo string are cleared, so a recycled row shows neither its previous
		// photo nor its id. A null photo value throws on toString.
		if (!photos.get(position).getPhotoImg().toString().equals("")) {
			// displayImage ties the request to this ImageView, and the library skips a result
			// whose view has since been asked for another URI, so fast scrolling doesn't show a
			// stale photo.
			imageLoader.displayImage(photos.get(position).getPhotoImg()
					.toString(), holder.photoView);
			holder.detailIdView.setText(photos.get(position).getDetailID()
					.toString());
		} else {
			// Cancelling stops a load still pending from the row's previous binding from filling
			// the cleared image.
			imageLoader.cancelDisplayTask(holder.photoView);
			holder.photoView.setImageDrawable(null);
			holder.detailIdView.setText("");
		}

		return convertView;
	}
}
