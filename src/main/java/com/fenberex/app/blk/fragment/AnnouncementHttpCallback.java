/*
 * Handles responses for both announcement requests. It copies the fragment's requestType when
 * built, so a reply still reaches handleNoticeList (1) or handleSendResult (2) if a second request
 * changes the field meanwhile.
 */
package com.fenberex.app.blk.fragment;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

class AnnouncementHttpCallback extends TextResponseListener {
	final AnnouncementFragment owner;
	// 发出请求时的类型，后发的请求不会改掉
	final int requestType;
	AnnouncementHttpCallback(AnnouncementFragment owner){
		this.owner = owner;
		this.requestType = owner.requestType;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(int statusCode, String result)
	{
		String errorCode = ResponseParser.getErrorCode(result);
		switch (requestType)
		{
			case 1:
				owner.handleNoticeList(errorCode, result);
			break;

			case 2:
				owner.handleSendResult(errorCode, result);
			break;
		}
	}

	@Override
	public void onFailure(int statusCode, String result, Throwable throwable)
	{
		// Any failure shows the throwable's message as a toast, whichever request it belonged to.
		ToastUtil.show(throwable.getMessage());
	}

	@Override
	public void onFinish() {
	}
}
