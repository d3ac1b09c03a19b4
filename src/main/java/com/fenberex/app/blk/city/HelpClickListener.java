/*
 * Dispatches taps on the help menu by view ID. Each item replaces the container's content with a
 * new page fragment, and back leaves the menu.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;

import library.util.ToastUtil;

class HelpClickListener implements View.OnClickListener{
	final HelpFragment helpFragment;

	HelpClickListener(HelpFragment helpFragment) {
		this.helpFragment =helpFragment;
	}

	@Override
	public void onClick(View view) {
		//跳到碎片页面
		switch (view.getId()) {
		case R.id.detail_title_back:
			this.helpFragment.goBack();
			break;
		case R.id.rl_help_item:
			// Every tap creates a fresh fragment instance, so no page state carries over between
			// visits.
			this.helpFragment.switchFragment(R.id.fragment_view_container, new HelpDetailFragment());
			break;
		case R.id.rl_about_item:
			this.helpFragment.switchFragment(R.id.fragment_view_container, new AboutFragment());
			break;
		case R.id.rl_feedback_item:
			this.helpFragment.switchFragment(R.id.fragment_view_container, new FeedbackFragment());
			break;
		// The appeal page opens only when getIsVoice is "0". A value of "1" gives a toast, and any
		// other value does nothing.
		case R.id.rl_appeal_item:		
			if(AppBaseApplication.userInfo.getIsVoice().equals("0")){
				this.helpFragment.switchFragment(R.id.fragment_view_container, new AppealFragment());
				
			}else if(AppBaseApplication.userInfo.getIsVoice().equals("1")){
				ToastUtil.show("亲爱哒，当前不需要申诉解禁");
			}
			break;
		}
		
	}

}
