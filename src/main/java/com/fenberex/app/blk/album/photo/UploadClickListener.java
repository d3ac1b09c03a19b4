/*
 * Handles taps on the upload page: back returns, and the upload button starts AlbumsActivity and
 * then leaves this page.
 */
package com.fenberex.app.blk.album.photo;

import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.AlbumsActivity;

import library.util.IntentUtil;

/**
 * 点击事件类
 */
class UploadClickListener implements android.view.View.OnClickListener{
	final UploadPhotoFragment owner;
	UploadClickListener(UploadPhotoFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.second_top_bar_back_btn:
				owner.goBack();
				break;
			case R.id.upload_photo_btn:
				// 上传照片
				IntentUtil.start(owner.context, AlbumsActivity.class, false);
				owner.goBack();
				break;

			default:
				break;
			}
		}
		
	}
