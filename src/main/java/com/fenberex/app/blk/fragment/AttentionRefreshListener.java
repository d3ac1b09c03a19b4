/*
 * Passes the PullToRefreshLayout to the load-more handler so it can end a pull that needs no
 * request. The refresh handler gets only this listener, and its pull is ended through
 * AttentionRoadCallback.
 */
package com.fenberex.app.blk.fragment;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout.OnRefreshListener;

/**
 * AttentionRoadFragment counterpart of RoadRefreshListener. Each pull schedules a new Handler that
 * sends the request after 1000 ms.
 */
class AttentionRefreshListener implements OnRefreshListener {
	final AttentionRoadFragment fragment;

	AttentionRefreshListener(AttentionRoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// The no-argument Handler takes the looper of the calling thread. PullToRefreshLayout
		// calls this from touch dispatch, so the delayed message runs on the main thread.
		new AttentionLoadMoreHandler(this, pullToRefreshLayout).sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		new AttentionRefreshHandler(this).sendEmptyMessageDelayed(0, 1000);
	}
}
