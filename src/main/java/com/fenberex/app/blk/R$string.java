package com.fenberex.app.blk;

/**
 * String ids use type 0x09. They run from weibo_oauth_regiseter at 2131296256 = 0x7F090000 (entry
 * 0) to btn_ignore_update at 2131296469 = 0x7F0900D5 (entry 213). Fields are grouped roughly by
 * name rather than by id. They are compile-time constants copied into callers when those compile,
 * so a changed value takes effect only after callers are rebuilt.
 */
public final class R$string {
    /**
     * The UM-prefixed strings form one block, entries 111 to 124 (2131296367 to 2131296380),
     * though listed alphabetically rather than by id.
     */
    public static final int UMAppUpdate = 2131296375;
    public static final int UMBreak_Network = 2131296367;
    public static final int UMDialog_InstallAPK = 2131296379;
    public static final int UMGprsCondition = 2131296373;
    public static final int UMIgnore = 2131296377;
    public static final int UMNewVersion = 2131296369;
    public static final int UMNotNow = 2131296376;
    public static final int UMTargetSize = 2131296372;
    public static final int UMToast_IsUpdating = 2131296378;
    public static final int UMUpdateCheck = 2131296380;
    public static final int UMUpdateContent = 2131296370;
    public static final int UMUpdateNow = 2131296374;
    public static final int UMUpdateSize = 2131296371;
    public static final int UMUpdateTitle = 2131296368;
    public static final int about_update_text1 = 2131296386;
    public static final int about_update_text2 = 2131296387;
    /**
     * action_settings is also an R$id field (2131493260). Use this value only where a string
     * resource is expected.
     */
    public static final int action_settings = 2131296298;
    public static final int actionbar_activity_not_found = 2131296337;
    public static final int app_name = 2131296296;
    public static final int auto_popup_text_false = 2131296410;
    public static final int auto_popup_text_true = 2131296409;
    public static final int auto_update = 2131296381;
    public static final int auto_update_code = 2131296390;
    public static final int auto_update_text1 = 2131296389;
    public static final int btn_check = 2131296388;
    /**
     * btn_default is also an R$id field (2131493205), an unrelated number of type 0x0C.
     */
    public static final int btn_default = 2131296396;
    public static final int btn_download_file = 2131296461;
    public static final int btn_ignore_update = 2131296469;
    public static final int btn_is_ignore = 2131296459;
    public static final int btn_show_dialog = 2131296453;
    public static final int btn_show_notification = 2131296454;
    public static final int btn_show_ui = 2131296463;
    public static final int btn_start_download = 2131296465;
    public static final int btn_start_install = 2131296467;
    public static final int cancel = 2131296340;
    public static final int code_space = 2131296440;
    public static final int default_text = 2131296395;
    public static final int delta_text_false = 2131296407;
    public static final int delta_text_true = 2131296406;
    public static final int dialog_listener_not_null = 2131296428;
    public static final int dialog_listener_null = 2131296427;
    public static final int dialog_listener_text = 2131296426;
    public static final int dialog_text = 2131296417;
    public static final int douban = 2131296280;
    public static final int download_file_code = 2131296460;
    public static final int download_listener_not_null = 2131296432;
    public static final int download_listener_null = 2131296431;
    public static final int download_listener_text = 2131296430;
    public static final int drawer_close = 2131296385;
    public static final int drawer_open = 2131296384;
    public static final int dropbox = 2131296290;
    public static final int email = 2131296275;
    public static final int evernote = 2131296282;
    public static final int facebook = 2131296271;
    public static final int false_text = 2131296398;
    public static final int finish = 2131296341;
    public static final int hello_world = 2131296297;
    public static final int intro = 2131296339;
    public static final int kaixin = 2131296274;
    public static final int linkedin = 2131296283;
    public static final int load_fail = 2131296314;
    public static final int load_succeed = 2131296313;
    /**
     * loading is also a view id in R$id (2131493166). The two are not interchangeable.
     */
    public static final int loading = 2131296312;
    public static final int manual_update_code = 2131296392;
    public static final int manual_update_text1 = 2131296391;
    public static final int multi_share = 2131296345;
    public static final int neteasemicroblog = 2131296279;
    public static final int nodata = 2131296299;
    public static final int notification_text = 2131296418;
    public static final int pinterest = 2131296287;
    public static final int pull_to_refresh = 2131296305;
    public static final int pullup_to_load = 2131296310;
    public static final int qq = 2131296286;
    public static final int qzone = 2131296267;
    public static final int refresh_fail = 2131296309;
    public static final int refresh_succeed = 2131296308;
    public static final int refreshing = 2131296307;
    public static final int release_to_load = 2131296311;
    public static final int release_to_refresh = 2131296306;
    public static final int renren = 2131296273;
    public static final int rich_notification_text_false = 2131296413;
    public static final int rich_notification_text_true = 2131296412;
    public static final int share = 2131296344;
    public static final int share_to = 2131296343;
    public static final int share_to_qzone = 2131296295;
    public static final int sharing = 2131296342;
    public static final int shortmessage = 2131296276;
    public static final int sinaweibo = 2131296265;
    public static final int sohumicroblog = 2131296277;
    public static final int sohusuishenkan = 2131296278;
    public static final int style_text_dialog = 2131296415;
    public static final int style_text_notification = 2131296416;
    public static final int tencentweibo = 2131296266;
    public static final int true_text = 2131296397;
    public static final int tumblr = 2131296289;
    public static final int twitter = 2131296272;
    public static final int umeng_common_action_cancel = 2131296356;
    public static final int umeng_common_action_continue = 2131296355;
    public static final int umeng_common_action_info_exist = 2131296352;
    public static final int umeng_common_action_pause = 2131296354;
    public static final int umeng_common_download_failed = 2131296362;
    public static final int umeng_common_download_finish = 2131296363;
    public static final int umeng_common_download_notification_prefix = 2131296357;
    public static final int umeng_common_icon = 2131296366;
    public static final int umeng_common_info_interrupt = 2131296353;
    public static final int umeng_common_network_break_alert = 2131296361;
    public static final int umeng_common_patch_finish = 2131296364;
    public static final int umeng_common_pause_notification_prefix = 2131296358;
    public static final int umeng_common_silent_download_finish = 2131296365;
    public static final int umeng_common_start_download_notification = 2131296359;
    public static final int umeng_common_start_patch_notification = 2131296360;
    public static final int umeng_example_fb_home_btn_simple = 2131296336;
    public static final int umeng_example_home_btn_ad = 2131296317;
    public static final int umeng_example_home_btn_analytics = 2131296315;
    public static final int umeng_example_home_btn_fb = 2131296319;
    public static final int umeng_example_home_btn_plus = 2131296321;
    public static final int umeng_example_home_btn_tools = 2131296318;
    public static final int umeng_example_home_btn_update = 2131296320;
    public static final int umeng_example_home_btn_xp = 2131296316;
    public static final int umeng_example_home_btn_xp_ufp = 2131296322;
    public static final int umeng_example_home_hint_wait = 2131296338;
    public static final int umeng_example_xp_home_btn_banner = 2131296324;
    public static final int umeng_example_xp_home_btn_banner_ufp = 2131296325;
    public static final int umeng_example_xp_home_btn_container = 2131296323;
    public static final int umeng_example_xp_home_btn_container_header = 2131296334;
    public static final int umeng_example_xp_home_btn_custom = 2131296330;
    public static final int umeng_example_xp_home_btn_handler = 2131296326;
    public static final int umeng_example_xp_home_btn_handler_ufp = 2131296327;
    public static final int umeng_example_xp_home_btn_push_header = 2131296332;
    public static final int umeng_example_xp_home_btn_tab = 2131296328;
    public static final int umeng_example_xp_home_btn_textlink = 2131296333;
    public static final int umeng_example_xp_home_btn_wap = 2131296329;
    public static final int umeng_example_xp_home_btn_wap_ufp = 2131296331;
    public static final int umeng_example_xp_home_handler_icons = 2131296335;
    public static final int update_callback_text1 = 2131296419;
    public static final int update_callback_text2 = 2131296420;
    public static final int update_callback_text3 = 2131296421;
    public static final int update_callback_text4 = 2131296425;
    public static final int update_callback_text5 = 2131296429;
    public static final int update_code_end = 2131296439;
    public static final int update_custom = 2131296451;
    public static final int update_default = 2131296450;
    public static final int update_listener_not_null = 2131296424;
    public static final int update_listener_null = 2131296423;
    public static final int update_listener_text = 2131296422;
    public static final int update_process_text1 = 2131296433;
    public static final int update_process_text2 = 2131296434;
    public static final int update_process_text3 = 2131296435;
    public static final int update_process_text4 = 2131296436;
    /**
     * update_process_text5 is also a view id in R$id (2131493194).
     */
    public static final int update_process_text5 = 2131296437;
    public static final int update_process_text6 = 2131296449;
    public static final int update_process_text7 = 2131296452;
    public static final int update_process_text8 = 2131296457;
    public static final int update_process_text9 = 2131296462;
    /**
     * Each update_result_* string is directly followed by its update_toast_* string, for example
     * update_result_yes 2131296441 and update_toast_yes 2131296442. This pairing comes only from
     * assigned numbers, so no code may compute one from the other.
     */
    public static final int update_result_no = 2131296443;
    public static final int update_result_nonewifi = 2131296445;
    public static final int update_result_timeout = 2131296447;
    public static final int update_result_yes = 2131296441;
    public static final int update_return_code = 2131296438;
    public static final int update_setting_text1 = 2131296399;
    public static final int update_setting_text2 = 2131296400;
    public static final int update_setting_text3 = 2131296401;
    public static final int update_setting_text4_1 = 2131296404;
    public static final int update_setting_text4_2 = 2131296405;
    public static final int update_setting_text5 = 2131296408;
    public static final int update_setting_text6 = 2131296414;
    public static final int update_setting_text7 = 2131296411;
    public static final int update_toast_no = 2131296444;
    public static final int update_toast_nonewifi = 2131296446;
    public static final int update_toast_timeout = 2131296448;
    public static final int update_toast_yes = 2131296442;
    public static final int vkontakte = 2131296291;
    public static final int website = 2131296257;
    public static final int wechat = 2131296268;
    public static final int wechat_client_inavailable = 2131296259;
    public static final int wechatfavorite = 2131296270;
    public static final int wechatmoments = 2131296269;
    /**
     * weibo_oauth_regiseter holds string entry 0 although it is listed far down.
     */
    public static final int weibo_oauth_regiseter = 2131296256;
    public static final int weibo_upload_content = 2131296258;
    public static final int google_plus_client_inavailable = 2131296260;
    public static final int qq_client_inavailable = 2131296261;
    public static final int pinterest_client_inavailable = 2131296262;
    public static final int instagram_client_inavailable = 2131296263;
    public static final int yixin_client_inavailable = 2131296264;
    public static final int youdao = 2131296281;
    public static final int googleplus = 2131296284;
    public static final int foursquare = 2131296285;
    public static final int flickr = 2131296288;
    public static final int instagram = 2131296292;
    public static final int yixin = 2131296293;
    public static final int yixinmoments = 2131296294;
    public static final int fragment_month_grouptitle = 2131296300;
    public static final int fragment_deposit_hint_alipayid = 2131296301;
    public static final int withdraw_deposit_hint_money = 2131296302;
    public static final int fragment_deposit_withdrawals = 2131296303;
    public static final int fragment_deposit_prompt_msg = 2131296304;
    public static final int share_completed = 2131296346;
    public static final int share_canceled = 2131296347;
    public static final int select_one_plat_at_least = 2131296348;
    public static final int list_friends = 2131296349;
    public static final int share_failed = 2131296350;
    public static final int tb_munion_tip_download_prefix = 2131296351;
    public static final int force_update = 2131296382;
    public static final int silent_update = 2131296383;
    public static final int silent_update_text1 = 2131296393;
    public static final int silent_update_code = 2131296394;
    /**
     * wifi_only_text_true and wifi_only_text_false are consecutive (2131296402, 2131296403). The
     * delta, auto_popup and rich_notification pairs likewise put the true string one below the
     * false one.
     */
    public static final int wifi_only_text_true = 2131296402;
    public static final int wifi_only_text_false = 2131296403;
    public static final int show_dialog_code = 2131296455;
    public static final int show_notification_code = 2131296456;
    public static final int is_ignore_code = 2131296458;
    public static final int start_download_code = 2131296464;
    public static final int start_install_code = 2131296466;
    public static final int ignore_update_code = 2131296468;
}
