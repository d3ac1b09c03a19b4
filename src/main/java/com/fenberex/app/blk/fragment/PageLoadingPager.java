/*
 * Lets a PageFragment fill a LoadingPager by taking both the pager's loaded view and its load
 * result from the owning fragment's createView and getLoadResult.
 */
package com.fenberex.app.blk.fragment;

import android.content.Context;
import android.view.View;

import com.fenberex.app.blk.widget.LoadingPager;

class PageLoadingPager extends LoadingPager {
	final PageFragment fragment;

	PageLoadingPager(PageFragment pageFragment, Context context) {
		super(context);
		fragment = pageFragment;
	}

	@Override
	public View createLoadedView() {
		return fragment.createView();
	}

	@Override
	public LoadResult load() {
		return fragment.getLoadResult();
	}
}
