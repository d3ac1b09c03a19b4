/*
 * Shows and edits the current account's profile. On creation it hides the home bars, binds the
 * views and fills them from a UserInfoEntity read from the local database. Saving takes two steps
 * through one ProfileRequestCallback: checkNickNameUnique posts with requestType 3, and on success
 * the callback calls submitProfile, which posts with 101 or 103 depending on the stored status.
 * Label selection also goes through that callback, with type 26, before showLabelPopup opens. An
 * avatar chosen through ImagePicker arrives in setAvatarBitmap and sets avatarChanged, which makes
 * submitProfile attach the image file.
 */
package com.fenberex.app.blk.city;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.StringSelectAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.DrawableLoader;
import com.fenberex.app.blk.io.ImageViewCallback;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.CircleImageView;
import com.fenberex.app.blk.widget.DoubleSelectPopupWindow;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.db.DbException;
import library.http.TextResponseListener;
import library.util.ImagePicker;
import library.util.ImagePickerListener;
import library.util.LogUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

public class ProfileFragment extends PageFragment implements ImagePickerListener {
	
	private TextView titleView;
	private ImageView backButton;
	private ImageView headImage;
	private EditText nickNameInput;
	private TextView saveButton;
	/**
	 * Set only by setAvatarBitmap. While it is true, submitProfile sends a multipart request with
	 * the picker's image file under headimg.
	 */
	boolean avatarChanged = false;
	
	private RelativeLayout rootLayout;
	private FrameLayout contentFrame;
	private LinearLayout bottomBar;
	private LinearLayout tabBar;
	
	/**
	 * Bound to the same view as headImage; ProfileRequestCallback also refreshes it after a save.
	 */
	CircleImageView avatarView;
	TextView remarkView;
	private FrameLayout labelContainer;
	private TextView sexView;
	EditText realNameInput;
	EditText mobileInput;
	EditText idCardInput;
	private String sex;
	private String remark;
	private TextView statusView;
	private String status;
	/**
	 * Created in loadData and handed to every StringSelectAdapter, so the chosen labels carry over
	 * from one popup opening to the next.
	 */
	List<String> selectedLabels;
	/**
	 * Stays true until the first popup has merged the stored remark into selectedLabels.
	 */
	boolean labelsEnabled;
	
	DoubleSelectPopupWindow sexPopup;
	PopupWindow labelPopup;
	StringSelectAdapter labelAdapter;
	
	/**
	 * ProfileRequestCallback reads this when a response arrives to pick the handler, so every post
	 * sets it first.
	 */
	int requestType = -1;
	
	/**
	 * Points to this same fragment and is passed to ImagePicker.onActivityResult.
	 */
	private ProfileFragment self;
	
	private String realName = "";
	private String idCard = "";
	private String mobile;
	HomeActivity homeActivity;
	/**
	 * Loaded from the database in fillUserInfo when null, and replaced by the parsed server copy
	 * after a 101 save.
	 */
	UserInfoEntity userInfo;
	
	private void initViews(View cachedView) {
		backButton = (ImageView)cachedView.findViewById(R.id.title_back);
		titleView = (TextView)cachedView.findViewById(R.id.home_title_cont);
		titleView.setText("个人资料 ");
	}
	
