package com.fenberex.app.blk;

/**
 * Attribute ids use type 0x01, from border_width at 0x7F010000 (entry 0) to title at 2130771981
 * (entry 13). R$styleable builds its int arrays from these constants. The values are copied into
 * that class when it is compiled, so both must be rebuilt together.
 */
public final class R$attr {
    public static final int DialogSpotColor = 2130771973;
    public static final int DialogSpotCount = 2130771974;
    public static final int DialogTitleAppearance = 2130771971;
    public static final int DialogTitleText = 2130771972;
    public static final int animate = 2130771980;
    public static final int borderWidth = 2130771975;
    public static final int border_color = 2130771969;
    public static final int border_overlay = 2130771970;
    public static final int border_width = 2130771968;
    public static final int offBorderColor = 2130771976;
    public static final int offColor = 2130771977;
    public static final int onColor = 2130771978;
    public static final int spotColor = 2130771979;
    public static final int title = 2130771981;
}
