/*
 * When a city row is tapped, reads the name and code from the row's text views and stores them in
 * the application-wide picked-city fields. It then puts the name into the search box, toasts it,
 * leaves the picker and hides the keyboard.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;

import library.util.KeyboardUtil;
import library.util.ToastUtil;

// 选取当前城市设置为主播城市

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CitySearchWatcher watcher;

	CityItemClickListener(final CitySearchWatcher watcher) {
		super();
		this.watcher = watcher;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Values come from the row's views, not from position, so the row layout must contain both
		// cityView and codeView.
		TextView tvCity = (TextView) view.findViewById(R.id.cityView);
		TextView tvID = (TextView) view.findViewById(R.id.codeView);
		String cityName = tvCity.getText().toString();
		String cityCode = tvID.getText().toString();
		AppBaseApplication.pickedCityName = cityName;
		AppBaseApplication.pickedCityCode = cityCode;
		// Setting this text fires CitySearchWatcher, which reruns the city search for the chosen
		// name before the page is left.
		watcher.fragment.searchInput.setText(cityName);
		ToastUtil.show("当前选中城市：" + cityName);
		watcher.fragment.goBack();
		KeyboardUtil.hideKeyboard(watcher.fragment.context);
	}
}
