/*
 * Connects the pull-to-refresh layout to the road list. Each pull-down or pull-up posts a message
 * delayed by one second to a new RoadRefreshHandler or RoadLoadMoreHandler, which then sends the
 * request.
 */
package com.fenberex.app.blk.fragment;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout.OnRefreshListener;

class  RoadRefreshListener implements OnRefreshListener {
	final RoadConditionFragment fragment;

	RoadRefreshListener(RoadConditionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// The handler is created with no looper argument, so it is bound to the calling thread's
		// looper and its handleMessage runs there after 1000 ms.
		new RoadLoadMoreHandler(this, pullToRefreshLayout)
				.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		new RoadRefreshHandler(this).sendEmptyMessageDelayed(0, 1000);
	}
}
