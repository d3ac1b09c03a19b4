/*
 * Runs the delayed load-more for AttentionRoadFragment. It marks the fragment as refreshing, then
 * either asks for the next page or ends the pull when pageInfo says every page is loaded.
 */
package com.fenberex.app.blk.fragment;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import library.util.ToastUtil;

class AttentionLoadMoreHandler extends Handler {
	final AttentionRefreshListener refreshListener;
	private final PullToRefreshLayout layout;

	AttentionLoadMoreHandler(AttentionRefreshListener refreshListener,
			PullToRefreshLayout layout) {
		this.refreshListener = refreshListener;
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		// reloading is cleared so this request counts as a following page.
		refreshListener.fragment.reloading = false;
		// isRefreshing lets AttentionRoadCallback end the pull once the response arrives.
		refreshListener.fragment.isRefreshing = true;
		// 如果当前的页码(currentPage)小于总页码(PageInfo)
		if (refreshListener.fragment.currentPage <= refreshListener.fragment.pageInfo
				.getTotalPage() - 1) {
			// currentPage is raised before the request. With 3 total pages, page 3 is the last one
			// requested, and after it the all-loaded toast shows.
			refreshListener.fragment.requestRoadCondition(String
					.valueOf(++refreshListener.fragment.currentPage));
		} else {
			ToastUtil.show("数据已全部加载");
			// Ended here because no request, and so no callback, follows.
			layout.loadmoreFinish(0);
		}
	}
}
