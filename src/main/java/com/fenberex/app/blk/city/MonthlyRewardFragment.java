/*
 * Lists rewards by month in an expandable list and fetches each month when it is first opened.
 * createView hides two views of the host activity and wires the list. It then requests the time
 * range, which RewardTimeCallback turns into months and monthlyRewards through buildMonthList
 * before setting the adapter. RewardGroupExpandListener calls loadMonthRewards for an empty month,
 * and MonthRewardCallback feeds the reply back through onRewardsLoaded. The three collections are
 * created in loadData and shared by index with these helpers.
 */
package com.fenberex.app.blk.city;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.RewardExpandableAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.GroupDataParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月收益详情
 */
public class MonthlyRewardFragment extends PageFragment {

	// 根布局
	View rootView;
	// 顶部栏按钮
	private ImageView backIcon;
	// 标题栏
	private TextView titleView;
	// 收益列表
	ExpandableListView listView;
	// 列表数据适配器
	RewardExpandableAdapter adapter;
	// 月份列表
	List<String> months;
	// 每月收益汇总
	SparseArray<Double> monthlyTotals;
	// 收益列表
	List<List<RewardNum>> monthlyRewards;
	// 主控制器
	HomeActivity homeActivity;

	String startTime = null;// 开始月份
	String endTime = null;// 结束月份
	/**
	 * Read from the global user info when the fragment is constructed, then used for every request
	 * this page sends.
	 */
	private String accountId = AppBaseApplication.userInfo.getAccountID();
	private View.OnClickListener backListener=new MonthlyRewardClickListener(MonthlyRewardFragment.this);

	// 获取某个月的总收益
	final void loadMonthRewards(int monthIndex, String year,
			String month) {
		// The group index is passed to the callback, so the reply updates the group that asked for
		// it.
		MonthRewardCallback callback = new MonthRewardCallback(MonthlyRewardFragment.this, monthIndex);
		UploadHelper.post("http://beta.app.example/renrenplay/reward/getMonthRewardNum",
				new String[] { "accountID", "year", "month" },
				new String[] { accountId, year, month }, callback);
	}

	// 添加收益到列表
	private void addRewards(int monthIndex,
			List<RewardNum> rewards) {
		// Ends up as the largest totalNum among the entries rather than their sum. For example,
		// "2" and "5.5" record 5.5.
		Double monthSum = 0.0;
		// An empty list records no total and leaves the group unchanged.
		if (!ValidationUtil.isEmpty(rewards)) {
			for (RewardNum rwd : rewards) {
				// A non-numeric totalNum throws here and stops the rest of the month from being
				// added.
				Double rwdSum = Double.parseDouble(rwd
						.getTotalNum());
				if (rwdSum > monthSum) {
					monthSum = rwdSum;
				}
				// Relies on buildMonthList having created a list at monthIndex.
				monthlyRewards.get(monthIndex).add(rwd);
			}
			monthlyTotals.put(monthIndex, monthSum);
			// Before an adapter is set, entries still collect and appear once RewardTimeCallback
			// sets it.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	// 初始化列表列表
	private void initListView(final View rootView) {
		listView = (ExpandableListView) rootView
				.findViewById(R.id.lv_reward_detail);
	}

	// 供回调把某个月的收益加入列表
	static void onRewardsLoaded(MonthlyRewardFragment fragment, int monthIndex,
			List<RewardNum> rewards) {
		fragment.addRewards(monthIndex, rewards);
	}

	// 初始化标题栏
	private void initTitleBar(final View rootView) {
		backIcon = (ImageView) rootView.findViewById(R.id.detail_title_back);
		titleView = (TextView) rootView.findViewById(R.id.detail_title);
		titleView.setText("每月收益");
	}

	private void bindListeners() {
		backIcon.setOnClickListener(backListener);
		listView.setOnChildClickListener(new RewardChildClickListener(MonthlyRewardFragment.this));
		// The expand listener uses adapter and monthlyRewards, which exist only once the range
		// reply has set them up.
		listView.setOnGroupExpandListener(new RewardGroupExpandListener(MonthlyRewardFragment.this));
	}

	// 获取汇总时间范围
	private void loadRewardTime() {
		UploadHelper.post("http://beta.app.example/renrenplay/reward/getTimeForReward",
				new String[] { "accountID" }, new String[] { accountId },
				new RewardTimeCallback(MonthlyRewardFragment.this));
	}

	// 构建月份列表
	final void buildMonthList() {
		// Both bounds must be non-empty. Otherwise months and monthlyRewards stay empty.
		if (!ValidationUtil.isEmpty(startTime) && !ValidationUtil.isEmpty(endTime)) {
			// 从结束月份逐月推到开始月份
			String month = endTime;
			months.add(month);
			// Each month's empty list sits at the same index as its name, so index 0 is the end
			// month.
			List<RewardNum> rewards = new ArrayList<RewardNum>();
			monthlyRewards.add(rewards);

			// Walks back one month at a time until it reaches startTime, so a range of four months
			// yields four groups. startTime must use the form previousMonth returns.
			while (!month.equals(startTime)) {
				month = GroupDataParser.previousMonth(month);
				months.add(month);
				rewards = new ArrayList<RewardNum>();
				monthlyRewards.add(rewards);
			}
		}
	}

	@Override
	protected View createView() {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.fragment_reward_detail, null);
		// These views are found in the activity, not rootView, and are hidden while this page is
		// shown.
		getActivity().findViewById(R.id.rl_bottom).setVisibility(View.GONE);
		getActivity().findViewById(R.id.tv_message_tip).setVisibility(View.GONE);

		initTitleBar(rootView);
		initListView(rootView);
		bindListeners();
		// Requested last, once the list and listeners are in place for the reply.
		loadRewardTime();

		return rootView;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		// The activity is needed by the callbacks' uiHandler messages, and the collections must
		// exist before any reply arrives.
		homeActivity = (HomeActivity) getActivity();
		monthlyRewards = new ArrayList<List<RewardNum>>();
		monthlyTotals = new SparseArray<Double>();
		months = new ArrayList<String>();
	}
}
