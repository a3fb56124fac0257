package com.dallalor.mansori;

/**
 * Resource identifiers of the application.
 */
public final class R
{
    private R()
    {
    }

    /**
     * Custom XML attributes.
     */
    public static final class attr
    {
        public static int uvv_autoRotation = 0x7F04058E;
        public static int uvv_fitXY = 0x7F04058F;
        public static int uvv_scalable = 0x7F040590;
    }

    /**
     * Color resource identifiers.
     */
    public static final class color
    {
        public static int colorAccent = 0x7F060032;
        public static int colorPrimary = 0x7F060033;
        public static int colorPrimaryDark = 0x7F060034;
        public static int uvv_black = 0x7F0603CD;
        public static int uvv_light_gray = 0x7F0603CE;
        public static int uvv_titlebar_bg = 0x7F0603CF;
    }

    /**
     * Drawable resource identifiers.
     */
    public static final class drawable
    {
        public static int ic_menu = 0x7F08010E;
        public static int icon = 0x7F08011A;
        public static int icon_file_download_round = 0x7F08011B;
        public static int icon_more_vert_round = 0x7F08011C;
        public static int icon_pause_round = 0x7F08011D;
        public static int icon_play_arrow_round = 0x7F08011E;
        public static int icon_volume_off_round = 0x7F08011F;
        public static int icon_volume_up_round = 0x7F080120;
        public static int imh = 0x7F080121;
        public static int offline = 0x7F08016C;
        public static int uvv_back_btn = 0x7F080171;
        public static int uvv_common_ic_loading_icon = 0x7F080172;
        public static int uvv_itv_player_play = 0x7F080173;
        public static int uvv_on_error = 0x7F080174;
        public static int uvv_player_player_btn = 0x7F080175;
        public static int uvv_player_scale_btn = 0x7F080176;
        public static int uvv_progress_rotate = 0x7F080177;
        public static int uvv_seek_dot = 0x7F080178;
        public static int uvv_star_play_progress_seek = 0x7F080179;
        public static int uvv_star_zoom_in = 0x7F08017A;
        public static int uvv_stop_btn = 0x7F08017B;
    }

    /**
     * Font resource identifiers.
     */
    public static final class font
    {
        public static int mainfont = 0x7F090001;
        public static int product = 0x7F090002;
    }

    /**
     * View identifiers.
     */
    public static final class id
    {
        public static int DrawerLayout = 0x7F0A0004;
        public static int ad_dialog_cancell = 0x7F0A0049;
        public static int adivery_dialog_description = 0x7F0A0052;
        public static int adivery_dialog_title = 0x7F0A0053;
        public static int amir_fpr_bg = 0x7F0A006B;
        public static int amir_fpr_layout = 0x7F0A006C;
        public static int amir_frsp_bg = 0x7F0A006D;
        public static int amir_frsp_logo = 0x7F0A006E;
        public static int amir_frsp_text = 0x7F0A006F;
        public static int amirappcaparatButton1 = 0x7F0A0070;
        public static int amirappcaparatLinearLayout1 = 0x7F0A0071;
        public static int amirbtnLinearLayout1 = 0x7F0A0072;
        public static int amirbtnLinearLayout2 = 0x7F0A0073;
        public static int amirbtnTextView1 = 0x7F0A0074;
        public static int app_abk_page_toolbar = 0x7F0A0079;
        public static int back_btn = 0x7F0A0085;
        public static int background_image = 0x7F0A0086;
        public static int banner = 0x7F0A0087;
        public static int center_play_btn = 0x7F0A00A3;
        public static int control_layout = 0x7F0A00BA;
        public static int duration = 0x7F0A00E2;
        public static int error_layout = 0x7F0A00F2;
        public static int error_text = 0x7F0A00F3;
        public static int fullscreen_container = 0x7F0A013C;
        public static int has_played = 0x7F0A0147;
        public static int imageView = 0x7F0A0159;
        public static int imageview1 = 0x7F0A015A;
        public static int imageview3 = 0x7F0A015B;
        public static int item_menu_edit_icon = 0x7F0A0164;
        public static int item_menu_edit_text = 0x7F0A0165;
        public static int itemmenuLinearLayout1 = 0x7F0A0167;
        public static int linear1 = 0x7F0A0174;
        public static int linear2 = 0x7F0A0175;
        public static int loading_layout = 0x7F0A0178;
        public static int loading_text = 0x7F0A0179;
        public static int main_lay = 0x7F0A017D;
        public static int mainl = 0x7F0A017E;
        public static int media_controller = 0x7F0A0199;
        public static int menubg = 0x7F0A019C;
        public static int progressBar = 0x7F0A01FB;
        public static int progress_bar_top = 0x7F0A01FC;
        public static int recyclerView = 0x7F0A0202;
        public static int scale_button = 0x7F0A0212;
        public static int seekbar = 0x7F0A0224;
        public static int seekbar1 = 0x7F0A0225;
        public static int spinner1 = 0x7F0A023C;
        public static int splash = 0x7F0A023D;
        public static int textview1 = 0x7F0A0282;
        public static int title = 0x7F0A0284;
        public static int title_part = 0x7F0A0286;
        public static int turn_button = 0x7F0A0298;
        public static int videoView = 0x7F0A02A0;
        public static int video_layout = 0x7F0A02A2;
        public static int webview = 0x7F0A02AC;
    }

