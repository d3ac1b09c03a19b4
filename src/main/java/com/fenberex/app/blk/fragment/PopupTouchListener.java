/*
 * Touch handler on the detail popup's content that dismisses the fragment's open info popup and
 * clears the reference.
 */
package com.fenberex.app.blk.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class PopupTouchListener implements OnTouchListener {
	final RoadDetailFragment fragment;

	PopupTouchListener(RoadDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (fragment.infoPopup != null && fragment.infoPopup.isShowing()) {
			fragment.infoPopup.dismiss();
			fragment.infoPopup = null;
		}
		// Returns false, so the touch is not consumed and other handling still sees it.
		return false;
	}
}
