/*
 * Receives the reply to the create-album post and passes it to CreateAlbumFragment, or shows a
 * failure toast and allows a new submit when the request fails.
 */
package com.fenberex.app.blk.album.photo;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

/**
 * 创建相册回调
 */
class CreateAlbumCallback extends TextResponseListener{
	final CreateAlbumFragment owner;
	CreateAlbumCallback(CreateAlbumFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onStart() {
			
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			String result = ResponseParser.getErrorCode(content);
			// A successful reply is handled only while the fragment's pendingRequest is 18, the
			// value set by sendCreateRequest.
			switch (owner.pendingRequest) {
			case 18:
				owner.handleResponse(result,content);
				break;
			default:
				break;
			}
		}

		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			ToastUtil.show("创建相册失败");
			// Allows submitting again after a failed request.
			owner.canSubmit = true;
		}

		@Override
		public void onFinish() {
			
		}
		
}
