package com.fenberex.app.blk.fragment;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout.OnRefreshListener;

/**
 * AttentionRoadFragment counterpart of RoadRefreshListener. Each pull schedules a new Handler that
 * sends the request after 1000 ms.
 */
class NearbyRefreshListener implements OnRefreshListener {
	final AttentionRoadFragment fragment;

	NearbyRefreshListener(AttentionRoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		new NearbyLoadMoreHandler(this, pullToRefreshLayout).sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		new NearbyRefreshHandler(this).sendEmptyMessageDelayed(0, 1000);
	}
}
