/*
 * Lists listeners with their reward counts, one row per entry. The list given to the constructor
 * or to setRewardList is held by reference and read directly by getCount and getView, so it has to
 * be non-null before the view asks for rows. Rows are inflated once and their two TextViews cached
 * in a ListenerRewardViewHolder tag.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.ListenerRewardListInfo;

import java.util.ArrayList;
import java.util.List;

import library.util.ValidationUtil;

public class ListenerRewardAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ListenerRewardListInfo> rewardList;

	public ListenerRewardAdapter(Context context,
			List<ListenerRewardListInfo> rewardList) {
		this.context = context;
		this.rewardList = rewardList;
		inflater = LayoutInflater.from(context);
	}

	public void setRewardList(List<ListenerRewardListInfo> rewardList) {
		if (ValidationUtil.isEmpty(this.rewardList)) {
			this.rewardList = new ArrayList<ListenerRewardListInfo>();
		}
		// The held list always ends up as the argument, so each call replaces rather than appends
		// to what was shown.
		this.rewardList = rewardList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rewardList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they shift when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListenerRewardViewHolder holder;
		if (convertView == null) {
			holder = new ListenerRewardViewHolder(this);

			convertView = inflater.inflate(R.layout.item_listener_reward, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.listener_name_view);
			holder.countView = (TextView) convertView
					.findViewById(R.id.reward_count_view);

			convertView.setTag(holder);
		} else {
			holder = (ListenerRewardViewHolder) convertView.getTag();
		}
		holder.nameView.setText(rewardList.get(position).getListenerName());
		holder.countView.setText(rewardList.get(position).getRewardCount());

		return convertView;
	}
}
