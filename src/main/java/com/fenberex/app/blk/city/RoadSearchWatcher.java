/*
 * On every text change, sends a road query for the full current text and installs a fresh empty
 * RoadListAdapter and item listener. The query reply later fills that adapter through
 * onRoadsLoaded.
 */
package com.fenberex.app.blk.city;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberex.app.blk.adapter.RoadListAdapter;

// 道路文本搜索监听

class RoadSearchWatcher implements TextWatcher {

	final AttentionRoadFragment fragment;

	RoadSearchWatcher(final AttentionRoadFragment newRoadFragment) {
		super();
		this.fragment = newRoadFragment;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString() != null) {
			fragment.queryAllRoads(s.toString());
			// onRoadsLoaded adds rows to fragment.roadAdapter, so this new adapter must be in
			// place before a reply is handled.
			fragment.roadAdapter = new RoadListAdapter(fragment.context);
			fragment.roadList.setAdapter(fragment.roadAdapter);
			fragment.roadList.setOnItemClickListener(new RoadItemClickListener(this));
		}
	}
}
