// Stand-in for Umeng update (com.umeng.update.UmengUpdateAgent). There is no update server: a
// check answers "no update" (status 1) to the listener, later on the main thread; a listener set
// only after the check has run still gets it. A check asked for while one is pending is the same
// check (one answer).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    /** The status the listener gets when there is no newer version. */
    public static final int NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;
    private static boolean checkPending;
    private static boolean answerDue;

    /**
     * Ignored here, so the check answers on any network, while Umeng's agent skips the check off
     * Wi-Fi when this is true.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static synchronized void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
        if (answerDue) {
            answer(); // the check ran before a listener was set
        }
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        // no update, so no update dialog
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
        answer();
    }

    /** Posts "no update" to the listener on the main thread; with no listener yet, it stays due. */
    private static void answer() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener listener;
                synchronized (UmengUpdateAgent.class) {
                    listener = updateListener;
                    answerDue = listener == null;
                    checkPending = answerDue;
                }
                if (listener != null) {
                    listener.onUpdateReturned(NO_UPDATE, null);
                }
            }
        });
    }
}
