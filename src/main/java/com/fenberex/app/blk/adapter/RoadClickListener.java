/*
 * Forwards a tap on a road row's attention icon to the RoadAdapter's OnRoadClickListener, passing
 * the whole row captured at bind time.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

class RoadClickListener implements View.OnClickListener{
    final RoadAdapter adapter;
    private final View itemView;
    RoadClickListener(RoadAdapter adapter,View view){this.adapter = adapter;this.itemView = view;}
    @Override
    public void onClick(View v) {
        adapter.listener.onRoadClick(itemView);
    }
}
