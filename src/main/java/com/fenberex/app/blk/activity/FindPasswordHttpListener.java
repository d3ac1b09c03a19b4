/*
 * Dispatches HTTP responses for FindPasswordActivity by the activity's requestType. Types 0, 6 and
 * 102 each pass the parsed error code to their own result method, and only type 6 also passes the
 * raw body. Other types are dropped. The loading dialog is shown in onStart and dismissed in
 * onFinish.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;

class FindPasswordHttpListener extends TextResponseListener {

    final FindPasswordActivity activity;

    FindPasswordHttpListener(final FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(final int statusCode, final String content) {
        final String resultCode = ResponseParser.getErrorCode(content);
        // requestType is read when the response arrives, so it must still name the request that
        // was sent.
        switch (this.activity.requestType) {
            case 0:
                this.activity.onRegistCheckResult(resultCode);
                break;
            case 6:
                this.activity.onVerifyCodeResult(resultCode, content);
                break;
            case 102:
                this.activity.onResetResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(final int statusCode, final String content, final Throwable error) {
        System.out.println();
        ToastUtil.show(error.getMessage());
    }

    @Override
    public void onFinish() {
        this.activity.dismissLoadingDialog();
    }
}
