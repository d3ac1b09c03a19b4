package com.fenberex.app.blk.widget.toggleButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenberex.app.blk.R;

/**
 * A switch: a rounded track (onColor when on; offColor inside an offBorderColor ring when off)
 * with a round spot at the right when on, at the left when off. A tap flips it.
 */
public class ToggleButton extends View {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int borderWidth;
	private int offBorderColor;
	private int offColor;
	private int onColor;
	private int spotColor;
	private boolean on;
	private OnToggleChanged listener;

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
		borderWidth = a.getDimensionPixelSize(R.styleable.ToggleButton_borderWidth, (int) (2 * density));
		offBorderColor = a.getColor(R.styleable.ToggleButton_offBorderColor, 0xffdadbda);
		offColor = a.getColor(R.styleable.ToggleButton_offColor, Color.WHITE);
		onColor = a.getColor(R.styleable.ToggleButton_onColor, 0xff4ebb7f);
		spotColor = a.getColor(R.styleable.ToggleButton_spotColor, Color.WHITE);
		a.recycle();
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
		float radius = h / 2;
		rect.set(0, 0, getWidth(), h);
		paint.setColor(on ? onColor : offBorderColor);
		canvas.drawRoundRect(rect, radius, radius, paint);
		if (!on) {
			rect.inset(borderWidth, borderWidth);
			paint.setColor(offColor);
			canvas.drawRoundRect(rect, radius - borderWidth, radius - borderWidth, paint);
		}
		float cx = on ? getWidth() - radius : radius;
		paint.setColor(on ? onColor : offBorderColor);
		canvas.drawCircle(cx, radius, radius, paint);
		paint.setColor(spotColor);
		canvas.drawCircle(cx, radius, radius - borderWidth, paint);
	}
}
