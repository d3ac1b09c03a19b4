/*
 * Handles the two rows of RegistActivity's choice popup for the avatar: the first starts a camera
 * capture intent and the second a gallery pick, both taken from ImagePicker.
 */
package com.fenberex.app.blk.activity;

import android.content.Intent;
import android.view.View;

import com.fenberex.app.blk.R;

import library.util.ImagePicker;

class AvatarPickerClickListener implements View.OnClickListener {
    final RegistActivity activity;

    AvatarPickerClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.popupwindow_first_tv:
                var intent = ImagePicker.getInstance().takePhotoIntent();
                // 161 marks the camera request and 160 the gallery one; Android returns that code
                // with the result.
                activity.startActivityForResult(intent, 161);
                break;
            case R.id.popupwindow_second_tv:
                var intent2 = ImagePicker.getInstance().pickPhotoIntent();
                activity.startActivityForResult(intent2, 160);
                break;
        }
        // The popup is dismissed for any view id, including one that matches neither row.
        activity.choicePopup.dismiss();
    }
}
