/*
 * Reloads the latest road conditions by leaving search mode, marking the list to be replaced
 * rather than appended, and requesting page 1.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class LatestClickListener implements OnClickListener {
	final RoadConditionFragment fragment;

	LatestClickListener(RoadConditionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.searching = false;
		fragment.resetList = true;
		fragment.requestPage(String.valueOf(1));
	}
}
