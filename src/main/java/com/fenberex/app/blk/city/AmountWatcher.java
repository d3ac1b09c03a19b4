/*
 * Keeps the withdraw amount field to at most two decimal places by cutting off extra digits as the
 * user types and writing the shortened text back into the fragment's amountEdit.
 */
package com.fenberex.app.blk.city;

import android.text.Editable;
import android.text.TextWatcher;

class AmountWatcher implements TextWatcher {

	final WithdrawFragment fragment;

	AmountWatcher(WithdrawFragment fragment) {
		this.fragment = fragment;
	}

	// 金额最多保留两位小数
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().trim().contains(".")) {
			// Digits after the dot are length minus one minus the dot index; for "12.345" that is
			// 6-1-2=3, so the text is cut at index 2+3 to give "12.34".
			if ((s.length() - 1 - s.toString().indexOf("."))>2) {
				s=s.toString().subSequence(0, s.toString().indexOf(".") + 3);
				fragment.amountEdit.setText(s);
				// Setting the text runs this watcher again, and that pass finds two decimals and
				// does nothing; the cursor goes to the end.
				fragment.amountEdit.setSelection(s.length());
				return;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
