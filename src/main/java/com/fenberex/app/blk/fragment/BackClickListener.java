/*
 * Click handler for the road detail screen that passes every click on to
 * RoadDetailFragment.goBack.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	final RoadDetailFragment fragment;

	BackClickListener(RoadDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.goBack();
	}
}
