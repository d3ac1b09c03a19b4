/*
 * Opens RoadDetailFragment for the tapped row of AttentionRoadFragment's list. position indexes
 * the fragment's roadList directly, so roadList must hold the rows in the order the list view
 * shows them.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import library.util.ToastUtil;
import library.util.ValidationUtil;

class AttentionItemClickListener implements OnItemClickListener {
	final AttentionRoadFragment fragment;

	AttentionItemClickListener(AttentionRoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With no local list the shared HomeActivity list is copied in and nothing opens on this
		// tap.
		if (ValidationUtil.isEmpty(fragment.roadList)) {
			if (!ValidationUtil.isEmpty(HomeActivity.roadTrafficList)) {
				// The shared list object itself is assigned, not a copy, so a change made through
				// either field is seen by both.
				fragment.roadList = HomeActivity.roadTrafficList;
			} else {
				ToastUtil.show("数据已过期，请重新刷新");
			}
		} else {
			// RoadDetailFragment.loadData reads roadInfo, so it must be set before the fragment is
			// replaced. The stored index is 1-based.
			AttentionRoadFragment.roadInfo = fragment.roadList.get(position);
			HomeActivity.attentionRoadIndex = position + 1;
			fragment.replaceFragment(R.id.fragment_view_container, new RoadDetailFragment());
		}
	}
}
