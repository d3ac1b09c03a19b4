/*
 * Handles clicks on the profile page. It hides the soft keyboard, then routes by view ID: the head
 * image opens the selection popup, the label view fetches labels, the password row opens
 * ChangePasswordFragment, save starts the nickname check that leads to submission, and back shows
 * the tab bar again and returns.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

import library.util.KeyboardUtil;

class ProfileClickListener implements View.OnClickListener {
	
    final ProfileFragment owner;

    ProfileClickListener(ProfileFragment owner) {
        this.owner = owner;
    }
	
	@Override
	public void onClick(View v) {
		
		KeyboardUtil.hideKeyboard(owner.activity);
		switch(v.getId()) {
		case R.id.profile_head_img:
			owner.showSexPopup(v);
			break;
		case R.id.profile_label:
			owner.requestLabelList();
			break;
		case R.id.change_password_container:
			owner.showFragment(R.id.fragment_content, new ChangePasswordFragment());
			break;
		case R.id.profile_save:
		    owner.checkNickNameUnique();
			break;
		case R.id.title_back:
			owner.getActivity().findViewById(R.id.home_tabview).setVisibility(View.VISIBLE);
			owner.goBack();
			break;
		}
	}

}
