package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

/**
 * A failure shows the same toast as a refused upload. onFinish has no condition, so message 12,
 * canNavigate and canUpload follow either outcome.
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
        ToastUtil.show("上传照片失败");
    }

    @Override
    public void onFinish() {
        activity.uiHandler.sendEmptyMessage(12);
        activity.canNavigate = true;
        activity.canUpload = true;
    }
}
