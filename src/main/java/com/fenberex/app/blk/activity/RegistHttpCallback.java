/*
 * Network listener shared by RegistActivity's requests: the activity's requestType tells which
 * step answered, and onSuccess sends the parsed error code to the handler for the mobile check,
 * code send, code check, name check, registration or labels. The loading dialog is shown in
 * onStart and hidden in onFinish for each request.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

class RegistHttpCallback extends TextResponseListener {
    final RegistActivity activity;

    RegistHttpCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(int code, String response) {
        var errorCode = ResponseParser.getErrorCode(response);
        switch (activity.requestType) {
            case 0:
                activity.onMobileChecked(errorCode);
                break;
            case 1:
                activity.onVerifyCodeSent(errorCode);
                break;
            case 2:
                activity.onVerifyCodeChecked(errorCode);
                break;
            case 3:
                activity.onNameChecked(errorCode);
                break;
            case 4:
                activity.onRegistResult(errorCode);
                break;
            case 26:
                // Only the labels request, type 26, also receives the raw response body.
                activity.onLabelsResponse(errorCode, response);
                break;
        }
    }

    @Override
    public void onFailure(int code, String message, Throwable e) {
        // Failures are toasted only for requestType 0; for the other steps the only visible effect
        // is the dialog closing.
        if (activity.requestType == 0) {
            activity.dismissLoadingDialog();
            ToastUtil.show(e.getMessage());
        }
    }

    @Override
    public void onFinish() {
        activity.dismissLoadingDialog();
    }
}
