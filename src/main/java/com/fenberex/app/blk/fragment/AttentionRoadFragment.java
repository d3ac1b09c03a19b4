/*
 * Shows the followed roads and their traffic in a pull-to-refresh list, asking for 20 per page.
 * loadData sets an empty list and page 1. createView wires the refresh listener, title bar and
 * item clicks, then restores the list saved in HomeActivity or requests page 1. handleRoadResult
 * appends each non-empty batch, shares the list with HomeActivity, and keeps the page info.
 */
package com.fenberex.app.blk.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

/**
 *    desc   : 关注路况
 */

public class AttentionRoadFragment extends PageFragment {

	private ListView listView;
	HomeActivity homeActivity;
	private int homeIndex;

	private RoadTrafficAdapter adapter;
	PageInfo pageInfo;
	List<RoadTrafficListInfo> roadList;

	PullToRefreshLayout refreshLayout;
	int currentPage;
	boolean isRefreshing;
	boolean reloading;
	String roadId;
	String errorCode;


	public static RoadTrafficListInfo roadInfo;
	


	@Override
	protected LoadResult getLoadResult()
	{
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData()
	{
		// homeIndex copies HomeActivity.attentionRoadIndex at this moment, so later changes to
		// that static are not seen.
		homeActivity = (HomeActivity) getActivity();
		homeIndex = HomeActivity.attentionRoadIndex;
		roadList = new ArrayList<RoadTrafficListInfo>();
		currentPage = 1;
	}
	
	private void initTitleBar(View rootView)
	{
		iconView = (ImageView) rootView.findViewById(R.id.title_icon_view);
		titleView = (TextView) rootView.findViewById(R.id.title_text_view);

		iconView.setVisibility(View.GONE);
		titleView.setText("关注路况");
		titleView.setTextColor(Color.parseColor("#ff000000"));
		rootView.findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#ffffffff"));
	}

	private void initListView(View rootView)
	{
		listView = (ListView) rootView.findViewById(R.id.lv_traffic_room_neary);
		adapter = new RoadTrafficAdapter(activity);
	}

	private void setItemListener()
	{
		listView.setOnItemClickListener(new AttentionItemClickListener(this));
	}

	void requestRoadCondition(String page) {
		UserInfoEntity userInfo = AppBaseApplication.userInfo;

		// Sends the account ID and city code with size "20" and the page number as text, for
		// example "1".
		String[] keys = new String[] { "accountID", "cityCode", "size", "currentPage" };
		String[] values = new String[] { userInfo.getAccountID(),
				userInfo.getCityCode(), "20", page };

		requestCode = 23;
		UploadHelper.post("http://beta.app.example/renrenplay/road/getAttentionRoadCondition", keys, values, responseHandler);
	}

	void handleRoadResult(String errorCode, String result) {
		if ("0".equals(errorCode)) {
			//1.判断此次获取到的roadList是否为空,不为空则添加到原有集合中
			if (!ValidationUtil.isEmpty(ResponseParser.parseRoadTrafficList(result))) {
				//刷新时重新创建adapter,页码回到第一页
				if (reloading) {
					adapter = new RoadTrafficAdapter(getActivity());
					currentPage = 1;
					reloading = false;
				}
				//把此次获取的数据添加到集合中
				roadList.addAll(ResponseParser.parseRoadTrafficList(result));

				// HomeActivity now holds the same list object, which restoreOrLoad reuses when
				// RoadDetailFragment.showDetail is set.
				HomeActivity.roadTrafficList = roadList;
				//2.roadList应用到adapter中并显示到ListView
				adapter.setRoadList(roadList);
				listView.setAdapter(adapter);

				//3.条目较多时,滚动到新添加的条目处
				if (adapter.getCount() > 10) {
					// For example, with 20 rows shown and 20 new ones, getCount is 40 and the
					// selection is 40 - 20 = 20, the first new row; this applies only above 10
					// rows.
					listView.setSelection(adapter.getCount() - ResponseParser.parseRoadTrafficList(result).size());	//减去新添加的条目
				}

				//4.保存页码信息
				this.pageInfo = ResponseParser.pageInfoRoad;
				HomeActivity.pageInfo = pageInfo;
			} else {
				//请求成功但没有数据:第一页为空表示还没有关注路况
				if (currentPage == 1) {
					ToastUtil.show("您还没有设置关注路况，请先设置关注路况");
				} else {
					ToastUtil.show("没有更多数据啦");
				}
			}
		} else {
			// On failure, the refresh and load-more indicators are finished with 1 and the flag is
			// cleared, but only when a refresh was marked as in progress.
			if(isRefreshing){
				refreshLayout.refreshFinish(1);
				refreshLayout.loadmoreFinish(1);
				isRefreshing = false;
			}
			ToastUtil.show("获取关注路况失败");
		}
	}

	/**
	 * When RoadDetailFragment.showDetail is set and the saved list is not empty, this reuses it
	 * and scrolls four rows above attentionRoadIndex (an index of 10 selects row 6). Otherwise it
	 * requests page 1. The flag is cleared, so a later createView requests again unless it is set
	 * anew.
	 */
	private void restoreOrLoad() {
		reloading = false;
		if (RoadDetailFragment.showDetail) {
			// 如果有保存数据，则使用保存的数据，否则重新加载
			if(!ValidationUtil.isEmpty(HomeActivity.roadTrafficList)){
				roadList = HomeActivity.roadTrafficList;
				adapter.setRoadList(roadList);
				listView.setAdapter(adapter);
				listView.setSelection(HomeActivity.attentionRoadIndex - 4);
			} else {
				requestRoadCondition(String.valueOf(1));
			}

			RoadDetailFragment.showDetail = false;
		} else {
			requestRoadCondition(String.valueOf(1));
		}
	}

	@Override
	protected View createView()
	{
		View rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_attention_road, null);
		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new AttentionRefreshListener(this));
		initTitleBar(rootView);
		initListView(rootView);
		setItemListener();
		// Runs last because it may set the adapter on the list view at once, which needs
		// initListView to have run.
		restoreOrLoad();

		return rootView;
	}

	@Override
	public void onPause()
	{
		AppBaseApplication.currentState = -1;
		super.onPause();
	}

	@Override
	public void onResume()
	{
		AppBaseApplication.currentState = 1;
		super.onResume();
	}


	private int requestCode = -1;
	
	private ImageView iconView;
	private TextView  titleView;
	
	/** 响应监听器 */
	private TextResponseListener responseHandler = new AttentionRoadCallback(this);
}
