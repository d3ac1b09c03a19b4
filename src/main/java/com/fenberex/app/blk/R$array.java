package com.fenberex.app.blk;

/**
 * Array ids use type byte 0x0A. umeng_update_demo_array is 2131361792 = 0x7F0A0000, entry 0.
 */
public final class R$array {
    public static final int umeng_update_demo_array = 2131361792;
}
