/*
 * Lists one day's earnings per listener, each row a name and a diamond amount. The list starts
 * empty and grows only through addEarnList, which appends a batch and calls notifyDataSetChanged
 * so the view rereads getCount and getView. Rows are recycled through an OneDayEarnViewHolder kept
 * in each view's tag.
 */
package com.fenberex.app.blk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.OneDayEarnOfRoadInfo;

import java.util.ArrayList;
import java.util.List;

import library.util.ValidationUtil;

public class OneDayEarnAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Activity activity;
	private List<OneDayEarnOfRoadInfo> items = new ArrayList<OneDayEarnOfRoadInfo>();

	public OneDayEarnAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	public void addEarnList(List<OneDayEarnOfRoadInfo> earnInfo) {
		// An empty held list is replaced before appending; addAll copies the batch in, and a null
		// batch throws there.
		if (ValidationUtil.isEmpty(items)) {
			items = new ArrayList<OneDayEarnOfRoadInfo>();
		}
		items.addAll(earnInfo);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, which stay valid for existing rows because appending only adds rows
		// at the end.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OneDayEarnViewHolder holder;
		if (convertView == null) {
			holder = new OneDayEarnViewHolder();
			convertView = inflater.inflate(R.layout.item_one_day_earn, null);
			holder.listenerNameView = (TextView) convertView
					.findViewById(R.id.listener_name_view);
			holder.diamondView = (TextView) convertView
					.findViewById(R.id.diamond_view);

			convertView.setTag(holder);
		} else {
			holder = (OneDayEarnViewHolder) convertView.getTag();
		}

		holder.listenerNameView.setText(items.get(position).getListenerName());
		holder.diamondView.setText(items.get(position).getDiamond());

		return convertView;
	}
}
