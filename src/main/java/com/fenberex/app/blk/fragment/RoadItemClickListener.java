/*
 * Opens the traffic detail for a tapped row. It stores the row as
 * RoadConditionFragment.selectedRoad and its position plus 1 in HomeActivity.sysRoadIndex, then
 * replaces the container with a RoadTrafficFragment.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import library.util.ToastUtil;
import library.util.ValidationUtil;

class RoadItemClickListener implements OnItemClickListener {
	final RoadConditionFragment fragment;

	RoadItemClickListener(RoadConditionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no local list, a tap only restores roadInfos from the HomeActivity cache, or warns
		// that the data has expired; the row opens only on a later tap.
		if (ValidationUtil.isEmpty(fragment.roadInfos)) {
			if (!ValidationUtil.isEmpty(HomeActivity.sysRoadTrafficList)) {
				fragment.roadInfos = HomeActivity.sysRoadTrafficList;
			} else {
				ToastUtil.show("数据已过期，请重新刷新");
			}
		} else {
			RoadConditionFragment.selectedRoad = fragment.roadInfos.get(position);
			HomeActivity.sysRoadIndex = position + 1;
			//跳转至RoadTrafficFragment(路况详情)
			fragment.replaceFragment(R.id.fragment_view_container, new RoadTrafficFragment());
		}
	}
}
