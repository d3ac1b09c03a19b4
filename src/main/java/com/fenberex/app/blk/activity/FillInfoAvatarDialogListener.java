/*
 * Handles the two options of FillInfoActivity's shared selection popup when it is used for the
 * avatar. Each option starts an ImagePicker intent for a result, under its own request code. The
 * popup is closed after every click.
 */
package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenberex.app.blk.R;

import library.util.ImagePicker;

/**
 * Avatar popup buttons: the first ("拍照") takes a photo, the second ("相册") picks one.
 */
class FillInfoAvatarDialogListener implements OnClickListener {

	final FillInfoActivity	activity;

	FillInfoAvatarDialogListener(final FillInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		Intent intent;
		switch (v.getId()) {
		case R.id.popupwindow_second_tv:
			intent = ImagePicker.getInstance().getPickPhotoIntent();
			// Request code 161 tells this gallery pick apart from the camera request (160) when
			// the result comes back.
			this.activity.startActivityForResult(intent, 161);
			break;
		case R.id.popupwindow_first_tv:
			intent = ImagePicker.getInstance().getTakePhotoIntent();
			this.activity.startActivityForResult(intent, 160);
			break;
		default:
			break;
		}
		// Runs for every click, including ids that match neither case, so the popup never stays
		// open after a tap.
		this.activity.selectPopup.dismiss();
	}
}
