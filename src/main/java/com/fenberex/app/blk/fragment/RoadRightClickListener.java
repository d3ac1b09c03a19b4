/*
 * Click handler for an opposite-direction road segment, with the same popup behaviour as the
 * forward one: close any open popup, build a new one with the segment's text and show it opposite
 * the sidebar.
 */
package com.fenberex.app.blk.fragment;

import android.view.Gravity;
import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;

class RoadRightClickListener implements View.OnClickListener
{

	final RoadTrafficFragment fragment;
	private final RoadTrafficInfo roadInfo;

	RoadRightClickListener(RoadTrafficFragment fragment, RoadTrafficInfo info)
	{
		this.fragment = fragment;
		this.roadInfo = info;
	}

	@Override
	public void onClick(View v)
	{
		// buildPopup overwrites popupWindow without dismissing it, so an open popup is closed here
		// first.
		if (fragment.popupWindow != null && fragment.popupWindow.isShowing())
		{
			fragment.popupWindow.dismiss();
			fragment.popupWindow = null;
		}
		fragment.buildPopup(roadInfo.getText());
		if (fragment.isPositionRight)
		{
			fragment.popupWindow
					.setAnimationStyle(R.style.roadtraffic_popup_anim_1);
			fragment.popupWindow.showAtLocation(v, Gravity.LEFT, 0, 50);
		} else
		{
			fragment.popupWindow
					.setAnimationStyle(R.style.roadtraffic_popup_anim_2);
			fragment.popupWindow.showAtLocation(v, Gravity.RIGHT, 0, 50);
		}
	}

}
