/*
 * Toggles tags in RegistActivity's selectedLabels when a label row is tapped, keeping between one
 * and three tags, then writes the selection into labelView and refreshes the adapter.
 */
package com.fenberex.app.blk.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import library.util.ToastUtil;
import library.util.ValidationUtil;

class TagSelectItemListener implements AdapterView.OnItemClickListener {
    final RegistActivity activity;
    /**
     * position indexes this list, so it must be in the same order as the rows.
     */
    private final List items;

    TagSelectItemListener(RegistActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ValidationUtil.isEmpty(activity.selectedLabels)) {
            activity.selectedLabels.add((String) items.get(position));
        } else if (activity.selectedLabels.contains(items.get(position))) {
            // A tag is removed only if another one stays selected.
            if (activity.selectedLabels.size() <= 1) {
                ToastUtil.show("亲爱哒，必须选择一个标签哦");
            } else {
                activity.selectedLabels.remove(items.get(position));
            }
        } else if (activity.selectedLabels.size() < 3) {
            activity.selectedLabels.add((String) items.get(position));
        } else {
            // A fourth tag is rejected and the popup is closed.
            activity.labelPopup.dismiss();
            ToastUtil.show("亲爱哒，只能选择三个标签哦");
        }
        // Strips the brackets from the list's toString, so [a, b] becomes "a, b".
        var labels = activity.selectedLabels.toString().substring(1, activity.selectedLabels.toString().length() - 1);
        activity.labelView.setText(labels);
        activity.labelView.setTextSize(15);
        activity.labelAdapter.notifyDataSetChanged();
    }
}
