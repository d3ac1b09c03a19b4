package com.fenberex.app.blk;

/**
 * View ids use type 0x0C and start at image = 2131492864 = 0x7F0C0000 (entry 0). Field order is
 * not id order. A layout and the code that looks up a view in it must use the same field, and each
 * value must stay unique within the type. The numbers are compile-time constants copied into
 * callers when they compile, so a change here only reaches rebuilt classes.
 */
public final class R$id {
    /**
     * actionbar1 is entry 39 (2131492903 - 2131492864), yet it is listed before image at entry 0.
     */
    public static final int actionbar1 = 2131492903;
    public static final int content_frame = 2131492905;
    public static final int root_container = 2131492902;
    public static final int drawer_layout = 2131492904;
    public static final int left_drawer = 2131492906;
    /**
     * From image onward the values rise by one per field up to login_passwordEt (entry 37).
     */
    public static final int image = 2131492864;
    public static final int name = 2131492865;
    public static final int count = 2131492866;
    public static final int screen = 2131492867;
    public static final int actionbar_home = 2131492868;
    public static final int actionbar_home_logo = 2131492869;
    public static final int actionbar_home_bg = 2131492870;
    public static final int actionbar_home_btn = 2131492871;
    public static final int actionbar_home_is_back = 2131492872;
    public static final int actionbar_actions = 2131492873;
    public static final int actionbar_progress = 2131492874;
    /**
     * actionbar_title here is a view id. R$color has an unrelated field of the same name.
     */
    public static final int actionbar_title = 2131492875;
    /**
     * actionbar_item is also an R$layout field (2130903042). Inflating needs that layout id, while
     * finding the view needs this one.
     */
    public static final int actionbar_item = 2131492876;
    public static final int actionbar_moneypackage = 2131492877;
    public static final int actionbar_shareTV = 2131492878;
    public static final int actionbar_billTv = 2131492879;
    public static final int fill_infoLl = 2131492880;
    public static final int fill_info_headIv = 2131492881;
    public static final int fill_info_nickNameEt = 2131492882;
    public static final int fill_info_sexTv = 2131492883;
    public static final int fill_info_host_tagEt = 2131492884;
    public static final int fill_info_cityTv = 2131492885;
    public static final int fill_info_comitTv = 2131492886;
    /**
     * layout_titlebar also names an R$layout field (2130903120). This one is the view id; the
     * layout id is a different number of type 0x03.
     */
    public static final int layout_titlebar = 2131492887;
    public static final int findpassword_phoneEt = 2131492888;
    public static final int findpassword_codeEt = 2131492889;
    public static final int findpassword_authCodeTv = 2131492890;
    public static final int findpassword_passwrodEt = 2131492891;
    public static final int findpassword_passwordCEt = 2131492892;
    public static final int findpassword_comitTv = 2131492893;
    public static final int activity_layout_home = 2131492894;
    public static final int home_layout_contionFl = 2131492895;
    public static final int home_layout_functionLl = 2131492896;
    public static final int home_verified_realNameTv = 2131492897;
    public static final int home_verified_IDCardTv = 2131492898;
    public static final int home_verified_comitTv = 2131492899;
    public static final int login_userNameEt = 2131492900;
    public static final int login_passwordEt = 2131492901;
    public static final int layout_regist_auth = 2131492907;
    public static final int regist_phoneEt = 2131492908;
    public static final int regist_codeEt = 2131492909;
    public static final int regist_authCodeTv = 2131492910;
    public static final int regist_nextStepTv = 2131492911;
    public static final int layout_regist_info = 2131492912;
    public static final int regist_headIv = 2131492913;
    public static final int regist_niceNameEt = 2131492914;
    public static final int regist_sexTv = 2131492915;
    public static final int regist_host_tagEt = 2131492916;
    public static final int regist_cityTv = 2131492917;
    public static final int regist_passwrodEt = 2131492918;
    public static final int regist_passwordCEt = 2131492919;
    public static final int regist_comitTv = 2131492920;
    public static final int album_item_gridv = 2131492921;
    public static final int album_listV = 2131492922;
    public static final int selected_images_gridv = 2131492923;
    public static final int image_item = 2131492924;
    public static final int check = 2131492925;
    public static final int image_item_path = 2131492926;
    public static final int image_item_id = 2131492927;
    public static final int loadmore_view = 2131492928;
    public static final int pullup_icon = 2131492929;
    public static final int loading_icon = 2131492930;
    public static final int loadstate_tv = 2131492931;
    public static final int loadstate_iv = 2131492932;
    public static final int head_view = 2131492933;
    public static final int pull_icon = 2131492934;
    public static final int refreshing_icon = 2131492935;
    public static final int state_tv = 2131492936;
    public static final int state_iv = 2131492937;
    public static final int alter_dialog_message = 2131492938;
    public static final int alter_dialog_button = 2131492939;
    public static final int alter_dialog_button_ensure = 2131492940;
    public static final int alter_dialog_button_cancel = 2131492941;
    public static final int earning_item_nameTv = 2131492942;
    public static final int earning_item_countTv = 2131492943;
    public static final int account_list_info = 2131492944;
    public static final int search_road_tv = 2131492945;
    public static final int hotroadGv = 2131492946;
    /**
     * fragment_bill_detailLv (2131492948) is listed before bill_detail_refresh_view (2131492947)
     * though its id is higher. Nothing may rely on field order.
     */
    public static final int fragment_bill_detailLv = 2131492948;
    public static final int bill_detail_refresh_view = 2131492947;
    public static final int list_view = 2131492949;
    public static final int fragment_message_Lv = 2131492950;
    public static final int result_listener = 2131492951;
    public static final int request_roadinfo = 2131492952;
    public static final int message_refresh_view = 2131492953;
    public static final int fragment_home_Lv = 2131492954;
    public static final int fragmnet_msg_item_Img = 2131492955;
    public static final int fragment_msg_listener_nameTv = 2131492956;
    public static final int fragment_msg_timeTv = 2131492957;
    public static final int fragment_msg_item_Progressbar = 2131492958;
    public static final int fragment_msg_item_mark = 2131492959;
    public static final int fragment_msg_item_send = 2131492960;
    public static final int fragment_msg_audioIDTv = 2131492962;
    public static final int fragment_msg_audioStatusTv = 2131492963;
    public static final int fragment_msg_audioFileTv = 2131492964;
    public static final int fragmnet_msg_request_item_Img = 2131492965;
    public static final int fragment_msg_request_nameTv = 2131492966;
    public static final int fragment_msg_request_timeTv = 2131492967;
    public static final int fragment_msg_request_Progressbar = 2131492968;
    public static final int fragment_msg_request_status = 2131492969;
    public static final int fragment_msg_response_item_Img = 2131492970;
    public static final int fragment_msg_request_item_id = 2131492971;
    public static final int fragment_msg_request_status_tv = 2131492972;
    public static final int fragment_notice_contentEt = 2131492973;
    public static final int fragment_notice_inputCountTv = 2131492974;
    public static final int fragment_notice_sendTv = 2131492975;
    public static final int fragment_notice_historyLv = 2131492976;
    public static final int pop_list = 2131492977;
    public static final int personInfo_changeUI = 2131492978;
    public static final int setting_personinfoFl = 2131492979;
    public static final int setting_choseRoadFl = 2131492980;
    public static final int setting_broadCastCityFl = 2131492981;
    public static final int setting_myPhotographFl = 2131492982;
    public static final int setting_myMoneyFl = 2131492983;
    public static final int setting_broadCastDataFl = 2131492984;
    public static final int setting_helpFl = 2131492985;
    public static final int setting_clean_cacheFl = 2131492986;
    public static final int setting_cacheTv = 2131492987;
    public static final int setting_exitAppTv = 2131492988;
    public static final int setting_aboutTv = 2131492989;
    public static final int user_explain = 2131492990;
    public static final int user_feedback = 2131492991;
    public static final int user_appeal = 2131492992;
    public static final int user_about = 2131492993;
    public static final int appeal_reason = 2131492994;
    public static final int appeal_submit = 2131492995;
    /**
     * This is the view id 2131492996 = 0x7F0C0084 (entry 132). The drawable of the same name in
     * R$drawable is a different number.
     */
    public static final int delete_attention_road = 2131492996;
    public static final int list_view_roadName = 2131492997;
    public static final int list_view_roadID = 2131492998;
    public static final int list_view_attentionRoadID = 2131492999;
    public static final int zhubo_cityName = 2131493000;
    public static final int search_city = 2131493001;
    public static final int present_location = 2131493002;
    public static final int replace_location = 2131493003;
    public static final int hot_city_list = 2131493004;
    public static final int containFl = 2131493005;
    public static final int reminder_layout_attention = 2131493006;
    public static final int relative_layout_imageView = 2131493007;
    public static final int attention_road_list = 2131493008;
    public static final int alpha = 2131493009;
    public static final int code = 2131493010;
    public static final int wealthVal_count = 2131493011;
    public static final int fans_count = 2131493012;
    public static final int online_count = 2131493013;
    public static final int topic_count = 2131493014;
    public static final int reply_count = 2131493015;
    public static final int overlap_count = 2131493016;
    public static final int transmit_count = 2131493017;
    public static final int fans_data_Lv = 2131493018;
    public static final int fragment_setting_feedbackWv = 2131493019;
    public static final int imageView1 = 2131493020;
    public static final int imageView2 = 2131493021;
    public static final int uploading_photo = 2131493022;
    public static final int background_of_photoList = 2131493023;
    public static final int name_of_photo = 2131493024;
    public static final int count_of_photo = 2131493025;
    public static final int more_of_photo = 2131493026;
    public static final int photo_name = 2131493027;
    public static final int photo_describe = 2131493028;
    public static final int create_new_photo = 2131493029;
    public static final int delete_personal_photo_gridView = 2131493030;
    public static final int background_personal_photo = 2131493031;
    public static final int name_personal_photo = 2131493032;
    public static final int count_personal_photo = 2131493033;
    public static final int add_personal_photo = 2131493034;
    public static final int delete_personal_photo = 2131493035;
    public static final int refresh_view = 2131493036;
    public static final int personal_photo_gridView = 2131493037;
    public static final int image_src = 2131493038;
    public static final int id_item_select = 2131493039;
    public static final int image_id = 2131493040;
    public static final int listView_of_week = 2131493041;
    public static final int total_earnings = 2131493042;
    public static final int ds_today_layout = 2131493043;
    public static final int ds_today_earnings = 2131493044;
    public static final int ds_week_layout = 2131493045;
    public static final int ds_week_earnings = 2131493046;
    public static final int ds_month_layout = 2131493047;
    public static final int ds_month_earnings = 2131493048;
    public static final int qlk_day_layout = 2131493049;
    public static final int qlk_today = 2131493050;
    public static final int qlk_week_layout = 2131493051;
    public static final int qlk_week = 2131493052;
    public static final int qlk_month_layout = 2131493053;
    public static final int qlk_month = 2131493054;
    public static final int withdraw = 2131493055;
    public static final int list_data = 2131493056;
    public static final int list_type = 2131493057;
    public static final int list_money = 2131493058;
    public static final int month_earing_noEaring_tv = 2131493059;
    public static final int fragment_setting_moneypackage_monthincome_exLv = 2131493060;
    public static final int myphoto_listview = 2131493061;
    public static final int first_income_my_photo = 2131493062;
    public static final int photo1 = 2131493063;
    public static final int photo3 = 2131493064;
    public static final int photo2 = 2131493065;
    public static final int set_frg_personInfoRl = 2131493066;
    public static final int layout_headRl = 2131493067;
    public static final int personinfo_headIcon = 2131493068;
    public static final int tv_nick = 2131493069;
    public static final int et_nick = 2131493070;
    public static final int layout_tagLl = 2131493071;
    public static final int fragment_setting_tagTv = 2131493072;
    public static final int personinfo_layout_changePassword = 2131493073;
    public static final int fragment_setting_dividingTv = 2131493074;
    public static final int fragment_setting_realNameEt = 2131493075;
    public static final int layout_sexLl = 2131493076;
    public static final int updateSexTv = 2131493077;
    public static final int fragment_setting_phoneEt = 2131493078;
    public static final int fragment_setting_IDCardEt = 2131493079;
    public static final int personinfo_updateInfoComitTv = 2131493080;
    public static final int chagepassword_oldPasswordEt = 2131493081;
    public static final int chagepassword_newPasswordEt = 2131493082;
    public static final int chagepassword_cmoitTv = 2131493083;
    public static final int list_view_isChecked = 2131493084;
    public static final int search_city_select = 2131493085;
    public static final int search_city_listview = 2131493086;
    public static final int search_road_et = 2131493087;
    public static final int search_road_listview = 2131493088;
    public static final int fragment_today_request_without_tv = 2131493089;
    public static final int fragment_todays_request_list_lv = 2131493090;
    public static final int today_earning_gift_nodataTV = 2131493091;
    public static final int fragment_todays_gift = 2131493092;
    public static final int today_earning_send_nodataTV = 2131493093;
    public static final int fragment_todays_getpeople = 2131493094;
    public static final int roadInfo_text = 2131493095;
    public static final int roadNameTv = 2131493096;
    public static final int average_speedTv = 2131493097;
    public static final int max_speedTv = 2131493098;
    public static final int singler_layout = 2131493099;
    public static final int left_road_info = 2131493100;
    public static final int right_road_info = 2131493101;
    public static final int search_new_road_name_layout = 2131493102;
    public static final int search_new_road_name_text = 2131493103;
    public static final int search_new_road_name_image = 2131493104;
    public static final int search_new_road_name_cancel = 2131493105;
    public static final int fragment_roadInfo_Lv = 2131493106;
    public static final int sysroadinfo_list = 2131493107;
    public static final int week_earing_noEaring_tv = 2131493108;
    public static final int fragment_deposit_aliid = 2131493109;
    public static final int fragment_deposit_money = 2131493110;
    public static final int fragment_deposit_commit = 2131493111;
    public static final int share_sina = 2131493112;
    public static final int share_weixin_friends = 2131493113;
    /**
     * View id for share_wechatzone. The drawable of the same name is 2130837588, type 0x02.
     */
    public static final int share_wechatzone = 2131493114;
    public static final int share_QQzone = 2131493115;
    public static final int cancel_shareTv = 2131493116;
    public static final int dialog_titleTv = 2131493117;
    public static final int dialog_content = 2131493118;
    public static final int dialog_comitTv = 2131493119;
    public static final int load_title = 2131493120;
    public static final int load_progress = 2131493121;
    public static final int layout_item_histogramview = 2131493122;
    public static final int home_layout_bottom = 2131493123;
    public static final int tv_bulletin = 2131493124;
    public static final int bottom_play_textView_speed = 2131493125;
    public static final int bottom_play_textView_text = 2131493126;
    public static final int bottom_statue_player = 2131493127;
    public static final int bottom_layout_imageView = 2131493128;
    public static final int home_functon_head_Civ = 2131493129;
    public static final int home_function_sysRoadInfoTv = 2131493130;
    public static final int home_function_attenRoadInfoTv = 2131493131;
    public static final int home_function_tipsUp = 2131493132;
    public static final int home_function_recordIv = 2131493133;
    public static final int home_function_recording_time = 2131493134;
    public static final int home_function_tipsDown = 2131493135;
    public static final int home_function_messageTv = 2131493136;
    public static final int home_function_message_mark = 2131493137;
    public static final int home_function_noticeTv = 2131493138;
    public static final int page_iv = 2131493139;
    public static final int page_bt = 2131493140;
    public static final int roadRootID_list = 2131493141;
    public static final int roadName_list = 2131493142;
    public static final int average_speedTv_list = 2131493143;
    public static final int max_speedTv_list = 2131493144;
    public static final int roadinfo_up = 2131493145;
    public static final int roadinfo_down = 2131493146;
    public static final int action_back = 2131493147;
    public static final int action_title = 2131493148;
    public static final int action_right = 2131493149;
    public static final int add_other_view = 2131493150;
    public static final int notice_item_noticeTv = 2131493151;
    public static final int request_nicknameTv = 2131493152;
    public static final int request_diamondTv = 2131493153;
    public static final int list = 2131493154;
    public static final int ll_popup = 2131493155;
    public static final int popupwindows_firstTv = 2131493156;
    public static final int popupwindows_secondTv = 2131493157;
    public static final int popupwindows_cancle = 2131493158;
    public static final int cityNameTvListView = 2131493159;
    public static final int cityCodeTvListView = 2131493160;
    public static final int selected_image_item = 2131493161;
    public static final int ad_image = 2131493162;
    public static final int promoter_frame = 2131493163;
    public static final int progress_frame = 2131493164;
    public static final int status_msg = 2131493165;
    /**
     * loading is also an R$string field (2131296312). Resources.getString needs that one, while
     * view lookups need this id.
     */
    public static final int loading = 2131493166;
    public static final int anchroel_tv = 2131493167;
    public static final int xuanzhong_Iv = 2131493168;
    public static final int cityNameTv = 2131493169;
    public static final int cityCodeTv = 2131493170;
    public static final int umeng_common_icon_view = 2131493171;
    public static final int umeng_common_notification_controller = 2131493172;
    public static final int umeng_common_rich_notification_continue = 2131493173;
    public static final int umeng_common_rich_notification_cancel = 2131493174;
    public static final int umeng_common_notification = 2131493175;
    public static final int umeng_common_title = 2131493176;
    public static final int umeng_common_progress_text = 2131493177;
    public static final int umeng_common_progress_bar = 2131493178;
    public static final int umeng_example_home_btn_analytics = 2131493179;
    public static final int umeng_example_home_btn_update = 2131493180;
    public static final int umeng_example_home_btn_fb = 2131493181;
    public static final int umeng_example_home_btn_plus = 2131493182;
    public static final int umeng_example_update_btn_check_update = 2131493183;
    public static final int umeng_example_tab_text = 2131493184;
    public static final int auto_popup_text = 2131493185;
    public static final int auto_popup_radiogroup = 2131493186;
    public static final int btn_auto_popup_true = 2131493187;
    public static final int btn_auto_popup_false = 2131493188;
    public static final int update_listener_layout = 2131493189;
    public static final int update_listener_code = 2131493190;
    public static final int update_listener_check = 2131493191;
    public static final int check_update_layout = 2131493192;
    public static final int update_return_layout = 2131493193;
    /**
     * From here down to update_process_text5 the ids fall by one per field, from 2131493222 to
     * 2131493194. Each id is tied to its name, not to its position in the list.
     */
    public static final int umeng_example_update_btn_default = 2131493222;
    public static final int umeng_example_update_btn_silent_update = 2131493221;
    public static final int umeng_example_update_btn_force_update = 2131493220;
    public static final int umeng_example_update_btn_auto_update = 2131493219;
    public static final int umeng_example_update_check_update = 2131493218;
    public static final int umeng_example_update_btn_ignore_update = 2131493217;
    public static final int umeng_example_update_btn_start_install = 2131493216;
    public static final int umeng_example_update_btn_start_download = 2131493215;
    public static final int update_tip_text = 2131493214;
    public static final int umeng_example_update_btn_show_ui = 2131493213;
    public static final int umeng_example_update_btn_download_file = 2131493212;
    public static final int umeng_example_update_btn_is_ignore = 2131493211;
    public static final int update_custom_layout = 2131493210;
    public static final int umeng_example_update_btn_show_notification = 2131493209;
    public static final int umeng_example_update_btn_show_dialog = 2131493208;
    public static final int update_default_layout = 2131493207;
    /**
     * btn_custom and btn_default are consecutive descending ids (2131493206, 2131493205).
     * btn_default also names an R$string field with a different value.
     */
    public static final int btn_custom = 2131493206;
    public static final int btn_default = 2131493205;
    public static final int update_plan_radiogroup = 2131493204;
    public static final int diy_update_layout = 2131493203;
    public static final int update_result_end_text = 2131493202;
    public static final int update_show_ui_code = 2131493201;
    public static final int update_toast_code = 2131493200;
    public static final int update_process_code_layout = 2131493199;
    public static final int code_space_text2 = 2131493198;
    public static final int update_result_code = 2131493197;
    public static final int code_space_text1 = 2131493196;
    public static final int update_return_code1 = 2131493195;
    /**
     * update_process_text5 also names an R$string field (2131296437). The shared name does not
     * make the numbers related.
     */
    public static final int update_process_text5 = 2131493194;
    /**
     * The wifi-only group is split in the listing. wifi_only_text is 2131493223 and
     * wifi_only_radiogroup, listed further down, is 2131493224, just below these two buttons.
     */
    public static final int btn_wifi_only_true = 2131493225;
    public static final int btn_wifi_only_false = 2131493226;
    public static final int wifi_only_text = 2131493223;
    public static final int delta_text = 2131493227;
    public static final int btn_delta_true = 2131493229;
    public static final int btn_delta_false = 2131493230;
    /**
     * delta_radiogroup (2131493228) sits between delta_text (2131493227) and btn_delta_true
     * (2131493229) by value, though it is listed after both buttons.
     */
    public static final int delta_radiogroup = 2131493228;
    public static final int rich_notification_text = 2131493231;
    public static final int btn_rich_notification_true = 2131493233;
    public static final int btn_rich_notification_false = 2131493234;
    /**
     * rich_notification_radiogroup is 2131493232, between its text (2131493231) and its true
     * button (2131493233).
     */
    public static final int rich_notification_radiogroup = 2131493232;
    public static final int style_text = 2131493235;
    /**
     * The style group is listed in reverse id order: btn_style_notification is 2131493238,
     * btn_style_dialog 2131493237 and style_radiogroup 2131493236.
     */
    public static final int btn_style_notification = 2131493238;
    public static final int btn_style_dialog = 2131493237;
    public static final int style_radiogroup = 2131493236;
    public static final int dialog_listener_check = 2131493239;
    public static final int dialog_listener_code = 2131493240;
    public static final int download_listener_check = 2131493241;
    public static final int wifi_only_radiogroup = 2131493224;
    public static final int download_listener_code = 2131493242;
    public static final int umeng_update_frame = 2131493243;
    public static final int umeng_update_wifi_indicator = 2131493244;
    /**
     * umeng_update_content (2131493246) is listed before umeng_update_id_close (2131493245), out
     * of id order.
     */
    public static final int umeng_update_content = 2131493246;
    public static final int umeng_update_id_close = 2131493245;
    public static final int umeng_update_id_check = 2131493247;
    public static final int umeng_update_id_ok = 2131493248;
    public static final int umeng_update_id_cancel = 2131493249;
    public static final int umeng_update_id_ignore = 2131493250;
    public static final int single_road_info_left = 2131493251;
    public static final int single_road_name_left = 2131493252;
    public static final int single_road_name_end_left = 2131493253;
    public static final int single_road_type_left = 2131493254;
    public static final int single_road_layout_right = 2131493255;
    public static final int single_road_type_right = 2131493256;
    public static final int single_road_name_right = 2131493257;
    public static final int single_road_name_end_right = 2131493258;
    public static final int single_road_info_right = 2131493259;
    /**
     * action_settings holds the highest view id, 2131493260 = 0x7F0C018C (entry 396). An R$string
     * field with the same name has a different value.
     */
    public static final int action_settings = 2131493260;
}
