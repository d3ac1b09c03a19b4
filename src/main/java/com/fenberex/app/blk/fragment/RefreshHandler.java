/*
 * Runs one second after a pull-to-refresh and reloads the current list from page 1 through
 * startLoad, then closes the load-more indicator. The refresh indicator stays open until the
 * response callback sees refreshing set and closes it.
 */
package com.fenberex.app.blk.fragment;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;

class RefreshHandler extends Handler {
	final RefreshListener parent;

	private final PullToRefreshLayout layout;

	RefreshHandler(RefreshListener parent, PullToRefreshLayout layout) {
		this.parent = parent;
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message arg0) {
		MessageFragment.refreshing = true;
		MessageFragment.selectedIndex = -1;
		if (HomeActivity.voiceType == 1) {
			// 听众消息
			MessageFragment.listenerPage = 0;
		} else if (HomeActivity.voiceType == 2) {
			MessageFragment.askPage = 0;
		}
		MessageFragment.startLoad(HomeActivity.voiceType);
		//结束读取
		layout.loadmoreFinish(0);
	}
}