    /**
     * Layout resource identifiers.
     */
    public static final class layout
    {
        public static int abk_activity_page = 0x7F0D001C;
        public static int abk_activity_splash = 0x7F0D001D;
        public static int abk_activity_video = 0x7F0D001E;
        public static int abk_activity_web = 0x7F0D001F;
        public static int abk_dialog_image = 0x7F0D0020;
        public static int abk_music_view = 0x7F0D0021;
        public static int amirbtn = 0x7F0D0026;
        public static int dialog_ad = 0x7F0D0038;
        public static int dialog_aparat = 0x7F0D0039;
        public static int item_menu = 0x7F0D0047;
        public static int play = 0x7F0D008C;
        public static int tapsell_banner = 0x7F0D0093;
        public static int uvv_on_error_layout = 0x7F0D0098;
        public static int uvv_on_loading_layout = 0x7F0D0099;
        public static int uvv_player_controller = 0x7F0D009A;
    }

    /**
     * String resource identifiers.
     */
    public static final class string
    {
        public static int abk_ads_noRewarded = 0x7F11001B;
        public static int abk_audioplayer_error = 0x7F11001D;
        public static int abk_audioplayer_invild_url = 0x7F11001E;
        public static int abk_audioplayer_loading = 0x7F11001F;
        public static int abk_audioplayer_not_file = 0x7F110020;
        public static int abk_loading_ads = 0x7F110021;
        public static int abk_not_page = 0x7F110022;
        public static int abk_pay_notfund_purchase_id = 0x7F110023;
        public static int abk_pay_off = 0x7F110024;
        public static int abk_pay_preview = 0x7F110025;
        public static int abk_pdfactivity_no_file = 0x7F110026;
        public static int abk_splash_no_appstudio = 0x7F110027;
        public static int abk_splash_not_page = 0x7F110028;
        public static int abk_splash_preview_finished = 0x7F110029;
        public static int abk_videoplayer_not_file = 0x7F11002A;
        public static int aparat = 0x7F11002C;
        public static int app_name = 0x7F11002D;
        public static int exit = 0x7F110057;
        public static int message_disable_ads = 0x7F1100BC;
        public static int message_disable_ads_video = 0x7F1100BD;
        public static int msg_aparat_play = 0x7F1100BE;
        public static int msg_no_aparat_video = 0x7F1100BF;
        public static int msg_no_internet = 0x7F1100C0;
        public static int msg_resiving = 0x7F1100C1;
    }

    /**
     * Style resource identifiers.
     */
    public static final class style
    {
        public static int Universal_Widget_ProgressBar = 0x7F120356;
        public static int abk_AppTheme = 0x7F1204F4;
    }

    /**
     * Styleable array constants.
     *
     * <p>Stores index definitions for custom XML attributes.
     */
    public static final class styleable
    {
        public static int[] UniversalMediaController = {0x7F040590};
        public static int UniversalMediaController_uvv_scalable = 0;
        public static int[] UniversalVideoView = {0x7F04058E, 0x7F04058F};
        public static int UniversalVideoView_uvv_autoRotation = 0;
        public static int UniversalVideoView_uvv_fitXY = 1;
    }

    /**
     * XML resource identifiers.
     */
    public static final class xml
    {
        public static int file_paths = 0x7F140000;
    }
}
