/*
 * Handles the back icon on the help detail page. Other views are ignored.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class HelpDetailClickListener implements View.OnClickListener{
	final HelpDetailFragment fragment;

	HelpDetailClickListener(HelpDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.detail_title_back:
			fragment.goBack();
			break;
		}
		
	}

}
