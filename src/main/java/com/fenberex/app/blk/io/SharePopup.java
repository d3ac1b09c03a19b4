/*
 * Shows a full-width popup of share targets at the bottom of the screen and, when one is tapped,
 * sends a share for that platform through ShareContent. show stores the link, text and URL flag in
 * fields and builds a new PopupWindow, with this object as the click listener of every option.
 * onClick reads those fields through shareTo and then closes the window. show must run before any
 * click, because onClick uses the window it creates.
 */
package com.fenberex.app.blk.io;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.onekeyshare.ShareContent;

public class SharePopup implements View.OnClickListener {  
	private View menuView;  
	private PopupWindow popupWindow;  
	private Activity activity;
	private String titleUrl = null;
	private String defaultUrl = "http://www.share.example/";
	/**
	 * Starts empty, so a first show with an empty description shares an empty text.
	 */
	private String text = "";
	private boolean hasCustomUrl = false; 

	private SharePopup(){
		
	}

	public static SharePopup create(){
		return new SharePopup();
	}
	
	
	private void shareTo(String shareMedia){
		ShareContent mShareContent = new ShareContent();
		mShareContent.setPlatform(shareMedia);
		mShareContent.setTitle("人人播分享");
		mShareContent.setText(text);
		// The title link is set only when it is non-empty. The fixed default URL fills url and
		// siteUrl only when hasCustomUrl is false; otherwise neither is set here.
		if(!StringUtils.isEmpty(titleUrl)){
			mShareContent.setTitleUrl(titleUrl);
		}
		if(!hasCustomUrl){
			mShareContent.setUrl(defaultUrl);
			mShareContent.setSiteUrl(defaultUrl);
		}
		mShareContent.setSilent(true);
		mShareContent.show(activity);
	}
	
	/**
	 * context must be an Activity, or the cast throws. text is replaced only by a non-empty
	 * description, so an empty one keeps the earlier text.
	 */
	public void show(Context context, View parent, String titleUrl, boolean hasCustomUrl, String objectiveDesc){
		this.titleUrl = titleUrl;
		this.activity = (Activity) context;
		this.hasCustomUrl = hasCustomUrl;
		if(!StringUtils.isEmpty(objectiveDesc)){
			this.text = objectiveDesc;
		}
		
		//加载布局
		menuView = View.inflate(context, R.layout.share_popup_layout, null);  

		//获取屏幕的宽度
		int w = activity.getWindowManager().getDefaultDisplay().getWidth();
		//弹窗的宽度和高度
		popupWindow = new PopupWindow(menuView, w, LayoutParams.WRAP_CONTENT);

		//获取焦点
		popupWindow.setFocusable(true);
		//允许外部点击
		popupWindow.setOutsideTouchable(true);

		//设置图片监听
		menuView.findViewById(R.id.share_sina_weibo).setOnClickListener(this);
		menuView.findViewById(R.id.share_weixin_friends).setOnClickListener(this);
		menuView.findViewById(R.id.share_weixin_moments).setOnClickListener(this);
		menuView.findViewById(R.id.share_qq).setOnClickListener(this);  
		menuView.findViewById(R.id.share_link).setOnClickListener(this);  
		// Anchored at the bottom of parent's window, offset by 10 pixels in x and in y.
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 10, 10);
	}  

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// Each case passes the sharing library's name constant for the platform, which shareTo
		// sets as the target.
		case R.id.share_sina_weibo:
			shareTo(SinaWeibo.NAME);
			break;
		case R.id.share_weixin_friends:
			shareTo(Wechat.NAME);
			break;
		case R.id.share_weixin_moments:
			shareTo(WechatMoments.NAME);
			break;
		case R.id.share_qq:
			shareTo(QQ.NAME);
			break;
		default:
			break;
		}
		// The popup is dismissed after every click, including views that no case matches.
		popupWindow.dismiss();  
	} 
}
