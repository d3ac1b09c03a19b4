package com.fenberex.app.blk;

/**
 * Style ids use type 0x07, listed in id order from ProgressBarSmall at 2131165184 = 0x7F070000
 * (entry 0) to ActionBarProgressBar at entry 22.
 */
public final class R$style {
    public static final int ProgressBarSmall = 2131165184;
    public static final int ProgressBarBig = 2131165185;
    public static final int popup_animation = 2131165186;
    public static final int login_input = 2131165187;
    public static final int edittext_input = 2131165188;
    public static final int login_tv_click = 2131165189;
    public static final int exit_tv_click = 2131165190;
    public static final int setting_textStyle = 2131165191;
    public static final int setting_imageStyle = 2131165192;
    public static final int message_progress_style = 2131165193;
    public static final int red_smail_Mark = 2131165194;
    public static final int notice_sendBtn_style = 2131165195;
    public static final int AppBaseTheme = 2131165196;
    public static final int AppTheme = 2131165197;
    public static final int dialog = 2131165198;
    public static final int DashboardButton = 2131165199;
    /**
     * ActionBar here is a style id. R$styleable.ActionBar is an int array of attribute ids with
     * the same name and is unrelated.
     */
    public static final int ActionBar = 2131165200;
    public static final int ActionBarItem = 2131165201;
    public static final int ActionBarHomeItem = 2131165202;
    public static final int ActionBarHomeLogo = 2131165203;
    public static final int AnimationshowPopupWindow = 2131165204;
    public static final int AnimationRightshowPopupWindow = 2131165205;
    public static final int ActionBarProgressBar = 2131165206;
}
