/*
 * Handles the verify button in HomeActivity's dialog: status "4" swaps ProfileFragment into
 * home_fl and hides the function bar and login button, and any other status opens
 * FillVerifiedActivity.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.city.ProfileFragment;

import library.util.AppUtil;

class VerifyButtonClickListener implements View.OnClickListener {
    final HomeActivity activity;

    VerifyButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("4".equals(activity.status)) {
            // addToBackStack lets the back key return to the fragment that was replaced.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fl, new ProfileFragment()).addToBackStack(null).commit();
            activity.findViewById(R.id.home_layout_functionLl).setVisibility(View.GONE);
            activity.findViewById(R.id.login_btn).setVisibility(View.GONE);
            activity.dialog.dismiss();
        } else {
            AppUtil.startActivity(activity, FillVerifiedActivity.class, false);
            activity.dialog.dismiss();
        }
    }
}
