/*
 * Caches an earnings row's listener-name and diamond views across getView calls.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

class OneDayEarnViewHolder {
	public TextView listenerNameView;
	public TextView diamondView;
}
