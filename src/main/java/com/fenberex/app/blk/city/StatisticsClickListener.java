/*
 * Handles clicks on StatisticsFragment's views; only back_btn has an effect, calling goBack, and
 * every other id returns.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;

class StatisticsClickListener implements View.OnClickListener {
    final StatisticsFragment statisticsFragment;

    StatisticsClickListener(StatisticsFragment statisticsFragment) {
        this.statisticsFragment = statisticsFragment;
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case R.id.back_btn:
                statisticsFragment.goBack();
                return;
        }
    }
}
