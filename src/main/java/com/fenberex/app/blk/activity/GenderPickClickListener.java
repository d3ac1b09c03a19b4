/*
 * Gender popup handler for RegistActivity: the first row sets 男 and the second 女, on both
 * genderView and the sex field.
 */
package com.fenberex.app.blk.activity;

import android.view.View;

import com.fenberex.app.blk.R;

class GenderPickClickListener implements View.OnClickListener {
    final RegistActivity activity;

    GenderPickClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popupwindow_first_tv:
                activity.genderView.setText("男");
                activity.sex = "男";
                break;
            case R.id.popupwindow_second_tv:
                activity.genderView.setText("女");
                activity.sex = "女";
                break;
        }
        // The popup closes after any tap, leaving sex unchanged for other ids.
        activity.choicePopup.dismiss();
    }
}
