package com.fenberex.app.blk.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded avatar into the receiving-side image of the holder captured at bind time. The view
 * argument is unused because loadImage is given no target view.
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
        holder.receiveHeadImage.setImageBitmap(loadedImage);
    }
}
