/*
 * Network listener for HomeActivity in which every callback branches on the activity's requestCode
 * field, so that field must name the request in flight. Start and finish send messages 11 and 12
 * to uiHandler, except for request 18. On success the parsed error code, where "0" means success,
 * picks a toast and updates the logged-out flag, the static voiceType or the stored recording.
 * After request 21560 onFinish may end the process.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.io.ResponseParser;
import library.http.TextResponseListener;
import library.util.ToastUtil;
import com.fenberex.app.blk.fragment.MessageFragment;

class HomeHttpCallback extends TextResponseListener {
    final HomeActivity activity;

    HomeHttpCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Request 18 runs without messages 11 and 12, unlike every other code.
        if (activity.requestCode != 18) {
            activity.uiHandler.sendEmptyMessage(11);
        }
    }

    @Override
    public void onSuccess(int code, String response) {
        var errorCode = ResponseParser.getErrorCode(response);
        switch (activity.requestCode) {
            case 5:
                if ("0".equals(errorCode)) {
                    // Success of request 5 clears isLoggedOut; success of 21560 sets it.
                    activity.isLoggedOut = false;
                    ToastUtil.show("上线啦");
                    break;
                } else {
                    ToastUtil.show("网络君不给力");
                    break;
                }
            case 18:
                // Request 18 passes the raw response and the error code to handleWeMeResponse,
                // which decides the outcome.
                activity.handleWeMeResponse(response, errorCode);
                break;
            case 29:
                if ("0".equals(errorCode)) {
                    // voiceType is static, so the value 2 set here stays for later reads;
                    // MessageFragment.startLoad is then called with it.
                    HomeActivity.voiceType = 2;
                    MessageFragment.startLoad(HomeActivity.voiceType);
                    ToastUtil.show("帮忙成功");
                } else {
                    ToastUtil.show("帮忙失败");
                }
                // deleteRecord runs whether the help request succeeded or failed.
                activity.deleteRecord();
                break;
            case 21560:
                if ("0".equals(errorCode)) {
                    activity.isLoggedOut = true;
                    ToastUtil.show("亲爱哒，下线啦！");
                    break;
                }
                break;
            case 30869:
                if ("0".equals(errorCode)) {
                    ToastUtil.show("转发微密语音成功");
                    // For 30869 the recording is deleted only on success, so a failed forward
                    // keeps it.
                    activity.deleteRecord();
                    break;
                } else {
                    ToastUtil.show("转发微密语音失败");
                    break;
                }
            case 16721:
                if ("0".equals(errorCode)) {
                    HomeActivity.voiceType = 1;
                    MessageFragment.startLoad(HomeActivity.voiceType);
                    ToastUtil.show("发送成功");
                } else {
                    ToastUtil.show("发送失败");
                }
                // As in case 29, the recording is dropped on both outcomes.
                activity.deleteRecord();
                break;
        }
    }

    @Override
    public void onFailure(int code, String message, Throwable e) {
        // Failures with the message "Adapter is detached." are silent; any other failure toasts
        // the exception's message.
        if (!message.equals("Adapter is detached.")) {
            ToastUtil.show(e.getMessage());
        }
    }

    @Override
    public void onFinish() {
        if (activity.requestCode != 18) {
            activity.uiHandler.sendEmptyMessage(12);
        }
        // Exits the process after request 21560 unless isAutoLogout. It runs in onFinish, so
        // errorCode has no effect on it.
        if (activity.requestCode == 21560 && !activity.isAutoLogout) {
            System.exit(0);
        }
    }
}
