/*
 * Message handler for SelectedImagesActivity that turns the two loading codes into dialog calls
 * and ignores all other codes. Messages run on the looper of the thread that created the handler.
 */
package com.fenberex.app.blk.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Same codes as HomeHandler: 11 shows and 12 hides the loading dialog around the photo upload.
 */
class UiHandler extends Handler {

	final SelectedImagesActivity activity;

	UiHandler(SelectedImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 11:
			activity.showLoadingDialog();
			break;
		case 12:
			activity.dismissLoadingDialog();
			break;
		default:
			break;
		}
	}
}
