/*
 * Runs registration in two stages on one screen. First, getRegistAuthCode checks that the mobile
 * number is not taken, and if so requests an SMS code and starts a 60-second resend countdown;
 * nextStep then verifies the code and swaps the code layout for the form. Second, registComit
 * validates the form, checks that the nickname is unique, then posts the fields with the avatar
 * file. Every request shares httpCallback, and each one first sets requestType to its own value so
 * the shared callback can tell the responses apart.
 */
package com.fenberex.app.blk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.StringSelectAdapter;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.CircleImageView;
import com.fenberex.app.blk.widget.DialogUtil;
import com.fenberex.app.blk.widget.DoubleSelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import library.http.TextResponseListener;
import library.util.AppUtil;
import library.util.ImagePicker;
import library.util.ImagePickerListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

// 注册界面
public class RegistActivity extends BaseActivity implements ImagePickerListener {
	

	private TextView nextButton;
	private EditText mobileInput;
	private EditText codeInput;
	/**
	 * Never assigned in this class's code; registComit will not continue while it is empty.
	 */
	protected String sex;
	// 手机号码输入布局
	private RelativeLayout codeLayout;
	// 注册布局
	private LinearLayout registLayout;
	// 手机号码
	private String mobile;
	// 昵称
	private String nickName;
	// 城市编码
	private String cityCode;
	// 城市名称
	private String cityName;
	// 密码
	private String password;
	// 主播标签
	private String label;
	private CircleImageView avatarView;
	private EditText nicknameInput;
	private EditText passwordInput;
	private EditText confirmInput;
	private TextView countdownView;
	private TextView cityView;
	TextView genderView;
	DoubleSelectPopupWindow choicePopup;

	/**
	 * tickCountdown shows this value and decrements it on each tick, then resets it to 60 once it
	 * drops below zero.
	 */
	private int countdownSeconds = 60;

	// 验证码倒计时
	private Timer countdownTimer;
	private ImageView backButton;
	TextView labelView;
	private File avatarFile;

	/**
	 * Stays -1 until the first request is made.
	 */
	int requestType = -1;
	private TextResponseListener httpCallback = new RegistHttpCallback(this);



	/**
	 * Only error code "0" counts as success. A successful reply that parses to an empty label list
	 * still gets the failure toast instead of an empty popup.
	 */
	final void onLabelsResponse(String errorCode, String responseText) {
		if (errorCode.equals("0")) {
			List<String> tagList = ResponseParser.parseAnchorLabels(responseText);
			if (ValidationUtil.isEmptyList(tagList)) {
                ToastUtil.show("获取主播标签失败啦");
			} else {
				showLabelPopup(tagList);
			}
		} else {
            ToastUtil.show("网络君不给力啦");
		}
	}

	/**
	 * Created once in initData and passed to every new StringSelectAdapter, so each popup is built
	 * over the same list object.
	 */
	List<String> selectedLabels;
	PopupWindow labelPopup;
	StringSelectAdapter labelAdapter;

	private void showLabelPopup(List<String> tagList) {
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_rentest, null);
		 view.setBackgroundColor(Color.WHITE);
		
		// The popup is recreated on every label request, and onTouchEvent clears the labelPopup
		// reference when it dismisses it.
		labelPopup = new PopupWindow(findViewById(R.id.regist_sex),
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		labelPopup.setContentView(view);
		GridView labelgrid = (GridView) view.findViewById(R.id.tag_grid);
		labelAdapter = new StringSelectAdapter(this, tagList,
				selectedLabels);
		labelgrid.setAdapter(labelAdapter);
		labelPopup.setTouchable(true);
		labelPopup.setOutsideTouchable(true);
		// Touchable, outside-touchable, focusable and a background drawable together let a tap
		// outside the popup close it.
		labelPopup.setFocusable(true);
		labelPopup.setBackgroundDrawable(getResources().getDrawable(R.color.app_bg));
		labelPopup.showAsDropDown(labelView);
		labelgrid.setOnItemClickListener(new TagSelectItemListener(this, tagList));
	}

