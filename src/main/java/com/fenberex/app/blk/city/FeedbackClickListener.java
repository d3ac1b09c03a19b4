/*
 * Handles the back icon on the feedback page. Clicks on any other view are ignored.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class FeedbackClickListener implements View.OnClickListener{
	final FeedbackFragment feedbackFragment;

	FeedbackClickListener(FeedbackFragment feedbackFragment) {
		this.feedbackFragment =feedbackFragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.detail_title_back:
			this.feedbackFragment.goBack();
			break;
		}
		
	}

}
