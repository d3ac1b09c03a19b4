/*
 * Back-button handler for AttentionRoadFragment: hides the soft keyboard using the fragment's
 * context, then navigates back.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import library.util.KeyboardUtil;

// 隐藏键盘和返回监听

class HideKeyboardClickListener implements View.OnClickListener {

	final AttentionRoadFragment fragment;

	HideKeyboardClickListener(final AttentionRoadFragment newRoadFragment) {
		super();
		this.fragment = newRoadFragment;
	}

	@Override
	public void onClick(final View v) {
		KeyboardUtil.hideKeyboard(fragment.context);
		fragment.goBack();
	}
}
