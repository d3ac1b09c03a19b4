/*
 * A full-width popup offering two choices plus a cancel entry, with the choice labels picked by a
 * type code. Both choice views share one listener from the caller, which has to tell them apart by
 * view. Cancel and taps above the ll_popup panel only dismiss the popup.
 */
package com.fenberex.app.blk.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberex.app.blk.R;

/**
 * 
 * 二选一的popwindow
 * 
 */

public class DoubleSelectPopupWindow extends PopupWindow
{
	View menuView;
	/**
	 * Type codes for the constructor: 0 labels the choices male and female, and 1 labels them
	 * camera and album. Any other value keeps the labels from the layout.
	 */
	private static final int SEX_TYPE = 0x00;
	private static final int HEADICON_TYPE = 0x01;
	/** 第一个选项 */
	private TextView popupwindowsFirstTv;
	/** 第二个选项 */
	private TextView popupwindowsSecondTv;
	/** 取消按钮 */
	private TextView popupwindowsCancle;

	public DoubleSelectPopupWindow(Activity context, int type,
			OnClickListener itemsOnClick)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		menuView = inflater.inflate(R.layout.layout_double_pop, null);
		popupwindowsFirstTv = (TextView) menuView
				.findViewById(R.id.popupwindow_first_tv);
		popupwindowsSecondTv = (TextView) menuView
				.findViewById(R.id.popupwindow_second_tv);
		popupwindowsCancle = (TextView) menuView
				.findViewById(R.id.popupwindows_cancel);
		// 取消按钮
		popupwindowsCancle.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				dismiss();
			}
		});
		// 设置选项文字
		switch (type)
		{
			case SEX_TYPE:
				popupwindowsFirstTv.setText("男");
				popupwindowsSecondTv.setText("女");
				break;
			case HEADICON_TYPE:
				popupwindowsFirstTv.setText("拍照");
				popupwindowsSecondTv.setText("相册");
			default:
				break;
		}
		popupwindowsFirstTv.setOnClickListener(itemsOnClick);
		popupwindowsSecondTv.setOnClickListener(itemsOnClick);
		// 设置弹出窗体的View
		this.setContentView(menuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// A transparent background, so only the popup's own layout is visible across the
		// full-width window.
		this.setBackgroundDrawable(new ColorDrawable(0));
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimationPreview);
		// 点击弹出区域上方时关闭
		menuView.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// The panel's top edge and the touch y are both in menuView coordinates. With the
				// panel top at 400, releasing at y 250 dismisses the popup, while y 500 does not.
				int height = menuView.findViewById(R.id.ll_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (y < height)
					{
						dismiss();
					}
				}
				// Every touch that reaches menuView is consumed, including those that do not
				// dismiss.
				return true;
			}
		});
	}
}
