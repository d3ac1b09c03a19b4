/*
 * Shows the traffic detail of the road picked in RoadConditionFragment. loadData reads the stored
 * sidebar side and takes the static selectedRoad; createView then builds the title bar, sizes two
 * columns and fills them with one view per segment, forward segments on the left and opposite ones
 * on the right. Each segment view gets a click listener that shows its text in one shared
 * PopupWindow. That popup is kept in the package-visible popupWindow field, together with
 * isPositionRight, so the listeners can read and replace them. loadData must run before
 * createView, because the columns depend on trafficInfo and maxCount.
 */
package com.fenberex.app.blk.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;
import com.fenberex.app.blk.bean.RoadTrafficListInfo;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;
import com.fenberex.app.blk.widget.SingleRoadLeft;
import com.fenberex.app.blk.widget.SingleRoadRight;

public class RoadTrafficFragment extends PageFragment {

	private SharedPreferences preferences;
	/**
	 * Mirrors the "position" flag in the "sidebarPosition" preferences that SettingsFragment's
	 * toggle writes; true means the sidebar is on the right.
	 */
	boolean isPositionRight;
	/**
	 * The popup most recently built, or null; the road click listeners and
	 * PopupDismissTouchListener replace or clear it.
	 */
	PopupWindow popupWindow;

	private ImageView backButton;
	private TextView titleText;
	private TextView roadNameText;
	private TextView avgSpeedText;
	private TextView maxSpeedText;
	private RoadTrafficListInfo trafficInfo;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private LinearLayout headerLayout;
	/**
	 * Length of the longer of the two segment lists, used to size both columns.
	 */
	private int maxCount;

	public static boolean isActive = false;

	/**
	 * 初始化标题
	 * 
	 * @param view
	 */
	private void initView(View view) {
		backButton = (ImageView) view.findViewById(R.id.mode_back);
		titleText = (TextView) view.findViewById(R.id.mode_title);
		titleText.setText("最新路况");
		titleText.setTextColor(Color.parseColor("#ff000000"));
		view.findViewById(R.id.title).setBackgroundColor(
				Color.parseColor("#ffffffff"));
		backButton.setImageResource(R.drawable.titlebar_back_blue_selector);
		backButton.setOnClickListener(new RoadTrafficBackClickListener(this));
	}

	/**
	 * Creates the popup but does not show it; the caller shows it. The popup holds the given text
	 * and is as wide as the header's measured width. Any earlier popup in the field is replaced
	 * without being dismissed.
	 */
	void buildPopup(String text) {
		View popview = LayoutInflater.from(getActivity()).inflate(
				R.layout.roadtraffic_popup_layout, null);
		TextView titleTv = (TextView) popview
				.findViewById(R.id.popup_roadtraffic_item_text);
		titleTv.setText(text);
		popupWindow = new PopupWindow(popview, headerLayout.getMeasuredWidth(),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		popview.setOnTouchListener(new PopupDismissTouchListener(this));
	}

	private void initLists(View view) {
		// Both columns get the same height of maxCount * 200 px, so the side with fewer segments
		// is as tall as the longer one. For example, 3 forward and 5 opposite segments give
		// maxCount 5 and a height of 1000 px for each column.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, maxCount * 200, 1);

		headerLayout = (LinearLayout) view
				.findViewById(R.id.roadtraffic_header_layout);
		leftLayout = (LinearLayout) view
				.findViewById(R.id.roadtraffic_left_layout);
		leftLayout.setLayoutParams(params);
		rightLayout = (LinearLayout) view
				.findViewById(R.id.roadtraffic_right_layout);
		rightLayout.setLayoutParams(params);
		roadNameText = (TextView) view.findViewById(R.id.roadtraffic_road_text);
		avgSpeedText = (TextView) view
				.findViewById(R.id.roadtraffic_avgspeed_text);
		maxSpeedText = (TextView) view
				.findViewById(R.id.roadtraffic_maxspeed_text);
	}

	private void fillTrafficLists() {
		roadNameText.setText(trafficInfo.getRoadName());
		avgSpeedText.setText(trafficInfo.getRoadRootAvgSpeed());
		maxSpeedText.setText(trafficInfo.getRoadRootMaxSpeed());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		for (int i = 0; i < trafficInfo.getTrafficList().size(); i++) {
			SingleRoadLeft left;
			RoadTrafficInfo info = trafficInfo.getTrafficList().get(i);
			// Only the final segment of each list is built with the last-item flag set to true.
			if (i == trafficInfo.getTrafficList().size() - 1) {
				left = new SingleRoadLeft(activity, info, true);
			} else {
				left = new SingleRoadLeft(activity, info, false);
			}
			left.setLayoutParams(params);
			left.setOnClickListener(new RoadLeftClickListener(this, info));
			leftLayout.addView(left);
		}
		for (int i = 0; i < trafficInfo.getNegativeTrafficList().size(); i++) {
			SingleRoadRight right;
			RoadTrafficInfo info = trafficInfo.getNegativeTrafficList().get(i);
			if (i == trafficInfo.getNegativeTrafficList().size() - 1) {
				right = new SingleRoadRight(activity, info, true);
			} else {
				right = new SingleRoadRight(activity, info, false);
			}
			right.setLayoutParams(params);
			right.setOnClickListener(new RoadRightClickListener(this, info));
			rightLayout.addView(right);
		}
	}

	@Override
	protected View createView() {

		View view = LayoutInflater.from(activity).inflate(
				R.layout.roadtraffic_layout, null);

		// Order matters: fillTrafficLists writes into the views that initLists looks up.
		initView(view);
		initLists(view);
		fillTrafficLists();
		return view;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		// Reads the same preference file and key that SidebarToggleListener writes, defaulting to
		// a left sidebar.
		preferences = getActivity().getSharedPreferences("sidebarPosition",
				Context.MODE_PRIVATE);
		isPositionRight = preferences.getBoolean("position", false);

		trafficInfo = RoadConditionFragment.selectedRoad;
		isActive = true;
		maxCount = trafficInfo.getNegativeTrafficList().size() > trafficInfo
				.getTrafficList().size() ? trafficInfo
				.getNegativeTrafficList().size() : trafficInfo
				.getTrafficList().size();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A popup still showing is dismissed so it does not stay on screen after the fragment is
		// gone.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

}
