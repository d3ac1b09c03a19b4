/*
 * Button handler for the verification dialog. It opens FillVerifiedActivity from the settings
 * fragment's activity, then dismisses the dialog that SettingsFragment.showVerifyDialog last
 * stored in its dialog field.
 */
package com.fenberex.app.blk.fragment;

import android.view.View;

import com.fenberex.app.blk.activity.FillVerifiedActivity;
import library.util.UiUtil;

class FillVerifiedClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    FillVerifiedClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UiUtil.startActivity(fragment.activity, FillVerifiedActivity.class, false);
        fragment.dialog.dismiss();
    }

}
