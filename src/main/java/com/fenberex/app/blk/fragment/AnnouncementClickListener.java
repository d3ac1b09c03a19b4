/*
 * Handles clicks for AnnouncementFragment: a tap on the send view hides the soft keyboard for the
 * fragment's activity and then calls sendNotice, and any other view ID is ignored.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;

import com.fenberex.app.blk.R;

import library.util.KeyboardUtil;

class AnnouncementClickListener implements View.OnClickListener {
	final AnnouncementFragment owner;
	AnnouncementClickListener(AnnouncementFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.tv_publish_send:
				KeyboardUtil.hideSoftInput(owner.activity);
				owner.sendNotice();
			break;

		}
	}
}
