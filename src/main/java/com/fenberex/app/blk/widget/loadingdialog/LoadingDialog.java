/*
 * Builds the whole view in code: a dark vertical box with the white title text, and under it a
 * ProgressLayout that holds one row of round white spots. Each spot is 8 dp across.
 */
package com.fenberex.app.blk.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loading dialog: a title text over a row of spots, as many as ProgressLayout's spot count.
 */
public class LoadingDialog extends Dialog {

	private final TextView titleView;

	public LoadingDialog(Context context) {
		super(context);
		// Must come before setContentView, because requesting a window feature after content is
		// added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		float density = context.getResources().getDisplayMetrics().density;
		// 16 dp in pixels. At density 2, pad is 32 px and each spot is 16 px.
		int pad = (int) (16 * density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setPadding(pad, pad, pad, pad);
		root.setBackgroundColor(0xff333333);

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		root.addView(titleView);

		ProgressLayout progress = new ProgressLayout(context);
		LinearLayout spots = new LinearLayout(context);
		int size = (int) (8 * density);
		// The loop runs getSpotsCount times. With a count of 0, the row is empty.
		for (int i = 0; i < progress.getSpotsCount(); i++) {
			View spot = new View(context);
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(Color.WHITE);
			spot.setBackgroundDrawable(dot);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			// Half a spot's width of space on each side, and half the padding above each spot.
			lp.setMargins(size / 2, pad / 2, size / 2, 0);
			spots.addView(spot, lp);
		}
		progress.addView(spots);
		root.addView(progress);
		setContentView(root);
		// Sets the default title, so a dialog shown without a setTitleText call still has text.
		setTitleText(null);
	}

	/**
	 * null shows the default "加载中...".
	 */
	public void setTitleText(String text) {
		titleView.setText(text == null ? "加载中..." : text);
	}
}
