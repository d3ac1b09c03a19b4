/*
 * Profile completion screen. The avatar comes from ImagePicker, with this activity as its
 * listener. Sex comes from a DoubleSelectPopupWindow, labels from a server request shown in a
 * popup grid, and the city from ChoseCityActivity through onActivityResult. commit validates every
 * field and then posts a nickname uniqueness check. submitInfo uploads the profile with the avatar
 * file. The shared ImagePicker is released in onDestroy.
 */
package com.fenberex.app.blk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.StringSelectAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.CircleImageView;
import com.fenberex.app.blk.widget.DoubleSelectPopupWindow;
import library.http.TextResponseListener;
import library.util.ImagePicker;
import library.util.ImagePickerListener;
import library.util.KeyboardUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FillInfoActivity extends BaseActivity implements ImagePickerListener {
	/**
	 * Starts at -1 and is set before each POST: 26 for labels, 3 for the nickname check and 4 for
	 * the submit. The nickname check and the submit share commitCallback, so this value is what
	 * differs between them.
	 */
	int pendingRequest = -1;
	private ImageView backButton;
	private CircleImageView headImage;
	private EditText nickNameInput;
	TextView sexView;
	TextView labelView;
	private TextView cityView;
	private TextView remarkView;
	
	DoubleSelectPopupWindow selectPopup;
	String sex;
	private String nickName;
	private String remark;
	private String cityName;
	private String cityCode;
	private File headFile;
	PopupWindow labelPopup;
	List<String> labels;
	StringSelectAdapter labelAdapter;

	private TextResponseListener labelCallback = new FillInfoHttpCallback(this);
	private TextResponseListener commitCallback = new FillInfoHttpListener(this);
	/**
	 * Code "0" parses the JSON into label strings and opens the popup, and an empty result shows a
	 * failure toast. Any other code shows a network toast instead.
	 */
	final void onLabelsLoaded(String code, String json){
		if(code.equals("0")){ // 无错
			List<String> labels = ResponseParser.parseAnchorLabels(json);
			if(ValidationUtil.isEmpty(labels))
				ToastUtil.show("获取主播标签失败啦");
			else
				showLabelPopup(labels);
		}else
			ToastUtil.show("网络君不给力啦");
	}
	private void showLabelPopup(List<String> labels){
		View customPop = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_options, null);
		customPop.setBackgroundColor(Color.WHITE);
		labelPopup = new PopupWindow(findViewById(R.id.ed_tags_fill), LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		labelPopup.setContentView(customPop);
		GridView glabels = (GridView) customPop.findViewById(R.id.g_tag);
		// The adapter gets both the fetched labels and the activity's own labels list created in
		// initData; the parameter shadows the field, hence this.labels.
		labelAdapter = new StringSelectAdapter(this, labels, this.labels);
		glabels.setAdapter(labelAdapter);
		labelPopup.setTouchable(true);
		labelPopup.setOutsideTouchable(true);
		labelPopup.setFocusable(true);
		// Touchable, outside-touchable and focusable, together with a background drawable, let a
		// tap outside the popup dismiss it.
		labelPopup.setBackgroundDrawable(getResources().getDrawable(R.color.menu_bg_body));
		labelPopup.showAsDropDown(labelView);
		glabels.setOnItemClickListener(new FillInfoTagClickListener(this, labels));
	}
	private void initHeader(){
		backButton = (ImageView) findViewById(R.id.title_back);
		backButton.setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.tv_title)).setText("完善资料");
		backButton.setOnClickListener(new FillInfoBackListener(this));
	}
	private void initViews(){
		headImage = (CircleImageView) findViewById(R.id.image_head_fill);
		nickNameInput = (EditText) findViewById(R.id.ed_nick_fill);
		sexView = (TextView) findViewById(R.id.ed_gender_fill);
		labelView = (TextView) findViewById(R.id.ed_tags_fill);
		cityView = (TextView) findViewById(R.id.ed_city_fill);
		remarkView = (TextView) findViewById(R.id.ed_remark_fill);
		// Tapping the label field goes to FillInfoSubmitListener rather than opening text input.
		labelView.setOnClickListener(new FillInfoSubmitListener(this));
	}
	// 获取主播标签
	final void requestLabels(){
		// Sends only the logged-in account ID from AppBaseApplication.userInfo; the reply goes to
		// labelCallback.
		pendingRequest = 26;
		UploadHelper.post("http://beta.app.example/renrenplay/account/getLabelList", 
				new String[]{"accountID"},
				new String[]{AppBaseApplication.userInfo.getAccountID()}, labelCallback);
	}
	// 检查昵称是否唯一
	private void checkNickName(){
		// Re-reads the nickname from the input when sending and posts it with the account ID.
		final String ACCOUNT = AppBaseApplication.userInfo.getAccountID();
		nickName = nickNameInput.getText().toString();
		final String[] NAMES = new String[]{"accountID", "nickName"};
		String[] values = new String[]{ACCOUNT, nickName};
		pendingRequest = 3;
		UploadHelper.post("http://beta.app.example/renrenplay/account/judgeNameUnique", NAMES, values, commitCallback);
	}
	final void submitInfo(){
		// Names and values are parallel arrays matched by index; realName and idCard are always
		// sent empty.
		String[] names = new String[]{
				"accountID", "nickName", "sex",
				"remark", "cityName", "cityCode",
				"realName", "idCard"
		};
		String[] values = new String[]{
				AppBaseApplication.userInfo.getAccountID(), nickName, sex, remark, cityName, cityCode,
				"", ""
		};
		// The avatar file goes under the part name "fileName". The other values are the fields
		// left by commit, so this relies on commit having run and validated them.
		String[] filePC = new String[]{"fileName"};
		File[] files = new File[]{headFile};
		pendingRequest = 4;
		UploadHelper.postWithFiles("http://beta.app.example/renrenplay/account/improveAccountInfo", names, values, filePC, files, commitCallback);
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_fillinfo;
	}
	@Override
	public void initData(Bundle savedInstanceState) {
		labels = new ArrayList<String>();
		initHeader();
		initViews();
	}

	@Override
	public void onPhotoPath(String photoPath) {
	}

	@Override
	public void onPhotoBitmap(Bitmap thumb) {
		// Only the bitmap callback acts; onPhotoPath and onPickCancel are empty, so a cancelled
		// pick keeps the previous preview.
		headImage.setImageBitmap(thumb);
	}
	@Override
	public void onPickCancel() {
	}
	@Override
	public Activity getHostActivity() {
		return this;
	}
	public void chooseCity(View v){
		KeyboardUtil.hideSoftInput(this);
		// Request code 11 is matched in onActivityResult, together with result code 111, to read
		// the chosen city.
		startActivityForResult(new Intent(this, ChoseCityActivity.class), 11);
	}
	public void chooseSex(View v){
		KeyboardUtil.hideSoftInput(this);
		// Apart from their listeners, the gender and avatar popups differ only in the second
		// argument: 0 here, 1 in choseHeadIcon.
		selectPopup = new DoubleSelectPopupWindow(this, 0, new FillInfoGenderClickListener(this));
		selectPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	public void choseHeadIcon(View v){
		KeyboardUtil.hideSoftInput(this);
		selectPopup = new DoubleSelectPopupWindow(this, 1, new FillInfoAvatarDialogListener(this));
		selectPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	public void commit(View v){
		KeyboardUtil.hideSoftInput(this);
		// The avatar check tests whether ImagePicker's output file exists on disk, not whether a
		// preview bitmap was shown.
		headFile = ImagePicker.getInstance().getOutputFile();
		nickName = nickNameInput.getText().toString();
		sex = sexView.getText().toString();
		// remark is read from labelView's text.
		remark = labelView.getText().toString();
		cityName = cityView.getText().toString();
		// Checks stop at the first failure, in this order: avatar, nickname, sex, label, city.
		// cityCode is set only when ChoseCityActivity returns, so the city check fails until that
		// happens.
		if(!headFile.exists())
			ToastUtil.show("请选择头像");
		else if(ValidationUtil.isEmpty(nickName))
			ToastUtil.show("请输入昵称");
		else if(ValidationUtil.isEmpty(sex))
			ToastUtil.show("请选择性别");
		else if(ValidationUtil.isEmpty(remark))
			ToastUtil.show("请输入主播标签");
		else if(ValidationUtil.isEmpty(cityName) || ValidationUtil.isEmpty(cityCode))
			ToastUtil.show("请选择城市");
		else
			checkNickName();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		if(requestCode == 11 && resultCode == 111){
			cityName = data.getStringExtra("cityName");
			cityCode = data.getStringExtra("cityCode");
			cityView.setText(cityName);
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, the city result included, is also forwarded to the shared ImagePicker
		// after the city branch.
		ImagePicker.getInstance().onActivityResult(FillInfoActivity.this, requestCode, resultCode, data);
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		ImagePicker.getInstance().release();
	}
}
