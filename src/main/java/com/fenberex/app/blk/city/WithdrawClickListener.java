/*
 * Handles WithdrawFragment's back and submit buttons. Submit copies the trimmed account and amount
 * into the fragment and validates them. It then opens a password dialog that shows both values,
 * and WithdrawDialogCallback receives the entered password.
 */
package com.fenberex.app.blk.city;

import android.text.InputType;
import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.widget.DialogUtil;

class WithdrawClickListener implements View.OnClickListener {

	final WithdrawFragment fragment;

	WithdrawClickListener(WithdrawFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			fragment.back();
			break;
		case R.id.withdraw_commit:
			// The values are copied first because isInputInvalid reads the fragment fields, not
			// the edit texts.
			fragment.alipayAccount = fragment.accountEdit.getText().toString().trim();
			fragment.amount = fragment.amountEdit.getText().toString().trim();

			if (!fragment.isInputInvalid()) {

				DialogUtil
						.showEditextDialiog(fragment.context, "请确认以下信息无误\n支付宝帐号："
								+ fragment.alipayAccount + "\n金额:"
								+ fragment.amount + "元", "请输入密码",
								InputType.TYPE_CLASS_TEXT
										| InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
								new WithdrawDialogCallback(this));
			}
		default:
			break;
		}

	}

}
