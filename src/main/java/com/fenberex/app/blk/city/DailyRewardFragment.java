/*
 * Shows one day's reward details, listener rewards and presents, for the date in
 * HomeActivity.dailyEarnDate. createView hides the host's bottom tab and player panel, inflates
 * the layout into rootView, finds the title and lists, sends the earnings request and then binds
 * the back button. DailyRewardCallback reads rootView, both lists and homeActivity to fill
 * adapters from the reply. onDestroyView shows the host panels again.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.ListenerRewardAdapter;
import com.fenberex.app.blk.adapter.PresentListAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import library.util.ListViewUtil;

/**
 * 打赏今日详情
 * 
 */
public class DailyRewardFragment extends PageFragment implements View.OnClickListener {

	ListView presentList;

	ListView rewardList;

	private ImageView backButton;

	private TextView titleText;

	/**
	 * Kept as a field because DailyRewardCallback looks up the empty tips in it; it must be set
	 * before initTitle, which reads from it rather than from its parameter.
	 */
	View rootView;

	/**
	 * Set in initLists; the callback's onStart uses its uiHandler, so initLists must run before
	 * loadEarnings.
	 */
	HomeActivity homeActivity;

	ListenerRewardAdapter rewardAdapter; // 听友打赏列表

	PresentListAdapter presentAdapter; // 礼物列表

	private void initLists(View view) {
		presentList = (ListView) view.findViewById(R.id.lv_album_info_tips);
		rewardList = (ListView) view.findViewById(R.id.lv_album_writer_works);
		homeActivity = (HomeActivity) getActivity();
	}

	private void initTitle(View view) {
		backButton = (ImageView) rootView.findViewById(R.id.iv_back);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);
		titleText.setText("打赏今日");
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	/**
	 * Sends the earnings request, then sets both lists' heights through ListViewUtil.
	 */
	private void setupLists() {
		loadEarnings();
		ListViewUtil.setListViewHeight(rewardList);
		ListViewUtil.setListViewHeight(presentList);
	}

	@Override
	protected View createView() {
		// Host panels hidden here are shown again in onDestroyView.
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.GONE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.GONE);
		rootView = LayoutInflater.from(context).inflate(R.layout.fragment_daily_reward, null);
		initTitle(rootView);
		initLists(rootView);
		setupLists();
		bindListeners();
		return rootView;
	}

	@Override
	protected void loadData() {
	}

	public void loadEarnings() {
		String[] fieldNames = new String[] { "accountID", "timeStr" };
		// timeStr is read from the static HomeActivity.dailyEarnDate when the request is built.
		String[] fieldValues = new String[] { AppBaseApplication.userInfo.getAccountID(), HomeActivity.dailyEarnDate };
		UploadHelper.post("http://api.example/myWallet/getOneDayEarn", fieldNames, fieldValues, new DailyRewardCallback(this));
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			goBack();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.VISIBLE);
	}
}
