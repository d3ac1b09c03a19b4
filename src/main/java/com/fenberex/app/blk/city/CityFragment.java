/*
 * Screen for choosing the user's attention city. createView builds the views, binds listeners,
 * fills the hot-city grid from the cache or the server, embeds AllCityFragment and starts a
 * location client. Each server call sets requestType before posting, and the CityRequestCallback
 * built for the post copies that value, so the answer reaches onHotCitiesLoaded (7),
 * onLocationResult (8) or onCityEdited (13). The picked city travels through the
 * AppBaseApplication statics pickedCityName and pickedCityCode, which onDestroyView sets to null.
 */
package com.fenberex.app.blk.city;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.fenberex.app.blk.R;
import com.fenberex.app.blk.activity.HomeActivity;
import com.fenberex.app.blk.adapter.HotCityAdapter;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.HotCityInfo;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.http.UploadHelper;
import com.fenberex.app.blk.io.ResponseParser;
import com.fenberex.app.blk.widget.LoadingPager;
import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.List;

/**
 * 关注城市
 */
public class CityFragment extends PageFragment {

	// 标题控件组
	private ImageView backButton;
	private TextView titleText;

	// 页面控件组
	TextView locationText, cityText;
	private TextView cityListButton;
	private GridView hotCityGrid;
	private ImageView locateButton;
	private LinearLayout doneLayout;

	/**
	 * Type of the request being sent: 7 hot cities, 8 city for a location, 13 edit attention city,
	 * and -1 before any request. It must be set before the CityRequestCallback is constructed,
	 * because the callback copies it at that moment.
	 */
	int requestType = -1;
	private List<HotCityInfo> hotCities;

	private HotCityAdapter hotCityAdapter;
	HomeActivity homeActivity;
	/**
	 * Sent as the size parameter of the hot-city request.
	 */
	private int hotCityCount = 9;

	public LocationClient locationClient;
	/**
	 * Set in onResume and read in refreshCurrentCity: true shows the stored user's city, false
	 * shows the picked name.
	 */
	private boolean useCurrentCity;
	public BDLocationListener locationListener;

	/**
	 * One listener instance serves the locate, back, city-picker and done views, telling them
	 * apart by view id.
	 */
	private View.OnClickListener clickListener = new CityClickListener(this);

