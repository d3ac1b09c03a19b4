/*
 * Handles every click on the wallet page and its share popup, choosing the action by view id. The
 * header return view goes back and the header refresh view opens the share popup. The popup items
 * close the popup before they act. Each income row opens its own detail fragment in tab_content.
 */
package com.fenberex.app.blk.city;

import android.os.Environment;
import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.io.SharePopup;
import com.fenberex.app.blk.widget.ScreenShot;

import java.io.File;

class WalletClickListener implements View.OnClickListener {

	final WalletFragment fragment;
	
	WalletClickListener(WalletFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_return:
			fragment.goBack();
			break;
		//打开分享菜单栏
		case R.id.header_refresh:
			fragment.showSharePopup();
			break;
		//更多
		case R.id.popup_more:
			// The popup is dismissed and set to null, so the next tap on header_refresh builds a
			// new one through showSharePopup.
			if (fragment.sharePopup != null && fragment.sharePopup.isShowing()) {
				fragment.sharePopup.dismiss();
				fragment.sharePopup = null;
			}
			fragment.replaceFragment(R.id.tab_content, new AccountDetailFragment());
			break;
		case R.id.popup_share:
			if (fragment.sharePopup != null && fragment.sharePopup.isShowing()) {
				fragment.sharePopup.dismiss();
				fragment.sharePopup = null;
			}
			// The page is captured as a PNG under the DCIM folder of external storage, and the
			// same path is passed to the share popup.
			String path = Environment.getExternalStorageDirectory() + "/DCIM/moneyPackage.png";
			ScreenShot.shoot(fragment.getActivity(), new File(path));
			SharePopup.create().show(fragment.getActivity(), fragment.getView(), path, true, "");
			break;
		case R.id.city_wallet_todaylayout:
			// dailyEarnDate is set to an empty string here, whereas WeekRewardItemClickListener
			// sets it to the tapped row's time before opening the same fragment.
			HomeActivity.dailyEarnDate = "";
			fragment.replaceFragment(R.id.tab_content, new DailyRewardFragment());
			break;
		case R.id.city_wallet_weeklayout:
			fragment.replaceFragment(R.id.tab_content, new WeekRewardFragment());
			break;
		case R.id.city_wallet_monthlayout:
			fragment.replaceFragment(R.id.tab_content, new MonthlyRewardFragment());
			break;
		case R.id.city_wallet_wktodaylayout:
			// 提问获益
			HomeActivity.roadEarnDate = "";
			fragment.replaceFragment(R.id.tab_content, new RoadEarnFragment());
			break;
		case R.id.city_wallet_wkweeklayout:
			// 一周 提问
			fragment.replaceFragment(R.id.tab_content, new WeekAskRoadRewardFragment());
			break;
		case R.id.city_wallet_wkmonthlayout:
			// 月收益 提问
			fragment.replaceFragment(R.id.tab_content, new AskRoadRewardFragment());
			break;
		case R.id.city_wallet_repay:
			fragment.replaceFragment(R.id.tab_content, new WithdrawFragment());
			break;
		}
	}

}
