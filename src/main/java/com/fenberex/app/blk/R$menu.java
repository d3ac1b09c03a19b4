package com.fenberex.app.blk;

/**
 * Menu ids use type 0x0B. main is 2131427328 = 0x7F0B0000, entry 0.
 */
public final class R$menu {
    public static final int main = 2131427328;
}
