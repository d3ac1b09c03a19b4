/*
 * Handles a tap on the report button. It first refreshes the reason, status and voice flag from
 * the global user info into HomeActivity, then picks a toast, the auth dialog, or sending the
 * voice file, depending on those values.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

import com.fenberex.app.blk.application.AppBaseApplication;

import library.util.ToastUtil;

class ReportClickListener implements View.OnClickListener {
	final HomeActivity homeActivity;
	
	ReportClickListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}
	// 上报播放
	@Override
	public void onClick(View view) {
		// With no reports for the current city, the tap only shows a toast and reads no user info.
		if (!homeActivity.hasReports) {
            ToastUtil.show("当前城市微密小伙伴没有上报路况");
			return;
		}        	

		homeActivity.reasonText = AppBaseApplication.userInfo.getReason();
		homeActivity.status =  AppBaseApplication.userInfo.getStatus();
		homeActivity.isVoiceFlag =  AppBaseApplication.userInfo.getIsVoice();	
		
		// 如果没有被禁言
		if (("0").equals(homeActivity.isVoiceFlag)) {
			// 判断状态
			if (homeActivity.status.equals("3")||homeActivity.status.equals("6")) {
				if(homeActivity.status.equals("3")){
                    ToastUtil.show("您的信息审核通过，但是被禁播");
				}
				return;
				
			}
			if (homeActivity.status.equals("0")) {
				homeActivity.showAuthDialog(homeActivity);
			}
			if (homeActivity.status.equals("1")||homeActivity.status.equals("2")) {
                ToastUtil.show("您的信息正在审核中，请耐心等待");
			}
			if (homeActivity.status.equals("4")) {
				homeActivity.showAuthDialog(homeActivity);
			}
			if (homeActivity.status.equals("5")) {
                ToastUtil.show("你已经被禁言，原因：" + homeActivity.reasonText);
			}
		} else {
			// For any other voice flag, statuses "0" and "4" open the auth dialog. Every other
			// status, including ones not listed above, sends the voice file.
			if (homeActivity.status.equals("0")) {
				homeActivity.showAuthDialog(homeActivity);
			} else if (homeActivity.status.equals("4")) {
				homeActivity.showAuthDialog(homeActivity);
			} else {
				homeActivity.sendVoiceFile();
			}
		}
	}
}
