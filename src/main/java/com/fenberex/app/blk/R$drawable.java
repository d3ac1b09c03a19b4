package com.fenberex.app.blk;

/**
 * Drawable ids use type 0x02. Here the fields are in id order with no gaps.
 * actionbar_back_indicator is 0x7F020000 (entry 0) and zongzichan is 2130837635 = 0x7F020083
 * (entry 131), giving 132 entries.
 */
public final class R$drawable {
    public static final int actionbar_back_indicator = 2130837504;
    public static final int actionbar_background = 2130837505;
    public static final int actionbar_btn = 2130837506;
    public static final int actionbar_btn_normal = 2130837507;
    public static final int actionbar_btn_pressed = 2130837508;
    public static final int actionbar_compat_background = 2130837509;
    public static final int actionbar_compat_button = 2130837510;
    public static final int actionbar_compat_logo = 2130837511;
    public static final int actionbar_compat_separator = 2130837512;
    public static final int actionbar_moneypackage_more = 2130837513;
    public static final int activated_background_holo_light = 2130837514;
    public static final int add_attention_road = 2130837515;
    public static final int add_photo = 2130837516;
    public static final int album_default_loading_pic = 2130837517;
    public static final int allview_load_failed = 2130837518;
    public static final int allview_load_succeed = 2130837519;
    public static final int allview_loading = 2130837520;
    public static final int allview_pull_icon_big = 2130837521;
    public static final int allview_pullup_icon_big = 2130837522;
    public static final int allview_refresh_failed = 2130837523;
    public static final int alter_road_info = 2130837524;
    public static final int back_arrow_selector = 2130837525;
    public static final int btn_bg_pressed = 2130837526;
    public static final int btn_bg_selected = 2130837527;
    public static final int button_border_radius = 2130837528;
    public static final int checked = 2130837529;
    public static final int cursor_login_input = 2130837530;
    public static final int default_photo = 2130837531;
    /**
     * delete_attention_road also names an R$id field (2131492996). Only the type byte tells them
     * apart: 0x02 here, 0x0C there. This drawable id never equals that view id, so the two cannot
     * be swapped.
     */
    public static final int delete_attention_road = 2130837532;
    public static final int delete_photo = 2130837533;
    public static final int drawer_shadow = 2130837534;
    public static final int fen_bg = 2130837535;
    public static final int fragment_setting_photo1 = 2130837536;
    public static final int fragment_setting_photo2 = 2130837537;
    public static final int fragment_setting_photo3 = 2130837538;
    public static final int home_fragment_back = 2130837539;
    public static final int hotcity_list_item_color_bg = 2130837540;
    public static final int huang_bg = 2130837541;
    public static final int hui_bg = 2130837542;
    public static final int ic_drawer = 2130837543;
    public static final int ic_empty_page = 2130837544;
    public static final int ic_error_page = 2130837545;
    public static final int ic_launcher = 2130837546;
    public static final int ic_rrb = 2130837547;
    public static final int ic_title_home_default = 2130837548;
    public static final int ic_title_refresh_default = 2130837549;
    public static final int ic_title_share_default = 2130837550;
    public static final int icon = 2130837551;
    public static final int icon_back_arrow_normal = 2130837552;
    public static final int icon_back_arrow_press = 2130837553;
    public static final int icon_bottom_send = 2130837554;
    public static final int icon_choice = 2130837555;
    public static final int icon_head = 2130837556;
    public static final int icon_password = 2130837557;
    public static final int icon_right_arrow_normal = 2130837558;
    public static final int icon_username = 2130837559;
    public static final int iconfont_fenxiang = 2130837560;
    public static final int iconfont_outtime = 2130837561;
    public static final int iconfont_xuanzhong = 2130837562;
    public static final int iconfont_zhangdan = 2130837563;
    public static final int iv_bg_login = 2130837564;
    public static final int list_activated_holo = 2130837565;
    public static final int list_item_color_bg = 2130837566;
    public static final int ll_money_package = 2130837567;
    public static final int load_dialog_shape = 2130837568;
    public static final int location = 2130837569;
    public static final int messg_phone = 2130837570;
    public static final int popup_inline_error = 2130837571;
    public static final int popup_inline_error_am = 2130837572;
    public static final int progress_big = 2130837573;
    public static final int progress_msg = 2130837574;
    public static final int progress_small = 2130837575;
    public static final int progressbar_horizontal_color = 2130837576;
    public static final int qianlan_bg = 2130837577;
    public static final int record = 2130837578;
    public static final int recording = 2130837579;
    public static final int red_mark = 2130837580;
    public static final int reminder_add_photo = 2130837581;
    public static final int road_list_item_color_bg = 2130837582;
    public static final int search_road_edittext_radius = 2130837583;
    public static final int search_roadname_pressed = 2130837584;
    public static final int share_qzone = 2130837585;
    public static final int share_sinaweibo = 2130837586;
    public static final int share_via_barcode = 2130837587;
    /**
     * share_wechatzone also exists in R$id as 2131493114, a different number of a different type.
     */
    public static final int share_wechatzone = 2130837588;
    public static final int share_weixin_icon = 2130837589;
    public static final int shenglan_bg = 2130837590;
    public static final int spinner_big_inner = 2130837591;
    public static final int spinner_big_outer = 2130837592;
    public static final int spinner_small_inner = 2130837593;
    public static final int spinner_small_outer = 2130837594;
    public static final int tb_munion_icon = 2130837595;
    public static final int tb_munion_item_selector = 2130837596;
    public static final int tv_bg_click_gray_selector = 2130837597;
    public static final int tv_click_light_pink_selector = 2130837598;
    public static final int tv_gb_click_blue_selector = 2130837599;
    public static final int tv_gb_click_red_selector = 2130837600;
    /**
     * The umeng_ drawables take entries 97 to 127 in one unbroken run.
     */
    public static final int umeng_common_gradient_green = 2130837601;
    public static final int umeng_common_gradient_orange = 2130837602;
    public static final int umeng_common_gradient_red = 2130837603;
    public static final int umeng_example_banner_bg = 2130837604;
    public static final int umeng_example_common_banner_promotion = 2130837605;
    public static final int umeng_example_handler = 2130837606;
    public static final int umeng_example_two_tab_left = 2130837607;
    public static final int umeng_example_two_tab_right = 2130837608;
    public static final int umeng_logo_big = 2130837609;
    public static final int umeng_logo_big_subtitle = 2130837610;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837611;
    public static final int umeng_update_btn_check_off_holo_light = 2130837612;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837613;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837614;
    public static final int umeng_update_btn_check_on_holo_light = 2130837615;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837616;
    public static final int umeng_update_button_cancel_bg_focused = 2130837617;
    public static final int umeng_update_button_cancel_bg_normal = 2130837618;
    public static final int umeng_update_button_cancel_bg_selector = 2130837619;
    public static final int umeng_update_button_cancel_bg_tap = 2130837620;
    public static final int umeng_update_button_check_selector = 2130837621;
    public static final int umeng_update_button_close_bg_selector = 2130837622;
    public static final int umeng_update_button_ok_bg_focused = 2130837623;
    public static final int umeng_update_button_ok_bg_normal = 2130837624;
    public static final int umeng_update_button_ok_bg_selector = 2130837625;
    public static final int umeng_update_button_ok_bg_tap = 2130837626;
    public static final int umeng_update_close_bg_normal = 2130837627;
    public static final int umeng_update_close_bg_tap = 2130837628;
    public static final int umeng_update_dialog_bg = 2130837629;
    public static final int umeng_update_title_bg = 2130837630;
    public static final int umeng_update_wifi_disable = 2130837631;
    public static final int unchecked = 2130837632;
    public static final int uploading_error = 2130837633;
    public static final int xian_bg = 2130837634;
    public static final int zongzichan = 2130837635;
}