	@SuppressLint("CutPasteId")
	private void bindViews(View cachedView) {
		rootLayout = (RelativeLayout) activity.findViewById(R.id.root_layout);
		bottomBar = (LinearLayout) activity.findViewById(R.id.home_tabview);
		contentFrame = (FrameLayout) activity.findViewById(R.id.fragment_content);
		tabBar = (LinearLayout) activity.findViewById(R.id.ls_lin_top);
		
		headImage = (ImageView) cachedView.findViewById(R.id.profile_head_img);
		// The password row is stored as labelContainer; ProfileClickListener routes its clicks to
		// ChangePasswordFragment.
		labelContainer = (FrameLayout) cachedView.findViewById(R.id.change_password_container);
		sexView = (TextView) cachedView.findViewById(R.id.profile_sex);
		nickNameInput = (EditText) cachedView.findViewById(R.id.profile_nick_name);
		saveButton = (TextView) cachedView.findViewById(R.id.profile_save);
		
		// Looks up the same ID as headImage, which is why CutPasteId is suppressed.
		avatarView = (CircleImageView) cachedView.findViewById(R.id.profile_head_img);
		remarkView = (TextView) cachedView.findViewById(R.id.profile_label);
		realNameInput = (EditText) cachedView.findViewById(R.id.profile_true_name);
		mobileInput = (EditText) cachedView.findViewById(R.id.profile_mobile);
		idCardInput = (EditText) cachedView.findViewById(R.id.profile_identity);
		statusView = (TextView) cachedView.findViewById(R.id.status_verify);
		// Real name and ID card are made editable, and the status label hidden, only when the
		// stored status equals "4"; otherwise their focusability is left as the layout defines it.
		if("4".equals(AppBaseApplication.userInfo.getStatus())) {
			statusView.setVisibility(View.GONE);
			realNameInput.setFocusable(true);
			realNameInput.setFocusableInTouchMode(true);
			
			idCardInput.setFocusable(true);
			idCardInput.setFocusableInTouchMode(true);
		}
	}
	
	final void showSexPopup(View parentView) {
		// Passes mode 1 and a PickerDialogClickListener to DoubleSelectPopupWindow, then shows it
		// at the bottom centre of the window that holds parentView.
		sexPopup = new DoubleSelectPopupWindow(activity, 1,
				new PickerDialogClickListener(this));
		sexPopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	private void bindClicks() {
		backButton.setOnClickListener(clickListener);
		headImage.setOnClickListener(clickListener);
		labelContainer.setOnClickListener(clickListener);
		sexView.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		remarkView.setOnClickListener(clickListener);
	}
	
	final void requestLabelList() {
		
		// The response goes to onLabelListLoaded, which opens the popup only when the list has
		// entries.
		requestType = 26;
		UploadHelper.post("http://api.example/service/account/getLabelList", new String[]{"accountID"}, 
				new String[]{AppBaseApplication.userInfo.getAccountID()}, requestCallback);
	}
	
	void onLabelListLoaded(String code, String response) {
        // An empty label list and a non-zero code each show their own toast, and neither opens the
        // popup.
        if(code.equals("0")) {
            List<String> remarks = ResponseParser.parseAnchorLabels(response);
            if(ValidationUtil.isEmpty(remarks)) {
                ToastUtil.show("获取主播标签失败啦");
            }
            else {
                showLabelPopup(remarks);
            }
        }
        else {
            ToastUtil.show("网络君不给力啦");
        }
	}
	
	private void showLabelPopup(List<String> remarks) {
		View view = LayoutInflater.from(homeActivity).inflate(R.layout.type_gride_layout, null);
		view.setBackgroundColor(Color.WHITE);
		labelPopup = new PopupWindow(homeActivity.findViewById(R.id.profile_label), LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		labelPopup.setContentView(view);
		
		GridView gridView = (GridView) view.findViewById(R.id.dialog_gride);
		// On the first opening only, the saved remark is merged into selectedLabels: spaces are
		// removed, the rest is split on commas, and only entries found in the server list are
		// kept. For example, remark "a, b, x" with labels [a, b, c] becomes "a,b,x", which selects
		// a and b. The flag is then cleared, so reopening keeps the user's current choices instead
		// of adding duplicates.
		if(remark != null && labelsEnabled) {
		    String[] r = remark.replaceAll(" ", "").split(",");
		    for(int i = 0; i < r.length; i++) {
		        if(remarks.contains(r[i])) {
		            selectedLabels.add(r[i]);
		        }
		    }
		    labelsEnabled = false;
		}
		// A new adapter is built on every opening, over the same selectedLabels list.
		labelAdapter = new StringSelectAdapter(homeActivity, remarks, selectedLabels);
		gridView.setAdapter(labelAdapter);
		
		
		// The popup is touchable, focusable and outside-touchable, with a background drawable set,
		// so a tap outside it closes it.
		labelPopup.setTouchable(true);
		labelPopup.setOutsideTouchable(true);
		labelPopup.setFocusable(true);
		labelPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_white_bg));
		labelPopup.showAsDropDown(remarkView);
		
		// The listener gets the same label list the grid shows, so positions line up.
		gridView.setOnItemClickListener(new TagItemClickListener(this, remarks));
	}
	
