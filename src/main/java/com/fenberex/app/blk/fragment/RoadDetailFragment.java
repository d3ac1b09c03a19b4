/*
 * Detail page for one followed road, taken from AttentionRoadFragment.roadInfo in loadData. It
 * shows the road's name and its average and maximum speeds. It builds two columns of segment
 * views: the traffic list on the left and the negative traffic list on the right. Both columns get
 * a height of 200 per row of the longer list. Tapping a segment goes to DetailLeftClickListener or
 * DetailRightClickListener. buildPopup creates infoPopup, which PopupTouchListener and onDestroy
 * dismiss.
 */
package com.fenberex.app.blk.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;
import com.fenberex.app.blk.bean.RoadTrafficListInfo;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;
import com.fenberex.app.blk.widget.SingleRoadLeft;
import com.fenberex.app.blk.widget.SingleRoadRight;

public class RoadDetailFragment extends PageFragment {
	private ImageView backIcon;
	private TextView titleText;
	private TextView roadNameView;
	private TextView avgSpeedView;
	private TextView maxSpeedView;
	private LinearLayout container;
	// 左右侧路况列表
	private LinearLayout leftList;
	private LinearLayout rightList;
	private RoadTrafficListInfo roadInfo;

	/**
	 * Null when no popup exists; PopupTouchListener and onDestroy set it back to null after
	 * dismissing it.
	 */
	PopupWindow infoPopup;
	/**
	 * Read from the "position" key of the sidebarPosition preferences, false when it is not set.
	 */
	boolean leftSide;
	private SharedPreferences preferences;
	/**
	 * 正方向和逆方向的所有路况列表中最多的行数
	 */
	private int maxRows;

	private void initViews(View v) {
		backIcon = (ImageView) v.findViewById(R.id.iv_title_icon);
		titleText = (TextView) v.findViewById(R.id.tv_title_text);
		titleText.setText("关注路况");
		titleText.setTextColor(Color.parseColor("#ff000000"));
		v.findViewById(R.id.ll_title_container).setBackgroundColor(
				Color.parseColor("#ffffffff"));
		backIcon.setImageResource(R.drawable.btn_back);
		backIcon.setOnClickListener(new BackClickListener(this));
	}
	
	/**
	 * Only builds the window and does not show it. Its width is the container's measured width,
	 * which is 0 until layout has measured the container.
	 */
	void buildPopup(String message) {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.widget_road_details_popup, null);
		((TextView) v.findViewById(R.id.tv_single_road_details_popup_content))
				.setText(message);
		infoPopup = new PopupWindow(v, container.getMeasuredWidth(),
				LayoutParams.WRAP_CONTENT);
		v.setOnTouchListener(new PopupTouchListener(this));
	}

	/**
	 * Depends on maxRows from loadData: 5 forward and 3 negative entries give maxRows 5 and a
	 * 1000-pixel height for both columns, and weight 1 splits the width evenly.
	 */
	private void initRoadLists(View v) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				maxRows * 200, 1.0f);
		container = (LinearLayout) v.findViewById(R.id.ll_road_list_container);
		leftList = (LinearLayout) v.findViewById(R.id.ll_long_side_container);
		leftList.setLayoutParams(params);
		rightList = (LinearLayout) v.findViewById(R.id.ll_short_side_container);
		rightList.setLayoutParams(params);
		roadNameView = (TextView) v.findViewById(R.id.tv_road_name);
		avgSpeedView = (TextView) v.findViewById(R.id.tv_avg_speed);
		maxSpeedView = (TextView) v.findViewById(R.id.tv_max_speed);
	}

	private void fillRoadLists() {
		roadNameView.setText(roadInfo.getRoadName());
		avgSpeedView.setText(roadInfo.getRoadRootAvgSpeed());
		maxSpeedView.setText(roadInfo.getRoadRootMaxSpeed());
		SingleRoadLeft left;
		SingleRoadRight right;
		// Every segment view shares this one LayoutParams with weight 1, so the segments split
		// their column's height evenly.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, 1.0F);
		RoadTrafficInfo info;
		for (int i = 0; i < roadInfo.getTrafficList().size(); i++) {
			info = roadInfo.getTrafficList().get(i);
			// Only the last entry of each list is built with true; all the others are built with
			// false.
			if (i == roadInfo.getTrafficList().size() - 1) {
				left = new SingleRoadLeft(context, info, true);
			} else {
				left = new SingleRoadLeft(context, info, false);
			}
			left.setLayoutParams(params);
			left.setOnClickListener(new DetailLeftClickListener(this, info));
			leftList.addView(left);
		}
		for (int i = 0; i < roadInfo.getNegativeTrafficList().size(); i++) {
			info = roadInfo.getNegativeTrafficList().get(i);
			if (i == roadInfo.getNegativeTrafficList().size() - 1) {
				right = new SingleRoadRight(context, info, true);
			} else {
				right = new SingleRoadRight(context, info, false);
			}
			right.setLayoutParams(params);
			right.setOnClickListener(new DetailRightClickListener(this, info));
			rightList.addView(right);
		}
	}

	@Override
	protected View createView() {
		View v = LayoutInflater.from(context).inflate(R.layout.fragment_road_detail,
				null);
		initViews(v);
		initRoadLists(v);
		fillRoadLists();
		return v;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		// createView depends on the roadInfo and maxRows set here.
		preferences = getActivity().getSharedPreferences("sidebarPosition",
				getActivity().MODE_PRIVATE);
		leftSide = preferences.getBoolean("position", false);
		roadInfo = AttentionRoadFragment.roadInfo;
		dialog = new Dialog(context, R.style.LoadingDialog);
		showDetail = true;
		// maxRows is the larger of the two list sizes; with 4 and 6 entries it is 6.
		maxRows = roadInfo.getNegativeTrafficList().size() > roadInfo
				.getTrafficList().size() ? roadInfo
				.getNegativeTrafficList().size() : roadInfo.getTrafficList()
				.size();
	}
	
	/**
	 * Static flag that every loadData run sets to true.
	 */
	public static boolean showDetail = false;

	private Dialog dialog;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a popup that is still showing so it does not outlive the fragment.
		if (infoPopup != null && infoPopup.isShowing()) {
			infoPopup.dismiss();
			infoPopup = null;
		}
	}

}
