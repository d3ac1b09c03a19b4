/*
 * Dispatches clicks on CityFragment's back, city-picker, locate and done controls by view id; any
 * other id returns without effect. The done case sends the attention-city update only when the
 * shown city text differs from the stored user's city name, and otherwise just goes back.
 */
package com.fenberex.app.blk.city;

import android.view.View;

import com.fenberex.app.blk.R;
import com.fenberex.app.blk.application.AppBaseApplication;

class CityClickListener implements View.OnClickListener {
    final CityFragment cityFragment;

    CityClickListener(CityFragment cityFragment) {
        this.cityFragment = cityFragment;
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case R.id.back_btn:
                cityFragment.goBack();
                return;
            case R.id.city_picker_btn:
                // Each tap swaps the page container to a new CityPickerFragment instance.
                cityFragment.replaceFragment(R.id.fragment_view_container, new CityPickerFragment());

                return;
            case R.id.city_locate_btn:
                // Resets the label before a new LocationClient starts; the label changes again
                // only when onLocationResult gets a non-empty city.
                cityFragment.locationText.setText("正在定位");
                cityFragment.startLocation();
                return;
            case R.id.done_btn:

                // Compares the displayed text, not pickedCityName. For example, if the stored
                // user's city is still shown, equals is true and the screen closes without a
                // request.
                if (!cityFragment.cityText.getText().toString().equals(AppBaseApplication.userInfo.getCityName())) {
                    //发送请求
                    cityFragment.updateAttentionCity();
                } else {
                    cityFragment.goBack();
                }
                return;
        }
    }
}
