package com.fenberex.app.blk;

/**
 * Color ids use type 0x06. For example, aliceblue is 2131099708 = 0x7F06003C, entry 60. The fields
 * are not in id order, so only the numbers matter, and each must stay unique within the type.
 * These are compile-time constants, copied into every class that reads them when that class is
 * compiled. A changed value here therefore reaches only callers that are rebuilt.
 */
public final class R$color {
    public static final int aliceblue = 2131099708;
    public static final int antiquewhite = 2131099698;
    public static final int aqua = 2131099794;
    public static final int aquamarine = 2131099763;
    public static final int azure = 2131099706;
    public static final int beige = 2131099703;
    public static final int bisque = 2131099677;
    public static final int black = 2131099656;
    public static final int blanchedalmond = 2131099675;
    public static final int blue = 2131099805;
    public static final int blueviolet = 2131099755;
    public static final int brown = 2131099744;
    public static final int burlywood = 2131099716;
    public static final int cadetblue = 2131099777;
    /**
     * changtong (entry 2) sits among the lowest color entries. The alphabetical run of names says
     * nothing about the ids.
     */
    public static final int changtong = 2131099650;
    public static final int chartreuse = 2131099764;
    public static final int chocolate = 2131099727;
    public static final int coral = 2131099687;
    public static final int cornflowerblue = 2131099776;
    public static final int cornsilk = 2131099671;
    public static final int crimson = 2131099719;
    public static final int cyan = 2131099795;
    public static final int darkblue = 2131099807;
    public static final int darkcyan = 2131099801;
    public static final int darkgoldenrod = 2131099735;
    public static final int darkgray = 2131099742;
    public static final int darkgreen = 2131099804;
    /**
     * darkgrey and darkgray are separate entries with different ids (2131099743 and 2131099742),
     * not aliases. The same holds for the other gray/grey pairs.
     */
    public static final int darkgrey = 2131099743;
    public static final int darkkhaki = 2131099732;
    public static final int darkmagenta = 2131099753;
    public static final int darkolivegreen = 2131099778;
    public static final int darkorange = 2131099686;
    public static final int darkorchid = 2131099746;
    public static final int darkred = 2131099754;
    public static final int darksalmon = 2131099713;
    public static final int darkseagreen = 2131099751;
    public static final int darkslateblue = 2131099781;
    public static final int darkslategray = 2131099787;
    public static final int darkslategrey = 2131099788;
    public static final int darkturquoise = 2131099799;
    public static final int darkviolet = 2131099748;
    public static final int deeppink = 2131099691;
    public static final int deepskyblue = 2131099800;
    public static final int dimgray = 2131099773;
    public static final int dimgrey = 2131099774;
    public static final int dodgerblue = 2131099792;
    public static final int firebrick = 2131099736;
    public static final int floralwhite = 2131099669;
    public static final int forestgreen = 2131099790;
    public static final int fuchsia = 2131099692;
    public static final int gainsboro = 2131099718;
    public static final int ghostwhite = 2131099700;
    public static final int gold = 2131099681;
    public static final int goldenrod = 2131099721;
    public static final int gray = 2131099758;
    public static final int green = 2131099803;
    public static final int greenyellow = 2131099740;
    public static final int grey = 2131099759;
    public static final int honeydew = 2131099707;
    public static final int hotpink = 2131099688;
    public static final int huanxing = 2131099649;
    public static final int indianred = 2131099729;
    public static final int indigo = 2131099779;
    public static final int ivory = 2131099665;
    public static final int khaki = 2131099709;
    public static final int lavender = 2131099714;
    public static final int lavenderblush = 2131099673;
    public static final int lawngreen = 2131099765;
    public static final int lemonchiffon = 2131099670;
    public static final int light_pink = 2131099663;
    public static final int lightblue = 2131099741;
    public static final int lightcoral = 2131099710;
    public static final int lightcyan = 2131099715;
    public static final int lightgoldenrodyellow = 2131099696;
    public static final int lightgray = 2131099724;
    public static final int lightgreen = 2131099750;
    public static final int lightgrey = 2131099725;
    public static final int lightpink = 2131099683;
    public static final int lightsalmon = 2131099685;
    public static final int lightseagreen = 2131099791;
    public static final int lightskyblue = 2131099756;
    public static final int lightslategray = 2131099767;
    public static final int lightslategrey = 2131099768;
    public static final int lightsteelblue = 2131099738;
    public static final int lightyellow = 2131099666;
    public static final int lime = 2131099797;
    public static final int limegreen = 2131099786;
    public static final int linen = 2131099697;
    public static final int magenta = 2131099693;
    public static final int maroon = 2131099762;
    public static final int mediumaquamarine = 2131099775;
    public static final int mediumblue = 2131099806;
    public static final int mediumorchid = 2131099734;
    public static final int mediumpurple = 2131099749;
    public static final int mediumseagreen = 2131099785;
    public static final int mediumslateblue = 2131099766;
    public static final int mediumspringgreen = 2131099798;
    public static final int mediumturquoise = 2131099780;
    public static final int mediumvioletred = 2131099730;
    public static final int midnightblue = 2131099793;
    public static final int mintcream = 2131099701;
    public static final int mistyrose = 2131099676;
    public static final int moccasin = 2131099678;
    public static final int navajowhite = 2131099679;
    public static final int navy = 2131099808;
    public static final int oldlace = 2131099695;
    public static final int olive = 2131099760;
    public static final int olivedrab = 2131099771;
    public static final int orange = 2131099684;
    public static final int orangered = 2131099690;
    public static final int orchid = 2131099722;
    public static final int palegoldenrod = 2131099711;
    public static final int palegreen = 2131099747;
    public static final int paleturquoise = 2131099739;
    public static final int palevioletred = 2131099720;
    public static final int papayawhip = 2131099674;
    public static final int peachpuff = 2131099680;
    public static final int peru = 2131099728;
    public static final int pink = 2131099682;
    public static final int plum = 2131099717;
    public static final int powderblue = 2131099737;
    public static final int purple = 2131099761;
    public static final int red = 2131099694;
    public static final int rosybrown = 2131099733;
    public static final int royalblue = 2131099783;
    public static final int saddlebrown = 2131099752;
    public static final int salmon = 2131099699;
    public static final int sandybrown = 2131099705;
    public static final int seagreen = 2131099789;
    public static final int seashell = 2131099672;
    public static final int sienna = 2131099745;
    public static final int silver = 2131099731;
    public static final int skyblue = 2131099757;
    public static final int slateblue = 2131099772;
    public static final int slategray = 2131099769;
    public static final int slategrey = 2131099770;
    public static final int snow = 2131099668;
    public static final int springgreen = 2131099796;
    public static final int steelblue = 2131099782;
    public static final int tan = 2131099726;
    public static final int teal = 2131099802;
    public static final int thistle = 2131099723;
    public static final int tomato = 2131099689;
    public static final int trans_white = 2131099664;
    public static final int transparent = 2131099652;
    public static final int turquoise = 2131099784;
    public static final int violet = 2131099712;
    public static final int wheat = 2131099704;
    public static final int white = 2131099655;
    public static final int whitesmoke = 2131099702;
    public static final int wulukuang = 2131099651;
    public static final int yellow = 2131099667;
    /**
     * yongdu holds color entry 0 (2131099648 = 0x7F060000). huanxing, changtong and wulukuang
     * follow at 1 to 3, transparent at 4 and zhuanbo_color at 5.
     */
    public static final int yongdu = 2131099648;
    public static final int zhuanbo_color = 2131099653;
    /**
     * From here the fields leave alphabetical order. app_bg is entry 6, white entry 7 and black
     * entry 8.
     */
    public static final int app_bg = 2131099654;
    public static final int body_text_1_inverse = 2131099812;
    public static final int body_text_2_inverse = 2131099813;
    /**
     * normal_blue and press_blue differ by +1, and the gray pair below also steps by +1.
     */
    public static final int normal_blue = 2131099657;
    public static final int press_blue = 2131099658;
    /**
     * press_red (2131099659) is one below normal_red (2131099660), the reverse of the blue and
     * gray pairs. A pressed id can never be derived from a normal one by adding 1.
     */
    public static final int normal_red = 2131099660;
    public static final int press_red = 2131099659;
    public static final int normal_gray = 2131099661;
    public static final int press_gray = 2131099662;
    public static final int hyperlink = 2131099815;
    public static final int body_text_1 = 2131099809;
    public static final int body_text_2 = 2131099810;
    public static final int body_text_disabled = 2131099811;
    public static final int accent_1 = 2131099814;
    public static final int whats_on_separator = 2131099817;
    public static final int background_1 = 2131099816;
    public static final int all_track_color = 2131099818;
    public static final int block_column_1 = 2131099819;
    public static final int block_column_2 = 2131099820;
    public static final int block_column_3 = 2131099821;
    public static final int actionbar_separator = 2131099822;
    public static final int actionbar_background_start = 2131099823;
    public static final int actionbar_background_end = 2131099824;
    /**
     * actionbar_title is also a field of R$id (2131492875). The two are unrelated numbers of
     * different types, so pass the color id only where a color resource is expected.
     */
    public static final int actionbar_title = 2131099825;
    public static final int actionbar_background_item_pressed_start = 2131099826;
    public static final int actionbar_background_item_pressed_end = 2131099827;
    public static final int tb_munion_item_force = 2131099828;
    public static final int tv_change_black_selector = 2131099829;
    public static final int tv_change_blue_selector = 2131099830;
    /**
     * tv_change_red_selector holds the highest color entry, 2131099831 = 0x7F0600B7 (entry 183).
     */
    public static final int tv_change_red_selector = 2131099831;
}
