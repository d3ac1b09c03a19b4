/*
 * Delayed step of a pull-down refresh. It flags the fragment as pulling and reloading, gives it an
 * empty roadInfos, and requests page 1, so handleResult builds a new adapter and fills the fresh
 * list.
 */
package com.fenberex.app.blk.fragment;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.bean.RoadTrafficListInfo;

import java.util.ArrayList;

class RoadRefreshHandler extends Handler {
	final RoadRefreshListener refreshListener;

	RoadRefreshHandler(RoadRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void handleMessage(Message msg) {
		refreshListener.fragment.pullRefreshing = true;
		refreshListener.fragment.reloading = true;
		refreshListener.fragment.roadInfos = new ArrayList<RoadTrafficListInfo>();
		refreshListener.fragment.requestPage(String.valueOf(1));
	}
}
