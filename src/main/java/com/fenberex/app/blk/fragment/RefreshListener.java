/*
 * Connects the pull-to-refresh layout to the fragment: each pull posts a message to a new handler
 * after 1000 ms, and that handler performs the refresh or load-more.
 */
package com.fenberex.app.blk.fragment;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;

class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final MessageFragment fragment;

	RefreshListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout layout) {
		new LoadMoreHandler(this, layout).sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onRefresh(PullToRefreshLayout layout) {
		new RefreshHandler(this, layout).sendEmptyMessageDelayed(0, 1000);
	}
}
