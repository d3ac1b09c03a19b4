/*
 * Screen for real-name verification. initData wires the two inputs, and one shared click listener
 * serves both the back and commit buttons. commit reads both fields and rejects an empty name or
 * ID number with a toast. Otherwise it posts them, together with the signed-in user's account,
 * nickname, sex and remark, to the recheck endpoint, and the reply goes to commitCallback.
 * realName and idCard are package-visible and hold the last values commit read.
 */
package com.fenberex.app.blk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.http.UploadHelper;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

// 实名认证：提交真实姓名和身份证号码等待审核
public class FillVerifiedActivity extends BaseActivity {
	String realName;
	String idCard;
	private EditText realNameInput;
	private EditText idCardInput;
	private View.OnClickListener clickListener = new FillVerifiedClickListener(this);
	private TextResponseListener commitCallback = new FillVerifiedHttpListener(this);

	@Override
	public int getLayoutId() {
		return R.layout.activity_fillverified;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		realNameInput = (EditText) findViewById(R.id.ed_realname_verified);
		idCardInput = (EditText) findViewById(R.id.ed_idcard_verified);
		findViewById(R.id.btn_backImg).setOnClickListener(clickListener);
		findViewById(R.id.btn_verified_status_commit).setOnClickListener(clickListener);
	}

	// 提交审核
	final void commit() {
		realName = realNameInput.getText().toString();
		idCard = idCardInput.getText().toString();
		if (ValidationUtil.isEmpty(realName))
			ToastUtil.show("请输入真实姓名");
		else if (ValidationUtil.isEmpty(idCard))
			ToastUtil.show("请输入身份证号码");
		else {
			// The static userInfo must be set before a commit gets this far, because its getters
			// are called on it directly.
			UserInfoEntity userInfo = AppBaseApplication.userInfo;
			UploadHelper.post("https://api.example/service/account/reCheck",
					new String[] { "accountID", "nickName", "sex", "remark", "realName", "idCard" },
					new String[] { userInfo.getAccountID(), userInfo.getNickName(), userInfo.getSex(),
							userInfo.getRemark(), realName, idCard }, commitCallback);
		}
	}
}
