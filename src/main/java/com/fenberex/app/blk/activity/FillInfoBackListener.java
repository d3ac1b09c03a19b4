/*
 * Finishes the owning FillInfoActivity on any click of the view it is attached to.
 */
package com.fenberex.app.blk.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FillInfoBackListener implements OnClickListener {

	final FillInfoActivity	activity;

	FillInfoBackListener(final FillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
