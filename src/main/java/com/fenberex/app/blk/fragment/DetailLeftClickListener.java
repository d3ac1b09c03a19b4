/*
 * Opens the info popup for one forward-column traffic item in RoadDetailFragment. info is fixed at
 * construction, so each item gets its own listener. The popup itself lives in the fragment's
 * infoPopup field, which other listeners share.
 */
package com.fenberex.app.blk.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;

class DetailLeftClickListener implements OnClickListener {
	final RoadDetailFragment fragment;
	private final RoadTrafficInfo info;

	DetailLeftClickListener(RoadDetailFragment fragment, RoadTrafficInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// Only one popup exists at a time, so the previous one is dismissed before a new one is
		// built.
		if (fragment.infoPopup != null && fragment.infoPopup.isShowing()) {
			fragment.infoPopup.dismiss();
			fragment.infoPopup = null;
		}
		// Built from the item's text. It must leave fragment.infoPopup non-null, because the next
		// lines use it without a check.
		fragment.buildPopup(info.getText());
		// leftSide shows the popup at the left edge with the in animation, otherwise at the right
		// with the out animation, 50 px down.
		if (fragment.leftSide) {
			fragment.infoPopup.setAnimationStyle(R.style.AnimationPopupIn);
			// v only supplies the window the popup is shown in. The position comes from the
			// gravity and the offsets 0 and 50.
			fragment.infoPopup.showAtLocation(v, Gravity.LEFT, 0, 50);
		} else {
			fragment.infoPopup.setAnimationStyle(R.style.AnimationPopupOut);
			fragment.infoPopup.showAtLocation(v, Gravity.RIGHT, 0, 50);
		}
	}
}
