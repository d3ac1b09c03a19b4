/*
 * Routes clicks on the appeal page by view ID. Submit checks the reason text and hands it to the
 * fragment, and back leaves the page.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

import library.util.KeyboardUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

class AppealClickListener implements View.OnClickListener {
	final AppealFragment appealFragment;

	AppealClickListener(AppealFragment appealFragment) {
		this.appealFragment = appealFragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_submit_appeal:
			// An empty reason is rejected with a toast, and nothing is sent.
			if (ValidationUtil.isEmpty(this.appealFragment.reasonInput.getText().toString())) {
				ToastUtil.show("请输入申诉内容");
			} else {
				this.appealFragment.submitAppeal(this.appealFragment.reasonInput.getText().toString());
			}
			// Runs after every submit tap, whether or not the input passed the check.
			KeyboardUtil.hideKeyboard(this.appealFragment.context);
			break;
		case R.id.detail_title_back:
			this.appealFragment.goBack();
			break;
		}

	}
}
