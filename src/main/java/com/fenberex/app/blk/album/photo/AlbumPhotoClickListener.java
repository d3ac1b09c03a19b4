/*
 * Handles taps on the album page's back, switch-album and delete buttons by their view ID,
 * returning to the previous page, starting AlbumsActivity, or swapping in AlbumDeleteFragment.
 */
package com.fenberex.app.blk.album.photo;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.AlbumsActivity;

import library.util.ToastUtil;
import library.util.ValidationUtil;

/**
 * 事件点击类
 */
class AlbumPhotoClickListener implements android.view.View.OnClickListener{
	final AlbumPhotoFragment owner;
	AlbumPhotoClickListener(AlbumPhotoFragment owner){
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.second_top_bar_back_btn:
				owner.goBack();
				break;
			case R.id.action_select_album:
				//切换相册
				Intent intent = new Intent(owner.context,AlbumsActivity.class);
				owner.startActivity(intent);
				break;
			case R.id.action_delete:
				//删除
				if(ValidationUtil.isEmpty(owner.photoList)){
					ToastUtil.show("没有照片可以删除哦！试试添加吧");
				}else{
					owner.replaceFragment(R.id.fragment_content, new AlbumDeleteFragment());
				}
				break;
			
			default:
				break;
		}
	}
	
}
