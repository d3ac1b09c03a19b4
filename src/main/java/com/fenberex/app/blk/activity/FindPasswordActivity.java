/*
 * Resets a password through SMS verification. Requesting a code stores the phone number, asks the
 * server whether it is registered, and requests a code only for a registered number. A successful
 * send enables submit and starts a 60-second countdown on the code button. Submit checks the typed
 * phone against the stored one and the two passwords against each other before posting the reset.
 * All three requests share resetCallback, with requestType set before each, and a successful reset
 * clears the saved password and returns to login.
 */
package com.fenberex.app.blk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.http.UploadHelper;
import library.http.TextResponseListener;
import library.util.AppUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.Timer;

/**
 * 找回密码，这里就是通过“手机号码”来重设密码的.
 */
@SuppressLint("NewApi")
public class FindPasswordActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private TextView sendCodeButton;
	private TextView submitButton;
	private String phone;
	private Timer countdownTimer;
	/**
	 * Counts down from 60 to 0 on the button, then goes back to 60 for the next request.
	 */
	private int countdownSeconds = 60;
	int requestType;
	private TextResponseListener resetCallback = new FindPasswordHttpListener(this);
	
	private void resetPassword(String phone, String verifyCode, String password){
		String[] names = new String[]{
				"mobile", "verifyCode", "newPassword"				
		};
		String[] values = new String[]{phone, verifyCode, password};
		requestType = 102;
		UploadHelper.post("https://beta.app.example/renrenplay/sys/resetPasswordByVerifyCode", names, values, resetCallback);
	}
	private void initHeader(){
		backButton = (ImageView) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("找回密码");
	}
	private void initViews(){
		phoneInput = (EditText) findViewById(R.id.ed_countnum_fdpwd);
		codeInput = ((EditText) findViewById(R.id.ed_authcode_fdpwd));
		newPasswordInput = ((EditText) findViewById(R.id.ed_pwd_fdpwd));
		confirmPasswordInput = ((EditText) findViewById(R.id.ed_dopwd_fdpwd));
		sendCodeButton = ((TextView) findViewById(R.id.btn_getauthcode_fdpwd));
		submitButton = ((TextView) findViewById(R.id.btn_submit_fdpwd));
	}
	/**
	 * Submit starts grey and unclickable and is enabled only by startCountdown, which runs after a
	 * code was sent successfully.
	 */
	private void disableSubmit(){
		submitButton.setBackgroundColor(AppUtil.getColor(R.color.grey));
		submitButton.setClickable(false);
	}
	public void bindListeners(){
		backButton.setOnClickListener(new FindPasswordBackListener(this));
	}
	// 检查手机号码是否已注册
	private void checkPhoneRegistered(){
		requestType = 0;
		UploadHelper.post("http://beta.app.example/renrenplay/sys/isRegist",
				new String[]{"mobile"},
				new String[]{phone}
				, resetCallback);
	}
	private void sendVerifyCode(){
		requestType = 6;
		UploadHelper.post("http://beta.app.example/renrenplay/verifyCode/getVerifyCodeForResetPassword", 
				new String[]{"mobile"},
				new String[]{phone},
				resetCallback
				);
	}
	private void startCountdown(){
		submitButton.setBackground(AppUtil.getDrawable(R.drawable.unchecked));
		submitButton.setClickable(true);
		sendCodeButton.setClickable(false);
		// Cancelling any previous timer keeps a second task from ticking the same counter.
		if (countdownTimer != null)
			countdownTimer.cancel();
		countdownTimer = new Timer();
		// The first tick runs immediately, then one runs every 1000 ms.
		countdownTimer.schedule(new FindPasswordTimerTask(this), 0, 1000);
	}
	final void tickCountdown(){
		// Example: the first tick shows "60" and leaves 59. The tick that shows "0" leaves -1, so
		// the next tick re-enables the button, resets to 60 and cancels the timer, about 61
		// seconds after the start.
		if (countdownSeconds >= 0) {
			sendCodeButton.setText(String.valueOf(countdownSeconds--));
		} else {// 倒计时结束
			sendCodeButton.setClickable(true);
			sendCodeButton.setText("获取验证码");
			countdownSeconds = 60;
			countdownTimer.cancel();
		}
	}
	/**
	 * Any exception here is only logged, and the button state stays as it was.
	 */
	protected void onVerifyCodeResult(String code, String description){
		try {
			if ("0".equals(code)) {
				// 倒计时并确定短信验证码按钮
				startCountdown();
				ToastUtil.show("验证码即将送到您的手机，请注意查收");
			} else {
				ToastUtil.show("获取短信验证码失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	protected void onResetResult(String code) {
		if ("0".equals(code)) {
			try {
				ToastUtil.show("密码设置成功,登录试试吧");
				// clear userInfo
				SharedPreferences prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("password", "");
				editor.commit();
				// The user is marked logged out and saved through dbManager before switching to
				// LoginActivity.
				AppBaseApplication.userInfo.setLogin(false);
				AppBaseApplication.dbManager.save(AppBaseApplication.userInfo);
				// return to login interface
				AppUtil.startActivity(FindPasswordActivity.this, LoginActivity.class, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			ToastUtil.show("修改密码失败");
	}
	/**
	 * 处理手机号码注册检查的结果
	 */
	protected void onRegistCheckResult(String code){
		// Here "0" means the number is not registered, the opposite of the other handlers, where
		// "0" is success; any other code goes on to sendVerifyCode.
		if ("0".equals(code)) {
			// 未注册，提示用户
			ToastUtil.show("此手机号码未注册");
		} else {// 如果注册过
			sendVerifyCode();
		}
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_forget;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countdownTimer != null)
			countdownTimer.cancel();
	}
	@Override
	public void initData(Bundle savedInstanceState) {
		initHeader();
		initViews();
		bindListeners();
		disableSubmit();
	}
	/**
	 * 提交手机密码等信息,</p>
	 * 在提交之前验证必要信息的准确性
	 */
	public void findPasswordComit(View view){
		// this.phone is the number stored when the code was requested, so a number edited
		// afterwards fails. Before any request this.phone is null, and equals returns false.
		String phone = phoneInput.getText().toString();
		if(ValidationUtil.isEmpty(phone))
			ToastUtil.show("请输入电话号码");
		else if(!phone.equals(this.phone))
			ToastUtil.show("两次电话号码不一致");
		else {
			String verifyCode = codeInput.getText().toString();
			String newPassword = newPasswordInput.getText().toString();
			String doPassword = confirmPasswordInput.getText().toString();
			if(ValidationUtil.isEmpty(verifyCode))
				ToastUtil.show("请输入验证码");
			else if(ValidationUtil.isEmpty(newPassword))
				ToastUtil.show("请输入新密码");
			else if(ValidationUtil.isEmpty(doPassword))
				ToastUtil.show("请确认新密码");
			else if(!newPassword.equals(doPassword))
				ToastUtil.show("两次密码不一致");
			else {
				// Sends the stored phone and the confirmation password, which equals the new
				// password at this point.
				resetPassword(this.phone, verifyCode, doPassword);
			}
		}
	}
	/**
	 * 按下获取验证码按钮的时候开始调用
	 */
	@SuppressLint("NewApi")
	public void getFindpasswordAuthCode(View view){
		// Stored in the field so that findPasswordComit can compare against it later.
		phone = phoneInput.getText().toString();
		if(ValidationUtil.isEmpty(phone))
			ToastUtil.show("手机号码不能为空");
		else
			checkPhoneRegistered();
	}
}
