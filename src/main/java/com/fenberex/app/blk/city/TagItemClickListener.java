/*
 * Toggles a tag in ProfileFragment's selected labels when a row of the tag list is tapped, keeping
 * at least one and at most three labels. It then writes the selection into remarkView and
 * refreshes the label adapter.
 */
package com.fenberex.app.blk.city;

import android.view.View;
import android.widget.AdapterView;

import library.util.ToastUtil;
import library.util.ValidationUtil;

import java.util.List;

// 选择标签

class TagItemClickListener implements AdapterView.OnItemClickListener {

	final ProfileFragment host;
	private final List tags;

	TagItemClickListener(final ProfileFragment listFragment, final List tags) {
		super();
		this.host = listFragment;
		this.tags = tags;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		host.labelsEnabled = false;
		// An empty selection always takes the tag. An unselected tag is added while fewer than
		// three are chosen; for example, with A, B and C selected, tapping D closes the popup and
		// toasts. A selected tag is removed unless it is the only one.
		if (ValidationUtil.isEmpty(host.selectedLabels)) {
			host.selectedLabels.add((String) tags.get(position));
		} else if (!host.selectedLabels.contains(tags.get(position))) {
			if (host.selectedLabels.size() < 3) {
				host.selectedLabels.add((String) tags.get(position));
			} else {
				host.labelPopup.dismiss();
				ToastUtil.show("亲爱哒，只能选择三个标签哦");
			}
		} else {
			// 至少有一个标签
			if (host.selectedLabels.size() > 1) {
				host.selectedLabels.remove(tags.get(position));
			} else {
				ToastUtil.show("亲爱哒，必须选择一个标签哦");
			}
		}
		// Strips the brackets from List.toString, so a selection of A and B becomes "A, B".
		String labels = host.selectedLabels.toString().substring(1, host.selectedLabels.toString().length() - 1);
		host.remarkView.setText(labels);
		host.labelAdapter.notifyDataSetChanged();
	}
}
