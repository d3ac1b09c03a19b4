/*
 * Handles a load-more message for the account detail list through the fragment it shares with
 * AccountDetailRefreshListener. If the current list is shorter than one page, it shows a toast and
 * finishes loading on the layout. Otherwise it asks for the next page.
 */
package com.fenberex.app.blk.city;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import library.util.ToastUtil;

@SuppressLint("HandlerLeak")
class LoadMoreHandler extends Handler {

	public LoadMoreHandler(AccountDetailRefreshListener refreshListener,
			PullToRefreshLayout pullToRefreshLayout) {
		this.listener = refreshListener;
		this.layout = pullToRefreshLayout;
	}

	final AccountDetailRefreshListener listener;
	private final PullToRefreshLayout layout;

	public void handleMessage(Message msg) {
		// 加载操作
		listener.fragment.refreshing = true;
		// A list smaller than pageSize means there is no further page; with pageSize 10 and 7
		// items, loading stops here.
		if (listener.fragment.accountList.size() < listener.fragment.pageSize) {
			ToastUtil.show("数据已全部加载");
			layout.loadmoreFinish(0);
			return;
		}
		// The pre-increment moves page forward before it is sent, so page 1 becomes a request for
		// "2".
		listener.fragment.loadDetail(String
				.valueOf(++listener.fragment.page));
	}
};
