/*
 * A FrameLayout holding a centred ProgressBar, whose subclasses supply load and createLoadedView.
 * show posts load to the main looper. showResult always hides the spinner, and adds the loaded
 * view on the first SUCCEED only.
 */
package com.fenberex.app.blk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A page that shows a progress spinner until load() answers, then the loaded view (built once).
 */
public abstract class LoadingPager extends FrameLayout {

	public enum LoadResult {
		/**
		 * The only value. If load returns null, the spinner is hidden and nothing is added.
		 */
		SUCCEED
	}

	/**
	 * Bound to the main looper, so load and the view work run on the UI thread whichever thread
	 * calls show.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final View loadingView;
	private View loadedView;

	public LoadingPager(Context context) {
		super(context);
		loadingView = new ProgressBar(context);
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
		// loadedView is built once. Later show calls run load again but keep the first view.
		if (result == LoadResult.SUCCEED && loadedView == null) {
			loadedView = createLoadedView();
			addView(loadedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}
}
