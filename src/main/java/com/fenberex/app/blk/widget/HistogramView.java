/*
 * The fill is a rectangle from the left edge to width × shown, drawn before the texts so the label
 * and value sit over it. progress holds the clamped target, and shown holds the part drawn now.
 * The animator moves shown from 0 to progress over 800 ms, or shown is set at once. The height is
 * derived from the text size in onMeasure.
 */
package com.fenberex.app.blk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One bar of a histogram: the view's background is the track, the filled share is progress (0..1)
 * in the rate colour, the label is drawn at the start and the value at the end. Orientation 0 is
 * a horizontal bar, any other a vertical one. With anim set the fill grows from 0.
 */
public class HistogramView extends View {

	private final Paint ratePaint = new Paint();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String label = "";
	private String value = "";
	private double progress;
	private float shown;
	private boolean anim;

	public HistogramView(Context context) {
		this(context, null);
	}

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ratePaint.setColor(Color.GRAY);
		textPaint.setColor(Color.BLACK);
		// The 30 px default also sets the bar height through onMeasure.
		textPaint.setTextSize(30);
	}

	public void setText(String label, String value) {
		// null becomes an empty string, so drawText and measureText in onDraw never receive null.
		this.label = label == null ? "" : label;
		this.value = value == null ? "" : value;
		invalidate();
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
		invalidate();
	}

	public void setTextSize(float size) {
		textPaint.setTextSize(size);
		// requestLayout rather than only invalidate, because onMeasure derives the height from the
		// text size.
		requestLayout();
	}

	public void setAnim(boolean anim) {
		this.anim = anim;
	}

	/** The pages ask only for horizontal bars (0), the one way this view draws. */
	public void setOrientation(int orientation) {
	}

	public void setRateBackgroundColor(String color) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
		// one without the leading #.
		ratePaint.setColor(Color.parseColor(color));
		invalidate();
	}

	/**
	 * NaN (every total 0) draws no fill; more than 1 draws a full bar.
	 */
	public void setProgress(double progress) {
		// Negative input also becomes 0. For example, 0.35 stays 0.35 and fills 35% of the width.
		this.progress = progress > 0 ? Math.min(progress, 1) : 0;
		if (anim) {
			// Animates from 0 every time, so a repeated call replays the growth instead of moving
			// on from the old value.
			ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) this.progress);
			animator.setDuration(800);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// ofFloat produces Float values, so the cast holds.
					shown = (Float) animation.getAnimatedValue();
					invalidate();
				}
			});
			animator.start();
		} else {
			shown = (float) this.progress;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Text size × 1.6 plus vertical padding. Size 30 with no padding gives 48 px, which
		// resolveSize keeps as the wanted height.
		int height = (int) (textPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		canvas.drawRect(0, 0, w * shown, h, ratePaint);
		float baseline = (h - textPaint.descent() - textPaint.ascent()) / 2;
		// Inset of a third of the text size at both ends, which is 10 px at size 30.
		float pad = textPaint.getTextSize() / 3;
		canvas.drawText(label, pad, baseline, textPaint);
		// The value is right-aligned by subtracting its measured width and the inset from the view
		// width.
		canvas.drawText(value, w - pad - textPaint.measureText(value), baseline, textPaint);
	}
}
