/*
 * Draws reward totals as an expandable list: each group is a title built from the reward_by_month
 * string and the group's label, and each child is a horizontal histogram bar for one RewardNum. A
 * bar's fill is the child's total divided by its group's total from groupTotals. The first child
 * of every group gets the highlight bar color. Group rows are recycled through a GroupViewHolder
 * tag, but child rows are inflated anew on each call.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RewardNum;
import com.fenberex.app.blk.widget.HistogramView;

import java.util.List;

import library.util.LogUtil;

public class RewardExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> groups;
	private List<List<RewardNum>> children;
	/**
	 * Keyed by group position; a position with no entry yields null, and the division in
	 * getChildView then throws NullPointerException on unboxing.
	 */
	private SparseArray<Double> groupTotals;
	private boolean animateBars = false;	
	/**
	 * Bar colors are passed to the histogram as strings, while backgrounds are parsed with
	 * Color.parseColor; lightColor and otherColor hold the same value, so only the bar color marks
	 * the first child.
	 */
	private String highlightColor = "#FF4500";
	private String lightColor = "#CCCCCC";
	private String grayColor = "#808080";
	private String otherColor = "#CCCCCC";

	public RewardExpandableAdapter(Context context, List<String> groups,
			List<List<RewardNum>> children, SparseArray<Double> groupTotals) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		this.groupTotals = groupTotals;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// A null inner list gives no child, but a null outer list throws.
		return children.get(groupPosition) == null ? null
				: children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LogUtil.getInstance().log("groupPosition:" + groupPosition + "\n"
				+ "childPosition:" + childPosition);
		RewardNum rewardNum = children.get(groupPosition).get(childPosition);
		// The total must parse as a number; a non-numeric string throws NumberFormatException.
		Double dayTotal = Double.parseDouble(rewardNum.getTotalNum());
		// convertView is ignored and a new row is inflated every time, so no tag is set and
		// nothing is reused.
		HistogramViewHolder holder = new HistogramViewHolder(this);
		convertView = LayoutInflater.from(context).inflate(
				R.layout.item_histogram, null);
		holder.histogram = (HistogramView) convertView
				.findViewById(R.id.layout_histogram_item);

		// without group totals each bar is scaled against itself
		Double overallTotal = groupTotals != null ? groupTotals
				.get(groupPosition) : dayTotal;

		holder.histogram.setTextColor(Color.WHITE);
		holder.histogram.setTextSize(50.0F);
		holder.histogram.setAnim(animateBars);
		holder.histogram.setOrientation(0);
		// Fill fraction: a day total of 30 in a group totalling 120 gives 0.25; a zero group total
		// gives Infinity, or NaN when the day total is also zero.
		holder.histogram.setProgress(dayTotal / overallTotal);
		holder.histogram.setText(rewardNum.getTime(), rewardNum.getTotalNum());
		if (childPosition == 0) {
			holder.histogram.setRateBackgroundColor(highlightColor);
			holder.histogram.setBackgroundColor(Color.parseColor(lightColor));
		} else {
			holder.histogram.setRateBackgroundColor(grayColor);
			holder.histogram.setBackgroundColor(Color.parseColor(otherColor));
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition) == null ? 0 : children.get(
				groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups == null ? null : groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					android.R.layout.test_list_item, null);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// Looked up and restyled on every bind, recycled or not, so the holder saves no lookup.
		holder.titleView = (TextView) convertView
				.findViewById(android.R.id.text1);
		holder.titleView.setGravity(Gravity.CENTER);
		holder.titleView.setTextColor(Color.WHITE);
		holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		holder.titleView.setPadding(10, 10, 10, 10);
		holder.titleView.setBackgroundResource(R.color.list_activated_holo);
		holder.titleView.setText(String.format(context.getResources()
				.getString(R.string.reward_by_month), groups.get(groupPosition)));

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
