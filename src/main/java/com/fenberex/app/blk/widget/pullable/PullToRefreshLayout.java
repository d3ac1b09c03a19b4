/*
 * The state goes from INIT to REFRESHING or LOADING when a pull is released past the head or foot
 * height. A finish call then moves it to DONE, and one second later it is back at INIT. Touch
 * moves the content only while the state is INIT. offset is set by touch, reset by hideLater and
 * read by onLayout, which stacks head, content and foot with the content's top at offset.
 * onFinishInflate needs the inflated child to be present, since contentView is taken as child 0
 * before the head is inserted.
 */
package com.fenberex.app.blk.widget.pullable;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one list (its only child in the layout). Pulled down at the top past the head's height it
 * calls onRefresh, pulled up at the end past the foot's height onLoadMore; the head or foot stays
 * shown until refreshFinish / loadmoreFinish (0 succeeded, 1 failed) shows the result for a moment.
 * The child decides where it can be pulled through Pullable, or, when it does not implement it,
 * by whether it can scroll further.
 */
public class PullToRefreshLayout extends FrameLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	/** The result refreshFinish / loadmoreFinish take for a success (1 is a failure). */
	private static final int SUCCEED = 0;

	/**
	 * Pull states. SUCCEED also has the value 0, but it is compared only with finish results,
	 * never with state.
	 */
	private static final int INIT = 0;
	private static final int REFRESHING = 1;
	private static final int LOADING = 2;
	private static final int DONE = 3;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnRefreshListener listener;
	private TextView headView;
	private TextView footView;
	private View contentView;
	private int state = INIT;
	/** How far the content is moved: down (head shown) when positive, up (foot shown) when negative. */
	private float offset;
	/**
	 * Y of the last touch event, so each MOVE adds only the change since the previous event.
	 */
	private float lastY;

	public PullToRefreshLayout(Context context) {
		super(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Taken before head and foot are added. The head then goes in at index 0, ahead of the
		// content, and the foot goes after it.
		contentView = getChildAt(0);
		headView = newStateView("下拉刷新");
		footView = newStateView("上拉加载更多");
		addView(headView, 0);
		addView(footView);
	}

	private TextView newStateView(String text) {
		TextView view = new TextView(getContext());
		int pad = (int) (20 * getResources().getDisplayMetrics().density);
		view.setPadding(0, pad, 0, pad);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.GRAY);
		view.setText(text);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return view;
	}

	private boolean canPullDown() {
		// Without Pullable, the content counts as at its top when it cannot scroll further up
		// (direction -1).
		return contentView instanceof Pullable ? ((Pullable) contentView).canPullDown()
				: !contentView.canScrollVertically(-1);
	}

	private boolean canPullUp() {
		return contentView instanceof Pullable ? ((Pullable) contentView).canPullUp()
				: !contentView.canScrollVertically(1);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Half the finger's move, so the pull feels heavier than a scroll.
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			// While refreshing, loading or showing a result, moves only update lastY, and the list
			// scrolls as usual.
			if (state != INIT) {
				break;
			}
			// offset > 0 keeps a started pull-down going even if the list could now scroll. A new
			// pull needs offset 0, a downward move and canPullDown.
			if (offset > 0 || (offset == 0 && dy > 0 && canPullDown())) {
				// Clamped at 0, so pushing back past the start ends the pull instead of flipping
				// it into a pull-up. For example, offset 20 with dy -30 gives 0.
				offset = Math.max(0, offset + dy);
				headView.setText(offset >= headView.getHeight() ? "释放立即刷新" : "下拉刷新");
			} else if (offset < 0 || (offset == 0 && dy < 0 && canPullUp())) {
				offset = Math.min(0, offset + dy);
				footView.setText(-offset >= footView.getHeight() ? "释放立即加载" : "上拉加载更多");
			} else {
				break;
			}
			// The new offset takes effect through onLayout.
			requestLayout();
			if (offset != 0) {
				// While pulled, the list neither scrolls nor takes the touch as a click.
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release decides the outcome. At least the head height starts a refresh, at least the
			// foot height starts a load-more, and anything shorter springs back to 0. With a 60 px
			// head, offset 45 returns to 0.
			if (state == INIT && offset != 0) {
				if (offset >= headView.getHeight()) {
					state = REFRESHING;
					// offset snaps to exactly the head height, so the head is shown in full while
					// refreshing.
					offset = headView.getHeight();
					headView.setText("正在刷新...");
				} else if (-offset >= footView.getHeight()) {
					state = LOADING;
					offset = -footView.getHeight();
					footView.setText("正在加载...");
				} else {
					offset = 0;
				}
				requestLayout();
				// The listener is called inside touch dispatch on the UI thread. The state stays
				// REFRESHING or LOADING until a finish call, whatever the listener does.
				if (listener != null && state == REFRESHING) {
					listener.onRefresh(this);
				} else if (listener != null && state == LOADING) {
					listener.onLoadMore(this);
				}
			}
			break;
		}
		// The event, possibly turned into CANCEL above, still reaches the children. Returning true
		// keeps the rest of the gesture coming to this layout.
		super.dispatchTouchEvent(ev);
		return true;
	}

	/**
	 * Ends a refresh; does nothing when no refresh is showing.
	 */
	public void refreshFinish(int refreshResult) {
		if (state == REFRESHING) {
			headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
			hideLater();
		}
	}

	/**
	 * Ends a load-more; does nothing when no load-more is showing.
	 */
	public void loadmoreFinish(int refreshResult) {
		if (state == LOADING) {
			footView.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
			hideLater();
		}
	}

	private void hideLater() {
		// DONE blocks new pulls and further finish calls during the 1000 ms the result shows. The
		// runnable then resets state, offset and labels.
		state = DONE;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				state = INIT;
				offset = 0;
				headView.setText("下拉刷新");
				footView.setText("上拉加载更多");
				requestLayout();
			}
		}, 1000);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The fraction of offset is dropped by the int cast.
		int y = (int) offset;
		int w = r - l;
		int contentHeight = contentView.getMeasuredHeight();
		// The head sits just above the content's top and the foot just below its bottom. With
		// offset 0, the head lies above the layout's top edge.
		headView.layout(0, y - headView.getMeasuredHeight(), w, y);
		contentView.layout(0, y, w, y + contentHeight);
		footView.layout(0, y + contentHeight, w, y + contentHeight + footView.getMeasuredHeight());
	}
}
