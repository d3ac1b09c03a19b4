package com.fenberex.app.blk;

/**
 * Each int[] lists attribute ids from R$attr, and each Name_attr constant is the position of that
 * attribute in its array. That position is the index for reading the value from the typed array
 * obtained with it. Adding, removing or reordering an element shifts every later index.
 */
public final class R$styleable {
    /**
     * The arrays are not compile-time constants, so callers read them from this class at run time.
     * The int indexes, by contrast, are copied into callers when they compile, and the two must be
     * rebuilt together to stay in step.
     */
    public static final int[] ActionBar = {R$attr.title};
    public static final int ActionBar_title = 0;
    /**
     * Elements follow ascending attr id, not the order of the index fields below. border_width
     * (0x7F010000) is index 0, border_color (0x7F010001) index 1 and border_overlay (0x7F010002)
     * index 2.
     */
    public static final int[] CircleImageView = {R$attr.border_width, R$attr.border_color, R$attr.border_overlay};
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_overlay = 2;
    public static final int CircleImageView_border_width = 0;
    /**
     * DialogTitleAppearance has the lowest id of the four (2130771971), so it is index 0, even
     * though Dialog_DialogSpotColor is declared first below.
     */
    public static final int[] Dialog = {R$attr.DialogTitleAppearance, R$attr.DialogTitleText, R$attr.DialogSpotColor, R$attr.DialogSpotCount};
    public static final int Dialog_DialogSpotColor = 2;
    public static final int Dialog_DialogSpotCount = 3;
    public static final int Dialog_DialogTitleAppearance = 0;
    public static final int Dialog_DialogTitleText = 1;
    /**
     * These are six ids, 2130771975 to 2130771980 in order. animate, the last, is therefore index
     * 5.
     */
    public static final int[] ToggleButton = {R$attr.borderWidth, R$attr.offBorderColor, R$attr.offColor, R$attr.onColor, R$attr.spotColor, R$attr.animate};
    public static final int ToggleButton_animate = 5;
    public static final int ToggleButton_borderWidth = 0;
    public static final int ToggleButton_offBorderColor = 1;
    public static final int ToggleButton_offColor = 2;
    public static final int ToggleButton_onColor = 3;
    public static final int ToggleButton_spotColor = 4;
}
