/*
 * Handles the response to the verification submit. A zero error code sets the cached user's status
 * to "1", copies the activity's realName and idCard onto it, stores it in the local database and
 * finishes the screen. Any other code leaves the screen open and shows no message. Failures show a
 * fixed network toast, and a loading dialog covers the request.
 */
package com.fenberex.app.blk.activity;

import com.fenberex.app.blk.application.AppBaseApplication;
import com.fenberex.app.blk.bean.UserInfoEntity;
import com.fenberex.app.blk.io.ResponseParser;

import library.db.DbException;
import library.http.TextResponseListener;
import library.util.ToastUtil;

class FillVerifiedHttpListener extends TextResponseListener {

    final FillVerifiedActivity activity;

    FillVerifiedHttpListener(final FillVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int message, final String content, final Throwable e) {
        ToastUtil.show("网络不太好");
    }

    @Override
    public void onFinish() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onStart() {
        this.activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(final int message, final String content) {

        final String resultCode = ResponseParser.getErrorCode(content);
        if ( "0".equals(resultCode) ) {
            ToastUtil.show("已提交，请等待审核结果");
            UserInfoEntity userInfo = AppBaseApplication.userInfo;
            userInfo.setStatus("1");
            userInfo.setRealName(this.activity.realName);
            userInfo.setIdCard(this.activity.idCard);
            try {
                AppBaseApplication.dbManager.saveOrUpdate(userInfo);
            } catch ( DbException e ) {
                e.printStackTrace();
            }
            this.activity.finish();
        }

    }
}
