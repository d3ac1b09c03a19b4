package com.fenberex.app.blk.fragment;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

class AnnouncementHttpCallback extends TextResponseListener {
	final AnnouncementFragment owner;
	AnnouncementHttpCallback(AnnouncementFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(int statusCode, String result)
	{
		String errorCode = ResponseParser.getErrorCode(result);
		switch (owner.requestType)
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
		ToastUtil.show(throwable.getMessage());
	}

	@Override
	public void onFinish() {
	}
}
