// Stand-in for Umeng update (com.umeng.update.UmengUpdateAgent). There is no update server: a
// check answers "no update" (status 1) to the listener set at that time, later on the main
// thread, so a listener set right after update() still gets it. A check asked for while one is
// pending is the same check (one answer).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    /** The status the listener gets when there is no newer version. */
    public static final int NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;
    private static boolean checkPending;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void update(Context context) {
        check();
    }

    public static void forceUpdate(Context context) {
        check();
    }

    private static synchronized void check() {
        if (checkPending) {
            return;
        }
        checkPending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (UmengUpdateAgent.class) {
                    checkPending = false;
                }
                if (updateListener != null) {
                    updateListener.onUpdateReturned(NO_UPDATE, null);
                }
            }
        });
    }
}
