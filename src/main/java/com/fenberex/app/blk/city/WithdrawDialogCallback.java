/*
 * Stores the password typed in the confirm dialog on WithdrawFragment, then calls submitWithdraw,
 * which checks it against the saved login password before posting.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.widget.DialogUtil;

class WithdrawDialogCallback implements DialogUtil.onDialogCallBack {

	final WithdrawClickListener listener;

	WithdrawDialogCallback(WithdrawClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEditTextDialogCallBack(String result) {
		listener.fragment.password = result;
		listener.fragment.submitWithdraw();

	}

}
