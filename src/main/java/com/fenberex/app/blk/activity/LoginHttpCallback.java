/*
 * Network listener for LoginActivity that treats requestType 5 as the login call: only then does
 * it show and hide the loading dialog and pass the response and error code to onLoginResult.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

class LoginHttpCallback extends TextResponseListener {
    final LoginActivity activity;

    LoginHttpCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.requestType == 5) {
            activity.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int code, String response) {
        var errorCode = ResponseParser.getErrorCode(response);
        switch (activity.requestType) {
            case 5:
                activity.onLoginResult(response, errorCode);
                break;
        }
    }

    @Override
    public void onFailure(int code, String message, Throwable e) {
        // Failures toast the exception message for every requestType.
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void onFinish() {
        if (activity.requestType == 5) {
            activity.dismissLoadingDialog();
        }
    }
}
