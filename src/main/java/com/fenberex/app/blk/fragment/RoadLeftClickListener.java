/*
 * Click handler for a forward-direction road segment. It shows that segment's text in a popup
 * built by RoadTrafficFragment.buildPopup and places it on the side away from the sidebar.
 */
package com.fenberex.app.blk.fragment;

import android.view.Gravity;
import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;

class RoadLeftClickListener implements View.OnClickListener
{

	final RoadTrafficFragment fragment;
	private final RoadTrafficInfo roadInfo;

	RoadLeftClickListener(RoadTrafficFragment fragment, RoadTrafficInfo info)
	{
		this.fragment = fragment;
		this.roadInfo = info;
	}

	@Override
	public void onClick(View v)
	{
		// Only one popup at a time: an open one is closed before buildPopup replaces the field.
		if (fragment.popupWindow != null && fragment.popupWindow.isShowing())
		{
			fragment.popupWindow.dismiss();
			fragment.popupWindow = null;
		}
		fragment.buildPopup(roadInfo.getText());
		// isPositionRight holds the stored sidebar side. With the sidebar on the right, the popup
		// is anchored to the left with anim_1; otherwise it is anchored to the right with anim_2,
		// both at a y offset of 50.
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
