/*
 * Lists AllRoadInfo entries as rows with a road name and id. Unlike the list setters of the other
 * adapters here, addRoads appends each batch to the adapter's own list, so results build up across
 * calls. getView recycles rows through a RoadViewHolder tag.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.AllRoadInfo;

import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class RoadListAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<AllRoadInfo> roads;

	public RoadListAdapter(Activity a) {
		activity = a;
		roads = new ArrayList<AllRoadInfo>();
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Items are copied into the adapter's list, so later changes to the passed list do not show. A
	 * null list makes addAll throw.
	 */
	public void addRoads(List<AllRoadInfo> list) {
		if (ValidationUtil.isEmpty(roads)) {
			roads = new ArrayList<AllRoadInfo>();
		}
		roads.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return roads.size();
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
		RoadViewHolder holder;

		if (convertView == null) {
			holder = new RoadViewHolder();
			convertView = inflater.inflate(R.layout.item_road, null);

			holder.nameView = (TextView) convertView.findViewById(R.id.roadItemName);
			holder.idView = (TextView) convertView.findViewById(R.id.roadItemId);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iconView);

			convertView.setTag(holder);
		} else {
			holder = (RoadViewHolder) convertView.getTag();
		}

		holder.nameView.setText(roads.get(position).getRoadName());
		holder.idView.setText(roads.get(position).getRoadID());
		// The icon is hidden on every bind, so recycled rows never show it.
		holder.iconView.setVisibility(View.GONE);

		return convertView;
	}

}
