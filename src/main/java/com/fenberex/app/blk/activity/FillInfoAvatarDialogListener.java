package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenberex.app.blk.R;

import library.util.ImagePicker;

/**
 * Avatar popup buttons reuse the gender button ids. btn_fill_male picks a photo and
 * btn_fill_female takes one.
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
		case R.id.btn_fill_male:
			intent = ImagePicker.getInstance().getPickPhotoIntent();
			// The activity's result handling must tell request codes 161 and 160 apart.
			this.activity.startActivityForResult(intent, 161);
			break;
		case R.id.btn_fill_female:
			intent = ImagePicker.getInstance().getTakePhotoIntent();
			this.activity.startActivityForResult(intent, 160);
			break;
		default:
			break;
		}
		// The popup closes for every click, including unmatched ids.
		this.activity.selectPopup.dismiss();
	}
}
