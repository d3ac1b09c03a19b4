/*
 * Builds the wallet home page. createView inflates the layout, finds the header and income views,
 * binds one shared click listener and posts the wallet statistics request. WalletDataCallback
 * passes the response back to showWalletInfo, which fills the total, daily, weekly and monthly
 * income views for both kinds of reward. The share popup is built on demand and kept in sharePopup
 * so WalletClickListener can dismiss it. When the view is destroyed, the home tab menu and header
 * refresh view are made visible again.
 */
package com.fenberex.app.blk.city;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.bean.WalletInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import library.db.DbException;
import library.http.TextResponseListener;
import library.util.ToastUtil;

// 钱包主页
public class WalletFragment extends PageFragment {

	private TextView titleView;
	private ImageView backButton;
	private TextView referralView;
	private LinearLayout refreshLayout;

	private LinearLayout todayIncomeLayout;
	private LinearLayout weekIncomeLayout;
	private LinearLayout monthIncomeLayout;
	private TextView totalAssetView;
	private TextView todayIncomeView;
	private TextView weekIncomeView;
	private TextView monthIncomeView;

	private LinearLayout todayRoadLayout;
	private LinearLayout weekRoadLayout;
	private LinearLayout monthRoadLayout;

	private TextView todayRoadIncomeView;
	private TextView weekRoadIncomeView;
	private TextView monthRoadIncomeView;
	private UserInfoEntity userInfo;

	/**
	 * Assigned in initStatViews and read by WalletDataCallback to reach uiHandler, so it must be
	 * set before the request starts.
	 */
	HomeActivity homeActivity;

	/**
	 * This field is package-visible so WalletClickListener can dismiss the popup and reset it to
	 * null.
	 */
	PopupWindow sharePopup;
	private LinearLayout moreButton;
	LinearLayout shareButton;

	/**
	 * Starts at -1 and is set to 9 just before the wallet request, and WalletDataCallback switches
	 * on this value.
	 */
	int requestType = -1;

	/**
	 * A single click listener serves the header, every income row and both popup buttons, telling
	 * them apart by view id.
	 */
	private View.OnClickListener clickListener = new WalletClickListener(this);
	private TextResponseListener walletCallback = new WalletDataCallback(this);

