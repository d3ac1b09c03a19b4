/*
 * Caches one traffic row's text views and its two segment containers, which RoadTrafficAdapter
 * clears and refills on each bind.
 */
package com.fenberex.app.blk.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class RoadTrafficViewHolder {
	public TextView roadRootIdView;
	public TextView roadNameView; // 路名
	public TextView avgSpeedView; // 平均速度
	public TextView maxSpeedView; // 最大速度
	public LinearLayout negativeTrafficContainer;
	public LinearLayout trafficContainer; // 路的具体信息容器

}
