/*
 * Receives HTTP responses for FillInfoActivity and uses the activity's pendingRequest to tell
 * which call answered. For request 3, a zero error code chains straight into submitInfo; any other
 * code shows a toast that the name is already taken. For request 4, a zero code stores the
 * in-memory user in the local database and opens LoginActivity. A loading dialog covers each
 * request from onStart to onFinish.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.io.ResponseParser;

import library.http.TextResponseListener;
import library.util.ToastUtil;
import library.util.UiUtil;
import library.util.ValidationUtil;

class FillInfoHttpListener extends TextResponseListener {

    final FillInfoActivity activity;

    FillInfoHttpListener(final FillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(final int statusCode, final String content) {
        final String resultCode = ResponseParser.getErrorCode(content);
        // The response body is never checked for its kind. Only pendingRequest picks the branch,
        // so it must still hold the code of the request in flight, and any other value is silently
        // ignored.
        switch (this.activity.pendingRequest) {
            case 3:
                if ("0".equals(resultCode)) {
                    this.activity.submitInfo();
                } else {
                    ToastUtil.show("这个名字太火了，已经被抢占，快赶紧想个更好的");
                }
                break;
            case 4:
                if ("0".equals(resultCode)) {
                    try {
                        final UserInfoEntity userInfo = AppBaseApplication.userInfo;
                        // If no user is held, the listener shows a failure toast and returns
                        // without saving or navigating.
                        if (ValidationUtil.isEmpty(userInfo)){
                            ToastUtil.show("完善资料失败");
                            return;
                        }
                        AppBaseApplication.dbManager.saveOrUpdate(userInfo);
                        UiUtil.startActivity(this.activity, LoginActivity.class,true);
                        ToastUtil.show("为了保证您的信息是最新的,请重新登录");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show("网络君不给力啦");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(final int statusCode, final String content, final Throwable error) {
        // Shows the throwable's own message as the toast text.
        ToastUtil.show(error.getMessage());
    }

    @Override
    public void onFinish() {
        this.activity.dismissLoadingDialog();
    }
}
