/*
 * Connects the album page's pull layout to the delayed handlers: pulling down posts to
 * RefreshHandler and pulling up posts to LoadMoreHandler.
 */
package com.fenberex.app.blk.album.photo;

import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;

class RefreshListener implements PullToRefreshLayout.OnRefreshListener{
	final AlbumPhotoFragment owner;
	RefreshListener(AlbumPhotoFragment owner){
		super();
		this.owner = owner;
	}
		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			// A new handler is made for each pull and fires after 1000 ms, holding the layout it
			// must close.
			new LoadMoreHandler(this,pullToRefreshLayout).sendEmptyMessageDelayed(0, 1000);
		}

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			// 下拉刷新操作
			new RefreshHandler(this,pullToRefreshLayout).sendEmptyMessageDelayed(0, 1000);
		}
		
	}
