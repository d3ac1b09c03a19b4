package com.fenberex.app.blk.city;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import library.util.ToastUtil;

@SuppressLint("HandlerLeak")
class LoadMoreHandler extends Handler {

	public LoadMoreHandler(RoadListRefreshListener roadListRefreshListener,
			PullToRefreshLayout pullToRefreshLayout) {
		this.fragment = roadListRefreshListener;
		this.layout = pullToRefreshLayout;
	}

	final RoadListRefreshListener fragment;
	private final PullToRefreshLayout layout;

	public void handleMessage(Message msg) {
		// 加载操作
		fragment.fragment.refreshing = true;
		if (fragment.fragment.accountList.size() < fragment.fragment.pageSize) {
			ToastUtil.show("数据已全部加载");
			layout.loadmoreFinish(0);
			return;
		}
		fragment.fragment.loadDetail(String
				.valueOf(++fragment.fragment.page));
	}
};
