package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;

/**
 * Failures are ignored. onFinish has no condition, so message 12 and canNavigate follow either
 * outcome.
 */
class SelectedImagesHttpCallback extends TextResponseListener {
    final SelectedImagesActivity activity;

    SelectedImagesHttpCallback(SelectedImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int code, String response) {
        var errorCode = ResponseParser.getErrorCode(response);
        activity.onUploadResponse(errorCode, response);
    }

    @Override
    public void onFailure(int code, String message, Throwable e) {
    }

    @Override
    public void onFinish() {
        activity.uiHandler.sendEmptyMessage(12);
        activity.canNavigate = true;
    }
}
