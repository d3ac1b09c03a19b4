/*
 * Starts a road-name search from the search box. Empty input only shows a toast. Otherwise it
 * hides the keyboard, puts the fragment in search mode with its list marked to be replaced, and
 * requests page 1.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import library.util.KeyboardUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

class SearchClickListener implements OnClickListener {
	final RoadConditionFragment fragment;

	SearchClickListener(RoadConditionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (ValidationUtil.isEmpty(fragment.searchInput.getText().toString())) {
			ToastUtil.show("搜索的路况内容不能为空哦");
		} else {
			KeyboardUtil.hideKeyboard(fragment.context);
			fragment.searching = true;
			fragment.resetList = true;
			// Going back to page 1 makes later load-more requests count the search results from
			// the start.
			fragment.currentPage = 1;
			fragment.requestPage(String.valueOf(1));
		}
	}
}
