/*
 * Signs the user in with an account and password. The fields are prefilled from the "login"
 * preferences, and login posts them with requestType 5. On success the parsed user is saved to the
 * database, the credentials are written back to the preferences, and the push alias is set to the
 * account ID. enterApp then opens FillInfoActivity when any profile field is empty and
 * HomeActivity otherwise.
 */
package com.fenberex.app.blk.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.FileUtils;
import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.AppUtil;
import library.util.KeyboardUtil;
import library.util.StorageUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

public class LoginActivity extends BaseActivity {
	private EditText accountInput;
	private EditText passwordInput;
	/**
	 * Loaded in initViews; onLoginResult reloads it if it is still null.
	 */
	private SharedPreferences prefs = null;
	private TextResponseListener loginCallback = new LoginHttpCallback(this);
	protected int requestType;
	
	private void requestLogin(String phoneWord, String password){
		requestType = 5;
		UploadHelper.post("https://beta.app.example/renrenplay/sys/login", 
				new String[]{"loginName", "password"},
				new String[]{phoneWord, password}, loginCallback);
	}
	final void onLoginResult(String json, String code){
		if ("0".equals(code)) {// 成功
			try {
				// An empty parse result and any exception from parsing, saving or setting the
				// alias all end in the same retry toast.
				UserInfoEntity info = ResponseParser.parseUserInfo(json);
				if(ValidationUtil.isEmpty(info))
					ToastUtil.show("登录验证失败,请重新登录");
				else {
					AppBaseApplication.dbManager.save(info);
					if (prefs == null)
						prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// 把登录信息写在SharedPreferences中
					editor.putString("name", accountInput.getText().toString());
					editor.putString("password", passwordInput.getText().toString());
					editor.commit();
					// EmptyTagAliasCallback receives the outcome of setting the alias.
					JPushInterface.setAlias(getApplicationContext(),
							info.getAccountID(), new EmptyTagAliasCallback(LoginActivity.this));
					enterApp();
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show("登录验证失败,请重新登录");
			}
		} else {
			ToastUtil.show("用户账户登录失败,请重新登录");
		}
		
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}
	@Override
	public void initData(Bundle savedInstanceState) {
		initViews();
	}
	public void initViews(){
		accountInput = (EditText) findViewById(R.id.ed_countnum_login);
		passwordInput = (EditText) findViewById(R.id.ed_pwd_login);
		// 获取SharePreferences对象
		prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		// 读取用户账户和密码
		accountInput.setText(prefs.getString("name", ""));
		passwordInput.setText(prefs.getString("password", ""));		
	}
	// 资料不完整时进入完善资料界面，否则进入主界面
	protected void enterApp(){
		try {
			// userInfo is reloaded as the first UserInfoEntity in the database, which
			// onLoginResult has just saved, rather than taken from the parsed object.
			AppBaseApplication.userInfo = AppBaseApplication.dbManager.findFirst(UserInfoEntity.class);
			String nickName = AppBaseApplication.userInfo.getNickName();
			String headPic = AppBaseApplication.userInfo.getHeadPic();
			String remark = AppBaseApplication.userInfo.getRemark();
			String sex = AppBaseApplication.userInfo.getSex();
			String cityName = AppBaseApplication.userInfo.getCityName();
			String cityCode = AppBaseApplication.userInfo.getCityCode();
			// Any one empty field among nickname, avatar, sex, city name, city code and remark
			// sends the user to FillInfoActivity.
			if(ValidationUtil.isEmpty(nickName) || ValidationUtil.isEmpty(headPic) 
					|| ValidationUtil.isEmpty(sex)|| ValidationUtil.isEmpty(cityName)
					|| ValidationUtil.isEmpty(cityCode)  
					||ValidationUtil.isEmpty(remark))
				AppUtil.startActivity(LoginActivity.this, FillInfoActivity.class, true);
			else {
				// The cache is cleared only on the path to HomeActivity.
				FileUtils.clearCache(StorageUtil.getCachePath());
				AppUtil.startActivity(LoginActivity.this, HomeActivity.class, true);
			}
		} catch (Exception e) {
			// A failure here leaves the user on the login screen with no message shown.
			e.printStackTrace();
		}
	}
	/************************ 事件监听 *********************/
	/**
	 * 忘记密码
	 */
	public void findPassword(View view){
		// isFastDoubleClick guards each navigation and the login against repeated taps.
		if(!KeyboardUtil.isFastDoubleClick())
			AppUtil.startActivity(LoginActivity.this, FindPasswordActivity.class, false);
	}
	/**
	 * 登录
	 */
	public void login(View view){
		if(!KeyboardUtil.isFastDoubleClick()){
			String phoneWord = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			if(ValidationUtil.isEmpty(phoneWord))
				ToastUtil.show("请输入账户");
			else if(ValidationUtil.isEmpty(password))
				ToastUtil.show("请输入密码");
			else
				requestLogin(phoneWord,password);
		}
	}
	// 注册
	public void regist(View view){
		if(!KeyboardUtil.isFastDoubleClick())
			AppUtil.startActivity(LoginActivity.this, RegistActivity.class, false);
	}
}
