/*
 * Lists the roads the user follows in the attention city, deletes one on request and opens
 * HotRoadFragment to add more. onResume loads the list each time; deleteRoad posts a delete and
 * reloads on success. Both requests set requestType before building RoadRequestCallback, which
 * copies it, sends the answer to onRoadsLoaded or onDeleteResult and toggles requestFinished for
 * the add button. createView hides the activity's bottom_home_btn and reload_btn, and
 * onDestroyView shows them again.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.AttentionAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AttentionRoadInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.ArrayList;

public class RoadFragment extends PageFragment {

	// 标题控件 组
	private ImageView backButton;
	private TextView titleText;

	// 列表控件 组
	private LinearLayout addRoadLayout;
	private RelativeLayout emptyLayout;
	private GridView roadGrid;

	/**
	 * Written only by RoadRequestCallback and read by RoadClickListener to allow opening
	 * HotRoadFragment.
	 */
	boolean requestFinished;
	/**
	 * 11 loads the list, 16 deletes one road. Each request's callback keeps the value this field
	 * had when it was sent, and sends the answer by it.
	 */
	int requestType = -1;
	/**
	 * The last parsed list, which is also handed to HomeActivity.setAttentionRoadList.
	 */
	private ArrayList<AttentionRoadInfo> roads;
	private AttentionAdapter roadAdapter;

	private View.OnClickListener clickListener = new RoadClickListener(this);


	private void initViews(View view) {
		
		// 标题控件组
		backButton = (ImageView) view.findViewById(R.id.back_btn);

		titleText = (TextView) view.findViewById(R.id.title_text);
		titleText.setText("关注路况");
	}
	
	private void initListViews(View view) {
		// The done_btn layout serves as the add button, with an image added into it in code.
		addRoadLayout = (LinearLayout) view
				.findViewById(R.id.done_btn);
		emptyLayout = (RelativeLayout) view
				.findViewById(R.id.hot_comment_empty_layout);
		
		
		ImageView contentView = new ImageView(context);
		contentView.setImageResource(R.drawable.btn_city_add);
		addRoadLayout.addView(contentView);
		roadGrid = (GridView) view.findViewById(R.id.attention_road_grid);

		// The adapter gets a RoadDeleteClickListener bound to this fragment.
		roadAdapter = new AttentionAdapter(context, new RoadDeleteClickListener(this));
		roadGrid.setAdapter(roadAdapter);
	}
	
	/**
	 * 显示已关注路段
	 */
	protected void onRoadsLoaded(String rspCode, String json) {
		if ("0".equals(rspCode)) {
			roads = ResponseParser.parseAttentionRoadList(json);

			if (ValidationUtil.isEmpty(roads)) {
				emptyLayout.setVisibility(View.VISIBLE);
				// INVISIBLE keeps the grid's space in the layout, unlike GONE for the empty layout
				// in the other branch.
				roadGrid.setVisibility(View.INVISIBLE);
				// The empty list is still passed to HomeActivity and the adapter below.
				roads.clear();
				HomeActivity.setAttentionRoadList(roads);
				roadAdapter.addAttentions(roads);
			} else {
				emptyLayout.setVisibility(View.GONE);
				roadGrid.setVisibility(View.VISIBLE);
				HomeActivity.setAttentionRoadList(roads);
				roadAdapter.addAttentions(roads);
			}

		} else {
			ToastUtil.show("获取关注路段失败，稍后再试");
		}
	}
	
	/**
	 * 加载已关注路段
	 */
	private void loadRoads() {
		// attentionCityID is the value CityFragment.onCityEdited stores; it is read on each call,
		// so a changed city takes effect on the next load.
		String cityID = AppBaseApplication.userInfo.getAttentionCityID();
		String accountID = AppBaseApplication.userInfo.getAccountID();
		String url = "http://beta.app.example/service/attentionRoad/getAttentionRoad";
		
		String[] keys = {"attentionCityID", "accountID"};
		String[] values = {cityID, accountID};

		// Routes the answer to onRoadsLoaded.
		requestType = 11;
		UploadHelper.post(url, keys, values, new RoadRequestCallback(this));
	}

	void deleteRoad(String roadID) {
		String url = "http://beta.app.example/service/attentionRoad/deleteAttentionRoadByID";
		String accountID = AppBaseApplication.userInfo.getAccountID();

		String[] keys = { "attentionRoadID", "accountID" };
		String[] values = { roadID, accountID };

		// Routes the answer to onDeleteResult.
		requestType = 16;
		UploadHelper.post(url, keys, values, new RoadRequestCallback(this));
	}
	
	final void onDeleteResult(String rspCode, String json) {
		if ("0".equals(rspCode)) {
			ToastUtil.show("删除关注路况成功");
			// Reloads so the grid matches the server; this sets requestType back to 11 for the new
			// request.
			loadRoads();
			
		} else {
			ToastUtil.show("删除关注路况失败");
		}
	}
	

	private void bindClickListeners() {
		backButton.setOnClickListener(clickListener);
		addRoadLayout.setOnClickListener(clickListener);
	}
  
	@Override
	protected View createView() {
		// Hidden while this page is shown and made visible again in onDestroyView.
		getActivity().findViewById(R.id.bottom_home_btn).setVisibility(View.GONE);
		getActivity().findViewById(R.id.reload_btn).setVisibility(View.GONE);

		View view = LayoutInflater.from(context).inflate(
				R.layout.fragment_attention_road, null);

		initViews(view);
		initListViews(view);
		bindClickListeners();
		return view;
	}

	@Override
	protected LoadingPager.LoadResult getLoadResult() {
		// Always SUCCEED; the roads arrive through the request sent in onResume.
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

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume, so coming back from HotRoadFragment shows any newly added
		// roads.
		loadRoads();
	}
}
