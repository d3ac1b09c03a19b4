/*
 * Reacts to the help button on an ask-road row by reading that row's id and status text views.
 * Statuses "3" and "4" clear HomeActivity.pendingRoadId and show a toast. Any other status opens
 * the road-condition screen in the fragment container and records the row's id as the pending road
 * id.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.RequestClickCallback;
import com.fenberex.app.blk.activity.HomeActivity;
import library.util.ToastUtil;

class HelpButtonHandler implements RequestClickCallback{
	final MessageFragment fragment;
	
	HelpButtonHandler(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(View rootView) {
		TextView tv_requestid;
		TextView statusView;
		tv_requestid = (TextView) rootView.findViewById(R.id.idView);
		statusView = (TextView) rootView.findViewById(R.id.statusView);
		if (statusView.getText().toString().equals("3")) {
			HomeActivity.pendingRoadId = "";
			ToastUtil.show("亲爱哒，热心的你已经帮过啦");
		} else if (statusView.getText().toString().equals("4")) {
			HomeActivity.pendingRoadId = "";
			ToastUtil.show("亲爱哒，很遗憾错过帮忙啦");
		} else {
			fragment.replaceFragment(R.id.fragment_view_container, new RoadConditionFragment());
			HomeActivity.pendingRoadId = tv_requestid.getText().toString();
		}
	}
}
