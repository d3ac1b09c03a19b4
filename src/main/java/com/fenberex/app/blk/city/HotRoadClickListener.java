/*
 * Toggles following for a tapped road row. It reads the road name, road id and attention id from
 * the row's text views and stores them in the fragment's selectedRoad, along with the row's id
 * view and icon. It then asks the fragment to add or delete the attention.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.OnRoadClickListener;
import library.util.ValidationUtil;

class HotRoadClickListener implements OnRoadClickListener {

	final HotRoadFragment fragment;

	HotRoadClickListener(HotRoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRoadClick(View v) {
		TextView roadNameView = (TextView) v.findViewById(R.id.road_name);
		TextView roadIdView = (TextView) v.findViewById(R.id.road_id);
		// HotRoadCallback copies selectedRoadIdView at construction and passes it to
		// handleDeleteResult, so the delete result is applied to this row.
		fragment.selectedRoadIdView = (TextView) v
				.findViewById(R.id.attention_id);

		fragment.selectedIcon = (ImageView) v.findViewById(R.id.road_attention);

		fragment.selectedRoad.setAttentionRoadID(fragment.selectedRoadIdView
				.getText().toString());
		fragment.selectedRoad.setRoadID(roadIdView.getText().toString());
		fragment.selectedRoad.setRoadName(roadNameView.getText().toString());
		// With no known followed roads the tap always adds. Otherwise an empty attention id means
		// the road is not followed yet and is added, and a set id is deleted by that id.
		if (!ValidationUtil.isEmpty(fragment.attentionRoads)) {
			if (ValidationUtil.isEmpty(fragment.selectedRoadIdView.getText().toString())) {
				HotRoadFragment.requestAddAttentionRoad(fragment, roadNameView.getText()
						.toString(), roadIdView.getText().toString());
			} else {
				HotRoadFragment.requestDeleteAttentionRoad(fragment, fragment.selectedRoadIdView.getText()
						.toString());
			}
		} else {
			HotRoadFragment.requestAddAttentionRoad(fragment, roadNameView.getText().toString(),
					roadIdView.getText().toString());
		}

	}
}
