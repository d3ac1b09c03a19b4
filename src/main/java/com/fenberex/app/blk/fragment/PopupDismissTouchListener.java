/*
 * Touch handler on the road-traffic popup's content view: any touch dismisses a showing popup and
 * clears the fragment's field, so the next road click builds a fresh one.
 */
package com.fenberex.app.blk.fragment;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener
{

	final RoadTrafficFragment fragment;

	PopupDismissTouchListener(RoadTrafficFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (fragment.popupWindow != null && fragment.popupWindow.isShowing())
		{
			fragment.popupWindow.dismiss();
			fragment.popupWindow = null;
		}
		// Returning false leaves the touch event unconsumed.
		return false;
	}

}
