/*
 * Shows hot cities as rows of a name and a code. The list starts empty, so the view shows nothing
 * until addCities appends a batch and calls notifyDataSetChanged, which makes the view query
 * getCount and getView again. Rows are recycled through a HotCityViewHolder kept in each view's
 * tag.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.HotCityInfo;

import java.util.ArrayList;
import java.util.List;

import library.util.ValidationUtil;

public class HotCityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	private List<HotCityInfo> hotCities = new ArrayList<HotCityInfo>();

	public HotCityAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	public void addCities(List<HotCityInfo> hotCities) {
		// An empty held list is swapped for a fresh one before appending; addAll copies the
		// batch's elements in, so later changes to the caller's list don't show here.
		if (ValidationUtil.isEmpty(this.hotCities)) {
			this.hotCities = new ArrayList<HotCityInfo>();
		}
		this.hotCities.addAll(hotCities);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return hotCities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item; the cities are reachable only inside the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotCityViewHolder holder;
		if (convertView == null) {
			holder = new HotCityViewHolder();
			convertView = inflater.inflate(R.layout.item_home_hot_city, null);
			holder.cityNameView = (TextView) convertView
					.findViewById(R.id.city_name_view);
			holder.cityCodeView = (TextView) convertView
					.findViewById(R.id.city_code_view);
			convertView.setTag(holder);
		} else {
			holder = (HotCityViewHolder) convertView.getTag();
		}

		holder.cityNameView.setText(hotCities.get(position).getCityName());
		holder.cityCodeView.setText(hotCities.get(position).getCityCode());

		return convertView;
	}

}
