/*
 * Handles RoadFragment's back and add buttons by view id. The add button opens HotRoadFragment
 * only after the last road request has finished, and otherwise shows a toast; any other id is
 * ignored.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;
import library.util.ToastUtil;

/**
 * 关注路况页面: 按钮点击监听器
 */
class RoadClickListener implements View.OnClickListener {
	final RoadFragment roadFragment;

	RoadClickListener(RoadFragment roadFragment) {
		this.roadFragment = roadFragment;
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;

		case R.id.back_btn:
			roadFragment.goBack();
			return;
			
		case R.id.done_btn:
			// requestFinished is false by default and from a callback's onStart until its
			// onFinish, so a tap during that time only shows the toast.
			if(roadFragment.requestFinished) {
				roadFragment.replaceFragment(R.id.fragment_view_container,
						new HotRoadFragment());
			}else {
				ToastUtil.show("数据加载中");
			}
			return;
		}
	}
}
