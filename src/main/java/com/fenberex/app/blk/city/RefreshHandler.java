package com.fenberex.app.blk.city;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class RefreshHandler extends Handler {
	final RoadListRefreshListener fragment;
	RefreshHandler(RoadListRefreshListener fragment){
		this.fragment=fragment;
	}
	public void handleMessage(Message msg) {
		// 下拉刷新操作
		fragment.fragment.refreshing = true;
		fragment.fragment.loadDetail(String.valueOf(1));
		fragment.fragment.page = 1;
	}
};