	final void checkNickNameUnique() {
		String accountID =  AppBaseApplication.userInfo.getAccountID();
		// The nickname is read from the input when the check is posted; submitProfile reads the
		// input again.
		String nickName = nickNameInput.getText().toString();

		String[] keys = {
				"accountID", "nickName"
		};
		String[] values = {
				accountID, nickName
		};
		// A "0" reply makes the callback call submitProfile; any other code shows a toast and
		// nothing is saved.
		requestType = 3;
		UploadHelper.post("http://api.example/service/account/judgeNameUnique", keys, values, requestCallback);
	}
	
	final void submitProfile() {
		// Status is read again from the global user info on every save, so a status stored by a
		// 103 response applies to the next save.
		status = AppBaseApplication.userInfo.getStatus();
		// Both branches send the same six fields and differ only in endpoint and requestType, 103
		// against 101, which picks the callback's handler.
		if("4".equals(status)) {
			String[] keys = {
	                "accountID",
	                "nickName",
	                "sex",
	                "remark",
	                "realName",
	                "idCard"
	        };
	        // sex is the value loaded in fillUserInfo, not the sex view's text, and may be null;
	        // remark is the label view's current text.
	        String[] values = {
	                userInfo.getAccountID(),
	                nickNameInput.getText().toString(),
	                sex,
	                remarkView.getText().toString(),
	                realNameInput.getText().toString(),
	                idCardInput.getText().toString(),
	        };
	        requestType = 103;
	        // When the avatar has changed, the request is multipart and carries the picker's
	        // current image file as headimg.
	        if(avatarChanged) {
	            UploadHelper.postWithFiles("https://api.example/service/account/reCheck", keys, values, 
	                    new String[]{"headimg"}, new File[] {ImagePicker.getInstance().getImageFile()}, requestCallback);
	        }
	        else {
	            UploadHelper.post("https://api.example/service/account/reCheck", keys, values, requestCallback);
	        }
		} else {
			String[] keys = {
	                "accountID",
	                "nickName",
	                "sex",
	                "remark",
	                "realName",
	                "idCard"
	        };
	        String[] values = {
	                userInfo.getAccountID(),
	                nickNameInput.getText().toString(),
	                sex,
	                remarkView.getText().toString(),
	                realNameInput.getText().toString(),
	                idCardInput.getText().toString(),
	        };
	        requestType = 101;
	        if(avatarChanged) {
	            UploadHelper.postWithFiles("https://api.example/service/account/updateAccountInfo", keys, values, 
	                    new String[]{"headimg"}, new File[] {ImagePicker.getInstance().getImageFile()}, requestCallback);
	        }
	        else {
	            UploadHelper.post("https://api.example/service/account/updateAccountInfo", keys, values, requestCallback);
	        }
		}
		
    }
	
	/**
	 * Created when the fragment is constructed, before createView calls bindClicks.
	 */
	private View.OnClickListener clickListener = new ProfileClickListener(this);
	
