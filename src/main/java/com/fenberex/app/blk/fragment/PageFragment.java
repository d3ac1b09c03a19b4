/*
 * Base for tab pages that wraps each page's content in a LoadingPager. onCreateView builds a
 * PageLoadingPager, which calls back into the subclass's createView and getLoadResult. Every
 * onStart shows the pager again and calls loadData, so subclasses reset their state there on each
 * start.
 */
package com.fenberex.app.blk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberex.app.blk.widget.LoadingPager;
import library.base.BaseFragment;
import library.util.ContextUtil;

public abstract class PageFragment extends BaseFragment {
	protected abstract LoadingPager.LoadResult getLoadResult();

	protected abstract View createView();

	protected abstract void loadData();

	private LoadingPager loadingPager;

	/**
	 * Does nothing until onCreateView has created the pager, so an early call loads nothing.
	 */
	public void refresh() {
		if (loadingPager != null) {
			loadingPager.show();
			loadData();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		loadingPager = new PageLoadingPager(this, ContextUtil.getContext());
		return loadingPager;
	}

	@Override
	public void onStart() {
		super.onStart();
		/** 调用刷新方法 */
		refresh();
	}
}
