/*
 * Builds a withdraw page. On creation it requests the balance to show as a hint and wires up the
 * buttons and an amount watcher. WithdrawClickListener fills alipayAccount and amount and
 * validates them, then WithdrawDialogCallback sets password and calls submitWithdraw.
 * submitWithdraw compares the password with the saved login password before posting, and
 * WithdrawCallback passes the reply to handleWithdrawResult, which shows a toast and leaves the
 * page.
 */
package com.fenberex.app.blk.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager;
import library.util.ToastUtil;
import library.util.ValidationUtil;

public class WithdrawFragment extends PageFragment {
	private ImageView backButton;
	private TextView titleView;
	/**
	 * These are package-visible so the listener, watcher and callbacks can read or update them.
	 */
	EditText accountEdit;
	EditText amountEdit;
	private TextView submitButton;

	/**
	 * The listeners set these before isInputInvalid and submitWithdraw read them.
	 */
	String alipayAccount;
	String amount;
	String password;
	/**
	 * Empty until TotalMoneyCallback fills it with the balance and its unit.
	 */
	String totalMoney = "";

	private View.OnClickListener clickListener = new WithdrawClickListener(this);

	@Override
	protected View createView() {
		LinearLayout rootView = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.layout_withdraw, null);
		getActivity().findViewById(R.id.loadingpager).setVisibility(View.GONE);
		getActivity().findViewById(R.id.tablayout).setVisibility(View.GONE);
		bindTitle(rootView);
		bindInputs(rootView);
		// The balance reply sets amountEdit's hint, so bindInputs must run before this request.
		loadTotalMoney();
		bindListeners();
		return rootView;
	}

	private void bindTitle(View rootView) {
		backButton = (ImageView) rootView.findViewById(R.id.back_btn);
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText("提现");
	}

	private void bindInputs(View rootView) {
		accountEdit = (EditText) rootView.findViewById(R.id.alipay_account);
		amountEdit = (EditText) rootView.findViewById(R.id.withdraw_amount);
		submitButton = (TextView) rootView.findViewById(R.id.withdraw_commit);

	}

	private void bindListeners() {
		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);

		// The watcher cuts the amount to two decimals while the user types.
		amountEdit.addTextChangedListener(new AmountWatcher(this));
	}

	// 返回 true 表示输入有误，已提示用户
	final boolean isInputInvalid() {
		// Checks run in order and the first failure wins: empty account, empty amount, leading
		// dot, then a value under 10.
		if (ValidationUtil.isEmpty(alipayAccount)) {
			ToastUtil.show("支付宝账号不能为空");
			return true;
		} else if (ValidationUtil.isEmpty(amount)) {
			ToastUtil.show("金额不能为空");
			return true;
		} else if (".".equals(amount.charAt(0) + "")) {
			ToastUtil.show("金额格式不正确");
			return true;
		} else if (Double.valueOf(amount) < 10) {
			ToastUtil.show("金额最少为10元哦");
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void loadData() {

	}

	private boolean checkPassword(String pwd) {
		// 与本地保存的登录密码比对
		SharedPreferences sp = getActivity().getSharedPreferences("login",
				Context.MODE_PRIVATE);
		// Reads the "login" preferences entry that ChangePasswordFragment clears after a password
		// change.
		String password = sp.getString("password", "");
		if (pwd.equals(password)) {
			return true;
		}
		return false;
	}

	final void submitWithdraw() {
		// 密码验证
		if (!checkPassword(password)) {
			ToastUtil.show("亲，密码不正确");
			return;
		}

		String url = "https://beta.app.example/service/myWallet/applyWithdrawsCash";
		// Names and values are parallel arrays; money is the checked amount string exactly as
		// typed.
		UploadHelper.post(url, new String[] { "accountID", "password", "money",
				"alipayAccount" }, new String[] {
				AppBaseApplication.userInfo.getAccountID(), password, amount,
				alipayAccount }, new WithdrawCallback(this));

	}

	private void loadTotalMoney() {
		String url = "http://beta.app.example/service/myWallet/getTotalMoney";
		// Sends the account ID from the shared userInfo; TotalMoneyCallback handles the reply.
		UploadHelper.post(url, new String[] { "accountID" },
				new String[] { AppBaseApplication.userInfo.getAccountID() },
				new TotalMoneyCallback(this));
	}

	/**
	 * Success is errorCode "0"; otherwise the parsed result message is shown if there is one, and
	 * a general failure toast if not.
	 */
	protected void handleWithdrawResult(String response, String errorCode) {
		String result = ResponseParser.getResult(response);

		if ("0".equals(errorCode)) {
			ToastUtil.show("申请提现成功");
		} else if (result != null) {
			ToastUtil.show(result);
		} else {
			ToastUtil.show("申请提现失败");
		}

		// Leaves the page in every case, whether or not the withdrawal succeeded.
		this.back();

	}

	@Override
	protected LoadingPager.LoadResult getLoadResult() {
		// Always SUCCEED, because loadData does nothing.
		return LoadingPager.LoadResult.SUCCEED;
	}
}
