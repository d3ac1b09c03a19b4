/*
 * Toggles tags in the activity's shared labels list when a grid item is tapped. It then shows the
 * selection as comma-separated text and refreshes the label adapter. The tags list given at
 * construction maps item positions to tag strings. Once the list is non-empty, it stays between
 * one and three entries.
 */
package com.fenberex.app.blk.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.List;

import library.util.ToastUtil;
import library.util.ValidationUtil;

class FillInfoTagClickListener implements OnItemClickListener {

    final FillInfoActivity activity;
    private final List     tags;

    FillInfoTagClickListener(final FillInfoActivity activity, final List tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // An empty list takes the tapped tag without any limit check.
        if ( ValidationUtil.isEmpty(this.activity.labels) ) {
            this.activity.labels.add((String) this.tags.get(position));
        } else {
            if ( this.activity.labels.contains(this.tags.get(position)) ) {
                // Tapping a tag that is already selected removes it, unless it is the last one.
                if ( this.activity.labels.size() > 1 ) {
                    this.activity.labels.remove(this.tags.get(position));
                } else {
                    ToastUtil.show("亲爱哒，必须选择一个标签哦");
                }
            } else {
                if ( this.activity.labels.size() < 3 ) {
                    this.activity.labels.add((String) this.tags.get(position));
                } else {
                    // At three tags a new tap is not added, and the label popup is closed as well.
                    this.activity.labelPopup.dismiss();
                    ToastUtil.show("亲爱哒，只能选择三个标签哦");
                }

            }
        }
        // Strips the brackets that List.toString adds, e.g. [a, b] becomes "a, b".
        final String s = this.activity.labels.toString().substring(1,
                this.activity.labels.toString().length() - 1);

        this.activity.labelView.setText(s);
        this.activity.labelView.setTextSize(15);
        this.activity.labelAdapter.notifyDataSetChanged();
    }

}
