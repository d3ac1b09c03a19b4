/*
 * Title-bar back button handler that calls the road traffic fragment's goBack.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;

class RoadTrafficBackClickListener implements View.OnClickListener
{

	final RoadTrafficFragment fragment;

	RoadTrafficBackClickListener(RoadTrafficFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.goBack();

	}

}
