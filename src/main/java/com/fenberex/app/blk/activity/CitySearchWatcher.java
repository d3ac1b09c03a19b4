/*
 * Runs a city search on each text change: the typed text goes to CityDao.search, the results go
 * into a fresh CityListAdapter set on the list view, and a CityItemClickListener is attached to
 * handle the pick.
 */
package com.fenberex.app.blk.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberex.app.blk.adapter.CityListAdapter;

import library.db.dao.CityDao;

class CitySearchWatcher implements TextWatcher {
    final ChoseCityActivity activity;

    CitySearchWatcher(ChoseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString() != null) {
            // Each change replaces cities and builds a new adapter, so the list shows the results
            // of the latest query.
            activity.cities = CityDao.search(s.toString());
            // 加载城市列表数据
            activity.cityAdapter = new CityListAdapter(activity);
            activity.cityAdapter.setCities(activity.cities);
            activity.cityListView.setAdapter(activity.cityAdapter);
            activity.cityListView.setOnItemClickListener(new CityItemClickListener(this));
        }
    }
}
