package com.fenberex.app.blk;

/**
 * Animation resource ids. Each value packs package, type and entry as 0xPPTTEEEE. For example,
 * in_lefttoright is 2130968576 = 0x7F040000: package 0x7F, type 0x04, entry 0. The eight fields
 * here run from entry 0 to entry 7.
 */
public final class R$anim {
    public static final int in_lefttoright = 2130968576;
    public static final int in_righttoleft = 2130968577;
    public static final int out_lefttoright = 2130968578;
    public static final int out_righttoleft = 2130968579;
    public static final int popup_hide = 2130968580;
    public static final int popup_show = 2130968581;
    public static final int reverse_anim = 2130968582;
    public static final int rotating = 2130968583;
}
