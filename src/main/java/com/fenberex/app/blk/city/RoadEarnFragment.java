/*
 * Shows one day's road-request earnings for the date in HomeActivity.roadEarnDate. createView
 * hides the host's bottom tab and player panel, sets up the title and back button, finds the list
 * and empty text, creates the adapter and posts the earnings request. RoadEarnCallback then
 * switches between the list and the empty text and fills the adapter. onDestroyView shows the host
 * panels again.
 */
package com.fenberex.app.blk.city;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.OneDayEarnAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

/**
 * 求路况今日详情
 * 
 */
public class RoadEarnFragment extends PageFragment implements View.OnClickListener {

	private ImageView backButton;

	private TextView titleText;

	ListView earnList;

	TextView emptyText;

	/**
	 * Set in initViews; the callback's onStart uses its uiHandler.
	 */
	HomeActivity homeActivity;

	/**
	 * Created once per view; each successful reply appends into it.
	 */
	OneDayEarnAdapter earnAdapter;

	private void initTitle(View view) {
		backButton = (ImageView) view.findViewById(R.id.iv_back);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		titleText.setText("求路况今日");
		// The fragment itself handles the click, and onClick reacts only to iv_back.
		backButton.setOnClickListener(this);
	}

	private void initViews(View view) {
		earnList = (ListView) view.findViewById(R.id.lv_road_earn_detail);
		emptyText = (TextView) view.findViewById(R.id.tv_error);
		homeActivity = (HomeActivity) getActivity();
		earnAdapter = new OneDayEarnAdapter(homeActivity);
	}

	@Override
	protected View createView() {
		// Host panels hidden here are shown again in onDestroyView.
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.GONE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.GONE);
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_road_reward, null);
		initTitle(view);
		initViews(view);
		// Called after initViews so earnAdapter, earnList, emptyText and homeActivity exist when
		// the callback uses them.
		loadEarnings();
		return view;
	}

	@Override
	protected void loadData() {

	}

	public void loadEarnings() {
		String[] fieldNames = new String[] { "accountID", "timeStr" };
		// timeStr is read from the static HomeActivity.roadEarnDate when the request is built.
		String[] fieldValues = new String[] { AppBaseApplication.userInfo.getAccountID(), HomeActivity.roadEarnDate };
		UploadHelper.post("http://api.example/myWallet/getOneDayEarnOfRoad", fieldNames, fieldValues, new RoadEarnCallback(this));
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
