/*
 * Sends ChangePasswordFragment's back button to back() and its commit button to submitChange();
 * clicks on any other view are ignored.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class PasswordClickListener implements View.OnClickListener {

	final ChangePasswordFragment fragment;

	PasswordClickListener(ChangePasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			fragment.back();
			break;
		case R.id.commit_btn:
			fragment.submitChange();
			break;
		default:
			break;
		}

	}

}
