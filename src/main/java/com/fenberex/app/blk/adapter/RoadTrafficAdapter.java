/*
 * Shows RoadTrafficListInfo entries as rows with a road's name, root id, average speed and maximum
 * speed. Each row also has two strips of colored segments, built from the entry's negative and
 * plain traffic lists. setRoadList replaces the data by reference. getView recycles rows through a
 * RoadTrafficViewHolder tag and rebuilds both strips on every bind.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;
import com.fenberex.app.blk.bean.RoadTrafficListInfo;

import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class RoadTrafficAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<RoadTrafficListInfo> roadList;

	public RoadTrafficAdapter(Activity a) {
		activity = a;
		inflater = LayoutInflater.from(activity);
		roadList = new ArrayList<RoadTrafficListInfo>();
	}

	/**
	 * The passed list replaces the current one by reference and the list redraws; getCount then
	 * reads its size.
	 */
	public void setRoadList(List<RoadTrafficListInfo> roadList) {
		if (ValidationUtil.isEmpty(this.roadList)) {
			this.roadList = new ArrayList<RoadTrafficListInfo>();
		}

		this.roadList = roadList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return roadList.size();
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
		RoadTrafficViewHolder holder;

		if (convertView == null) {
			holder = new RoadTrafficViewHolder();
			convertView = inflater.inflate(R.layout.item_road_traffic, null);

			holder.roadRootIdView = (TextView) convertView.findViewById(R.id.roadRootIdView);
			holder.roadNameView = (TextView) convertView.findViewById(R.id.roadNameView);
			holder.avgSpeedView = (TextView) convertView.findViewById(R.id.avgSpeedView);
			holder.maxSpeedView = (TextView) convertView.findViewById(R.id.maxSpeedView);

			holder.negativeTrafficContainer = (LinearLayout) convertView.findViewById(R.id.negativeTrafficContainer);
			holder.trafficContainer = (LinearLayout) convertView.findViewById(R.id.trafficContainer);

			convertView.setTag(holder);
		} else {
			holder = (RoadTrafficViewHolder) convertView.getTag();
		}

		holder.roadNameView.setText(roadList.get(position).getRoadName());
		holder.roadRootIdView.setText(roadList.get(position).getRoadRootID());
		holder.avgSpeedView.setText(roadList.get(position).getRoadRootAvgSpeed());
		holder.maxSpeedView.setText(roadList.get(position).getRoadRootMaxSpeed());

		// Width 0 with weight 1 splits a strip evenly: four segments each take a quarter of the
		// container's width. One params object serves every segment of both strips.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1f);

		List<RoadTrafficInfo> negativeTrafficList = roadList.get(position).getNegativeTrafficList();
		// Recycled rows keep their old segments, so each strip is cleared before it is refilled.
		holder.negativeTrafficContainer.removeAllViews();
		for (RoadTrafficInfo traffic : negativeTrafficList) {
			TextView textView = new TextView(activity);
			textView.setLayoutParams(params);
			// Types are numeric strings; a non-numeric one makes Integer.valueOf throw
			// NumberFormatException.
			int type = Integer.valueOf(traffic.getTrafficType());
			// Types 1 to 4 pick the traffic_jam, traffic_slow, traffic_free and traffic_none
			// colors. Any other value adds a segment with no background that still takes its share
			// of the width.
			switch (type) {
				case 1:
					textView.setBackgroundResource(R.color.traffic_jam);
					break;
				case 2:
					textView.setBackgroundResource(R.color.traffic_slow);
					break;
				case 3:
					textView.setBackgroundResource(R.color.traffic_free);
					break;
				case 4:
					textView.setBackgroundResource(R.color.traffic_none);
					break;
			}
			holder.negativeTrafficContainer.addView(textView);
		}

		// The second strip maps types to colors the same way as the first.
		List<RoadTrafficInfo> trafficList = roadList.get(position).getTrafficList();
		holder.trafficContainer.removeAllViews();
		for (RoadTrafficInfo traffic : trafficList) {
			TextView textView = new TextView(activity);
			textView.setLayoutParams(params);
			int type = Integer.valueOf(traffic.getTrafficType());
			switch (type) {
				case 1:
					textView.setBackgroundResource(R.color.traffic_jam);
					break;
				case 2:
					textView.setBackgroundResource(R.color.traffic_slow);
					break;
				case 3:
					textView.setBackgroundResource(R.color.traffic_free);
					break;
				case 4:
					textView.setBackgroundResource(R.color.traffic_none);
					break;
			}
			holder.trafficContainer.addView(textView);
		}

		return convertView;
	}

}
