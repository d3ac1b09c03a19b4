/*
 * Ends a pull-down refresh on the album page by redrawing the grid and telling the layout the
 * refresh has finished.
 */
package com.fenberex.app.blk.album.photo;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;

class RefreshHandler extends Handler{
	final RefreshListener owner;
	RefreshHandler(RefreshListener owner ,PullToRefreshLayout pullToRefreshLayout){
		super();
		this.owner= owner;
		this.layout = pullToRefreshLayout;
	}
		private final PullToRefreshLayout layout;
		@Override
		public void handleMessage(Message msg) {
			
			// Only redraws the current data; no new request is sent.
			owner.owner.adapter.notifyDataSetChanged();
			
			// 千万别忘了告诉控件刷新完毕了哦！
			layout.refreshFinish(0);
		}
		
	}
