/*
 * Sends the reply to the delete-photos post on to AlbumDeleteFragment.handleDeleteResult, along
 * with the error code ResponseParser reads from it.
 */
package com.fenberex.app.blk.album.photo;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;

/**
 * 删除照片回调handler
 */
class DeleteCallback extends TextResponseListener{
	final AlbumDeleteFragment owner;
	DeleteCallback(AlbumDeleteFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onStart() {
			
		}
		
		@Override
		public void onSuccess(int responseCode, String response) {
			String result = ResponseParser.getErrorCode(response);
			// Replies are handled only while the fragment's pendingRequest is 20, the tag
			// deleteSelected sets.
			switch (owner.pendingRequest) {
			case 20:
				owner.handleDeleteResult(result,response);
				break;
			default:
				break;
			}
		}
		
		@Override
		public void onFailure(int code, String response, Throwable ex) {
			
		}
		
		@Override
		public void onFinish() {
			
		}
	
}
