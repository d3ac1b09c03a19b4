/*
 * Sends taps on the create-album page either to going back or to validateAndSubmit. While
 * canSubmit is false, a save tap only shows a toast, so a second request is not sent.
 */
package com.fenberex.app.blk.album.photo;

import android.view.View;

import com.fenberex.app.blk.R;

import library.util.ToastUtil;

/**
 * 定义点击事件类
 */
class CreateAlbumClickListener implements android.view.View.OnClickListener{
	final CreateAlbumFragment owner;
	CreateAlbumClickListener(CreateAlbumFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.second_top_bar_back_btn:
				owner.goBack();
				break;
			case R.id.album_save_btn:
				if(owner.canSubmit){
					owner.validateAndSubmit();
				}else{
					ToastUtil.show("正在努力创建中...");
				}
				
				break;

			default:
				break;
			}
		}
		
	}
