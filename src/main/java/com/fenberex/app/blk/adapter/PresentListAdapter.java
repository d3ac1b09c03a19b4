/*
 * Lists PresentListInfo entries as rows of a name and a count. The list given to the constructor
 * or to setPresents is used by reference. getView recycles rows through a PresentViewHolder stored
 * in each row's tag and rebinds both texts by position.
 */
package com.fenberex.app.blk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.PresentListInfo;

import library.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class PresentListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<PresentListInfo> presents;

	/**
	 * The list is kept as given, so getCount needs a non-null pl until setPresents runs.
	 */
	public PresentListAdapter(Context c, List<PresentListInfo> pl) {
		context = c;
		presents = pl;
		inflater = LayoutInflater.from(context);
	}

	public void setPresents(List<PresentListInfo> presents) {
		if (ValidationUtil.isEmpty(presents)) {
			presents = new ArrayList<PresentListInfo>();
		}
		// The adapter shows the caller's list directly (a null or empty one as none); later
		// changes to it appear only after notifyDataSetChanged.
		this.presents = presents;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return presents.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PresentViewHolder holder;
		// A recycled row already carries its holder in the tag, so findViewById runs only for
		// fresh rows.
		if (convertView == null) {
			holder = new PresentViewHolder(this);
			// Because no parent is passed, the layout params declared on the row's root in XML are
			// not applied.
			convertView = inflater.inflate(R.layout.item_present, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
			holder.countView = (TextView) convertView.findViewById(R.id.countView);
			convertView.setTag(holder);
		} else {
			holder = (PresentViewHolder) convertView.getTag();
		}

		// Both texts are rebound on every call, because a recycled row still shows its previous
		// entry.
		holder.nameView.setText(presents.get(position).getPresentName());
		holder.countView.setText(presents.get(position).getPresentCount());
		return convertView;
	}

}
