/*
 * Handles taps in ProfileFragment's avatar picker popup: the first entry starts a camera intent
 * with request code 161, the second a gallery intent with request code 160. Any tap then dismisses
 * the popup held in sexPopup; the fragment's result handling has to use the same two codes.
 */
package com.fenberex.app.blk.city;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.blk.R;

import library.util.ImagePicker;

/**
 * 头像选取弹窗的点击处理
 * 
 */
class PickerDialogClickListener implements View.OnClickListener {

	final ProfileFragment host;

	PickerDialogClickListener(ProfileFragment listFragment) {
		super();
		this.host = listFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.popupwindow_first_tv:
			intent = ImagePicker.getInstance().getCameraIntent();
			host.startActivityForResult(intent, 161);
			break;
		case R.id.popupwindow_second_tv:
			intent = ImagePicker.getInstance().getGalleryIntent();
			host.startActivityForResult(intent, 160);
			break;
		default:
			break;
		}
		// Runs for every view id, including ones that match no case.
		host.sexPopup.dismiss();
	}

}
