package com.fenberex.app.blk;

public final class R {
}
