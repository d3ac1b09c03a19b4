/*
 * Passes a click on a road item straight to RoadFragment.deleteRoad. No confirmation step comes in
 * between, and the ID is the item's displayed text, passed without trimming or checks.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.OnAttentionClickListener;

/**
 * A click on a road item deletes it at once, using the id held in that item's attention_id.
 */
class RoadDeleteClickListener implements OnAttentionClickListener {
	final RoadFragment roadFragment;
	
	RoadDeleteClickListener(RoadFragment roadFragment) {
		this.roadFragment = roadFragment;
	}
	
	@Override
	public void onAttentionClick(View paramView) {
		// paramView must be an item view that holds an attention_id TextView. Otherwise
		// findViewById returns null and getText throws.
		TextView idText = (TextView) paramView
				.findViewById(R.id.attention_id);
		
		String roadID = idText.getText().toString();
		roadFragment.deleteRoad(roadID);
		
	}
}
