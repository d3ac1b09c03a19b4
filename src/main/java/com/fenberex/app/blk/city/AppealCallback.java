/*
 * Handles the reply to the appeal upload. It shows the fragment's activity loading dialog for the
 * length of the request, toasts the result, and leaves the appeal page after any server reply.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

// 提交申述
class AppealCallback extends TextResponseListener {
	final AppealFragment appealFragment;

	AppealCallback(AppealFragment appealFragment) {
		this.appealFragment =appealFragment;
		
	}

	@Override
	public void onStart() {
		appealFragment.activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int arg0, String content) {
		// 提示结果后退出当前界面
		if (ResponseParser.getErrorCode(content).equals("0")) {
			ToastUtil.show("申诉成功，后台正在处理中");
		} else {
			ToastUtil.show("网络君不给力啦，稍后再试");
		}
		appealFragment.goBack();
	}

	@Override
	public void onFailure(int arg0, String arg1, Throwable arg2) {
		// On a transport failure the page stays open and the library's message is toasted as is.
		ToastUtil.show(arg1);
	}

	@Override
	public void onFinish() {
		appealFragment.activity.dismissLoadingDialog();
	}
}
