/*
 * Shows the feedback form as a web page. createView inflates the layout, and initWebView loads the
 * page with the current account ID in its query string, with JavaScript enabled and zoom turned
 * off. FeedbackWebViewClient keeps link navigation inside the same WebView. initWebView reads the
 * rootView field, so rootView must be assigned before it is called.
 */
package com.fenberex.app.blk.city;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.fragment.PageFragment;
import com.fenberex.app.blk.widget.LoadingPager.LoadResult;

/**
 * 意见反馈
 */
public class FeedbackFragment extends PageFragment {

	// 返回按钮
	private ImageView backIcon;
	private TextView titleView;
	private View rootView;
	// 反馈页面
	private WebView webView;
	
	private View.OnClickListener backListener = new FeedbackClickListener(
			FeedbackFragment.this);

	// 初始化标题栏
	private void initTitleBar(final View rootView) {
		backIcon = (ImageView) rootView.findViewById(R.id.detail_title_back);
		titleView = (TextView) rootView.findViewById(R.id.detail_title);
		titleView.setText("意见反馈");
	}

	// 页面显示
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// Uses the rootView field rather than a parameter, so it depends on createView having set
		// it.
		webView = (WebView) rootView.findViewById(R.id.wv_feddback);

		webView.getSettings().setJavaScriptEnabled(true);
		// The account ID is read at load time, so the page is tied to the user signed in when this
		// view is built.
		webView.loadUrl("http://help.example/feedback/feedback.html?appName=renrenbo&accountID="+AppBaseApplication.userInfo.getAccountID());
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);

		// Without a client, link taps would be handed to an outside browser instead of staying
		// here.
		webView.setWebViewClient(new FeedbackWebViewClient(FeedbackFragment.this));

	}

	private void bindListeners() {
		backIcon.setOnClickListener(backListener);
	}

	@Override
	protected View createView() {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.fragment_feedback, null);

		// Must come after rootView is assigned on the line above.
		initWebView();
		initTitleBar(rootView);
		bindListeners();
		return rootView;
	}

	@Override
	protected LoadResult getLoadResult() {
		return LoadResult.SUCCEED;
	}

	@Override
	protected void loadData() {

	}
}
