/*
 * Runs one second after a pull-up on the album page, asking for the next page or reporting that
 * all photos are loaded, and then ends the pull-up state.
 */
package com.fenberex.app.blk.album.photo;

import android.os.Handler;
import android.os.Message;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;

import library.util.ToastUtil;

class LoadMoreHandler extends Handler{
	
	final RefreshListener owner ;
	LoadMoreHandler(RefreshListener owners,PullToRefreshLayout layouts){
		super();
		this.owner = owners;
		layout = layouts;
	}
		private final PullToRefreshLayout layout;
		@Override
		public void handleMessage(Message msg) {
			
			//在此处做请求操作
			if(!owner.owner.noMorePages){
				//每请求一次+1
				owner.owner.currentPage++;
				owner.owner.loadPhotos();
			}else{
				//当前页面重置为1
				owner.owner.currentPage=1;
				ToastUtil.show("照片已全部加载");
			}
			
			// Called on both branches, so the layout's load-more state always ends.
			layout.loadmoreFinish(0);
		}
		
	}
