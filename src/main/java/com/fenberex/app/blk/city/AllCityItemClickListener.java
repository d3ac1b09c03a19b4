/*
 * Handles a row tap in AllCityFragment's list. It reads the city name and code from the tapped
 * row's TextViews, stores them in AppBaseApplication as the picked city, shows the name in the
 * fragment's titleText and shows a toast. CityFragment reads these statics later, when its done
 * button sends the request.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import library.util.ToastUtil;

class AllCityItemClickListener implements AdapterView.OnItemClickListener {
	final AllCityFragment allCityFragment;
	
	AllCityItemClickListener(AllCityFragment allCityFragment) {
		this.allCityFragment = allCityFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		
		TextView pinyinText = (TextView) paramView
				.findViewById(R.id.all_city_pinyin);
		TextView nameText = (TextView) paramView
				.findViewById(R.id.name);
		TextView codeText = (TextView) paramView
				.findViewById(R.id.city_code);
		
		// Name and code come from the row view's text, not from the adapter's data, so they are
		// whatever the adapter last rendered into name and city_code.
		String cityName = nameText.getText().toString();
		String cityCode = codeText.getText().toString();
		
		// The same statics are set by HotCityClickListener, so the last pick made on either list
		// wins.
		AppBaseApplication.pickedCityName = cityName;
		AppBaseApplication.pickedCityCode = cityCode;
		
		// titleText is looked up by the same id as CityFragment.cityText, and the done button
		// compares that text with the stored user's city name.
		allCityFragment.titleText.setText(cityName);
		ToastUtil.show("当前选中城市：" + cityName);
	}
}
