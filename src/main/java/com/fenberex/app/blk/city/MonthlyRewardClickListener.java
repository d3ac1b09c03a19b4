/*
 * Handles the back icon on the monthly reward page. Other views are ignored.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class MonthlyRewardClickListener implements View.OnClickListener{
	final MonthlyRewardFragment fragment;

	MonthlyRewardClickListener(MonthlyRewardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.detail_title_back:
			fragment.goBack();
			break;
		}
		
	}

}
