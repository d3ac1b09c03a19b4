/*
 * Common base for the app's activities: it maps the parent's title and create hooks onto
 * getLayoutId and initData, keeps one loading dialog that is built lazily and shown or hidden
 * through AppUtil.runOnUiThread, and reports pause and resume to the Umeng analytics agent.
 */
package com.fenberex.app.blk.activity;

import android.os.Bundle;

import com.fenberex.app.blk.widget.loadingdialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import library.base.BaseFragmentActivity;
import library.util.AppUtil;

public abstract class BaseActivity extends BaseFragmentActivity {
    LoadingDialog loadingDialog;

    @Override // BaseFragmentActivity
    public int getTitleResId() {
        // getTitleResId returns the layout id, so a subclass supplies only getLayoutId.
        return getLayoutId();
    }

    @Override // BaseFragmentActivity
    public void onCreateData(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle bundle);

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String text) {
        // The dialog is built once and reused; later calls only change its title, and a null text
        // comes from the no-argument overload.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setTitleText(text);
        AppUtil.runOnUiThread(new ShowLoadingRunnable(this));
    }

    public void dismissLoadingDialog() {
        // Hiding is skipped before the first show, since HideLoadingRunnable dereferences
        // loadingDialog.
        if (loadingDialog != null) {
            AppUtil.runOnUiThread(new HideLoadingRunnable(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
