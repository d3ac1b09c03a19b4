/*
 * Delayed step of a pull-up load-more. It marks the fragment as pulling and appending, then
 * requests the next page if one remains; otherwise it reports that all data is loaded and ends the
 * gesture.
 */
package com.fenberex.app.blk.fragment;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import library.util.ToastUtil;

class RoadLoadMoreHandler extends Handler {
	final RoadRefreshListener refreshListener;
	private final PullToRefreshLayout layout;

	RoadLoadMoreHandler(RoadRefreshListener refreshListener,
			PullToRefreshLayout layout) {
		this.refreshListener = refreshListener;
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		refreshListener.fragment.reloading = false;
		refreshListener.fragment.pullRefreshing = true;
		refreshListener.fragment.resetList = false;
		// 如果当前的页码(currentPage)小于总页码(PageInfo)
		if (refreshListener.fragment.currentPage <= refreshListener.fragment.pageInfo
				.getTotalPage() - 1) {
			// Reached when currentPage <= totalPage - 1: with 3 total pages, page 2 moves to 3 and
			// requests it, while page 3 stops. The page number is incremented before the request
			// is sent.
			refreshListener.fragment.requestPage(String
					.valueOf(++refreshListener.fragment.currentPage));

		} else {
			ToastUtil.show("数据已全部加载");
			layout.loadmoreFinish(0);
		}

	}
}
