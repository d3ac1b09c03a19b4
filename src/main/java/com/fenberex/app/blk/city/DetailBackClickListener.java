/*
 * Sends a tap on the detail title back view to AboutFragment's goBack, and ignores taps on any
 * other view it is set on.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class DetailBackClickListener implements View.OnClickListener {

	final AboutFragment fragment;
	
	DetailBackClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_title_back:
			fragment.goBack();
			break;
		}
	}

}
