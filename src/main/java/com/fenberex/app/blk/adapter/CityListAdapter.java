/*
 * Shows a list of city entries, each a string map, as rows with two text fields. setCities swaps
 * in the caller's list and redraws. getView inflates a row once, keeps its views in a
 * CityViewHolder tag and rebinds recycled rows by position.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;

import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityListAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<Map<String, String>> cities = new ArrayList<Map<String, String>>();

	public CityListAdapter(Activity a) {
		activity = a;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * The passed list replaces the current one and is shown as is; getCount then reads its size.
	 */
	public void setCities(List<Map<String, String>> cities) {
		if (ValidationUtil.isEmpty(this.cities)) {
			this.cities = new ArrayList<Map<String, String>>();
		}

		this.cities = cities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;

		// A null convertView means a fresh row; otherwise the recycled row's tag already holds its
		// holder, so findViewById is skipped.
		if (convertView == null) {
			holder = new CityViewHolder();
			convertView = inflater.inflate(R.layout.item_city, null);

			holder.cityView = (TextView) convertView.findViewById(R.id.cityView);
			holder.codeView = (TextView) convertView.findViewById(R.id.codeView);

			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		// Each map is read by the keys "city" and "code".
		holder.cityView.setText(cities.get(position).get("city"));
		holder.codeView.setText(cities.get(position).get("code"));

		return convertView;
	}
}
