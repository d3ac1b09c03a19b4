/*
 * When a searched road row is tapped, reads its ID and name from the row's views. Unless a road
 * with the same name is already in the fragment's followed list, it asks the fragment to add that
 * road.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.AttentionRoadInfo;

import library.util.ToastUtil;

// 点击关注路况

class RoadItemClickListener implements AdapterView.OnItemClickListener {

	final RoadSearchWatcher watcher;

	RoadItemClickListener(final RoadSearchWatcher watcher) {
		super();
		this.watcher = watcher;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView roadID = (TextView) view.findViewById(R.id.roadItemId);
		TextView roadName = (TextView) view.findViewById(R.id.roadItemName);
		// 判断是否已经关注过
		for (AttentionRoadInfo info : watcher.fragment.attentionRoads) {
			// Matching is by exact road name, not ID, so any followed road with the same name
			// blocks the add.
			if (roadName.getText().toString().equals(info.getRoadName())) {
				ToastUtil.show("该道路已关注");
				return;
			}
		}

		watcher.fragment.addAttentionRoad(roadID.getText().toString(), roadName.getText().toString());
	}
}
