/*
 * Handles a tap on a city row by reading the name and code from the row's cityView and codeView
 * texts, storing them on ChoseCityActivity and echoing the name into the search box.
 */
package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberex.app.blk.R;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CitySearchWatcher watcher;

    CityItemClickListener(CitySearchWatcher citySearchWatcher) {
        this.watcher = citySearchWatcher;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = (TextView) view.findViewById(R.id.cityView);
        TextView textView2 = (TextView) view.findViewById(R.id.codeView);
        watcher.activity.cityName = textView.getText().toString();
        watcher.activity.cityCode = textView2.getText().toString();
        watcher.activity.searchInput.setText(watcher.activity.cityName);
        Intent intent = new Intent();
        intent.putExtra("cityName", watcher.activity.cityName);
        intent.putExtra("cityCode", watcher.activity.cityCode);
        // The caller receives result code 111 with the extras "cityName" and "cityCode"; the
        // activity then finishes so the result is delivered.
        watcher.activity.setResult(111, intent);
        watcher.activity.finish();
    }
}
