/*
 * Shows a list of photos whose selection is owned by the caller. getView loads each photo URL
 * through the shared ImageLoader and writes the detail ID into a text view. When that ID is in the
 * caller's selectedIds, the row also gets a mark and a dark mask. A tap creates a
 * PhotoClickListener from this adapter and the row view, and redraws happen on
 * notifyDataSetChanged. The constructor also initialises the process-wide ImageLoader, and that
 * must happen before any image load.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for photo rows; a photo counts as selected when its detail ID is in selectedIds.
 */
public class SelectablePhotoAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Starts as an empty list rather than null, so getCount works before the first addPhotos.
	 */
	private List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Package-visible, so PhotoClickListener in the same package can reach it.
	 */
	PhotoClickCallback callback;
	private List<String> selectedIds;

	public SelectablePhotoAdapter(Activity a, PhotoClickCallback callback, List<String> selectedIds) {
		activity = a;
		inflater = LayoutInflater.from(activity);
		this.callback = callback;
		// selectedIds is the caller's list, kept by reference, so selection marks follow its
		// contents on the next redraw.
		this.selectedIds = selectedIds;
		imageLoader = ImageLoader.getInstance();
		// RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.ic_stub).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// ImageLoader is a singleton, so only the first init call takes effect. LIFO loads the
		// most recently requested image first. Thread priority is 5 - 2 = 3. Images decoded for
		// the memory cache are at most 96 x 120 px.
		imageLoader.init(new ImageLoaderConfiguration.Builder(activity)
				.defaultDisplayImageOptions(displayOptions)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCacheExtraOptions(96, 120).build());
	}

	/**
	 * Appends without clearing or removing duplicates. pics must not be null, because addAll(null)
	 * throws.
	 */
	public void addPhotos(List<PhotoInfo> pics) {
		if (ValidationUtil.isEmpty(photos)) {
			photos = new ArrayList<PhotoInfo>();
		}
		photos.addAll(pics);
		// The redraw shows the new rows and also rereads selectedIds for every visible row.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Always returns null in this adapter.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		SelectablePhotoViewHolder holder;

		// New rows are inflated with a null parent and their three child views are looked up once;
		// recycled rows get them back from the tag.
		if (convertView == null) {
			holder = new SelectablePhotoViewHolder();
			convertView = inflater.inflate(R.layout.item_photo, null);

			holder.photoView = (ImageView) convertView
					.findViewById(R.id.photoItemView);
			holder.detailIdView = (TextView) convertView
					.findViewById(R.id.titleView);
			holder.selectedMarkView = (ImageView) convertView
					.findViewById(R.id.selectedMarkView);

			convertView.setTag(holder);
		} else {
			holder = (SelectablePhotoViewHolder) convertView.getTag();
		}

		// Rows with an empty photo URL are cleared: no photo, id, mark or click.
		if (!photos.get(position).getPhotoImg().toString().equals("")) {
			// A later displayImage on the same ImageView replaces an earlier pending load, so a
			// recycled view ends up showing only this row's photo.
			imageLoader.displayImage(photos.get(position).getPhotoImg()
					.toString(), holder.photoView, displayOptions);

			// toString is called on the photo URL and on the detail ID, so a null in either throws
			// here.
			holder.detailIdView.setText(photos.get(position).getDetailID()
					.toString());

			// Mark and mask are set in both branches because rows are recycled; otherwise a reused
			// row would keep the previous photo's selection state.
			if (selectedIds.contains(photos.get(position).getDetailID())) {
				holder.selectedMarkView.setVisibility(View.VISIBLE);

				// Alpha 0x77 is 119 of 255, so the photo is about 47% covered in black.
				holder.photoView.setColorFilter(Color.parseColor("#77000000")); // 半透明的黑色遮罩
			} else {
				holder.selectedMarkView.setVisibility(View.GONE);
				holder.photoView.setColorFilter(null); // 清除
			}

			// The listener passes on the whole row, whose tag is the SelectablePhotoViewHolder, not the
			// clicked ImageView.
			holder.photoView.setOnClickListener(new PhotoClickListener(this, convertView));
		} else {
			// Cancelling first keeps a load still running for this recycled view from filling it
			// after it has been cleared.
			imageLoader.cancelDisplayTask(holder.photoView);
			holder.photoView.setImageDrawable(null);
			holder.photoView.setColorFilter(null);
			holder.detailIdView.setText("");
			holder.selectedMarkView.setVisibility(View.GONE);
			// Removing the listener keeps a cleared row from reporting taps for an earlier photo.
			holder.photoView.setOnClickListener(null);
		}

		return convertView;
	}
}
