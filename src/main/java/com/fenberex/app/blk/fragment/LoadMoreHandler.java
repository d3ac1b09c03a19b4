/*
 * Runs one second after a load-more pull. It either requests the next page of the current list or,
 * when the last received page was shorter than a full page, reports that everything is loaded and
 * closes the pull at once.
 */
package com.fenberex.app.blk.fragment;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import library.util.ToastUtil;

class LoadMoreHandler extends Handler {
	final RefreshListener parent;

	private final PullToRefreshLayout layout;

	LoadMoreHandler(RefreshListener parent, PullToRefreshLayout layout) {
		this.parent = parent;
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message arg0) {
		MessageFragment.refreshing = true;
		// -1 makes the response handler scroll to the first new row instead of a stored selection.
		MessageFragment.selectedIndex = -1;
		if (HomeActivity.voiceType == 1) {
			// 听众求助消息
			if (MessageFragment.newListenerMessages.size() < MessageFragment.listenerPageSize) {
				ToastUtil.show("数据已全部加载");
				layout.loadmoreFinish(0);
			} else {
				MessageFragment.loadListenerMessages();
			}

		} else if (HomeActivity.voiceType == 2) {
			if (MessageFragment.newAskRoads.size() < MessageFragment.askPageSize) {
				ToastUtil.show("数据已全部加载");
				layout.loadmoreFinish(0);
			} else {
				MessageFragment.loadAskRoads();
			}

		}

	}
}
