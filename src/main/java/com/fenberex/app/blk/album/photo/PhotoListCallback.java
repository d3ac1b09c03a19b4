/*
 * Sends the reply to the photo-list post to AlbumPhotoFragment. On failure it lowers currentPage,
 * and when the request ends it messages the host activity's uiHandler.
 */
package com.fenberex.app.blk.album.photo;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

/**
 * 查询全部照片
 */
class PhotoListCallback extends TextResponseListener{
	final AlbumPhotoFragment owner;
	PhotoListCallback(AlbumPhotoFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onStart() {
			
		}

		@Override
		public void onSuccess(int statusCode, String content){
			String result = ResponseParser.getErrorCode(content);
			// Every successful HTTP reply goes to handleListResult, which checks the error code
			// itself.
			owner.handleListResult(result,content);
		}

		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			// the page asked for is asked for again on the next pull
			owner.currentPage--;
			ToastUtil.show("获取照片失败,稍后再试");
		}

		@Override
		public void onFinish() {
			
			// Sent after every request, whether it succeeded or failed.
			owner.homeActivity.uiHandler.sendEmptyMessage(12);
		}
}
