/*
 * Reads the balance from a successful reply, stores it in WithdrawFragment's totalMoney and shows
 * it as the amount field's hint. Error codes and failed requests leave the hint unchanged.
 */
package com.fenberex.app.blk.city;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import org.json.JSONException;
import org.json.JSONObject;

class TotalMoneyCallback extends TextResponseListener {

	final WithdrawFragment fragment;

	TotalMoneyCallback(WithdrawFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(int statusCode, String response) {
		String errorCode = ResponseParser.getErrorCode(response);
		if ("0".equals(errorCode)) {
			try {
				JSONObject resultObj = new JSONObject(response)
						.getJSONObject("RESULT");
				// Takes RESULT.totalMoney as a string and appends the unit, so "58.20" becomes
				// "58.20元" and the hint becomes "余额58.20元".
				fragment.totalMoney = resultObj.getString("totalMoney") + "元";
				fragment.amountEdit.setHint("余额" + fragment.totalMoney);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, String response, Throwable t) {

	}

	@Override
	public void onFinish() {

	}

}
