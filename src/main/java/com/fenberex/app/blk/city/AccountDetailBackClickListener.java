/*
 * Click handler that calls the fragment's back only for iv_back; a click from any other view falls
 * through the switch and does nothing.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class AccountDetailBackClickListener implements View.OnClickListener {

	final AccountDetailFragment fragment;

	AccountDetailBackClickListener(AccountDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			fragment.back();
			break;
		}
	}
}
