/*
 * Handles the response to the logout request that SettingsFragment.logout posts. A successful body
 * is parsed for its error code and result, and only error code "0" reaches a switch on the
 * fragment's pendingRequest, which logout sets to 1 just before posting. A failure shows the
 * error's message as a toast.
 */
package com.fenberex.app.blk.fragment;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;

public class LogoutRequestCallback extends TextResponseListener {
    final SettingsFragment fragment;

    public LogoutRequestCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(int statusCode, String content) {
        String result;
        String errorCode;

        errorCode = ResponseParser.getErrorCode(content);
        result = ResponseParser.getResult(content);
        if ("0".equals(errorCode))
            switch (fragment.pendingRequest) {
                case 1: {

                }
                    break;
            }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        ToastUtil.show(error.getMessage());
    }

}