	private void fillUserInfo() {
	        
	    // homeActivity is assigned here, before any request, so the callback's onStart can use it.
	    homeActivity = (HomeActivity) getActivity();
        if(userInfo == null) {
            try {
                // Reads the first UserInfoEntity row; a DbException is only logged.
                userInfo = AppBaseApplication.dbManager.findFirst(UserInfoEntity.class);
            }
            catch(DbException e) {
                LogUtil.getInstance().error(e.toString());
            }
        }
		//头像
        if(!ValidationUtil.isEmpty(userInfo.getHeadPic())) {
            Drawable drawable = DrawableLoader.loadDrawable(userInfo.getHeadPic(), 
                    new ImageViewCallback(avatarView));
            // Only a drawable that is ready at once is set here; the ImageViewCallback is given
            // the same view.
            if(drawable != null) {
                avatarView.setImageDrawable(drawable);
            }
        }
        else {
            avatarView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.default_avart_image));
        }
        
        //性别
        sex = userInfo.getSex();
        // The fallback text is only displayed; the sex field keeps the stored value that
        // submitProfile sends.
        if(!ValidationUtil.isEmpty(sex)) {
        	sexView.setText(sex);
        } else {
        	sexView.setText("男");
        }
        
        //昵称
        nickNameInput.setText(userInfo.getNickName());
        
        // Kept in remark so the first label popup can preselect these labels.
        remark = userInfo.getRemark();
        if(!ValidationUtil.isEmpty(remark)) {
            remarkView.setText(remark);
        }
        
        //真实姓名
        if(!ValidationUtil.isEmpty(userInfo.getRealName())) {
            // Each of these inputs is filled only when the stored value is not empty; otherwise
            // the layout's default stays.
            realName = userInfo.getRealName().toString();
            realNameInput.setText(realName);
        }
        
      //身份证号
        if(!ValidationUtil.isEmpty(userInfo.getIdCard())) {
            idCard = userInfo.getIdCard().toString();
            idCardInput.setText(idCard);
        }
        
        //手机号
        if(!ValidationUtil.isEmpty(userInfo.getMobile())) {
            mobile = userInfo.getMobile().toString();
            mobileInput.setText(mobile);
        }
        
	}
	
	
	@Override
	protected View createView() {
		// Hidden while this page is shown and restored in onDestroyView.
		getActivity().findViewById(R.id.home_tabview).setVisibility(View.GONE);
		getActivity().findViewById(R.id.ls_lin_top).setVisibility(View.GONE);
		self = this;
		View view =  LayoutInflater.from(activity).inflate(R.layout.profile_layout, null, false);
		initViews(view);
		bindViews(view);
		bindClicks();
		// fillUserInfo must run after bindViews, which assigns every view it writes to.
		fillUserInfo();
		return view;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		// Resets the label state; selectedLabels must exist before showLabelPopup adds to it.
		selectedLabels = new ArrayList<String>();
		labelsEnabled = true;
	}
	
	private TextResponseListener requestCallback = new ProfileRequestCallback(this);

    @Override
    public Activity getActivityContext() {
        // Gives ImagePicker an Activity through getActivity.
        return getFragmentActivity();
    }
    
	
	public FragmentActivity getFragmentActivity() {
		return getActivity();
	}

	@Override
	public void setAvatarBitmap(Bitmap bitmap) {
		
		// Called with the chosen image; the flag makes the next save upload the file.
		avatarView.setImageBitmap(bitmap);
		avatarChanged = true;
		
	}
	
    @Override
    public void onPickerCancelled() {
        //Do nothing
    }

    @Override
    public void onImagePicked(String imagePath) {
        //Do nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the shared ImagePicker, with this fragment as the
        // listener.
        ImagePicker.getInstance().onActivityResult(self, this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared ImagePicker when this fragment is destroyed.
        ImagePicker.getInstance().release();
    }
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	getActivity().findViewById(R.id.home_tabview).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.ls_lin_top).setVisibility(View.VISIBLE);
		// Also shows home_layout_functionLl again, which createView does not hide.
		getActivity().findViewById(R.id.home_layout_functionLl).setVisibility(View.VISIBLE);
    }
	
	
	
	

}
