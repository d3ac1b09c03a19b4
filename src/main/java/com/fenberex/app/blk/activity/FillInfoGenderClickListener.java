/*
 * Applies a gender choice from FillInfoActivity's shared selection popup. The first option sets 男
 * and the second 女. The value is written both to the visible sexView and to the activity's sex
 * field, so the two stay equal, and then the popup closes.
 */
package com.fenberex.app.blk.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenberex.app.blk.R;

class FillInfoGenderClickListener implements OnClickListener {

	final FillInfoActivity	activity;

	FillInfoGenderClickListener(final FillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		switch (v.getId()) {
			case R.id.popupwindow_first_tv:
				this.activity.sexView.setText("男");
				this.activity.sex = "男";
				break;
			case R.id.popupwindow_second_tv:
				this.activity.sexView.setText("女");
				this.activity.sex = "女";
				break;
			default:
				break;
		}
		this.activity.selectPopup.dismiss();
	}
}
