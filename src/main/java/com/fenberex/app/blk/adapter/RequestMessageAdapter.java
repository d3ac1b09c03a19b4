/*
 * Binds RequestMessageInfo entries to request rows that take one of two forms. Type "1" rows show
 * the left head image, the time and a tappable status area. All other types show the other head
 * image and hide the status area. The constructor also configures and initializes the process-wide
 * ImageLoader singleton, which ImageListAdapter relies on as well. Taps on the status area go
 * through RequestClickListener to the RequestClickCallback given here. The callback receives the
 * row view, whose tag holds the AudioViewHolder with the row's id and status texts.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RequestMessageInfo;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class RequestMessageAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<RequestMessageInfo> requests;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	RequestClickCallback callback;

	public RequestMessageAdapter(Activity a, RequestClickCallback callback) {
		activity = a;
		inflater = LayoutInflater.from(a);
		imageLoader = ImageLoader.getInstance();
		this.callback = callback;

		requests = new ArrayList<RequestMessageInfo>();

		// Failed loads show ic_stub. Bitmaps use RGB_565, which takes 2 bytes per pixel instead of
		// 4, and are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.ic_stub).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

		// Sets up the global loader. Threads run at priority NORM_PRIORITY - 2, which is 3. Only
		// one size per image is kept in memory, and disk files are named by MD5 hash. The newest
		// requests load first (LIFO), and bitmaps decoded for the memory cache are capped at 96 by
		// 120 pixels.
		imageLoader.init(new ImageLoaderConfiguration.Builder(a)
				.defaultDisplayImageOptions(displayOptions)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCacheExtraOptions(96, 120).build());

	}

	/**
	 * The caller's list becomes the data and the list redraws at once; later changes to that list
	 * appear after the next notifyDataSetChanged.
	 */
	public void setRequests(List<RequestMessageInfo> requests) {
		if (ValidationUtil.isEmpty(requests)) {
			this.requests = new ArrayList<RequestMessageInfo>();
		}
		this.requests = requests;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return requests.size();
	}

	@Override
	public Object getItem(int arg0) {
		return requests.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AudioViewHolder holder;
		if (convertView == null) {
			holder = new AudioViewHolder();

			convertView = inflater.inflate(R.layout.item_request_message, null);
			holder.headImageView = (ImageView) convertView.findViewById(R.id.headImageView);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.nicknameView);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
			holder.statusContainer = (LinearLayout) convertView.findViewById(R.id.statusContainer);
			holder.otherHeadImageView = (ImageView) convertView.findViewById(R.id.otherHeadImageView);

			holder.idView = (TextView) convertView.findViewById(R.id.idView); // 用来存储ID
			holder.statusView = (TextView) convertView.findViewById(R.id.statusView); // 存储状态

			convertView.setTag(holder);

		} else {
			holder = (AudioViewHolder) convertView.getTag();
		}

		// Id and status are written for every row type; these two views hold the data a click
		// callback reads back from the row's holder.
		holder.idView.setText(requests.get(position).getAudioID()); 
		holder.statusView.setText(requests.get(position).getAudioStatus());
		
		if (requests.get(position).getType().equals("1")) { // 显示头像，状态
			holder.headImageView.setVisibility(View.VISIBLE);
			holder.otherHeadImageView.setVisibility(View.GONE);
			
			// 头像
			imageLoader.displayImage(requests.get(position).getHeadPic().toString(),
					holder.headImageView);

			// The second space-separated token is shown: "day 08:15" gives "08:15". A value with
			// no space has no index 1, so the lookup throws.
			String[] tmpCreateTime = requests.get(position).getCreateTime().toString().split(" ");

			holder.timeView.setText(tmpCreateTime[1]);

			holder.nicknameView.setText(requests.get(position).getAudioNickName());
			
			// Fresh status widgets are built on every bind; only the one that matches the status
			// gets added.
			TextView textView = new TextView(activity);
			textView.setTextColor(activity.getResources().getColor(R.color.theme_help));
			textView.setTextSize(16);
			ImageView imageView = new ImageView(activity);
			
			// The container is emptied first, because a recycled row still holds the status view
			// of its previous entry.
			holder.statusContainer.removeAllViews();
			holder.statusContainer.setClickable(true);
			
			// Status 1 and 4 add an image, and 2 and 3 add a text. Any other status leaves the
			// container empty but visible.
			if(requests.get(position).getAudioStatus().equals("1")) {
				imageView.setImageResource(R.drawable.requesting_icon);
				holder.statusContainer.addView(imageView);
			}
			else if(requests.get(position).getAudioStatus().equals("2")) {
				textView.setText("\u5e2e");
				holder.statusContainer.addView(textView);
				
			} 
			else if(requests.get(position).getAudioStatus().equals("3")) {
				textView.setText("\u5df2\u5e2e");
				holder.statusContainer.addView(textView);
			}					
			else if(requests.get(position).getAudioStatus().equals("4")) {
				imageView.setImageResource(R.drawable.my_child_car);
				holder.statusContainer.addView(imageView);
			}	
			
			holder.statusContainer.setVisibility(View.VISIBLE);
			// A new listener is bound on each call, so it always refers to this row view.
			holder.statusContainer.setOnClickListener(new RequestClickListener(this,
					convertView));
		} else { // 不显示状态
			// INVISIBLE keeps the left image's space in the layout, unlike GONE in the other
			// branch.
			holder.headImageView.setVisibility(View.INVISIBLE);
			holder.otherHeadImageView.setVisibility(View.VISIBLE);
			
			// 头像
			imageLoader.displayImage(requests.get(position).getHeadPic().toString(),
					holder.otherHeadImageView);
			
			// In this form the two text views swap roles: timeView gets the nickname and
			// nicknameView gets the time token.
			holder.timeView.setText(requests.get(position).getAudioNickName());

			String[] tmpCreateTime = requests.get(position).getCreateTime().toString().split(" ");
			
			holder.nicknameView.setText(tmpCreateTime[1]);
			holder.statusContainer.setVisibility(View.GONE);  // 隐藏状态
		}

		return convertView;
	}

}
