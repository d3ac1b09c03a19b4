/*
 * Opens the info popup for one reverse-column traffic item in RoadDetailFragment. The body matches
 * DetailLeftClickListener, so a change to the popup's placement or animation must be made in both
 * classes.
 */
package com.fenberex.app.blk.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;

/**
 * Reverse-column counterpart of DetailLeftClickListener, with the same placement rules.
 */
class DetailRightClickListener implements OnClickListener {
	final RoadDetailFragment fragment;
	private final RoadTrafficInfo info;

	DetailRightClickListener(RoadDetailFragment fragment, RoadTrafficInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Dismisses any open popup first so a single popup is showing.
		if (fragment.infoPopup != null && fragment.infoPopup.isShowing()) {
			fragment.infoPopup.dismiss();
			fragment.infoPopup = null;
		}
		// buildPopup must set fragment.infoPopup, because the following lines use it without a
		// null check.
		fragment.buildPopup(info.getText());
		// Side and animation follow the leftSide preference, with the same 50 px offset as the
		// forward column.
		if (fragment.leftSide) {
			fragment.infoPopup.setAnimationStyle(R.style.AnimationPopupIn);
			fragment.infoPopup.showAtLocation(v, Gravity.LEFT, 0, 50);
		} else {
			fragment.infoPopup.setAnimationStyle(R.style.AnimationPopupOut);
			fragment.infoPopup.showAtLocation(v, Gravity.RIGHT, 0, 50);
		}
	}
}
