/*
 * Implements TextWatcher with empty bodies, so attaching it to the announcement input changes
 * nothing while typing.
 */
package com.fenberex.app.blk.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the announcement input. The send click reads and checks the text itself, so nothing is
 * done while typing.
 */
class NoticeTextWatcher implements TextWatcher {
	final AnnouncementFragment fragment;

	NoticeTextWatcher(AnnouncementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
