/*
 * Network listener for FillInfoActivity: it shows the loading dialog on start, hides it on finish,
 * and on success extracts the error code and routes the response by the activity's pendingRequest.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

class FillInfoHttpCallback extends TextResponseListener {
    final FillInfoActivity activity;

    FillInfoHttpCallback(FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(int code, String response) {
        var errorCode = ResponseParser.getErrorCode(response);
        // Only request 26 is routed, to onLabelsLoaded; any other pendingRequest drops the
        // response.
        switch (activity.pendingRequest) {
            case 26:
                activity.onLabelsLoaded(errorCode, response);
                break;
        }
    }

    @Override
    public void onFailure(int code, String message, Throwable e) {
        // A failure is toasted only when pendingRequest is 0.
        if (activity.pendingRequest == 0) {
            activity.dismissLoadingDialog();
            ToastUtil.show(e.getMessage());
        }
    }

    @Override
    public void onFinish() {
        activity.dismissLoadingDialog();
    }
}
