/*
 * Caches a hot-city row's name and code views across getView calls.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

class HotCityViewHolder {
	public TextView cityNameView;
	public TextView cityCodeView;
}
