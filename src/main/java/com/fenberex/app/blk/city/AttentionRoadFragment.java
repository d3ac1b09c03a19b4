/*
 * Lets the user search roads in their city and follow one. Each change of the search text makes
 * RoadSearchWatcher post a road query and install a fresh adapter; the reply reaches onRoadsLoaded
 * through AttentionRoadCallback, which fills that adapter. Tapping a road goes through
 * RoadItemClickListener, which checks it by name against attentionRoads, taken from HomeActivity
 * in createView, and otherwise calls addAttentionRoad, whose reply in onAddResult leaves the page.
 * Each post method sets requestType before constructing its callback because the callback copies
 * the value then.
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
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.RoadListAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.AllRoadInfo;
import com.fenberex.app.blk.bean.AttentionRoadInfo;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

import library.util.KeyboardUtil;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.List;

/**
 * 新增关注的路况
 * 
 */
public class AttentionRoadFragment extends PageFragment {

	private AutoCompleteTextView searchInput;

	private ImageView backButton;

	private TextView titleText;

	ListView roadList;

	/**
	 * Takes 14 for a road query and 15 for a follow request.
	 */
	int requestType = -1; // 请求类型，根据不同的接口设置

	/** 文本搜索监听器，搜索内容，显示道路 */
	private TextWatcher searchWatcher = new RoadSearchWatcher(this);

	// 已关注过的路况列表
	List<AttentionRoadInfo> attentionRoads;
	/**
	 * Last parsed query result; a non-empty result is added to roadAdapter.
	 */
	private List<AllRoadInfo> allRoads;
	RoadListAdapter roadAdapter; // 道路列表Adapter

	private void initViews(View view) {
		searchInput = (AutoCompleteTextView) view.findViewById(R.id.auto_search_road);
		roadList = (ListView) view.findViewById(R.id.lv_attention_road);
	}

	/**
	 * Sends city code, search text and account ID in matching order; requestType 14 is set before
	 * the callback is built so the reply reaches onRoadsLoaded. It runs on every text change, so
	 * each keystroke sends a request.
	 */
	void queryAllRoads(String roadName) {
		String[] fieldNames = new String[] { "cityCode", "roadName", "accountID" };
		String[] fieldValues = new String[] { AppBaseApplication.userInfo.getCityCode(), roadName, AppBaseApplication.userInfo.getAccountID() };
		requestType = 14;
		UploadHelper.post("http://api.example/location/getAllRoadOfCity", fieldNames, fieldValues, new AttentionRoadCallback(this));
	}

	// 添加关注情况
	void addAttentionRoad(String roadID, String roadName) {
		// Field values follow the same order as the names; requestType 15 is set before the
		// callback is built so the reply reaches onAddResult.
		String[] fieldNames = new String[] { "attentionCityID", "roadID", "roadName", "accountID" };
		String[] fieldValues = new String[] { AppBaseApplication.userInfo.getAttentionCityID(), roadID, roadName,
				AppBaseApplication.userInfo.getAccountID() };
		requestType = 15;
		UploadHelper.post("http://api.example/attentionRoad/addAttentionRoad", fieldNames, fieldValues, new AttentionRoadCallback(this));
	}

	/**
	 * On code "0" a non-empty list is added to the adapter installed by RoadSearchWatcher and the
	 * keyboard is hidden; an empty list shows the not-found toast, and a non-zero code shows the
	 * query-failed toast.
	 */
	final void onRoadsLoaded(final String errorCode, final String response) {
		if ("0".equals(errorCode)) {
			allRoads = ResponseParser.parseAllRoadList(response);
			if (!ValidationUtil.isEmpty(allRoads)) {
				roadAdapter.addRoads(allRoads);
				KeyboardUtil.hideKeyboard(context); // 隐藏输入法
			} else {
				ToastUtil.show("亲爱哒，你搜的道路好像没有哦");
			}
		} else {
			ToastUtil.show("查询失败");
		}
	}

	/**
	 * A successful add leaves the page and then toasts; a failure stays on the page.
	 */
	final void onAddResult(final String errorCode, final String response) {
		if ("0".equals(errorCode)) {
			goBack();
			ToastUtil.show("添加成功");
		} else {
			ToastUtil.show("添加失败");
		}
	}

	private void initTitle(View view) {
		backButton = (ImageView) view.findViewById(R.id.iv_back);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		titleText.setText("新增订阅");
	}

	private void bindListeners() {
		searchInput.addTextChangedListener(searchWatcher);
		// The back button hides the soft keyboard before going back.
		backButton.setOnClickListener(new HideKeyboardClickListener(this));
	}

	@Override
	protected View createView() {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_attention_road, null);
		// Host panels are hidden here and shown again in onDestroyView.
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.GONE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.GONE);
		// Followed roads are read once when the view is built; RoadItemClickListener compares taps
		// against this list.
		attentionRoads = HomeActivity.getAttentionRoadList();
		initTitle(view);
		initViews(view);
		bindListeners();
		return view;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().findViewById(R.id.rl_bottom_tab).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.rl_player_panel).setVisibility(View.VISIBLE);
	}
}
