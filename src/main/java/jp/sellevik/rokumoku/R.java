package jp.sellevik.rokumoku;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int imageAspectRatio=0x7f010004;
        public static final int circleCrop=0x7f010005;
        public static final int buttonSize=0x7f010006;
        public static final int colorScheme=0x7f010007;
        public static final int scopeUris=0x7f010008;
    }
    public static final class drawable {
        public static final int bg_plain=0x7f020000;
        public static final int button_design=0x7f020001;
        public static final int common_full_open_on_phone=0x7f020002;
        public static final int common_google_signin_btn_icon_dark=0x7f020003;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020004;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020005;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020006;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020007;
        public static final int common_google_signin_btn_icon_light=0x7f020008;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020009;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02000a;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000b;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02000c;
        public static final int common_google_signin_btn_text_dark=0x7f02000d;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f02000e;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02000f;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020010;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020011;
        public static final int common_google_signin_btn_text_light=0x7f020012;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020013;
        public static final int common_google_signin_btn_text_light_focused=0x7f020014;
        public static final int common_google_signin_btn_text_light_normal=0x7f020015;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020016;
        public static final int ic_rokumoku=0x7f020017;
        public static final int mark_blk_1=0x7f020018;
        public static final int mark_blk_2=0x7f020019;
        public static final int mark_wht_1=0x7f02001a;
        public static final int mark_wht_2=0x7f02001b;
        public static final int scale_minus=0x7f02001c;
        public static final int scale_plus=0x7f02001d;
        public static final int undo=0x7f02001e;
    }
    public static final class id {
        public static final int ContinueGameBtn=0x7f0a001e;
        public static final int Control=0x7f0a0010;
        public static final int FieldView=0x7f0a000a;
        public static final int FinishGameBtn=0x7f0a001f;
        public static final int GameFinishText=0x7f0a0015;
        public static final int GameFinishText_6=0x7f0a001d;
        public static final int GameFinishText_C=0x7f0a0016;
        public static final int GameFinishText_c=0x7f0a001b;
        public static final int GameFinishText_e=0x7f0a001a;
        public static final int GameFinishText_n1=0x7f0a0018;
        public static final int GameFinishText_n2=0x7f0a0019;
        public static final int GameFinishText_o=0x7f0a0017;
        public static final int GameFinishText_t=0x7f0a001c;
        public static final int GameFinishView=0x7f0a0014;
        public static final int PlayingInfo=0x7f0a000b;
        public static final int QuitView=0x7f0a0020;
        public static final int ResultView=0x7f0a0021;
        public static final int Splash=0x7f0a0023;
        public static final int TitleView=0x7f0a0009;
        public static final int UndoBtn=0x7f0a0011;
        public static final int adView=0x7f0a0022;
        public static final int adjust_height=0x7f0a0000;
        public static final int adjust_width=0x7f0a0001;
        public static final int none=0x7f0a0002;
        public static final int auto=0x7f0a0006;
        public static final int dark=0x7f0a0007;
        public static final int icon_only=0x7f0a0003;
        public static final int light=0x7f0a0008;
        public static final int black_one=0x7f0a000c;
        public static final int black_two=0x7f0a000d;
        public static final int standard=0x7f0a0004;
        public static final int white_one=0x7f0a000e;
        public static final int white_two=0x7f0a000f;
        public static final int wide=0x7f0a0005;
        public static final int zoomInBtn=0x7f0a0012;
        public static final int zoomOutBtn=0x7f0a0013;
        public static final int menu_settings=0x7f0a0024;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_app_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_app_main=0x7f090000;
    }
    public static final class string {
        public static final int accept=0x7f050000;
        public static final int app_name=0x7f05001b;
        public static final int banner_ad_unit_id=0x7f05001f;
        public static final int common_google_play_services_enable_button=0x7f050001;
        public static final int common_google_play_services_enable_text=0x7f050002;
        public static final int common_google_play_services_enable_title=0x7f050003;
        public static final int common_google_play_services_install_button=0x7f050004;
        public static final int common_google_play_services_install_text=0x7f050005;
        public static final int common_google_play_services_install_title=0x7f050006;
        public static final int common_google_play_services_notification_ticker=0x7f050007;
        public static final int common_google_play_services_unknown_issue=0x7f050008;
        public static final int common_google_play_services_unsupported_text=0x7f050009;
        public static final int common_google_play_services_update_button=0x7f05000a;
        public static final int common_google_play_services_update_text=0x7f05000b;
        public static final int common_google_play_services_update_title=0x7f05000c;
        public static final int common_google_play_services_updating_text=0x7f05000d;
        public static final int common_google_play_services_wear_update_text=0x7f05000e;
        public static final int common_open_on_phone=0x7f05000f;
        public static final int common_signin_button_text=0x7f050010;
        public static final int common_signin_button_text_long=0x7f050011;
        public static final int create_calendar_message=0x7f050012;
        public static final int create_calendar_title=0x7f050013;
        public static final int debug_menu_ad_information=0x7f050014;
        public static final int debug_menu_creative_preview=0x7f050015;
        public static final int debug_menu_title=0x7f050016;
        public static final int debug_menu_troubleshooting=0x7f050017;
        public static final int decline=0x7f050018;
        public static final int default_web_client_id=0x7f050020;
        public static final int finish_game=0x7f05001d;
        public static final int finish_text_6=0x7f050021;
        public static final int finish_text_C=0x7f050022;
        public static final int finish_text_c=0x7f050023;
        public static final int finish_text_e=0x7f050024;
        public static final int finish_text_ex=0x7f050025;
        public static final int finish_text_n=0x7f050026;
        public static final int finish_text_o=0x7f050027;
        public static final int finish_text_t=0x7f050028;
        public static final int firebase_database_url=0x7f050029;
        public static final int gcm_defaultSenderId=0x7f05002a;
        public static final int google_api_key=0x7f05002b;
        public static final int google_app_id=0x7f05002c;
        public static final int google_crash_reporting_api_key=0x7f05002d;
        public static final int google_storage_bucket=0x7f05002e;
        public static final int menu_settings=0x7f05001e;
        public static final int continue_game=0x7f05001c;
        public static final int piece=0x7f05002f;
        public static final int store_picture_message=0x7f050019;
        public static final int store_picture_title=0x7f05001a;
        public static final int undo=0x7f050030;
        public static final int zoom_in=0x7f050031;
        public static final int zoom_out=0x7f050032;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView={
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] SignInButton={
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int SignInButton_buttonSize=0;
        public static final int SignInButton_colorScheme=1;
        public static final int SignInButton_scopeUris=2;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int ButtonStyle=0x7f080002;
        public static final int FinishStyle=0x7f080003;
        public static final int Theme_IAPTheme=0x7f080004;
    }
    public static final class raw {
        public static final int birdland1=0x7f040000;
        public static final int door_16_husuma=0x7f040001;
        public static final int goraku_iinkai=0x7f040002;
        public static final int suteneko_ha_amenonaka=0x7f040003;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark=0x7f060008;
        public static final int common_google_signin_btn_text_dark_default=0x7f060000;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f060001;
        public static final int common_google_signin_btn_text_dark_focused=0x7f060002;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f060003;
        public static final int common_google_signin_btn_text_light=0x7f060009;
        public static final int common_google_signin_btn_text_light_default=0x7f060004;
        public static final int common_google_signin_btn_text_light_disabled=0x7f060005;
        public static final int common_google_signin_btn_text_light_focused=0x7f060006;
        public static final int common_google_signin_btn_text_light_pressed=0x7f060007;
    }
}
