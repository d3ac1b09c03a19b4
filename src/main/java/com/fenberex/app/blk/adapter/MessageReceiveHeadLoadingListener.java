package com.fenberex.app.blk.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded avatar into the receiving-side image of the holder captured at bind time, unless the
 * row was rebound to a message with another avatar meanwhile. The view argument is unused because
 * loadImage is given no target view.
 */
class MessageReceiveHeadLoadingListener extends SimpleImageLoadingListener {
    final MessageAdapter adapter;
    private final MessageViewHolder holder;
    MessageReceiveHeadLoadingListener(MessageAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, holder.receiveHeadImage, loadedImage);
        if (TextUtils.equals(imageUri, holder.headPic)) {
            holder.receiveHeadImage.setImageBitmap(loadedImage);
        }
    }
}
