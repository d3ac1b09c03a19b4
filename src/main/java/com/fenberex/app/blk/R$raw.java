package com.fenberex.app.blk;

/**
 * Raw-file ids use type 0x05. test_record is 2131034112 = 0x7F050000, entry 0.
 */
public final class R$raw {
    public static final int test_record = 2131034112;
}