	@Override
	protected View createView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.fragment_city, null);

		initTitleViews(view);
		initViews(view);

		// Needs initTitleViews and initViews first, because it sets listeners on the views they
		// look up.
		bindClickListeners();
		// Reads useCurrentCity as the last onResume left it; before any onResume it is false, so
		// the picked name is shown.
		refreshCurrentCity();

		// Embeds the full city list below the hot cities.
		showAllCityFragment();
		// Every createView starts a new location lookup, whose result ends in onLocationResult.
		startLocation();

		return view;
	}

	private void initTitleViews(View container) {
		backButton = (ImageView) container.findViewById(R.id.back_btn);

		titleText = (TextView) container.findViewById(R.id.title_text);
		titleText.setText("主播城市");
	}

	private void initViews(View view) {
		locationText = (TextView) view
				.findViewById(R.id.city_location_text);
		locationText.setText("正在定位");

		cityListButton = (TextView) view
				.findViewById(R.id.city_picker_btn);
		cityText = (TextView) view.findViewById(R.id.city_text);

		hotCityGrid = (GridView) view.findViewById(R.id.city_hot_city_grid);
		locateButton = (ImageView) view
				.findViewById(R.id.city_locate_btn);
		
		doneLayout = (LinearLayout) view
				.findViewById(R.id.done_btn);
		// The done label is a TextView built in code and added into the done_btn layout on each
		// createView.
		TextView doneText = new TextView(context);
		doneText.setText("完成");
		doneText.setTextColor(Color.WHITE);
		doneLayout.addView(doneText);


		// The adapter starts empty; refreshCurrentCity or onHotCitiesLoaded adds the cities.
		hotCityAdapter = new HotCityAdapter(context);
		hotCityGrid.setAdapter(hotCityAdapter);
	}

	/**
	 * Sends the city picked on this screen, read from pickedCityCode and pickedCityName. The
	 * answer goes to onCityEdited.
	 */
	void updateAttentionCity() {
		String cityCode = AppBaseApplication.pickedCityCode;
		String cityName = AppBaseApplication.pickedCityName;
		String accountID = AppBaseApplication.userInfo.getAccountID();
		String url = "http://beta.app.example/service/attentionCity/editAttentionCity";

		String[] keys = { "cityCode", "cityName", "accountID" };
		String[] values = { cityCode, cityName, accountID };

		// Set before the callback is built on the next line, since CityRequestCallback copies
		// requestType in its constructor.
		requestType = 13;
		UploadHelper.post(url, keys, values, new CityRequestCallback(this));
	}
	
	private void showAllCityFragment() {
		// getFragmentManager is the activity's manager, so city_fragment_container is resolved in
		// the activity's views; commit only schedules the replace, so AllCityFragment's view is
		// created after this returns.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.city_fragment_container, new AllCityFragment());
		ft.commit();
	}

	/**
	 * 启动百度地图定位
	 */
	final void startLocation() {
		// Each call creates a new listener and LocationClient and replaces the values held in
		// these public fields.
		locationListener = new CityLocationListener(this);

		locationClient = new LocationClient(getActivity()); // 声明LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		// After start, fixes arrive in CityLocationListener.onReceiveLocation, which calls
		// requestCityDivision with the converted coordinates.
		locationClient.start();
	}
	
	/**
	 * 根据定位的经纬度查询所在的区划内码
	 */
	void requestCityDivision(String lon, String lat) {
		String[] keys = { "longitude", "latitude", "accountID" };
		String[] values = { lon, lat,
				AppBaseApplication.userInfo.getAccountID() };

		// Routes the answer to onLocationResult.
		requestType = 8;
		UploadHelper.post("http://beta.app.example/service/location/getDevision", keys, values,
				new CityRequestCallback(this));
	}

	private void refreshCurrentCity() {
		// When the application's hot-city cache has entries they are shown at once; when it is
		// empty, the grid stays empty until the server answer reaches onHotCitiesLoaded.
		List<HotCityInfo> list = AppBaseApplication.getInstance().hotCityCache.hotCities;

		if (ValidationUtil.isEmpty(list)) {
			requestHotCities();
		} else {
			hotCities = list;
			hotCityAdapter.addCities(list);
		}

		// The shown text is what the done button compares with userInfo's city name.
		if (useCurrentCity) {
			cityText.setText(AppBaseApplication.userInfo.getCityName());
		} else {
			cityText.setText(AppBaseApplication.pickedCityName);
		}
	}
	
	private void bindClickListeners() {
		locateButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		cityListButton.setOnClickListener(clickListener);
		doneLayout.setOnClickListener(clickListener);

		hotCityGrid.setOnItemClickListener(new HotCityClickListener(this));
	}

	private void requestHotCities() {
		String[] keys = { "size", "accountID" };
		// With hotCityCount at 9, size is sent as "9".
		String[] values = { String.valueOf(hotCityCount),
				AppBaseApplication.userInfo.getAccountID() };

		// Type 7 also makes the callback show the activity's loading dialog in onStart and dismiss
		// it in onFinish.
		requestType = 7;
		UploadHelper.post("http://beta.app.example/service/location/getHotCity", keys, values,
				new CityRequestCallback(this));
	}

	/**
	 * 显示当前定位到的城市
	 */
	final void onLocationResult(String rspCode, String json) {
		// "0" is the success code returned by ResponseParser.getErrorCode; any other code only
		// shows a toast.
		if ("0".equals(rspCode)) {
			HotCityInfo city = ResponseParser.parseHotCity(json);
			// When the answer has no city, locationText keeps its previous text.
			if (ValidationUtil.isEmpty(city)) {
				;
			} else {
				String name = city.getCityName();
				String code = city.getCityCode();

				locationText.setText(name);
			}

		} else {
			ToastUtil.show("定位失败 ");
		}
	}

	/**
	 * 显示热门城市列表
	 */
	final void onHotCitiesLoaded(String rspCode, String json) {
		if ("0".equals(rspCode)) {
			// hotCities is replaced by the parsed list, but the adapter gets it only when the list
			// is non-empty.
			hotCities = ResponseParser.parseHotCityList(json);
			if (ValidationUtil.isEmpty(hotCities)) {

			} else {
				hotCityAdapter.addCities(hotCities);
			}
		} else {
			ToastUtil.show("获取热门城市失败 ");
		}
	}

	/**
	 * On code "0" with a non-empty parsed user, copies the city name, code and attention-city id
	 * into the shared userInfo and saves each column through dbManager.update; then goBack runs on
	 * every path, success or failure.
	 */
	final void onCityEdited(String rspCode, String json) {
		if ("0".equals(rspCode)) {
			UserInfoEntity newInfo = ResponseParser.parseUserInfo(json);
			if (ValidationUtil.isEmpty(newInfo)) {

			} else {
				UserInfoEntity info = AppBaseApplication.userInfo;
				// An exception from any update skips the remaining copies, but the success toast
				// below still shows; for example, a failing cityName update leaves cityCode and
				// attentionCityID unchanged in memory.
				try {
					info.setCityName(newInfo.getCityName());
					AppBaseApplication.dbManager.update(info, "cityName");
					info.setCityCode(newInfo.getCityCode());
					AppBaseApplication.dbManager.update(info, "cityCode");
					info.setAttentionCityID(newInfo.getAttentionCityID());
					AppBaseApplication.dbManager.update(info, "attentionCityID");

				} catch (Exception e) {
					e.printStackTrace();
				}
				ToastUtil.show("修改关注城市成功");
			}
		} else {
			ToastUtil.show("修改关注城市失败");
		}
		goBack();
	}

	private TextResponseListener requestCallback = new CityRequestCallback(this);

	@Override
	protected LoadingPager.LoadResult getLoadResult() {
		// Always SUCCEED, so the page content does not wait on loadData.
		return LoadingPager.LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {
		// CityRequestCallback uses homeActivity for the type 7 loading dialog, so this must have
		// run before a hot-city request starts.
		homeActivity = (HomeActivity) getActivity();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// 主界面: 恢复显示
		getActivity().findViewById(R.id.bottom_home_btn).setVisibility(
				View.VISIBLE);

		// 主界面: 恢复显示
		getActivity().findViewById(R.id.reload_btn).setVisibility(View.VISIBLE);

		// Cleared so that the next CityFragment starts with nothing picked, and its onResume sets
		// useCurrentCity to true.
		AppBaseApplication.pickedCityCode = null;
		AppBaseApplication.pickedCityName =null;

	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty pickedCityName means nothing was picked since the last onDestroyView.
		if (ValidationUtil.isEmpty(AppBaseApplication.pickedCityName)) {
			useCurrentCity = true;
		} else {
			useCurrentCity = false;
		}
	}
}
