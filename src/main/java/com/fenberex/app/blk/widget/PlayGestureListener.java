/*
 * Turns a horizontal fling into playPrevious for a rightward move or playNext for a leftward one,
 * on the Play callback given at construction. It acts only when set on a GestureDetector that
 * receives the view's touches.
 */
package com.fenberex.app.blk.widget;

import android.content.Context;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

public class PlayGestureListener extends SimpleOnGestureListener {
	private Context mContext;
	private Play play;

	/**
	 * 该接口由PlayGestureListener类中定义，由调用者实现
	 */
	public interface Play {
		public void playNext();

		public void playPrevious();
	}

	public PlayGestureListener(Context context, Play play) {
		this.mContext = context;
		this.play = play;
	}

	/**
	 * 滑动切换播放
	 * */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		// Only horizontal travel over 150 raw pixels counts, whatever the speed. For example,
		// moving from x 400 to x 200 plays next. Shorter flings go to the default handler.
		if (e2.getRawX() - e1.getRawX() > 150) {

			// 手动向右滑动，播放上一个
			play.playPrevious();

		} else if (e1.getRawX() - e2.getRawX() > 150) {
			// 手动向左滑动，播放下一个
			play.playNext();

		} else {
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		// true marks the fling as consumed only when a track change was triggered.
		return true;
	}

}
