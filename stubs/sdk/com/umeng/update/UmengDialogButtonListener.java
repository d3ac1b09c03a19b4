// Stand-in for Umeng update's UmengDialogButtonListener (buttons of the update dialog, which this
// stand-in never shows).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
