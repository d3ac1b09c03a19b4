/*
 * Draws each RewardNum as a HistogramView bar whose fill is its total relative to the largest
 * total in the list. computeMaxTotal sets that scale whenever the list is set. getView reads the
 * scale to turn each parsed total into a fraction. The first row gets a bar color of its own.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.widget.HistogramView;

import java.util.List;

public class RewardHistogramAdapter extends BaseAdapter {

	private List<RewardNum> rewards;
	private Context context;
	private boolean animate = false; // 不包含动画

	private double maxTotal = 0;

	public RewardHistogramAdapter(Context c, List<RewardNum> rs) {
		context = c;
		rewards = rs;

		computeMaxTotal();
	}

	/**
	 * Totals are numeric strings, and maxTotal starts at 0: for totals 20, 50 and 10 it ends at
	 * 50. A non-numeric total makes parseDouble throw NumberFormatException.
	 */
	public void computeMaxTotal() {
		maxTotal = 0;
		if(rewards != null) {
			for(RewardNum reward : rewards) {
				double tmpTotal = Double.parseDouble(reward.getTotalNum());
				if(tmpTotal > maxTotal) {
					maxTotal = tmpTotal;
				}
			}
		}
	}

	/**
	 * Only the scale is recomputed here; visible rows change only after the caller invokes
	 * notifyDataSetChanged.
	 */
	public void setRewards(List<RewardNum> rewards) {
		this.rewards = rewards;

		computeMaxTotal();
	}

	@Override
	public int getCount() {
		return rewards != null ? rewards.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return rewards != null ? rewards.get(position) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RewardNum reward = rewards.get(position);
		RewardHistogramViewHolder holder;
		if (convertView == null) {
			holder = new RewardHistogramViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_reward_histogram, null);
			holder.histogramView = (HistogramView) convertView.findViewById(R.id.histogramView);
			convertView.setTag(holder);
		} else
			holder = (RewardHistogramViewHolder) convertView.getTag();

		holder.histogramView.setText(reward.getTime(), reward.getTotalNum());
		holder.histogramView.setTextColor(Color.WHITE);
		holder.histogramView.setAnim(animate);

		double total = Double.parseDouble(reward.getTotalNum());
		// With a maximum of 50, totals 20, 50 and 10 give fractions 0.4, 1.0 and 0.2.
		holder.histogramView.setProgress(total / maxTotal);
		holder.histogramView.setTextSize(50);

		// Position 0 gets an orange-red bar fill and every other row a grey one; all rows share
		// the same light grey background.
		if (position == 0) {
			holder.histogramView.setRateBackgroundColor("#FF4500");
			holder.histogramView.setBackgroundColor(Color.parseColor("#CCCCCC"));
		} else {
			holder.histogramView.setRateBackgroundColor("#808080");
			holder.histogramView.setBackgroundColor(Color.parseColor("#CCCCCC"));
		}
		holder.histogramView.setOrientation(0);
		return convertView;
	}

}
