/*
 * Statistics page. createView inflates the layout, finds the list and the header and count
 * TextViews, posts the statistics request for the user's account, then binds the back button. The
 * answer goes to a StatisticsCallback built with this fragment; the views, statisticsData and
 * statisticsAdapter are package-visible, and this class does not assign the last two.
 * onDestroyView makes the activity's bottom_home_btn and reload_btn visible again.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.HistogramAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.StatisticsData;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager;

/**
 * 数据统计
 */
public class StatisticsFragment extends PageFragment {
	
	/**
	 * Set in initViews; the cast throws ClassCastException if the host activity is not a
	 * HomeActivity.
	 */
	HomeActivity homeActivity;
	ListView statisticsList;
	
	TextView statsHeaderText;
	TextView onlineCountText;
	TextView playCountText;
	TextView favoriteCountText;
	TextView shareCountText;
	TextView downloadCountText;
	TextView commentCountText;

	// 标题控件组
	private ImageView backButton;
	private TextView titleText;

	StatisticsData statisticsData;
	HistogramAdapter statisticsAdapter;
	private View.OnClickListener clickListener = new StatisticsClickListener(this);

	@Override
	protected View createView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.fragment_statistics, null);

		initTitleViews(view);
		initViews(view);
		// Runs after initViews, so the views and homeActivity are already set when the request is
		// sent.
		loadStatistics();
		bindClickListeners();

		return view;
	}

	private void initTitleViews(View container) {
		backButton = (ImageView) container.findViewById(R.id.back_btn);
		
		titleText = (TextView) container.findViewById(R.id.title_text);
		titleText.setText("数据统计");
	}
	
	private void initViews(View container) {
		statisticsList = (ListView) container.findViewById(R.id.statistics_list);
		statsHeaderText = (TextView) container.findViewById(R.id.stats_header_text);
		
		onlineCountText = (TextView) container.findViewById(R.id.stats_online_text);
		playCountText = (TextView) container.findViewById(R.id.stats_play_text);
		favoriteCountText = (TextView) container.findViewById(R.id.stats_favorite_text);
		shareCountText = (TextView) container.findViewById(R.id.stats_share_text);
		downloadCountText = (TextView) container.findViewById(R.id.stats_download_text);
		commentCountText = (TextView) container.findViewById(R.id.stats_comment_text);
		
		homeActivity = (HomeActivity) getActivity();
	}
	
	/**
	 * Only delegates to requestStatistics.
	 */
	private void loadStatistics() {
		requestStatistics();
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(clickListener);
	}
	
	private void requestStatistics() {
		String url = "http://beta.app.example/service/statistics/getStatisticsData";
		String key = "accountID";
		// userInfo must already be set, or this call throws before any request is sent.
		String value = AppBaseApplication.userInfo.getAccountID();
		// Each call makes a new StatisticsCallback, given this fragment.
		UploadHelper.post(url, new String[] { key }, new String[] { value }, new StatisticsCallback(this));
	}
	
	@Override
	protected LoadingPager.LoadResult getLoadResult() {
		// Always SUCCEED, so the page shows at once and the statistics arrive through the
		// callback.
		return LoadingPager.LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		//主界面: 恢复显示
		getActivity().findViewById(R.id.bottom_home_btn).setVisibility(View.VISIBLE);

		//主界面: 恢复显示
		getActivity().findViewById(R.id.reload_btn).setVisibility(View.VISIBLE);

	}
}