	@SuppressLint("NewApi")
	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.return_image);
		((TextView) findViewById(R.id.title_text)).setText("注册");
	}

	/**
	 * Sends the stored mobile number, the one the code was requested for, instead of whatever is
	 * in the input now.
	 */
	private void verifyCode(String validCode) {

		final String[] keys = { "mobile", "validCode" };
		final String[] values = { mobile, validCode };
		requestType = 2;
		UploadHelper.post(
				"http://api.example/app/verifyCode/judgeVerifyCode", keys,
				values, httpCallback);
	}

	/**
	 * "0" means the number is free, and leads straight on to requesting a code. Any other value
	 * hides the loading dialog and ends the flow.
	 */
	final void onMobileChecked(String errorCode) {
		if ("0".equals(errorCode)) {
			requestVerifyCode();
		} else {
			dismissLoadingDialog();
            ToastUtil.show("当前账号已存在");
		}
	}

	protected void onNameChecked(String errorCode) {
		if ("0".equals(errorCode)) {
			regist();
		} else {
            ToastUtil.show("昵称不唯一,请重新输入昵称");
		}
	}

	/**
	 * On success the code-entry layout is hidden and the registration form is shown in the same
	 * activity.
	 */
	final void onVerifyCodeChecked(String errorCode) {
		if ("0".equals(errorCode)) {
			codeLayout.setVisibility(View.GONE);
			registLayout.setVisibility(View.VISIBLE);
		} else {
            ToastUtil.show("输入的验证码错误,请重新输入");
		}
	}

	/**
	 * The countdown starts only on success, so after a failed request the code button stays
	 * clickable and the user can ask again.
	 */
	final void onVerifyCodeSent(String errorCode) {

		if ("0".equals(errorCode)) {
			startCountdown();
			ToastUtil.show("验证码即将发送到您的手机,请稍候");
		} else {
            ToastUtil.show("获取验证码失败,请您重新获取");
		}
	}
	private void initCodeViews() {
		codeLayout = (RelativeLayout) findViewById(R.id.rl_regist1);
		mobileInput = (EditText) findViewById(R.id.mobile_text);
		codeInput = (EditText) findViewById(R.id.et_regist_verifycode);
		countdownView = (TextView) findViewById(R.id.verifycode_text);
		nextButton = (TextView) findViewById(R.id.next_step);
	}

	private void initRegistViews() {
		registLayout = (LinearLayout) findViewById(R.id.rl_regist2);
		avatarView = (CircleImageView) findViewById(R.id.head_icon);
		labelView = (TextView) findViewById(R.id.regist_sex);
		genderView = (TextView) findViewById(R.id.select_sex);
		cityView = (TextView) findViewById(R.id.select_city);
		nicknameInput = (EditText) findViewById(R.id.et_nickname);
		passwordInput = (EditText) findViewById(R.id.et_regist_password);
		confirmInput = (EditText) findViewById(R.id.et_regist_confirmpassword);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new RegistFinishClickListener(this));
		labelView.setOnClickListener(new RegistButtonClickListener(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_regist;
	}

	@Override
	public void initData(Bundle args) {
		selectedLabels = new ArrayList<String>();
		initTitleBar();
		initCodeViews();
		initRegistViews();
		bindListeners();
		// The next button stays grey and unclickable until startCountdown enables it after a code
		// has been sent.
		disableNextButton();
	}

	private void disableNextButton() {
		nextButton.setBackgroundColor(AppUtil.getColor(R.color.regist_gray));
		nextButton.setClickable(false);
	}

	private void checkMobileRegistered() {

		final String[] keys = { "mobile" };
		final String[] values = { mobile };
		requestType = 0;
		UploadHelper.post("http://api.example/app/sys/isRegist", keys,
				values, httpCallback);
	}
	private void requestVerifyCode() {

		final String[] keys = { "mobile" };
		final String[] values = { mobile };
		requestType = 1;
		UploadHelper.post("http://api.example/app/verifyCode/getVerifyCode",
				keys, values, httpCallback);
	}

	private void checkNameUnique() {

		final String[] keys = { "accountID", "nickName" };
		final String[] values = { "", nickName };
		requestType = 3;
		UploadHelper.post("http://api.example/app/account/judgeNameUnique",
				keys, values, httpCallback);
	}

	// 获取标签
	final void requestLabels() {
		requestType = 26;
		UploadHelper.post("http://api.example/app/account/getLabelList",
				new String[] { "accountID" }, new String[] { "" }, httpCallback);
	}

	// 启动验证码倒计时
	@SuppressLint("NewApi")
	private void startCountdown() {
		nextButton.setBackground(AppUtil.getDrawable(R.drawable.shape_regist_next_btn));
		nextButton.setClickable(true);
		countdownView.setClickable(false);
		// Any earlier timer is cancelled first so two countdowns never tick at once. The new one
		// fires immediately and then every 1000 ms.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownTimer = new Timer();
		countdownTimer.schedule(new RegistTimerTask(this), 0, 1000);
	}
	// 倒计时
	final void tickCountdown() {

		// Trace: the display starts at 60 and shows 60 down to 0 over 61 ticks. On the 62nd tick
		// the code button is re-enabled and relabelled, the counter goes back to 60 and the timer
		// is cancelled.
		if (countdownSeconds >= 0) {
			countdownView.setText(String.valueOf(countdownSeconds));
			countdownSeconds--;
		} else {
			countdownView.setClickable(true);
			countdownView.setText("获取验证码");
			countdownSeconds = 60;

			countdownTimer.cancel();
		}
	}
	// 选择性别
	public void choseSex(View view) {
		hideKeyboard();
		choicePopup = new DoubleSelectPopupWindow(this, 0, new GenderPickClickListener(this));
		choicePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	// 选择城市
	public void choseCity(View view) {
		hideKeyboard();
		Intent editintent = new Intent(this, ChoseCityActivity.class);
		 // Request code 11 is the one onActivityResult checks, together with result code 111,
		 // before it reads the city extras.
		 startActivityForResult(editintent, 11);
	}
	
	// 关闭键盘
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The focus and window token are checked first because getCurrentFocus can return null
		// when no view has focus.
		if (imm.isActive() && (null != getCurrentFocus())
				&& (null != getCurrentFocus().getWindowToken())) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	// 注册
	protected void onRegistResult(String errorCode) {
		if ("0".equals(errorCode)) {
			DialogUtil.showComitDialiog(RegistActivity.this, "注册成功,请登录");
		} else {
            ToastUtil.show("注册失败,请重新注册");
		}
	}
	private void regist() {
		requestType = 4;
		// keys and values are parallel arrays. label is sent under "remark", and real name and ID
		// card are always sent as empty strings.
		final String[] keys = { "mobile", "nickName", "cityName", "cityCode",
				"password", "sex", "remark", "realName", "idCard" };
		String realname = "";
		String idcard = "";
		final String[] values = { mobile, nickName, cityName, cityCode,
				password, sex, label, realname, idcard };
		final String[] fileKeys = { "fileName" };
		final File[] files = { avatarFile };
		// The avatar goes as a multipart file under "fileName" next to the text fields.
		UploadHelper.postWithFiles("https://api.example/app/sys/regist", keys,
				values, fileKeys, files, httpCallback);
	}

	@SuppressLint("NewApi")
	public void getRegistAuthCode(View view) {
		mobile = mobileInput.getText().toString();
		if (ValidationUtil.isEmpty(mobile)) {
            ToastUtil.show("请输入手机号码");
			return;
		}
		checkMobileRegistered();
	}

	public void choseHeadIcon(View view) {
		hideKeyboard();
		choicePopup = new DoubleSelectPopupWindow(this, 1, new AvatarPickerClickListener(this));
		choicePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// City data is applied only for this request and result pair. Every result is then passed
		// to ImagePicker as well, which finishes camera or gallery picks for the avatar.
		if (requestCode == 11 && resultCode == 111) {
			cityName = data.getStringExtra("cityName");
			cityCode = data.getStringExtra("cityCode");
			cityView.setText(cityName);
		}
		super.onActivityResult(requestCode, resultCode, data);
		ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImagePicker.getInstance().release();
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	public void nextStep(View view) {
		String inputMobile = mobileInput.getText().toString();

		// The stored number, set when the code was requested, is compared with the current input.
		// For example, requesting a code for one number and then typing another gives a toast and
		// forces a new request.
		if (ValidationUtil.isEmpty(mobile)) {
            ToastUtil.show("请输入手机号码");
			return;
		}
		if (!mobile.equals(inputMobile)) {
            ToastUtil.show("手机号码已经更换,请重新获取验证码");
			return;
		}
		String validCode = codeInput.getText().toString();

		if (ValidationUtil.isEmpty(validCode)) {
            ToastUtil.show("请输入验证码");
			return;
		}

		verifyCode(validCode);

	}

	public void registComit(View view) {
		hideKeyboard();

		// Every field is read first, then checked in a fixed order, and the first empty or
		// mismatched one shows a toast and stops. Only a form that passes all checks reaches
		// checkNameUnique, whose "0" reply in onNameChecked calls regist.
		nickName = nicknameInput.getText().toString();
		label = labelView.getText().toString();
		password = passwordInput.getText().toString();
		avatarFile = ImagePicker.getInstance().getImageFile();

		if (ValidationUtil.isEmpty(nickName)) {
            ToastUtil.show("请输入昵称");
			return;
		}
		// The image file must already exist on disk, so a pick that never wrote a file counts as
		// no avatar chosen.
		if (!avatarFile.exists()) {
            ToastUtil.show("请选择头像");
			return;
		}
		if (ValidationUtil.isEmpty(password)) {
            ToastUtil.show("请输入密码");
			return;
		}
		String confirmPassword = confirmInput.getText().toString();
		if (!password.equals(confirmPassword)) {
            ToastUtil.show("两次密码不一样");
			return;
		}
		if (ValidationUtil.isEmpty(sex)) {
            ToastUtil.show("请选择性别");
			return;
		}
		if (ValidationUtil.isEmpty(label)) {
            ToastUtil.show("请输入主播标签");
			return;
		}

		if (ValidationUtil.isEmpty(cityName) || ValidationUtil.isEmpty(cityCode)) {
            ToastUtil.show("请选择城市");
			return;
		}
		checkNameUnique();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that no child consumed closes the label popup and drops the reference, so the
		// next label request builds a fresh one.
		if (labelPopup != null && labelPopup.isShowing()) {
			labelPopup.dismiss();
			labelPopup = null;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onImagePicked(Bitmap bitmap) {
		avatarView.setImageBitmap(bitmap);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	/**
	 * Failed or cancelled picks are ignored, and the avatar view keeps its previous image.
	 */
	@Override
	public void onPickFailed(String message) {
	}

	@Override
	public void onPickCanceled() {
	}
}
