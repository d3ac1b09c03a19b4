/*
 * Builds one road-segment row for a cross-street traffic display: the constructor stores the
 * segment data and flag, then inflates cross_street_left_layout into this layout. The inflated row
 * is filled with the start and end crossing names, the description text and a coloured traffic
 * marker. The end crossing name is forced visible only for the last segment.
 */
package com.fenberex.app.blk.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.bean.RoadTrafficInfo;

public class SingleRoadLeft extends LinearLayout {

	private RoadTrafficInfo roadInfo = new RoadTrafficInfo();
	private Activity activity;

	private TextView roadName;
	private TextView roadTrafficInfo;
	private ImageView roadTrafficType;
	private TextView roadNameEnd;
	private boolean isLast;
	

	public SingleRoadLeft(Activity activity, RoadTrafficInfo roadInfo, boolean isLast) {
		super(activity);
		this.activity = activity;
		this.roadInfo = roadInfo;
		this.isLast = isLast;
		initView();
	}

	private void initView() {
		// The row is inflated without a parent, given weight 1 and MATCH_PARENT sizes, and then
		// added as this layout's single child.
		View view = LayoutInflater.from(activity).inflate(R.layout.cross_street_left_layout, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
		view.setLayoutParams(lp);
		roadNameEnd = (TextView) view.findViewById(R.id.singleroad_left_tv_crossNameEnd);
		roadNameEnd.setText(roadInfo.getCrossNameEnd());
		// Only the last segment forces its end name visible; otherwise it keeps whatever
		// visibility the layout file declares.
		if (isLast) {
			roadNameEnd.setVisibility(View.VISIBLE);
		}
		roadName = (TextView) view.findViewById(R.id.singleroad_left_tv_crossNameStart);
		roadName.setText(roadInfo.getCrossNameStart());
		roadTrafficType = (ImageView) view.findViewById(R.id.singleroad_left_iv_trafficType);
		roadTrafficInfo = (TextView) view.findViewById(R.id.singleroad_left_tv_text);
		
		roadTrafficInfo.setText(roadInfo.getText());
		// 根据路况类型设置对应的背景图
		switch (Integer.valueOf(roadInfo.getTrafficType())) {
		// Traffic types 1 to 4 each pick one colour resource; any other value leaves the marker
		// background as the layout set it.
		case 1:
			roadTrafficType.setBackgroundResource(R.color.yongdu);
			break;
		case 2:
			roadTrafficType.setBackgroundResource(R.color.huanxing);
			break;
		case 3:
			roadTrafficType.setBackgroundResource(R.color.changtong);
			break;
		case 4:
			roadTrafficType.setBackgroundResource(R.color.wulukuang);

		default:
			break;
		}
		addView(view);
	}

}
