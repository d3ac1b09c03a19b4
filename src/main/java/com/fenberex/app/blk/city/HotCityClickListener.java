/*
 * Item handler for the hot-city list. It reads the clicked item's name and code back from the
 * item's own text views, not from the adapter. It then stores them as the application's picked
 * city, shows the name in the fragment's cityText and confirms with a toast.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import library.util.ToastUtil;

/**
 * Clicking a hot city only records it and updates the label. Nothing is sent until "完成" is
 * pressed.
 */
class HotCityClickListener implements AdapterView.OnItemClickListener {
	final CityFragment cityFragment;

	HotCityClickListener(CityFragment cityFragment) {
		this.cityFragment = cityFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Every item layout must contain both views, or findViewById returns null and the getText
		// call below throws.
		TextView nameText = (TextView) paramView
				.findViewById(R.id.city_name_view);
		TextView codeText = (TextView) paramView
				.findViewById(R.id.city_code_view);

		String cityName = nameText.getText().toString();
		String cityCode = codeText.getText().toString();

		// These statics are read later by updateAttentionCity and CityFragment.onResume.
		AppBaseApplication.pickedCityName = cityName;
		AppBaseApplication.pickedCityCode = cityCode;
		
		cityFragment.cityText.setText(cityName);
		ToastUtil.show("当前选中城市："
				+ cityName);
	}
}
