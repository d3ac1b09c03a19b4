/*
 * Forwards any click on its view to FillInfoActivity.requestLabels. It holds no state beyond the
 * activity reference.
 */
package com.fenberex.app.blk.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FillInfoSubmitListener implements OnClickListener {

	final FillInfoActivity	activity;

	FillInfoSubmitListener(final FillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.requestLabels();
	}
}
