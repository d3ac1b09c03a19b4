/*
 * Shows a grid of the user's attention roads together with the city's hot roads, and lets the user
 * add or delete an attention road. createView inflates the layout and hides the host activity's
 * loading pager and tab layout. It then takes the attention list from HomeActivity, binds the
 * title, the grid and the listeners, and asks for the hot roads. Each request sets requestType to
 * 12, 15 or 16 just before it posts with a HotRoadCallback bound to this fragment. The handle
 * methods receive the server's error code and response, change attentionRoads or the adapter, and
 * then refresh the grid.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.RoadAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllRoadInfo;
import com.fenberex.app.blk.bean.AttentionRoadInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.Iterator;
import java.util.List;

public class HotRoadFragment extends PageFragment {
	private ImageView backButton;
	private TextView titleView;

	private TextView addButton;
	private GridView hotRoadGrid;

	private RoadAdapter hotRoadAdapter;

	/**
	 * Taken from HomeActivity in createView. Add and delete results change this list in place and
	 * then notify the adapter.
	 */
	List<AttentionRoadInfo> attentionRoads;// 用户关注的信息 添加关注
	private List<AllRoadInfo> hotRoads;// 热门道路信息，添加关注时用
	AttentionRoadInfo selectedRoad;// 选中的热门道路
	/**
	 * Stays -1 until the first request. It becomes 12 for the hot-road load, 15 for an add and 16
	 * for a delete, each set just before its post.
	 */
	int requestType = -1;
	ImageView selectedIcon;
	TextView selectedRoadIdView;

	/**
	 * One listener instance serves both the back button and the add button, as bindListeners
	 * shows.
	 */
	private View.OnClickListener itemClickListener = new AttentionClickListener(
			this);

	@Override
	protected View createView() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_attentionroad2, null);
		// The activity's loading pager and tab layout are hidden while this page is shown.
		getActivity().findViewById(R.id.loadingpager).setVisibility(View.GONE);
	getActivity().findViewById(R.id.tablayout).setVisibility(View.GONE);
		// Read before bindHotRoadGrid, because that method hands this list to the adapter.
		attentionRoads=HomeActivity.getAttentionRoadList();
		// Starts as an empty AttentionRoadInfo rather than null.
		selectedRoad = new AttentionRoadInfo();
		bindTitle(view);
		bindHotRoadGrid(view);
		bindListeners(view);
		// Runs last, after the adapter exists, because handleHotRoads adds its results to
		// hotRoadAdapter.
		loadHotRoads();
		return view;
	}

	private void bindTitle(View rootView) {
		backButton = (ImageView) rootView.findViewById(R.id.back_btn);
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText("新增关注");
	}

	// 供同包的列表点击回调调用私有的删除请求
	static void requestDeleteAttentionRoad(HotRoadFragment fragment, String id) {
		fragment.deleteAttentionRoad(id);
	}

	private void deleteAttentionRoad(String id) {

		String url = "http://beta.app.example/service/attentionRoad/deleteAttentionRoadByID";
		requestType = 16;
		// Keys and values are paired by position: the ID given, then the account ID of the
		// signed-in user.
		UploadHelper
				.post(url, new String[] { "attentionRoadID", "accountID" },
						new String[] { id,
								AppBaseApplication.userInfo.getAccountID() },
						new HotRoadCallback(this));
	}

	// 供同包的列表点击回调调用私有的新增请求
	static void requestAddAttentionRoad(HotRoadFragment fragment, String name, String roadID) {
		fragment.addAttentionRoad(name, roadID);
	}

	private void addAttentionRoad(String name, String roadID) {

		String url = "http://beta.app.example/service/attentionRoad/addAttentionRoad";
		requestType = 15;
		// Paired by position: the attention city ID from the user info, then the road ID, the road
		// name and the account ID.
		UploadHelper.post(url, new String[] { "attentionCityID", "roadID",
				"roadName", "accountID" }, new String[] {
				AppBaseApplication.userInfo.getAttentionCityID(), roadID, name,
				AppBaseApplication.userInfo.getAccountID() }, new HotRoadCallback(this));
	}

	private void bindHotRoadGrid(View rootView) {
		// The adapter gets attentionRoads and a HotRoadClickListener bound to this fragment, so
		// taps on the grid come back here.
		hotRoadAdapter = new RoadAdapter(context, attentionRoads, new HotRoadClickListener(this));
		addButton = (TextView) rootView.findViewById(R.id.addAttention);
		hotRoadGrid = (GridView) rootView.findViewById(R.id.hot_road_grid);
		hotRoadGrid.setAdapter(hotRoadAdapter);
	}

	/**
	 * Only an error code of "0" counts as success. When ValidationUtil reports the parsed list
	 * empty, nothing is added and no toast shows. The parsed list is also kept in hotRoads.
	 */
	final void handleHotRoads(String errorCode, String response) {

		if ("0".equals(errorCode)) {
			hotRoads = ResponseParser.parseAllRoadList(response);
			if (!ValidationUtil.isEmpty(hotRoads)) {
				hotRoadAdapter.addRoads(hotRoads);
			} 
		} else {
			ToastUtil.show("获取热门道路失败 ");
		}
	}

	private void bindListeners(View rootView) {
		backButton.setOnClickListener(itemClickListener);
		addButton.setOnClickListener(itemClickListener);
	}

	/**
	 * On "0" the parsed road is appended to attentionRoads and the grid is refreshed. Any other
	 * code only shows a toast and leaves the list unchanged.
	 */
	final void handleAddRoadResult(String errorCode, String response) {
		if ("0".equals(errorCode)) {
			AttentionRoadInfo mAttentionRoadInfo = ResponseParser
					.parseAttentionRoad(response);
			attentionRoads.add(mAttentionRoadInfo);
			hotRoadAdapter.notifyDataSetChanged();
			ToastUtil.show("新增关注路况成功 ");

		} else {
			ToastUtil.show("新增关注路况失败 ");

		}
	}

	/**
	 * Removes every entry whose attention road ID equals the given view's text, so duplicate
	 * entries all go.
	 */
	final void handleDeleteResult(String errorCode, String response, TextView selectedRoadIdView) {
		if ("0".equals(errorCode)) {
			Iterator<AttentionRoadInfo> iterator = attentionRoads.iterator();
			while (iterator.hasNext()) {
				if (iterator.next().getAttentionRoadID().equals(selectedRoadIdView.getText().toString())) {
					// Removal goes through the iterator, because calling remove on the list during
					// this loop would throw ConcurrentModificationException.
					iterator.remove();
				}
			}
			hotRoadAdapter.notifyDataSetChanged();
			ToastUtil.show("删除关注路况成功");

		} else {
			ToastUtil.show("删除关注路况失败");
		}
	}

	private void loadHotRoads() {
		String url = "http://beta.app.example/service/location/getHotRoadByCity";
		String[] params = new String[] { "cityCode", "size", "accountID" };
		// The size value sent is the string "8", next to the user's city code and account ID.
		String[] values = new String[] { AppBaseApplication.userInfo.getCityCode(),
				"8",AppBaseApplication.userInfo.getAccountID()};
		requestType = 12;
		UploadHelper.post(url, params, values, new HotRoadCallback(this));
	}

	@Override
	protected LoadingPager.LoadResult getLoadResult() {
		return LoadingPager.LoadResult.SUCCEED;
	}


	@Override
	protected void loadData() {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}
}
