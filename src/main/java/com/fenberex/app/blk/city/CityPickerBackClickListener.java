/*
 * Click handler shared by the city picker's views: only iv_back is acted on, by calling the
 * fragment's goBack, and all other ids are ignored.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

// 返回监听

class CityPickerBackClickListener implements View.OnClickListener {

	final CityPickerFragment fragment;

	CityPickerBackClickListener(CityPickerFragment cityPickerFragment) {
		super();
		this.fragment = cityPickerFragment;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			fragment.goBack();
			break;
		default:
			break;
		}
	}
}
