/*
 * The text drawn is the copy taken in init, not the live getText, and x is its left edge. Each
 * onDraw while scrolling moves the text STEP pixels left and invalidates again, so the scroll
 * advances once per drawn frame with no timer.
 */
package com.fenberex.app.blk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line ticker: after init measures the text against the screen width, startScroll moves the
 * text from the right edge to the left, over and over.
 */
public class AutoScrollTextView extends TextView {

	private static final float STEP = 2f;
	private String text = "";
	private float textWidth;
	private float screenWidth;
	private float x;
	private boolean scrolling;

	public AutoScrollTextView(Context context) {
		super(context);
	}

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Call again after setText: the scroll restarts from the right edge with the new text.
	 */
	public void init(WindowManager windowManager) {
		text = getText().toString();
		textWidth = getPaint().measureText(text);
		// The display's width, not the view's, so the text enters from the screen's right edge.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		x = screenWidth;
		invalidate();
	}

	public void startScroll() {
		scrolling = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		getPaint().setColor(getCurrentTextColor());
		// Ascent is negative, so (height - descent - ascent) / 2 is the baseline that centres the
		// glyphs vertically in the view.
		float y = (getHeight() - getPaint().descent() - getPaint().ascent()) / 2;
		canvas.drawText(text, x, y, getPaint());
		if (scrolling) {
			// The speed is 2 px per drawn frame, so it follows the frame rate.
			x -= STEP;
			// Wraps once the whole text has left on the left. With textWidth 300, the reset comes
			// when x passes -300, and the text restarts at screenWidth.
			if (x < -textWidth) {
				x = screenWidth;
			}
			invalidate();
		}
	}
}
