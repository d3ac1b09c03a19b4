/*
 * Timer task that refreshes the Umeng online config, reads its enforceUpdate parameter and starts
 * a forced update check on any network, handing the result to an UpdateListener.
 */
package com.fenberex.app.blk.activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.TimerTask;

class UpdateCheckTask extends TimerTask {
    final SplashActivity activity;

    UpdateCheckTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MobclickAgent.updateOnlineConfig(activity);
        String enforceUpdate = MobclickAgent.getConfigParams(activity, "enforceUpdate");
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.forceUpdate(activity);
        UmengUpdateAgent.update(activity);
        // enforceUpdate is passed on so the dialog listener can decide between exit and login.
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this, enforceUpdate));
    }
}
