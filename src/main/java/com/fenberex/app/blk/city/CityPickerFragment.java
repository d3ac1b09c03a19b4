/*
 * Shows a city search page. Typing drives CitySearchWatcher, which queries the local city table
 * and installs a new CityListAdapter on resultList, and tapping a result through
 * CityItemClickListener records the chosen city and goes back. No network request is made:
 * loadData is empty and getLoadResult always returns SUCCEED.
 */
package com.fenberex.app.blk.city;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.adapter.CityListAdapter;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import java.util.List;
import java.util.Map;

/**
 * 城市选择器
 * 
 */
public class CityPickerFragment extends PageFragment {

	/** 城市搜索框 */
	AutoCompleteTextView searchInput;

	private ImageView backButton;

	private TextView titleText;

	/**
	 * Package-private so the watcher can replace its adapter and item listener on each text
	 * change.
	 */
	ListView resultList;

	List<Map<String, String>> cities; // 查询城市列表

	/**
	 * Replaced by CitySearchWatcher on every text change.
	 */
	CityListAdapter cityAdapter;

	/** 文本搜索监听器 */
	private TextWatcher searchWatcher = new CitySearchWatcher(this);

	private void initViews(View view) {
		searchInput = (AutoCompleteTextView) view.findViewById(R.id.auto_search_city);
		backButton = (ImageView) view.findViewById(R.id.iv_back);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		resultList = (ListView) view.findViewById(R.id.lv_city_result);
		titleText.setText("主播城市");
	}

	private View.OnClickListener backClickListener = new CityPickerBackClickListener(this);

	/**
	 * Must run after initViews, which finds both views this method uses.
	 */
	private void bindListeners() {
		backButton.setOnClickListener(backClickListener);
		searchInput.addTextChangedListener(searchWatcher);
	}

	@Override
	protected View createView() {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_city_picker, null);
		// Host panels hidden here are shown again in onDestroyView.
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.GONE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.GONE);
		initViews(view);
		bindListeners();
		return view;
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.VISIBLE);
	}
}
