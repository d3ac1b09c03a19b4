/*
 * On a pull-to-refresh message, marks the account detail fragment as refreshing, reloads its first
 * page and resets the page counter to 1.
 */
package com.fenberex.app.blk.city;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class RefreshHandler extends Handler {
	final AccountDetailRefreshListener listener;
	RefreshHandler(AccountDetailRefreshListener listener){
		this.listener=listener;
	}
	public void handleMessage(Message msg) {
		// 下拉刷新操作
		listener.fragment.refreshing = true;
		listener.fragment.loadDetail(String.valueOf(1));
		// The reset comes after the call; later load-more messages count up from here.
		listener.fragment.page = 1;
	}
};
