/*
 * Cancels a voice recording on a vertical fling: onFling asks the Delete callback to stop and then
 * delete the recording, and shows a toast.
 */
package com.fenberex.app.blk.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import library.util.ToastUtil;

public class RecordGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	private Context mContext;
	private Delete delete;

	public RecordGestureListener(Context context, Delete delete) {
		mContext = context;
		this.delete = delete;
	}

	public interface Delete {
		public void stopVoiceRecord();
		public void deleteRecord();
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		//上下滑动超过100像素即取消录音
		boolean result = false;
		// Raw screen Y is compared in both directions, so a fling from rawY 400 up to 250 moves
		// 150 pixels (over 100) and cancels via the second branch.
		if ((e2.getRawY() - e1.getRawY()) > 100) {
			//删除录音
			delete.stopVoiceRecord();
			delete.deleteRecord();
			ToastUtil.show("已取消");
			result = true;
		}else if ((e1.getRawY() - e2.getRawY()) > 100) {
			delete.stopVoiceRecord();
			delete.deleteRecord();
			ToastUtil.show("已取消");
			result = true;
		}else {
			
			// Flings that move 100 pixels or less vertically fall back to the default handling.
			result = super.onFling(e1, e2, velocityX, velocityY);
		}
			
		return result;
	}

}
