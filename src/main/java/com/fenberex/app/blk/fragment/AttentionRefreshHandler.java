/*
 * The message's content is ignored, and any message sent to this handler starts the reload. Both
 * flags are set before the request, so they are in place when AttentionRoadCallback runs.
 * isRefreshing is what lets that callback end the pull.
 */
package com.fenberex.app.blk.fragment;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.bean.RoadTrafficListInfo;

import java.util.ArrayList;

/**
 * Pull-down refresh for AttentionRoadFragment: sets reloading, empties roadList and requests page
 * 1.
 */
class AttentionRefreshHandler extends Handler {
	final AttentionRefreshListener refreshListener;

	AttentionRefreshHandler(AttentionRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void handleMessage(Message msg) {
		refreshListener.fragment.isRefreshing = true;
		refreshListener.fragment.reloading = true;
		// A fresh list is assigned instead of calling clear(). A list shared with
		// HomeActivity.roadTrafficList through AttentionItemClickListener is therefore left
		// intact.
		refreshListener.fragment.roadList = new ArrayList<RoadTrafficListInfo>();
		refreshListener.fragment.requestRoadCondition(String.valueOf(1));
	}
}
