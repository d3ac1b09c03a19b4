/*
 * Draws a two-state switch, 50 by 30 dp unless the layout fixes a size, and flips it on each
 * click. Clicks, toggleOn and toggleOff all go through setState, which stores the flag, requests a
 * redraw and notifies the one registered listener. onDraw reads only the flag and the current view
 * size, so the pill track and the knob scale to whatever size the view is given.
 */
package com.fenberex.app.blk.widget.toggleButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch: a rounded track (blue when on; white inside a grey ring when off) with a white spot at
 * the right when on, at the left when off. A tap flips it.
 */
public class ToggleButton extends View {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private static final int ON_COLOR = 0xff1e88e5;
	private static final int OFF_BORDER_COLOR = 0xffbdbdbd;
	/**
	 * Ring thickness in pixels, 2 dp: at density 2 it is 4 px. It sets both the grey ring of the
	 * off track and the ring of the knob.
	 */
	private final int borderWidth;
	private boolean on;
	private OnToggleChanged listener;

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderWidth = (int) (2 * getResources().getDisplayMetrics().density);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (on) {
					toggleOff();
				} else {
					toggleOn();
				}
			}
		});
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		this.listener = listener;
	}

	public void toggleOn() {
		setState(true);
	}

	public void toggleOff() {
		setState(false);
	}

	/**
	 * Runs on every call, even when the state does not change, so the listener can receive the
	 * same value twice.
	 */
	private void setState(boolean on) {
		this.on = on;
		invalidate();
		if (listener != null) {
			listener.onToggle(on);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		// Half the height makes both track ends semicircles. At 100x60 px the radius is 30, and
		// the knob centre is at x 70 when on and at x 30 when off.
		float radius = h / 2;
		rect.set(0, 0, getWidth(), h);
		paint.setColor(on ? ON_COLOR : OFF_BORDER_COLOR);
		canvas.drawRoundRect(rect, radius, radius, paint);
		if (!on) {
			// In the off state, the inset white fill leaves a grey band of borderWidth around the
			// track.
			rect.inset(borderWidth, borderWidth);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(rect, radius - borderWidth, radius - borderWidth, paint);
		}
		float cx = on ? getWidth() - radius : radius;
		paint.setColor(on ? ON_COLOR : OFF_BORDER_COLOR);
		canvas.drawCircle(cx, radius, radius, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, radius, radius - borderWidth, paint);
	}
}
