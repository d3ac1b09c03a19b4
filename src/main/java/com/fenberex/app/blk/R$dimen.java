package com.fenberex.app.blk;

/**
 * Dimension ids use type 0x08. activity_horizontal_margin is entry 0 (2131230720 = 0x7F080000).
 * Field order differs from id order: body_padding_medium is entry 2, below body_padding_large at
 * entry 3.
 */
public final class R$dimen {
    public static final int actionbar_height = 2131230731;
    public static final int actionbar_item_height = 2131230732;
    public static final int actionbar_item_width = 2131230733;
    public static final int activity_horizontal_margin = 2131230720;
    public static final int activity_vertical_margin = 2131230721;
    public static final int body_padding_large = 2131230723;
    public static final int body_padding_medium = 2131230722;
    public static final int speaker_image_padding = 2131230729;
    public static final int speaker_image_size = 2131230728;
    public static final int text_size_large = 2131230726;
    public static final int text_size_medium = 2131230725;
    public static final int text_size_small = 2131230724;
    public static final int text_size_xlarge = 2131230727;
    public static final int vendor_image_size = 2131230730;
}
