/*
 * Shows the weekly reward totals as a list. createView hides the home tab menu and header refresh
 * view, sets the title, and attaches a RewardHistogramAdapter over an empty list. loadData posts
 * the weekly reward request, and WeekRewardCallback either fills the list or shows the empty text.
 * Tapping a row opens DailyRewardFragment for that row's day.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.RewardHistogramAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 周收益
 *
 */
public class WeekRewardFragment extends PageFragment {

	private ImageView backButton;
	private TextView titleView;
	/**
	 * rootView, rewardList and adapter are package-visible so that WeekRewardCallback and
	 * WeekRewardItemClickListener can reach them.
	 */
	View rootView;
	private ListView listView;
	List<RewardNum> rewardList;
	RewardHistogramAdapter adapter;
	
	private HomeActivity homeActivity;
	
	private View.OnClickListener backListener = new WeekRewardBackListener(this);
	
	@Override
	protected View createView() {
		rootView = LayoutInflater.from(context)
				.inflate(R.layout.city_day_reward_layout, null);
		//隐藏首页底部栏
		getActivity().findViewById(R.id.tab_menu).setVisibility(View.GONE);
		getActivity().findViewById(R.id.home_header_refresh).setVisibility(View.GONE);
		//初始化头
		initHeader(rootView);
		initList(rootView);
		initEmpty();
		bindListeners();
		return rootView;
	}
	
	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		// homeActivity is assigned here, just before the request is posted.
		homeActivity = (HomeActivity) getActivity();
		loadRewardData();
	}
	
	private void initList(View root) {
		listView = (ListView) root.findViewById(R.id.city_common_listview);
		listView.setDivider(null);
		listView.setDividerHeight(20);
		// Starting from an empty list gives the adapter something to draw until the callback
		// replaces rewardList.
		rewardList = new ArrayList<RewardNum>();
		adapter = new RewardHistogramAdapter(getActivity(), rewardList);
		listView.setAdapter(adapter);
	}
	
	private void initHeader(View root) {
		backButton = (ImageView) root.findViewById(R.id.header_return);
		titleView = (TextView) root.findViewById(R.id.header_txt);
		titleView.setText("一周收益");
	}
	
	private void initEmpty() {
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(backListener);
		listView.setOnItemClickListener(new WeekRewardItemClickListener(this));
	}

	private void loadRewardData() {
		// This uses the same layout and adapter as the ask-road weekly page but a different
		// endpoint, and the response goes to WeekRewardCallback.
		UploadHelper.post("http://api.service.example/reward/getWeekRewardNum", 
				new String[] { "accountID" }, 
				new String[] {
				AppBaseApplication.userInfo.getAccountID()
				}, new WeekRewardCallback(this));
	}
}
