/*
 * Shows messages as chat rows with an avatar, a time and a sender name, plus audio controls for
 * type "1" messages. The constructor configures the shared ImageLoader singleton, and setMessages
 * swaps in the list to show. getView binds a MessageViewHolder, records the avatar URL in it and
 * starts a load whose listener fills the avatar only if the holder still expects that URL, since
 * loads can finish after the row has been recycled. Retry taps go through
 * MessageAudioClickListener to the MessageAudioClickCallback passed in here, which receives the
 * whole row view.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.MessageInfo;
import com.fenberex.app.blk.widget.CircleImageView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

import library.util.ValidationUtil;

public class MessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	private List<MessageInfo> messages;
	/**
	 * Package-private so MessageAudioClickListener can call it; a null callback makes retry taps
	 * throw.
	 */
	MessageAudioClickCallback listener;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

	public MessageAdapter(Activity activity, MessageAudioClickCallback listener) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		messages = new ArrayList<MessageInfo>();
		this.listener = listener;

        // ImageLoader.getInstance is process-wide and PhotoAdapter initializes it too; the library
        // keeps the configuration from the first init and only warns on later ones, so whichever
        // adapter is built first decides the settings.
        imageLoader = ImageLoader.getInstance();
        // Failed loads show the default avatar; RGB_565 stores two bytes per pixel instead of
        // four, and IN_SAMPLE_INT decodes at a whole-number subsampling factor.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_head_image_icon)
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

        // Loader threads run at priority 3 (normal minus two), each image is cached in memory at
        // one size only, disk files get MD5-hashed names, LIFO serves the most recent requests
        // first, and bitmaps decoded for the memory cache are capped at 96 by 120 pixels.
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
	 * shows no messages.
	 */
	public void setMessages(List<MessageInfo> messages) {
		if (ValidationUtil.isEmpty(messages)) {
			messages = new ArrayList<MessageInfo>();
		}
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the other adapters here this returns the message itself; an out-of-range position
		// throws.
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = inflater.inflate(R.layout.item_home_message_layout, null);
			holder.sendHeadImage = (CircleImageView) convertView
					.findViewById(R.id.send_head_image);
            holder.receiveHeadImage = (CircleImageView) convertView
                    .findViewById(R.id.receive_head_image);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.play_progress_bar);
            holder.playIcon = (ImageView) convertView
                    .findViewById(R.id.play_icon);
            holder.audioIdView = (TextView) convertView
                    .findViewById(R.id.audio_id);
            holder.audioFileView = (TextView) convertView
                    .findViewById(R.id.audio_file);
            holder.audioStatusView = (TextView) convertView
                    .findViewById(R.id.audio_status);
			holder.createTimeView = (TextView) convertView
					.findViewById(R.id.create_time);
			holder.senderNameView = (TextView) convertView
					.findViewById(R.id.sender_name);
            holder.retryIcon = (ImageView) convertView.findViewById(R.id.retry);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
        holder.sendHeadImage.setVisibility(View.VISIBLE);
        holder.receiveHeadImage.setVisibility(View.GONE);
        // Recorded before the load starts so the loading listeners can drop a bitmap that arrives
        // after the row moved to another avatar.
        holder.headPic = messages.get(position).getHeadPic();
		// A null type throws here; any value other than "1" takes the receiving layout.
		if (messages.get(position).getType().equals("1")) {
            holder.sendHeadImage.setVisibility(View.VISIBLE);
            holder.receiveHeadImage.setVisibility(View.GONE);
            imageLoader.loadImage(messages.get(position).getHeadPic(), displayOptions, new MessageSendHeadLoadingListener(this, holder));
			holder.playIcon.setVisibility(View.VISIBLE);
            holder.audioIdView.setText(messages.get(position).getAudioID());
            holder.audioFileView.setText(messages.get(position).getAudioFile());
            holder.audioStatusView.setText(messages.get(position).getAudioStatus());
            // time part of the timestamp, after the date
            holder.createTimeView.setText(messages.get(position).getCreateTime().substring(11));
			holder.senderNameView.setText(messages.get(position).getSenderNickName());
			// Status "1" swaps the play icon for the retry icon; any other status, null included,
			// shows play.
			if ("1".equals(messages.get(position).getAudioStatus())){
				holder.playIcon.setVisibility(View.GONE);
				holder.retryIcon.setVisibility(View.VISIBLE);
			}
			else{
				holder.playIcon.setVisibility(View.VISIBLE);
				holder.retryIcon.setVisibility(View.GONE);
			}
            // A new listener is attached on every bind, capturing this row's view, so the callback
            // receives the view holding the audio fields written above.
            holder.retryIcon.setOnClickListener(new MessageAudioClickListener(this, convertView));
		}
		else {
            holder.receiveHeadImage.setVisibility(View.VISIBLE);
            holder.sendHeadImage.setVisibility(View.INVISIBLE);
            imageLoader.loadImage(messages.get(position).getHeadPic(), displayOptions, new MessageReceiveHeadLoadingListener(this, holder));
			holder.playIcon.setVisibility(View.GONE);
            holder.retryIcon.setVisibility(View.GONE);
			// In this branch the two text views swap roles: the time view gets the nickname and
			// the name view gets the time.
			holder.createTimeView.setText(messages.get(position).getSenderNickName());
			// substring(11) drops the first 11 characters, so a "yyyy-MM-dd HH:mm:ss" value
			// becomes "HH:mm:ss"; a value shorter than 11 characters throws.
			holder.senderNameView.setText(messages.get(position).getCreateTime().substring(11));
		}

		return convertView;
	}
}
