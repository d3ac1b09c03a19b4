/*
 * Handles the back and add-attention buttons of HotRoadFragment. Back hides the activity's loading
 * pager and tab bar before leaving the page; add-attention leaves the page and shows an
 * AttentionRoadFragment instead.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class AttentionClickListener implements View.OnClickListener {

	final HotRoadFragment fragment;

	AttentionClickListener(HotRoadFragment hotRoadFragment) {
		this.fragment = hotRoadFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			fragment.getActivity().findViewById(R.id.loadingpager).setVisibility(View.GONE);
			fragment.getActivity().findViewById(R.id.tablayout).setVisibility(View.GONE);
			fragment.back();
			break;
		case R.id.addAttention:
			// back() runs before showFragment, so the current page is left before
			// AttentionRoadFragment goes into fragment_view_container.
			fragment.back();
			fragment.showFragment(R.id.fragment_view_container,new AttentionRoadFragment());
			break;
		}

	}

}
