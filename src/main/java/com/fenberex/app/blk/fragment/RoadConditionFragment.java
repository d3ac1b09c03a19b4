/*
 * Tab page that lists road conditions, either the city's latest list page by page or a search by
 * road name. The search, latest, pull-refresh and load-more handlers set the searching, resetList
 * and reloading flags and then call requestPage. Results come back through RoadConditionCallback
 * into handleResult, which replaces or extends roadInfos according to those flags. The list is
 * also stored in HomeActivity.sysRoadTrafficList, so restoreList can show it again after a return
 * from the detail page without fetching it again.
 */
package com.fenberex.app.blk.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.RoadTrafficAdapter;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.PageInfo;
import com.fenberex.app.blk.bean.RoadTrafficListInfo;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;
import com.fenberex.app.blk.widget.pullable.PullToRefreshLayout;
import library.http.TextResponseListener;
import library.util.KeyboardUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class RoadConditionFragment extends PageFragment {
	private TextView titleText;
	private ImageView titleIcon;
	private LinearLayout searchBar;
	private ImageButton searchButton;
	private TextView latestButton;
	private ListView roadList;
	HomeActivity homeActivity;

	/**
	 * Static road chosen in the list, set by RoadItemClickListener before it switches to the
	 * detail page.
	 */
	public static RoadTrafficListInfo selectedRoad;
	EditText searchInput;
	List<RoadTrafficListInfo> roadInfos;
	private RoadTrafficAdapter adapter;
	/**
	 * Set by pull-to-refresh; a non-empty result then gets a new adapter and currentPage goes back
	 * to 1.
	 */
	boolean reloading;
	/**
	 * Last requested page, counted from 1; load-more increments it before it requests the next
	 * page.
	 */
	int currentPage;
	/**
	 * Paging data from the last successful non-empty response, read by RoadLoadMoreHandler for the
	 * total page count.
	 */
	PageInfo pageInfo;
	// 下拉刷新或上拉加载进行中
	boolean pullRefreshing;
	PullToRefreshLayout pullLayout;
	/**
	 * Error code parsed from the last successful response; "0" marks success.
	 */
	String resultCode;
	/**
	 * Makes requestPage search by the text in searchInput instead of asking for the latest list.
	 */
	boolean searching;
	/**
	 * resetList 为true时 {@link TextResponseListener#onSuccess} 重置列表内容 在查询最新路况 或者
	 * 搜索路况时为true 在上拉加载时为false
	 */
	boolean resetList;

	private String[] paramNames;
	private String[] paramValues;
	private int requestCode;
	private String requestUrl;
	/**
	 * A single callback instance handles every request this fragment sends.
	 */
	private TextResponseListener requestCallback = new RoadConditionCallback(this);

	private void initViews(View v) {
		searchBar = (LinearLayout) v.findViewById(R.id.ll_search_bar);
		searchBar.setVisibility(View.VISIBLE);
		searchInput = (EditText) v.findViewById(R.id.edt_road_traffic_search);
		searchButton = (ImageButton) v.findViewById(R.id.btn_road_traffic_search);
		latestButton = (TextView) v.findViewById(R.id.tv_latest_road_traffic);
		roadList = (ListView) v.findViewById(R.id.road_condition_list);
		// handleResult replaces this adapter when it reloads or resets the list, and keeps it when
		// it appends.
		adapter = new RoadTrafficAdapter(context);
	}

	/**
	 * 
	 * @param pageNumber
	 *            页码
	 */
	void requestPage(String pageNumber) {
		UserInfoEntity info = AppBaseApplication.userInfo;
		// Both branches ask for 20 rows per page; requestCode 25 for a search or 24 for the latest
		// list lets handleResult choose the right empty-result message.
		if (searching) {// 根据道路名称进行搜索
			requestUrl = "http://beta.app.example/service/road/getRoadConditionByRoadName";
			paramNames = new String[] { "accountID", "roadName", "size", "currentPage", "cityCode" };
			paramValues = new String[] { info.getAccountID(), searchInput.getText().toString(), "20", pageNumber,
					info.getCityCode() };
			requestCode = 25;
		} else {
			requestUrl = "http://beta.app.example/service/road/getRoadCondition";
			paramNames = new String[] { "accountID", "cityCode", "size", "currentPage" };
			paramValues = new String[] { info.getAccountID(), info.getCityCode(), "20", pageNumber };
			requestCode = 24;
		}
		// Names and values are matched by index, so the two arrays must keep the same order and
		// length.
		UploadHelper.post(requestUrl, paramNames, paramValues, requestCallback);
	}

	/**
	 * Called from the callback's onSuccess. Code "0" with no rows leaves the shown list unchanged
	 * and shows a hint for searches, or for page 1 of the latest list. Otherwise the parsed rows
	 * replace roadInfos when resetList is set, or are appended for load-more. The list is then
	 * bound to the adapter again and shared through HomeActivity. Any other code ends the pull
	 * gestures and shows a failure toast.
	 */
	void handleResult(String resultCode, String response) {
		if ("0".equals(resultCode)) {
			if (ValidationUtil.isEmpty(ResponseParser.parseRoadTrafficList(response))) {
				if (requestCode == 25) {
					ToastUtil.show("亲，你搜索的是火星道路吗？");
				}
				if (requestCode == 24 && currentPage == 1) {
					ToastUtil.show("目前没有最新路况哦");
				}
			} else {
				// Unless resetList is also set, the new rows are then appended to the empty list
				// that RoadRefreshHandler put in roadInfos.
				if (reloading) {// 下拉刷新
					adapter = new RoadTrafficAdapter(getActivity());
					currentPage = 1;
					reloading = false;
				}
				if (resetList) {// 加载路况
					adapter = new RoadTrafficAdapter(getActivity());
					currentPage = 1;
					resetList = false;
					roadInfos = ResponseParser.parseRoadTrafficList(response);
				} else {// 上拉加载更多
					roadInfos.addAll(ResponseParser.parseRoadTrafficList(response));
				}
				HomeActivity.sysRoadTrafficList = roadInfos;
				adapter.setRoadList(roadInfos);
				roadList.setAdapter(adapter);
				// After an append, scrolls so the first new row is at the top: 20 old plus 20 new
				// rows give 40 items and selection 40 - 20 = 20. Lists of 10 rows or fewer stay at
				// the top.
				if (adapter.getCount() > 10) {
					roadList.setSelection(adapter.getCount() - ResponseParser.parseRoadTrafficList(response).size());
				}
				pageInfo = ResponseParser.pageInfoRoad;
				HomeActivity.pageInfo = pageInfo;
			}
		} else {
			// Finishes the gestures with state 1 here, so the callback's success-state branch sees
			// pullRefreshing false and skips them.
			if (pullRefreshing) {// 结束刷新状态
				pullLayout.refreshFinish(1);
				pullLayout.loadmoreFinish(1);
				pullRefreshing = false;
			}
			ToastUtil.show("获取最新路况失败，稍后再试");
		}
	}

	private void initTitleBar(View v) {
		titleIcon = (ImageView) v.findViewById(R.id.iv_title_icon);
		titleText = (TextView) v.findViewById(R.id.tv_title_text);
		titleIcon.setVisibility(View.GONE);
		titleText.setText("最新路况");
		titleText.setTextColor(Color.parseColor("#ff000000"));
		v.findViewById(R.id.ll_title_container).setBackgroundColor(Color.parseColor("#ffffffff"));
	}

	/**
	 * When returning from RoadTrafficFragment with a cached list, shows that list again instead of
	 * fetching it. sysRoadIndex is the tapped position plus 1, so a tap on row 9 stores 10 and
	 * selects row 6, which puts the tapped row a few rows below the top. In every other case it
	 * requests page 1.
	 */
	private void restoreList() {
		reloading = false;
		if (RoadTrafficFragment.isActive) {
			if (!ValidationUtil.isEmpty(HomeActivity.sysRoadTrafficList)) {
				roadInfos = HomeActivity.sysRoadTrafficList;
				adapter.setRoadList(roadInfos);
				roadList.setAdapter(adapter);
				roadList.setSelection(HomeActivity.sysRoadIndex - 4);
			} else {
				requestPage(String.valueOf(1));
			}
			// Cleared so that a later rebuild that does not come from the detail page fetches
			// again.
			RoadTrafficFragment.isActive = false;
		} else {
			requestPage(String.valueOf(1));
		}
	}

	private void bindListeners() {
		roadList.setOnItemClickListener(new RoadItemClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		latestButton.setOnClickListener(new LatestClickListener(this));
	}

	/**
	 * initViews must run before bindListeners and restoreList, because they use the views and the
	 * adapter it creates.
	 */
	@Override
	protected View createView() {
		View v = LayoutInflater.from(context).inflate(R.layout.fragment_road_condition, null);
		pullLayout = (PullToRefreshLayout) v.findViewById(R.id.refresh_view);
		pullLayout.setOnRefreshListener(new RoadRefreshListener(this));
		initTitleBar(v);
		initViews(v);
		bindListeners();
		restoreList();
		return v;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	/**
	 * Runs on every onStart through refresh: it empties the list, goes back to page 1, and keeps
	 * the activity the callback uses for its loading dialog.
	 */
	@Override
	protected void loadData() {
		homeActivity = (HomeActivity) getActivity();
		roadInfos = new ArrayList<RoadTrafficListInfo>();
		currentPage = 1;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// currentState is 1 while this page is resumed and -1 while it is paused.
		AppBaseApplication.currentState = -1;
		KeyboardUtil.hideKeyboard(context);
		super.onPause();
	}

	@Override
	public void onResume() {
		AppBaseApplication.currentState = 1;
		super.onResume();
	}
	
}
