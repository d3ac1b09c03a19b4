/*
 * Forwards a tap on a row's icon to the adapter's OnAttentionClickListener, passing the whole row
 * view captured at bind time instead of the clicked icon.
 */
package com.fenberex.app.blk.adapter;

import android.view.View;

class AttentionClickListener implements View.OnClickListener{
    final AttentionAdapter adapter;
    private final View itemView;
    AttentionClickListener(AttentionAdapter adapter,View view){this.adapter = adapter;this.itemView = view;}
    @Override
    public void onClick(View v) {
        adapter.listener.onAttentionClick(itemView);
    }
}
