/*
 * Groups three TextView references for one row, in the same holder style.
 */
package com.fenberex.app.blk.adapter;

import android.widget.TextView;

class ThreeTextHolder {
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
}
