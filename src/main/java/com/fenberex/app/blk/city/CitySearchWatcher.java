/*
 * On every change of the search text, queries CityDao with the full current text and rebuilds the
 * picker's adapter and item click listener from the result.
 */
package com.fenberex.app.blk.city;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberex.app.blk.adapter.CityListAdapter;

import library.db.dao.CityDao;

// 城市搜索监听

class CitySearchWatcher implements TextWatcher {

	final CityPickerFragment fragment;

	CitySearchWatcher(final CityPickerFragment cityPickerFragment) {
		super();
		this.fragment = cityPickerFragment;
	}

	@Override
	public void afterTextChanged(final Editable s) {

	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString() != null) {
			// The result is stored on the fragment as well as given to the adapter, so the
			// fragment always holds the latest search.
			fragment.cities = CityDao.searchCities(s.toString());
			// A new adapter is built on each change rather than updating the previous one.
			fragment.cityAdapter = new CityListAdapter(fragment.context);
			fragment.cityAdapter.setCities(fragment.cities);
			fragment.resultList.setAdapter(fragment.cityAdapter);
			fragment.resultList.setOnItemClickListener(new CityItemClickListener(this));
		}
	}
}
