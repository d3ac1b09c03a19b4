package com.fenberex.app.blk.widget.pullable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {
	private final StringBuilder calls = new StringBuilder();

	private void drag(PullToRefreshLayout layout, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
		layout.layout(0, 0, 480, 800);
	}

	/**
	 * A pull down refreshes; the load-more end the callers send with it leaves the refresh open,
	 * its own end closes it, and then a pull up loads more.
	 */
	@Test
	public void pullDownRefreshesThenPullUpLoadsMore() {
		PullToRefreshLayout layout = new PullToRefreshLayout(RuntimeEnvironment.getApplication());
		layout.addView(new ListView(layout.getContext()));
		layout.onFinishInflate();
		layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 480, 800);
		layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout l) {
				calls.append("refresh ");
			}

			@Override
			public void onLoadMore(PullToRefreshLayout l) {
				calls.append("more ");
			}
		});
		View list = layout.getChildAt(1);

		drag(layout, 100, 500);
		assertEquals("refresh ", calls.toString());
		layout.loadmoreFinish(0);
		layout.refreshFinish(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		layout.layout(0, 0, 480, 800);
		assertEquals(0, list.getTop());

		drag(layout, 500, 100);
		assertEquals("refresh more ", calls.toString());
	}
}
