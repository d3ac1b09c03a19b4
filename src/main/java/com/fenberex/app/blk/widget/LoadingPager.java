package com.fenberex.app.blk.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page that shows a progress spinner until load() answers, then the loaded view (built once) or
 * a short message for an empty or failed load.
 */
public abstract class LoadingPager extends FrameLayout {

	public enum LoadResult {
		ERROR, EMPTY, SUCCEED
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final View loadingView;
	private final TextView stateView;
	private View loadedView;

	public LoadingPager(Context context) {
		super(context);
		loadingView = new ProgressBar(context);
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		stateView = new TextView(context);
		stateView.setTextColor(Color.GRAY);
		stateView.setVisibility(View.GONE);
		addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public abstract View createLoadedView();

	public abstract LoadResult load();

	/**
	 * Runs load() later on the main thread, so the caller's loadData (called right after show)
	 * has set the fields the page view reads.
	 */
	public void show() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				showResult(load());
			}
		});
	}

	private void showResult(LoadResult result) {
		loadingView.setVisibility(View.GONE);
		if (result == LoadResult.SUCCEED) {
			if (loadedView == null) {
				loadedView = createLoadedView();
				addView(loadedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			stateView.setVisibility(View.GONE);
			loadedView.setVisibility(View.VISIBLE);
		} else {
			stateView.setText(result == LoadResult.EMPTY ? "暂无数据" : "加载失败");
			stateView.setVisibility(View.VISIBLE);
			if (loadedView != null) {
				loadedView.setVisibility(View.GONE);
			}
		}
	}
}
