// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent); no SDK here: nothing is
// counted or sent, and there is no online configuration.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    /** No online configuration: every key reads as "". */
    public static String getConfigParams(Context context, String key) {
        return "";
    }
}
