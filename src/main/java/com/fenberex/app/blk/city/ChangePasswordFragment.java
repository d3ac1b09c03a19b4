/*
 * Builds a change-password page whose submit button checks the old and new passwords and posts
 * them with the account ID. PasswordClickListener sends button clicks to back() or submitChange().
 * The reply comes back through PasswordUpdateCallback into handleUpdateResult. On success the
 * saved login password is cleared, the user is marked logged out and saved, and LoginActivity is
 * started.
 */
package com.fenberex.app.blk.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.LoginActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager;
import library.http.TextResponseListener;
import library.util.ActivityUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

public class ChangePasswordFragment extends PageFragment {
	private View rootView;
	private ImageView backButton;
	private TextView titleView;

	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private TextView submitButton;

	/**
	 * Set to 102 just before the post; PasswordUpdateCallback calls handleUpdateResult only while
	 * it holds that value.
	 */
	int requestType;

	/**
	 * Both listeners are created as fields and keep this fragment, so they read its fields and
	 * call its package methods.
	 */
	private View.OnClickListener clickListener = new PasswordClickListener(this);
	private TextResponseListener updateCallback = new PasswordUpdateCallback(
			this);

	@Override
	protected void loadData() {

	}

	private void bindTitle(View rootView) {
		backButton = (ImageView) rootView.findViewById(R.id.back_btn);
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText("改变密码");
	}

	private void bindInputs(View rootView) {
		oldPasswordEdit = (EditText) rootView.findViewById(R.id.pwd_old);
		newPasswordEdit = (EditText) rootView.findViewById(R.id.pwd_new);
		submitButton = (TextView) rootView.findViewById(R.id.commit_btn);
	}

	private void bindListeners() {
		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	/**
	 * The checks run in order and stop at the first failure with a toast: empty old password,
	 * empty new password, new equal to old, then missing user info or account ID. Only when all
	 * pass is the request sent.
	 */
	final void submitChange() {
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		if (ValidationUtil.isEmpty(oldPassword)) {
			ToastUtil.show("请输入旧密码");
			return;
		}

		if (ValidationUtil.isEmpty(newPassword)) {
			ToastUtil.show("请输入新密码");
			return;
		}

		// The comparison is exact, so passwords that differ only in case or spacing pass this
		// check.
		if (newPassword.equals(oldPassword)) {
			ToastUtil.show("新密码和旧密码一样");
			return;
		}

		if (ValidationUtil.isEmpty(AppBaseApplication.userInfo) || ValidationUtil.isEmpty(AppBaseApplication.userInfo.getAccountID())) {
			ToastUtil.show("无法更新密码");
			return;
		}
		// This must be set before posting so that the callback sends the reply to
		// handleUpdateResult.
		requestType = 102;
		String updateUrl = "https://beta.app.example/service/sys/updatePassword";
		// Field names and values are parallel arrays matched by position.
		UploadHelper.post(updateUrl, new String[] { "oldPassword",
				"newPassword", "accountID" }, new String[] { oldPassword,
				newPassword, AppBaseApplication.userInfo.getAccountID() },
				updateCallback);

	}

	@Override
	protected View createView() {

		rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_changepassword, null);
		// Hides the activity's loading pager and tab bar while this page is shown.
		getActivity().findViewById(R.id.loadingpager).setVisibility(View.GONE);
		getActivity().findViewById(R.id.tablayout).setVisibility(View.GONE);
		bindTitle(rootView);
		bindInputs(rootView);

		// Listeners are bound last because the button fields stay null until bindTitle and
		// bindInputs have run.
		bindListeners();
		return rootView;
	}

	/**
	 * Only errorCode "0" counts as success; any other value, null included, shows the failure
	 * toast.
	 */
	protected void handleUpdateResult(String errorCode) {
		if ("0".equals(errorCode)) {
			try {
				back();
				ToastUtil.show("密码修改成功，登录试试吧");
				SharedPreferences sp = getActivity()
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				// Clears the "password" entry in the "login" preferences, the same entry
				// WithdrawFragment.checkPassword compares against.
				editor.putString("password", "");
				editor.commit();
				AppBaseApplication.userInfo.setLogin(false);
				AppBaseApplication.dbManager.saveUserInfo(AppBaseApplication.userInfo);
				ActivityUtil.startActivity(context, LoginActivity.class, true);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			ToastUtil.show("密码修改失败");
		}
	}

	@Override
	protected LoadingPager.LoadResult getLoadResult() {
		// Always SUCCEED, because this page has nothing to load and loadData is empty.
		return LoadingPager.LoadResult.SUCCEED;
	}

}
