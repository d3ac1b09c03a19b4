/*
 * Lets a user send a free-text appeal. createView builds the title bar, the input and the submit
 * button, and routes both clicks to one AppealClickListener, which calls submitAppeal.
 * submitAppeal posts the account ID and the reason, and AppealCallback uses the activity field for
 * its loading dialog. That field is set only in loadData, so loadData has to run before a reply
 * reaches the callback.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import library.util.KeyboardUtil;

/**
 * 申诉
 */
public class AppealFragment extends PageFragment {

	// 返回按钮
	private ImageView backIcon;
	private TextView titleView;
	// 提交按钮
	private TextView submitButton;
	// 主控制器引用
	HomeActivity activity;
	// 输入框
	EditText reasonInput;
	
	/**
	 * One listener serves both the back icon and the submit button and tells them apart by view
	 * ID.
	 */
	private View.OnClickListener clickListener=new AppealClickListener(AppealFragment.this);

	// 初始化
	private void initViews(final View rootView) {
		submitButton = (TextView) rootView
				.findViewById(R.id.txt_submit_appeal);
		reasonInput = (EditText) rootView
				.findViewById(R.id.et_appeal_reason_input);
	}

	// 顶部栏
	private void initTitleBar(final View rootView) {
		backIcon = (ImageView) rootView.findViewById(R.id.detail_title_back);
		titleView = (TextView) rootView.findViewById(R.id.detail_title);
		titleView.setText("申请解禁");
	}

	// 绑定监听器
	private void bindListeners() {
		backIcon.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	@Override
	protected View createView() {
		final View rootView = LayoutInflater.from(context).inflate(
				R.layout.fragment_appeal, null);

		initTitleBar(rootView);
		initViews(rootView);
		bindListeners();
		return rootView;
	}

	// 发送
	public void submitAppeal(String content) {
		String url = "http://beta.app.example/renrenplay/account/recordAppeal";
		// The key and value arrays are parallel: key i is sent with value i, so their order must
		// match.
		UploadHelper.post(url,
				new String[] { "accountID", "reason" },
				new String[] { AppBaseApplication.userInfo.getAccountID(), content },
				new AppealCallback(AppealFragment.this));
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		activity = (HomeActivity) getActivity();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Hides the soft keyboard so it does not stay open after this page's view is taken down.
		KeyboardUtil.hideKeyboard(context);
	}
}
