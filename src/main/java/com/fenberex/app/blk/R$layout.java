package com.fenberex.app.blk;

/**
 * Layout ids use type 0x03. ablums_adapter_item is entry 0 (2130903040 = 0x7F030000) though it is
 * not listed first. The highest is widget_singleroadinfo_right, 2130903144 = 0x7F030068 (entry
 * 104).
 */
public final class R$layout {
    public static final int actionbar = 2130903041;
    /**
     * The same name exists in R$id (2131492876). Pass this layout id to an inflater and the R$id
     * value to view lookups.
     */
    public static final int actionbar_item = 2130903042;
    public static final int activity_home = 2130903046;
    public static final int activity_home_verified = 2130903047;
    /**
     * fragment_withdraw_deposit is entry 69 (2130903109) despite its place among the activity_
     * layouts. Only the value identifies it.
     */
    public static final int fragment_withdraw_deposit = 2130903109;
    public static final int activity_login = 2130903048;
    public static final int activity_navigation_drawer_empty = 2130903049;
    public static final int activity_regist = 2130903050;
    public static final int activity_regist_auth = 2130903051;
    public static final int activity_regist_info = 2130903052;
    public static final int ablums_adapter_item = 2130903040;
    public static final int activity_setting_albums_listview = 2130903054;
    public static final int activity_setting_selected_images_grid = 2130903055;
    public static final int activity_singlepane_empty = 2130903056;
    public static final int activity_splash = 2130903057;
    public static final int album_item_images_item_view = 2130903058;
    public static final int allview_load_more = 2130903059;
    public static final int allview_refresh_head = 2130903060;
    public static final int alter_dialog_layout = 2130903061;
    public static final int earning_item_today = 2130903063;
    public static final int fragment_account_bill = 2130903064;
    public static final int fragment_message = 2130903068;
    public static final int layout_new_road_condition = 2130903119;
    public static final int umeng_example_auto_update = 2130903134;
    public static final int fragment_setting = 2130903074;
    public static final int drawer_list_item = 2130903062;
    public static final int fragment_setting_moneypackage = 2130903093;
    public static final int fragment_setting_chosecity = 2130903079;
    public static final int fragment_setting_city_list_item = 2130903081;
    public static final int fragment_setting_myphotograph = 2130903096;
    public static final int fragment_setting_moneypackage_list_account = 2130903094;
    public static final int fragment_setting_personinfio = 2130903097;
    public static final int fragment_setting_feedback = 2130903083;
    public static final int fragment_setting_appeal_help = 2130903077;
    public static final int fragment_setting_attention_road_list_item = 2130903078;
    public static final int fragment_pop_city = 2130903073;
    public static final int umeng_example_update_process = 2130903140;
    public static final int fragment_setting_searchroad = 2130903101;
    public static final int search_city_list_textview = 2130903126;
    public static final int fragment_setting_help = 2130903090;
    public static final int fragment_setting_todayrequest = 2130903102;
    public static final int fragment_setting_todaysgains = 2130903103;
    public static final int fragment_single_roadinfo_text = 2130903104;
    public static final int fragment_sysroadinfo_singler = 2130903107;
    public static final int fragment_singleroadinfo_singler_attention = 2130903105;
    public static final int fragment_sysroadinfo_list = 2130903106;
    public static final int overlay = 2130903123;
    public static final int umeng_example_home_dashboard_fragment = 2130903135;
    /**
     * layout_titlebar is also a view id in R$id (2131492887). The numbers are unrelated.
     */
    public static final int layout_titlebar = 2130903120;
    /**
     * The loading-page trio is listed loading, empty, error, but the ids run empty (2130903116),
     * error (2130903117), loading (2130903118).
     */
    public static final int layout_loading_page_loading = 2130903118;
    public static final int layout_loading_page_empty = 2130903116;
    public static final int layout_loading_page_error = 2130903117;
    public static final int fragment_bill_detail = 2130903066;
    public static final int layout_home_bottom = 2130903114;
    public static final int popupwindow_anchor_label = 2130903124;
    public static final int umeng_common_download_notification = 2130903132;
    public static final int tb_munion_aditem = 2130903128;
    public static final int popupwindows_double_select = 2130903125;
    public static final int actionbar_moneypackage_more_popupwindow = 2130903043;
    public static final int activity_fill_info = 2130903044;
    public static final int activity_findpassword = 2130903045;
    public static final int activity_setting_album_item_images = 2130903053;
    public static final int fragment_add_attention_road = 2130903065;
    public static final int fragment_city = 2130903067;
    public static final int fragment_message_list = 2130903069;
    public static final int fragment_msg_item = 2130903070;
    public static final int fragment_msg_request_item = 2130903071;
    public static final int fragment_notice = 2130903072;
    public static final int fragment_setting_about = 2130903075;
    public static final int fragment_setting_about_help = 2130903076;
    public static final int fragment_setting_choseroadinfo = 2130903080;
    public static final int fragment_setting_datastatistics = 2130903082;
    public static final int fragment_setting_gallery_addphoto = 2130903084;
    public static final int fragment_setting_gallery_allphoto_list_item = 2130903085;
    public static final int fragment_setting_gallery_createphotograph = 2130903086;
    public static final int fragment_setting_gallery_delete_personal_photo = 2130903087;
    public static final int fragment_setting_gallery_personal_photo_album = 2130903088;
    public static final int fragment_setting_gallery_photo_list = 2130903089;
    public static final int fragment_setting_list_of_month = 2130903091;
    public static final int fragment_setting_list_of_week = 2130903092;
    public static final int fragment_setting_moneypackage_monthincome = 2130903095;
    public static final int fragment_setting_personinfo_changepassword = 2130903098;
    public static final int fragment_setting_road_list_item = 2130903099;
    public static final int fragment_setting_searchcity = 2130903100;
    public static final int fragment_week_earing_list = 2130903108;
    public static final int home_ranktab_pop_share = 2130903110;
    public static final int layout_comit_dialog = 2130903111;
    public static final int layout_dialog_load = 2130903112;
    public static final int layout_histogramvieww_item = 2130903113;
    public static final int layout_home_function = 2130903115;
    public static final int notice_item_notice = 2130903121;
    public static final int one_day_earn_of_road = 2130903122;
    public static final int selected_images_adapter_item = 2130903127;
    public static final int tb_munion_adview = 2130903129;
    public static final int textview_anchorlabel = 2130903130;
    public static final int textview_cityname = 2130903131;
    public static final int umeng_example_about_update = 2130903133;
    public static final int umeng_example_manual_update = 2130903136;
    public static final int umeng_example_silent_update = 2130903137;
    public static final int umeng_example_tab_indicator = 2130903138;
    public static final int umeng_example_update_main = 2130903139;
    public static final int umeng_example_update_setting = 2130903141;
    public static final int umeng_update_dialog = 2130903142;
    public static final int widget_singleroadinfo_left = 2130903143;
    public static final int widget_singleroadinfo_right = 2130903144;
}