	@Override
	protected View createView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.city_wallet_layout, null);
		// The order of these calls matters. Views must be found before bindListeners sets
		// listeners on them, and initStatViews sets homeActivity before loadWalletData starts the
		// request whose onStart uses it.
		initHeader(view);
		initStatViews(view);
		bindListeners();
		loadWalletData();
		return view;
	}

	@Override
	protected LoadResult getLoadResult() {
		// The page always reports success, and loadData is empty because the request is sent from
		// createView instead.
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
	}

	private void initHeader(View view) {
		// A new icon view is added to header_refresh each time the header is built, and that
		// layout is then sized to 60 pixels high and 80 wide.
		ImageView shareImg = new ImageView(context);
		shareImg.setImageResource(R.drawable.top_title_icon);
		backButton = (ImageView) view.findViewById(R.id.header_return);
		titleView = (TextView) view.findViewById(R.id.header_txt);
		refreshLayout = (LinearLayout) view.findViewById(R.id.header_refresh);
		refreshLayout.addView(shareImg);
		ViewGroup.LayoutParams params = refreshLayout.getLayoutParams();
		params.height = 60;
		params.width = 80;
		refreshLayout.setLayoutParams(params);
		titleView.setText("我的钱包");

	}

	void showWalletInfo(String errorCode, String response) {
		// Only error code "0" fills the views, each with the string the matching WalletInfo getter
		// returns, and any other code shows a toast.
		if ("0".equals(errorCode)) {
			WalletInfo walletInfo = ResponseParser.parseWallet(response);
			totalAssetView.setText(walletInfo.getTotalAsset());
			todayIncomeView.setText(walletInfo.getTodayIncome());
			weekIncomeView.setText(walletInfo.getWeekIncome());
			monthIncomeView.setText(walletInfo.getCurrentMonthIncome());
			todayRoadIncomeView
					.setText(walletInfo.getTodayIncomeOfRoad());
			weekRoadIncomeView
					.setText(walletInfo.getWeekIncomeOfRoad());
			monthRoadIncomeView.setText(walletInfo
					.getCurrentMonthIncomeOfRoad());
		} else {
			ToastUtil.show("获取数据失败，稍后再试");
		}
	}

	private void initStatViews(View root) {
		referralView = (TextView) root.findViewById(R.id.city_wallet_repay);
		todayIncomeLayout = (LinearLayout) root
				.findViewById(R.id.city_wallet_todaylayout);
		weekIncomeLayout = (LinearLayout) root
				.findViewById(R.id.city_wallet_weeklayout);
		monthIncomeLayout = (LinearLayout) root
				.findViewById(R.id.city_wallet_monthlayout);

		todayRoadLayout = (LinearLayout) root
				.findViewById(R.id.city_wallet_wktodaylayout);
		weekRoadLayout = (LinearLayout) root
				.findViewById(R.id.city_wallet_wkweeklayout);
		monthRoadLayout = (LinearLayout) root
				.findViewById(R.id.city_wallet_wkmonthlayout);

		todayIncomeView = (TextView) root
				.findViewById(R.id.city_wallet_todayincome);
		weekIncomeView = (TextView) root
				.findViewById(R.id.city_wallet_weekincome);
		monthIncomeView = (TextView) root
				.findViewById(R.id.city_wallet_monthincome);
		totalAssetView = (TextView) root
				.findViewById(R.id.city_wallet_totalincome);

		todayRoadIncomeView = (TextView) root
				.findViewById(R.id.city_wallet_todayasktoad);
		weekRoadIncomeView = (TextView) root
				.findViewById(R.id.city_wallet_weekasktoad);
		monthRoadIncomeView = (TextView) root
				.findViewById(R.id.city_wallet_monthasktoad);

		// This cast assumes the fragment is hosted by HomeActivity.
		homeActivity = (HomeActivity) getActivity();
	}

	private void loadWalletData() {
		// The user is read from the database only while userInfo is still null, and a DbException
		// is only logged.
		if (userInfo == null) {
			try {
				userInfo = AppBaseApplication.dbManager
						.findFirst(UserInfoEntity.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		String[] names = { "accountID" };
		String[] values = { userInfo.getAccountID() };
		// requestType is set before the post so that the callback sees 9 when the response
		// arrives.
		requestType = 9;
		UploadHelper.post("http://api.service.example/myWallet/walletDataStatistics", names, values,
				walletCallback);
	}

	private void bindListeners() {
		backButton.setOnClickListener(clickListener);
		refreshLayout.setOnClickListener(clickListener);

		referralView.setOnClickListener(clickListener);
		weekIncomeLayout.setOnClickListener(clickListener);
		monthIncomeLayout.setOnClickListener(clickListener);
		todayIncomeLayout.setOnClickListener(clickListener);

		todayRoadLayout.setOnClickListener(clickListener);
		weekRoadLayout.setOnClickListener(clickListener);
		monthRoadLayout.setOnClickListener(clickListener);
	}

	final void showSharePopup() {
		// The popup content is inflated again on each call, and its two buttons get the shared
		// click listener.
		View root = LayoutInflater.from(homeActivity).inflate(
				R.layout.popup_layout, null);
		moreButton = (LinearLayout) root.findViewById(R.id.popup_more);
		shareButton = (LinearLayout) root.findViewById(R.id.popup_share);
		moreButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		sharePopup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		sharePopup.setContentView(root);
		sharePopup.setTouchable(true);
		// Outside-touchable and focusable, together with a background drawable, let a tap outside
		// the popup close it.
		sharePopup.setOutsideTouchable(true);
		sharePopup.setFocusable(true);
		sharePopup.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		int[] position = new int[2];
		refreshLayout.getLocationOnScreen(position);
		// The popup is shown anchored just below the header_refresh view.
		sharePopup.showAsDropDown(refreshLayout);
	}

	@Override
	public void onDestroyView() {
		// This makes tab_menu and home_header_refresh visible again, since the reward detail
		// fragments hide them in their createView.
		super.onDestroyView();
		// 显示首页
		getActivity().findViewById(R.id.tab_menu)
				.setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.home_header_refresh).setVisibility(
				View.VISIBLE);
	}

}
