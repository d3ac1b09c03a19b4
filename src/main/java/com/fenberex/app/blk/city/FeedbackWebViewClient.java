/*
 * Keeps every link inside the feedback WebView by loading it there itself.
 */
package com.fenberex.app.blk.city;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FeedbackWebViewClient  extends WebViewClient {
	final FeedbackFragment fragment;

	FeedbackWebViewClient(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);// 载入网页
		// Returning true tells the WebView this URL has already been handled.
		return true;
	}
}
