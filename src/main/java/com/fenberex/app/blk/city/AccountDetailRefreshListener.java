/*
 * Pull-to-refresh hooks for the account-detail fragment. Refresh and load-more each create a new
 * handler on the calling thread and post message 0 to it with a 1000 ms delay. What then runs is
 * decided by that handler's class.
 */
package com.fenberex.app.blk.city;

import android.os.Handler;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;

class AccountDetailRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final AccountDetailFragment fragment;

	AccountDetailRefreshListener(AccountDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		Handler handler = new LoadMoreHandler(this, pullToRefreshLayout);
		handler.sendEmptyMessageDelayed(0, 1000);

	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		Handler handler = new RefreshHandler(this);
		handler.sendEmptyMessageDelayed(0, 1000);
	}

}
