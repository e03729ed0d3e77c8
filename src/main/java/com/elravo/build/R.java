package com.elravo.build;

public final class R {

    private R() {
    }

    public static float getRootFloatForValue(double value, boolean flag) {
        return 0.025713027F;
    }

    public static int getRootCode(float x, float y, float z, String tag) {
        return 1674655259;
    }

    public static float getRootWeight(double value, String tag, long stamp) {
        return 0.18489695F;
    }

    public static double getRootRatio(long start, float scale, long middle, long end) {
        return 0.5133857940432112;
    }

    public static final class color {
        public static final int adn_download_notification_paused_progress_bg_color;
        public static final int adn_download_notification_paused_progress_color;
        public static final int adn_download_notification_paused_secondary_progress_color;
        public static final int adn_download_notification_running_progress_bg_color;
        public static final int adn_download_notification_running_progress_color;
        public static final int adn_download_notification_running_secondary_progress_color;
        public static final int adn_splash_skip_text_color;
        public static final int black;
        public static final int line;
        public static final int noah_window_carousel_footer_tips_text_color;
        public static final int noah_window_carousel_item_img_bg_color;
        public static final int white;

        private color() {
        }

        public static void acceptColorValue(float value) {
        }

        public static double lookupColorDouble(String key, int modifier) {
            return 0.46682198335983494;
        }

        static {
            adn_download_notification_paused_progress_bg_color = 2131099676;
            adn_download_notification_paused_progress_color = 2131099677;
            adn_download_notification_paused_secondary_progress_color = 2131099678;
            adn_download_notification_running_progress_bg_color = 2131099679;
            adn_download_notification_running_progress_color = 2131099680;
            adn_download_notification_running_secondary_progress_color = 2131099681;
            adn_splash_skip_text_color = 2131099682;
            black = 2131099740;
            line = 2131099940;
            noah_window_carousel_footer_tips_text_color = 2131100026;
            noah_window_carousel_item_img_bg_color = 2131100027;
            white = 2131100418;
        }
    }

    public static final class dimen {
        public static final int adn_notification_button_margin_left;
        public static final int adn_notification_content_padding_left;
        public static final int adn_notification_content_text_size;
        public static final int adn_notification_content_title_size;
        public static final int adn_notification_content_title_size_hw;
        public static final int adn_notification_padding_right;
        public static final int adn_splash_close_corner;
        public static final int adn_splash_close_hor_pad;
        public static final int adn_splash_close_textsize;
        public static final int adn_splash_close_ver_pad;
        public static final int adn_splash_countdown_left_margin;
        public static final int adn_splash_skin_right_pad;
        public static final int adn_splash_skin_top_pad;
        public static final int adn_splash_uc_logo_height;
        public static final int adn_splash_uc_logo_width;

        private dimen() {
        }

        public static double scaleDimenValue(double factor) {
            return 0.3276174237780203;
        }

        public static void acceptDimenHints(String hint, long stamp, String label, float scale) {
        }

        public static boolean isDimenEnabled(int first, int second, String tag, float scale) {
            return true;
        }

        static {
            adn_notification_button_margin_left = 2131165269;
            adn_notification_content_padding_left = 2131165270;
            adn_notification_content_text_size = 2131165271;
            adn_notification_content_title_size = 2131165272;
            adn_notification_content_title_size_hw = 2131165273;
            adn_notification_padding_right = 2131165274;
            adn_splash_close_corner = 2131165275;
            adn_splash_close_hor_pad = 2131165276;
            adn_splash_close_textsize = 2131165277;
            adn_splash_close_ver_pad = 2131165278;
            adn_splash_countdown_left_margin = 2131165279;
            adn_splash_skin_right_pad = 2131165280;
            adn_splash_skin_top_pad = 2131165281;
            adn_splash_uc_logo_height = 2131165282;
            adn_splash_uc_logo_width = 2131165283;
        }
    }

    public static final class drawable {
        public static final int ad_loading;
        public static final int adn_bg_rewardvideo_dialog_btn;
        public static final int adn_download_control_btn_downloading_bg;
        public static final int adn_download_control_btn_downloading_normal_bg;
        public static final int adn_download_control_btn_downloading_pressed_bg;
        public static final int adn_download_control_btn_paused_bg;
        public static final int adn_download_control_btn_paused_normal_bg;
        public static final int adn_download_control_btn_paused_pressed_bg;
        public static final int adn_download_dialog_bg;
        public static final int adn_download_notification_control_bg;
        public static final int adn_download_oprator_btn_normal;
        public static final int adn_download_oprator_btn_pressed;
        public static final int adn_hor_progressbar_bg;
        public static final int adn_hor_progressbar_bg_new;
        public static final int adn_icon_apk;
        public static final int adn_loading_progressbar_anim;
        public static final int adn_loading_progressbar_anim_shape;
        public static final int adn_notification_action_button_bg;
        public static final int adn_notification_action_button_pressed;
        public static final int adn_notification_action_button_selector;
        public static final int adn_notification_download_type_icon;
        public static final int adn_notification_interminate_progress;
        public static final int adn_notification_progress;
        public static final int adn_notification_progress_bg;
        public static final int adn_progressbar_indeterminate_holo1;
        public static final int adn_progressbar_indeterminate_holo2;
        public static final int adn_progressbar_indeterminate_holo3;
        public static final int adn_progressbar_indeterminate_holo4;
        public static final int adn_progressbar_indeterminate_holo5;
        public static final int adn_progressbar_indeterminate_holo6;
        public static final int adn_progressbar_indeterminate_holo7;
        public static final int adn_progressbar_indeterminate_holo8;
        public static final int adn_splash_uc_logo;
        public static final int adn_warning;
        public static final int adn_xml_notification_progress;
        public static final int adn_xml_notification_progress_paused_for_intl;
        public static final int adn_xml_notification_progress_running_for_intl;
        public static final int adq_forward_arrow;
        public static final int bg_hc_rewardvideo_btn;
        public static final int bg_hc_rewardvideo_dialog_btn;
        public static final int config_forward_arrow;
        public static final int edittext_bg;
        public static final int hc_btn_close;
        public static final int hc_splash_click_banner;
        public static final int hc_splash_multiple_btn_jump;
        public static final int hc_splash_multiple_btn_layout_bg;
        public static final int hc_splash_multiple_btn_left_line;
        public static final int hc_splash_multiple_btn_right_line;
        public static final int hc_splash_shake_layout_bg;
        public static final int hc_splash_slide_unlock_layout_bg;
        public static final int hor_progressbar_bg;
        public static final int ic_dl_task_item_close;
        public static final int ic_dl_task_item_download;
        public static final int ic_dl_task_item_suspend;
        public static final int ic_hc_splash_jump_tag;
        public static final int ic_icon_wifi_remind_dialog_close;
        public static final int icon_hc_close;
        public static final int icon_hc_sound_close;
        public static final int icon_hc_sound_open;
        public static final int icon_hc_warning;
        public static final int icon_player_start;
        public static final int img_hc_btn_close;
        public static final int img_hc_star;
        public static final int live_playing;
        public static final int loading_progressbar_anim;
        public static final int loading_progressbar_anim_shape;
        public static final int noah_adn_ic_left_arrow;
        public static final int noah_adn_player_start;
        public static final int noah_adn_reward_cta_tip_bg;
        public static final int noah_adn_shape_bg_hc_dialog_withcornor;
        public static final int noah_adn_shape_bg_hc_tip;
        public static final int noah_adn_sound_close;
        public static final int noah_adn_sound_open;
        public static final int noah_config_forward_arrow;
        public static final int noah_hc_adn_logo;
        public static final int noah_hc_banner_bg;
        public static final int noah_hc_dialog_button_cancel;
        public static final int noah_hc_dialog_button_confirm;
        public static final int noah_hc_download_dialog_bg;
        public static final int noah_hc_download_progressbar_bg;
        public static final int noah_hc_download_progressbar_bg_blue;
        public static final int noah_hc_falling_rain_bg;
        public static final int noah_hc_red_bag_icon;
        public static final int noah_hc_red_rain_bn_close;
        public static final int noah_hc_red_rain_text;
        public static final int noah_hc_reward_tips_bg;
        public static final int noah_hc_shape_bg_tip;
        public static final int noah_hc_splash_info_layout_bg;
        public static final int noah_hc_splash_logo;
        public static final int noah_hc_splash_shake_layout_bg;
        public static final int noah_hs_ad_logo;
        public static final int noah_ic_dl_status_downloading_day;
        public static final int noah_ic_dl_status_downloading_night;
        public static final int noah_ic_dl_status_pause_day;
        public static final int noah_ic_dl_status_pause_night;
        public static final int noah_ic_dl_task_item_default_icon;
        public static final int noah_ic_upward;
        public static final int noah_icon_hc_close_float_video;
        public static final int noah_icon_hc_download_default_app_logo;
        public static final int noah_inact_browser_more;
        public static final int noah_inact_browser_share;
        public static final int noah_inact_browser_title_back;
        public static final int noah_pangolin_logo;
        public static final int noah_reward_cta_click_tip;
        public static final int noah_sdk_baidu_ad_logo;
        public static final int noah_sdk_inact_browser_back;
        public static final int noah_sdk_inact_browser_share;
        public static final int noah_sdk_kuaishou_ad_logo;
        public static final int noah_shape_bg_hc_download_dialog;
        public static final int noah_shape_bg_hc_logo_view;
        public static final int noah_shape_hc_splash_skip;
        public static final int noah_shape_log;
        public static final int noah_shape_shake_phone;
        public static final int noah_splash_click_banner;
        public static final int noah_splash_shake_circle;
        public static final int noah_tanx_ad_logo;
        public static final int noah_template_move_light;
        public static final int noah_temptate_slide_eagle_bg;
        public static final int noah_tencent_ad_logo;
        public static final int sdk_bottom_banner_close;
        public static final int sdk_default_bg_btn_normal;
        public static final int sdk_default_bg_btn_press;
        public static final int sdk_default_selector_btn_common;
        public static final int sdk_dots;
        public static final int sdk_inact_browser_back;
        public static final int sdk_inact_browser_close;
        public static final int sdk_native_default_close;
        public static final int sdk_native_dislike;
        public static final int sdk_template_shadow_bottom;
        public static final int sdk_voucher;
        public static final int shape_adn_dl_card_bg_dark;
        public static final int shape_adn_dl_card_bg_night;
        public static final int shape_adn_dl_card_right_dark;
        public static final int shape_adn_dl_card_right_light;
        public static final int shape_adn_dl_close_dark;
        public static final int shape_adn_dl_close_night;
        public static final int shape_adn_dl_icon_bg_night;
        public static final int shape_adn_dl_item_bg_dark;
        public static final int shape_adn_dl_item_bg_night;
        public static final int shape_adn_dl_red_point_dark;
        public static final int shape_adn_dl_red_point_night;
        public static final int shape_banner_live;
        public static final int shape_bg_hc_dialog_withcornor;
        public static final int shape_bg_hc_download_dialog_btn;
        public static final int shape_bg_hc_download_dialog_default_app_logo;
        public static final int shape_bg_hc_func_btn;
        public static final int shape_bg_hc_tip;
        public static final int shape_bg_hc_wifi_remind_dialog;
        public static final int shape_dialog;
        public static final int shape_download;
        public static final int shape_edittext;
        public static final int shape_hc_fellow_bn;
        public static final int shape_hc_interact_bg;
        public static final int shape_hc_live_tips;
        public static final int shape_search;
        public static final int shape_shake_phone;
        public static final int shape_template_gradient_button;
        public static final int shape_template_gradient_top;
        public static final int shape_template_live;
        public static final int shape_voucher;
        public static final int splash_click_banner;
        public static final int splash_lp_top_arrow_down;
        public static final int splash_lp_top_arrow_up;
        public static final int splash_lp_top_bg;
        public static final int splash_shake_circle;
        public static final int splash_slide_unlock_arrow_horizontal;
        public static final int splash_slide_unlock_arrow_vertical;
        public static final int textfield_activated;
        public static final int textfield_default;

        private drawable() {
        }

        public static float getDrawableFloatForFlag(int bitFlag, boolean invert) {
            return 0.40167874F;
        }

        public static String getDrawableStringForCode(boolean isDebug, int buildCode, String data) {
            return "aegw";
        }

        public static long getDrawableLongForKey(int keyId, String info, double confidence) {
            return -2456482587863701697L;
        }

        static {
            ad_loading = 2131231062;
            adn_bg_rewardvideo_dialog_btn = 2131231063;
            adn_download_control_btn_downloading_bg = 2131231064;
            adn_download_control_btn_downloading_normal_bg = 2131231065;
            adn_download_control_btn_downloading_pressed_bg = 2131231066;
            adn_download_control_btn_paused_bg = 2131231067;
            adn_download_control_btn_paused_normal_bg = 2131231068;
            adn_download_control_btn_paused_pressed_bg = 2131231069;
            adn_download_dialog_bg = 2131231070;
            adn_download_notification_control_bg = 2131231071;
            adn_download_oprator_btn_normal = 2131231072;
            adn_download_oprator_btn_pressed = 2131231073;
            adn_hor_progressbar_bg = 2131231074;
            adn_hor_progressbar_bg_new = 2131231075;
            adn_icon_apk = 2131231076;
            adn_loading_progressbar_anim = 2131231077;
            adn_loading_progressbar_anim_shape = 2131231078;
            adn_notification_action_button_bg = 2131231079;
            adn_notification_action_button_pressed = 2131231080;
            adn_notification_action_button_selector = 2131231081;
            adn_notification_download_type_icon = 2131231082;
            adn_notification_interminate_progress = 2131231083;
            adn_notification_progress = 2131231084;
            adn_notification_progress_bg = 2131231085;
            adn_progressbar_indeterminate_holo1 = 2131231086;
            adn_progressbar_indeterminate_holo2 = 2131231087;
            adn_progressbar_indeterminate_holo3 = 2131231088;
            adn_progressbar_indeterminate_holo4 = 2131231089;
            adn_progressbar_indeterminate_holo5 = 2131231090;
            adn_progressbar_indeterminate_holo6 = 2131231091;
            adn_progressbar_indeterminate_holo7 = 2131231092;
            adn_progressbar_indeterminate_holo8 = 2131231093;
            adn_splash_uc_logo = 2131231094;
            adn_warning = 2131231095;
            adn_xml_notification_progress = 2131231096;
            adn_xml_notification_progress_paused_for_intl = 2131231097;
            adn_xml_notification_progress_running_for_intl = 2131231098;
            adq_forward_arrow = 2131231099;
            bg_hc_rewardvideo_btn = 2131231290;
            bg_hc_rewardvideo_dialog_btn = 2131231291;
            config_forward_arrow = 2131231344;
            edittext_bg = 2131231395;
            hc_btn_close = 2131231453;
            hc_splash_click_banner = 2131231454;
            hc_splash_multiple_btn_jump = 2131231455;
            hc_splash_multiple_btn_layout_bg = 2131231456;
            hc_splash_multiple_btn_left_line = 2131231457;
            hc_splash_multiple_btn_right_line = 2131231458;
            hc_splash_shake_layout_bg = 2131231459;
            hc_splash_slide_unlock_layout_bg = 2131231460;
            hor_progressbar_bg = 2131231510;
            ic_dl_task_item_close = 2131231519;
            ic_dl_task_item_download = 2131231520;
            ic_dl_task_item_suspend = 2131231521;
            ic_hc_splash_jump_tag = 2131231526;
            ic_icon_wifi_remind_dialog_close = 2131231529;
            icon_hc_close = 2131231553;
            icon_hc_sound_close = 2131231554;
            icon_hc_sound_open = 2131231555;
            icon_hc_warning = 2131231556;
            icon_player_start = 2131231557;
            img_hc_btn_close = 2131231558;
            img_hc_star = 2131231559;
            live_playing = 2131232024;
            loading_progressbar_anim = 2131232025;
            loading_progressbar_anim_shape = 2131232026;
            noah_adn_ic_left_arrow = 2131232053;
            noah_adn_player_start = 2131232054;
            noah_adn_reward_cta_tip_bg = 2131232055;
            noah_adn_shape_bg_hc_dialog_withcornor = 2131232056;
            noah_adn_shape_bg_hc_tip = 2131232057;
            noah_adn_sound_close = 2131232058;
            noah_adn_sound_open = 2131232059;
            noah_config_forward_arrow = 2131232060;
            noah_hc_adn_logo = 2131232061;
            noah_hc_banner_bg = 2131232062;
            noah_hc_dialog_button_cancel = 2131232063;
            noah_hc_dialog_button_confirm = 2131232064;
            noah_hc_download_dialog_bg = 2131232065;
            noah_hc_download_progressbar_bg = 2131232066;
            noah_hc_download_progressbar_bg_blue = 2131232067;
            noah_hc_falling_rain_bg = 2131232068;
            noah_hc_red_bag_icon = 2131232069;
            noah_hc_red_rain_bn_close = 2131232070;
            noah_hc_red_rain_text = 2131232071;
            noah_hc_reward_tips_bg = 2131232072;
            noah_hc_shape_bg_tip = 2131232073;
            noah_hc_splash_info_layout_bg = 2131232074;
            noah_hc_splash_logo = 2131232075;
            noah_hc_splash_shake_layout_bg = 2131232076;
            noah_hs_ad_logo = 2131232077;
            noah_ic_dl_status_downloading_day = 2131232078;
            noah_ic_dl_status_downloading_night = 2131232079;
            noah_ic_dl_status_pause_day = 2131232080;
            noah_ic_dl_status_pause_night = 2131232081;
            noah_ic_dl_task_item_default_icon = 2131232082;
            noah_ic_upward = 2131232083;
            noah_icon_hc_close_float_video = 2131232084;
            noah_icon_hc_download_default_app_logo = 2131232085;
            noah_inact_browser_more = 2131232086;
            noah_inact_browser_share = 2131232087;
            noah_inact_browser_title_back = 2131232088;
            noah_pangolin_logo = 2131232089;
            noah_reward_cta_click_tip = 2131232090;
            noah_sdk_baidu_ad_logo = 2131232091;
            noah_sdk_inact_browser_back = 2131232092;
            noah_sdk_inact_browser_share = 2131232093;
            noah_sdk_kuaishou_ad_logo = 2131232094;
            noah_shape_bg_hc_download_dialog = 2131232095;
            noah_shape_bg_hc_logo_view = 2131232096;
            noah_shape_hc_splash_skip = 2131232097;
            noah_shape_log = 2131232098;
            noah_shape_shake_phone = 2131232099;
            noah_splash_click_banner = 2131232100;
            noah_splash_shake_circle = 2131232101;
            noah_tanx_ad_logo = 2131232102;
            noah_template_move_light = 2131232103;
            noah_temptate_slide_eagle_bg = 2131232104;
            noah_tencent_ad_logo = 2131232105;
            sdk_bottom_banner_close = 2131232804;
            sdk_default_bg_btn_normal = 2131232805;
            sdk_default_bg_btn_press = 2131232806;
            sdk_default_selector_btn_common = 2131232807;
            sdk_dots = 2131232808;
            sdk_inact_browser_back = 2131232809;
            sdk_inact_browser_close = 2131232810;
            sdk_native_default_close = 2131232811;
            sdk_native_dislike = 2131232812;
            sdk_template_shadow_bottom = 2131232813;
            sdk_voucher = 2131232814;
            shape_adn_dl_card_bg_dark = 2131232816;
            shape_adn_dl_card_bg_night = 2131232817;
            shape_adn_dl_card_right_dark = 2131232818;
            shape_adn_dl_card_right_light = 2131232819;
            shape_adn_dl_close_dark = 2131232820;
            shape_adn_dl_close_night = 2131232821;
            shape_adn_dl_icon_bg_night = 2131232822;
            shape_adn_dl_item_bg_dark = 2131232823;
            shape_adn_dl_item_bg_night = 2131232824;
            shape_adn_dl_red_point_dark = 2131232825;
            shape_adn_dl_red_point_night = 2131232826;
            shape_banner_live = 2131232827;
            shape_bg_hc_dialog_withcornor = 2131232828;
            shape_bg_hc_download_dialog_btn = 2131232829;
            shape_bg_hc_download_dialog_default_app_logo = 2131232830;
            shape_bg_hc_func_btn = 2131232831;
            shape_bg_hc_tip = 2131232832;
            shape_bg_hc_wifi_remind_dialog = 2131232833;
            shape_dialog = 2131232836;
            shape_download = 2131232837;
            shape_edittext = 2131232838;
            shape_hc_fellow_bn = 2131232841;
            shape_hc_interact_bg = 2131232842;
            shape_hc_live_tips = 2131232843;
            shape_search = 2131232846;
            shape_shake_phone = 2131232847;
            shape_template_gradient_button = 2131232848;
            shape_template_gradient_top = 2131232849;
            shape_template_live = 2131232850;
            shape_voucher = 2131232855;
            splash_click_banner = 2131232898;
            splash_lp_top_arrow_down = 2131232899;
            splash_lp_top_arrow_up = 2131232900;
            splash_lp_top_bg = 2131232901;
            splash_shake_circle = 2131232902;
            splash_slide_unlock_arrow_horizontal = 2131232903;
            splash_slide_unlock_arrow_vertical = 2131232904;
            textfield_activated = 2131232925;
            textfield_default = 2131232926;
        }
    }

    public static final class id {
        public static final int adn_dialog_download_title;
        public static final int dialog_content;
        public static final int dialog_message_view;
        public static final int dialog_title;
        public static final int download_control_btn;
        public static final int download_service_info;
        public static final int download_service_iv;
        public static final int download_service_pb;
        public static final int download_service_pb_paused_for_intl;
        public static final int download_service_pb_running_for_intl;
        public static final int download_service_speed;
        public static final int download_service_title;
        public static final int download_type_icon;
        public static final int fl_ad_root;
        public static final int hc_live_flag;
        public static final int hc_live_status;
        public static final int hc_rewardvideo_end_main;
        public static final int iv_ad;
        public static final int iv_logo;
        public static final int iv_task_close;
        public static final int iv_task_logo;
        public static final int iv_task_logo_mask;
        public static final int iv_task_state;
        public static final int layoutIsNeedEncrypt;
        public static final int line;
        public static final int line_dev;
        public static final int line_function_desc;
        public static final int line_name;
        public static final int line_permission;
        public static final int line_policy;
        public static final int line_size;
        public static final int line_time;
        public static final int line_title;
        public static final int line_version;
        public static final int ll_mm;
        public static final int ll_task_info;
        public static final int loading_progress;
        public static final int lpRootContainer;
        public static final int native_ad_download_source;
        public static final int noah_adn_dialog_download_app_logo;
        public static final int noah_adn_dialog_download_app_name;
        public static final int noah_adn_dialog_download_cancel;
        public static final int noah_adn_dialog_download_description;
        public static final int noah_adn_dialog_download_divider;
        public static final int noah_adn_dialog_download_divider_2;
        public static final int noah_adn_dialog_download_download_btn;
        public static final int noah_adn_dialog_download_permission;
        public static final int noah_adn_dialog_download_privacy;
        public static final int noah_adn_dialog_download_remind;
        public static final int noah_adn_dialog_download_version_name;
        public static final int noah_adn_dialog_function_desc;
        public static final int noah_arrow1;
        public static final int noah_arrow2;
        public static final int noah_arrow3;
        public static final int noah_arrow4;
        public static final int noah_back_icon;
        public static final int noah_btnItem1;
        public static final int noah_btnItem2;
        public static final int noah_btnItem3;
        public static final int noah_btnJumpWifiConfig;
        public static final int noah_btn_dump_heap;
        public static final int noah_btn_dump_maps;
        public static final int noah_btn_monitor;
        public static final int noah_cbAdn;
        public static final int noah_cbDebugAdTypeSW;
        public static final int noah_cbDebugAppKeySW;
        public static final int noah_cbDebugMockSW;
        public static final int noah_cbDebugSlotKeySW;
        public static final int noah_cbDebugSwitch;
        public static final int noah_cbHookMaterialsSwitch;
        public static final int noah_cbHookTemplateSwitch;
        public static final int noah_cbIsNeedEncrypt;
        public static final int noah_click_tips;
        public static final int noah_close_icon;
        public static final int noah_container;
        public static final int noah_continue_message;
        public static final int noah_cover;
        public static final int noah_cv_stencil_native_icon;
        public static final int noah_dialogBottomBtn;
        public static final int noah_dialogBtnPadding;
        public static final int noah_dialogLeftBtn;
        public static final int noah_dialogRightBtn;
        public static final int noah_dialog_bottom_content_container;
        public static final int noah_dialog_btnLayout;
        public static final int noah_dialog_cancel_btn;
        public static final int noah_dialog_close;
        public static final int noah_dialog_close_btn;
        public static final int noah_dialog_content_root_view;
        public static final int noah_dialog_left_btn;
        public static final int noah_dialog_message;
        public static final int noah_dialog_message_relativeLayout;
        public static final int noah_dialog_ok_btn;
        public static final int noah_dialog_rewardvideo_btn_cancel;
        public static final int noah_dialog_rewardvideo_btn_close;
        public static final int noah_dialog_rewardvideo_btn_continue;
        public static final int noah_dialog_rewardvideo_close_main;
        public static final int noah_dialog_title;
        public static final int noah_dialog_title_view;
        public static final int noah_edi_gvAdn;
        public static final int noah_end_ad_desc;
        public static final int noah_end_ad_title;
        public static final int noah_end_app_bk_image;
        public static final int noah_end_app_logo;
        public static final int noah_end_download_tips;
        public static final int noah_end_hc_progressbar;
        public static final int noah_etLogContent;
        public static final int noah_etMediation;
        public static final int noah_etMock;
        public static final int noah_etSearchKeyWord;
        public static final int noah_etSlotKey;
        public static final int noah_flTitleLayout;
        public static final int noah_fl_cover_layout;
        public static final int noah_fl_download_apk;
        public static final int noah_fl_falling_rain_container;
        public static final int noah_fl_stencil_native_ad_layout;
        public static final int noah_fl_view_container;
        public static final int noah_gvAdn;
        public static final int noah_hc_ad_desc;
        public static final int noah_hc_ad_title;
        public static final int noah_hc_app_logo;
        public static final int noah_hc_banner_cta;
        public static final int noah_hc_cbHCEnvSwitch;
        public static final int noah_hc_close_button;
        public static final int noah_hc_countdown_container;
        public static final int noah_hc_countdown_split;
        public static final int noah_hc_countdown_view;
        public static final int noah_hc_download_tips;
        public static final int noah_hc_edHCEnv;
        public static final int noah_hc_edHCXSSEnv;
        public static final int noah_hc_ideas_edInputId;
        public static final int noah_hc_ideas_id;
        public static final int noah_hc_ideas_spCustomId;
        public static final int noah_hc_ideas_spPollId;
        public static final int noah_hc_live_desc;
        public static final int noah_hc_live_fellow;
        public static final int noah_hc_live_img_bg;
        public static final int noah_hc_progressbar;
        public static final int noah_hc_rb_ideasCustom;
        public static final int noah_hc_rb_ideasInput;
        public static final int noah_hc_rb_ideasNot;
        public static final int noah_hc_rb_ideasPoll;
        public static final int noah_hc_reward_tips_bn_close;
        public static final int noah_hc_reward_tips_view;
        public static final int noah_hc_rewardvideo_banner_view;
        public static final int noah_hc_rewardvideo_banner_view_top;
        public static final int noah_hc_rewardvideo_img_first_frame;
        public static final int noah_hc_rewardvideo_video_view;
        public static final int noah_hc_rg_ideas;
        public static final int noah_hc_sound_switch_button;
        public static final int noah_hc_spHCXSSEnvState;
        public static final int noah_hc_svMockLayout;
        public static final int noah_hc_tv_clear_poll_ideas;
        public static final int noah_infoContainer;
        public static final int noah_layoutDebugTab;
        public static final int noah_layout_icon_desc;
        public static final int noah_layout_icon_elements;
        public static final int noah_layout_stencil_native_tvtable;
        public static final int noah_listMediation;
        public static final int noah_llContainer;
        public static final int noah_ll_topbar;
        public static final int noah_loading;
        public static final int noah_lvLog;
        public static final int noah_native_ad_call_to_action;
        public static final int noah_native_ad_check_details;
        public static final int noah_native_ad_close;
        public static final int noah_native_ad_description;
        public static final int noah_native_ad_icon;
        public static final int noah_native_ad_info_layout;
        public static final int noah_native_ad_media_layout;
        public static final int noah_native_ad_media_view;
        public static final int noah_native_ad_source;
        public static final int noah_native_layout_root_view;
        public static final int noah_noah_native_ad_title;
        public static final int noah_progress;
        public static final int noah_progressbar;
        public static final int noah_rbAll;
        public static final int noah_rbCore;
        public static final int noah_rbInfo;
        public static final int noah_rbNoah;
        public static final int noah_rbStat;
        public static final int noah_reward_cta_click;
        public static final int noah_reward_cta_tip_container;
        public static final int noah_reward_cta_tip_im;
        public static final int noah_reward_cta_tip_tv;
        public static final int noah_reward_video_container;
        public static final int noah_rgTagGroup;
        public static final int noah_rootContainer;
        public static final int noah_rrl_stencil_native_close;
        public static final int noah_sdk_bottom_banner_ad_container;
        public static final int noah_sdk_business_widget;
        public static final int noah_shake_container;
        public static final int noah_shake_view;
        public static final int noah_share_icon;
        public static final int noah_slide_eagle_tv;
        public static final int noah_spAdType;
        public static final int noah_spAppKey;
        public static final int noah_spDataMock;
        public static final int noah_spLevel;
        public static final int noah_spTemplateId;
        public static final int noah_splash_lp_top;
        public static final int noah_splash_lp_top_arrow;
        public static final int noah_start_btn;
        public static final int noah_stencil_native_coupon_layout;
        public static final int noah_svMockLayout;
        public static final int noah_titleView;
        public static final int noah_title_line;
        public static final int noah_tvDesc;
        public static final int noah_tvDownloadDialogClose;
        public static final int noah_tvDownloadDialogDownload;
        public static final int noah_tvDownloadDialogFunctionDesc;
        public static final int noah_tvDownloadDialogPermission;
        public static final int noah_tvDownloadDialogPolicy;
        public static final int noah_tvEditMediation;
        public static final int noah_tvLeft;
        public static final int noah_tvMediationTitle;
        public static final int noah_tvRight;
        public static final int noah_tvShow;
        public static final int noah_tvTitle;
        public static final int noah_tvTitle2;
        public static final int noah_tvTitle2_parent;
        public static final int noah_tvTitle_div;
        public static final int noah_tvTitle_div2;
        public static final int noah_tvTitle_parent;
        public static final int noah_tv_clear_ssp;
        public static final int noah_tv_stencil_apk_source;
        public static final int noah_tv_stencil_bottom_shadow;
        public static final int noah_tv_stencil_native_app_name;
        public static final int noah_tv_stencil_native_cta;
        public static final int noah_tv_stencil_native_desc;
        public static final int noah_tv_stencil_native_developer;
        public static final int noah_tv_stencil_native_dynamic;
        public static final int noah_tv_stencil_native_function_desc;
        public static final int noah_tv_stencil_native_live;
        public static final int noah_tv_stencil_native_permission;
        public static final int noah_tv_stencil_native_permission_line;
        public static final int noah_tv_stencil_native_privacy;
        public static final int noah_tv_stencil_native_privacy_line;
        public static final int noah_tv_stencil_native_source;
        public static final int noah_tv_stencil_native_sub_desc;
        public static final int noah_tv_stencil_native_title;
        public static final int noah_tv_stencil_native_version;
        public static final int noah_tv_stencil_native_version_line;
        public static final int noah_tv_stencil_native_voucher_price;
        public static final int noah_tv_stencil_native_voucher_time;
        public static final int noah_tv_stencil_tv_enter;
        public static final int noah_video_container;
        public static final int noah_viewBack;
        public static final int noah_view_top_mask;
        public static final int noah_vsLayout;
        public static final int noah_webContainer;
        public static final int noah_webView;
        public static final int noah_webviewContainer;
        public static final int noah_webview_container;
        public static final int noah_webview_tag_scroll_view;
        public static final int rl_stencil_native_layout;
        public static final int root_view_task_item;
        public static final int tvDownloadDialogAppName;
        public static final int tvDownloadDialogAppNameTitle;
        public static final int tvDownloadDialogDev;
        public static final int tvDownloadDialogDevTitle;
        public static final int tvDownloadDialogFunctionDescTitle;
        public static final int tvDownloadDialogPermissionTitle;
        public static final int tvDownloadDialogPolicyTitle;
        public static final int tvDownloadDialogSize;
        public static final int tvDownloadDialogSizeTitle;
        public static final int tvDownloadDialogTime;
        public static final int tvDownloadDialogTimeTitle;
        public static final int tvDownloadDialogVersion;
        public static final int tvDownloadDialogVersionTitle;
        public static final int tv_close;
        public static final int tv_task_name;
        public static final int tv_task_state;
        public static final int viewBottomMask;
        public static final int view_task_read_point;
        public static final int view_top_mask;

        private id() {
        }

        public static boolean isIdFlagSet(boolean primary, boolean fallback, float threshold, int index) {
            return false;
        }

        public static boolean isIdValueSet(double weight) {
            return false;
        }

        static {
            adn_dialog_download_title = 2131296355;
            dialog_content = 2131296871;
            dialog_message_view = 2131296872;
            dialog_title = 2131296873;
            download_control_btn = 2131296883;
            download_service_info = 2131296886;
            download_service_iv = 2131296887;
            download_service_pb = 2131296888;
            download_service_pb_paused_for_intl = 2131296889;
            download_service_pb_running_for_intl = 2131296890;
            download_service_speed = 2131296891;
            download_service_title = 2131296892;
            download_type_icon = 2131296893;
            fl_ad_root = 2131296946;
            hc_live_flag = 2131297022;
            hc_live_status = 2131297023;
            hc_rewardvideo_end_main = 2131297024;
            iv_ad = 2131297149;
            iv_logo = 2131297224;
            iv_task_close = 2131297271;
            iv_task_logo = 2131297272;
            iv_task_logo_mask = 2131297273;
            iv_task_state = 2131297274;
            layoutIsNeedEncrypt = 2131297879;
            line = 2131297893;
            line_dev = 2131297896;
            line_function_desc = 2131297897;
            line_name = 2131297899;
            line_permission = 2131297900;
            line_policy = 2131297901;
            line_size = 2131297902;
            line_time = 2131297903;
            line_title = 2131297904;
            line_version = 2131297905;
            ll_mm = 2131297952;
            ll_task_info = 2131297969;
            loading_progress = 2131297981;
            lpRootContainer = 2131297985;
            native_ad_download_source = 2131298057;
            noah_adn_dialog_download_app_logo = 2131298078;
            noah_adn_dialog_download_app_name = 2131298079;
            noah_adn_dialog_download_cancel = 2131298080;
            noah_adn_dialog_download_description = 2131298081;
            noah_adn_dialog_download_divider = 2131298082;
            noah_adn_dialog_download_divider_2 = 2131298083;
            noah_adn_dialog_download_download_btn = 2131298084;
            noah_adn_dialog_download_permission = 2131298085;
            noah_adn_dialog_download_privacy = 2131298086;
            noah_adn_dialog_download_remind = 2131298087;
            noah_adn_dialog_download_version_name = 2131298088;
            noah_adn_dialog_function_desc = 2131298089;
            noah_arrow1 = 2131298090;
            noah_arrow2 = 2131298091;
            noah_arrow3 = 2131298092;
            noah_arrow4 = 2131298093;
            noah_back_icon = 2131298094;
            noah_btnItem1 = 2131298095;
            noah_btnItem2 = 2131298096;
            noah_btnItem3 = 2131298097;
            noah_btnJumpWifiConfig = 2131298098;
            noah_btn_dump_heap = 2131298099;
            noah_btn_dump_maps = 2131298100;
            noah_btn_monitor = 2131298101;
            noah_cbAdn = 2131298102;
            noah_cbDebugAdTypeSW = 2131298103;
            noah_cbDebugAppKeySW = 2131298104;
            noah_cbDebugMockSW = 2131298105;
            noah_cbDebugSlotKeySW = 2131298106;
            noah_cbDebugSwitch = 2131298107;
            noah_cbHookMaterialsSwitch = 2131298108;
            noah_cbHookTemplateSwitch = 2131298109;
            noah_cbIsNeedEncrypt = 2131298110;
            noah_click_tips = 2131298111;
            noah_close_icon = 2131298112;
            noah_container = 2131298113;
            noah_continue_message = 2131298114;
            noah_cover = 2131298115;
            noah_cv_stencil_native_icon = 2131298116;
            noah_dialogBottomBtn = 2131298117;
            noah_dialogBtnPadding = 2131298118;
            noah_dialogLeftBtn = 2131298119;
            noah_dialogRightBtn = 2131298120;
            noah_dialog_bottom_content_container = 2131298121;
            noah_dialog_btnLayout = 2131298122;
            noah_dialog_cancel_btn = 2131298123;
            noah_dialog_close = 2131298124;
            noah_dialog_close_btn = 2131298125;
            noah_dialog_content_root_view = 2131298126;
            noah_dialog_left_btn = 2131298127;
            noah_dialog_message = 2131298128;
            noah_dialog_message_relativeLayout = 2131298129;
            noah_dialog_ok_btn = 2131298130;
            noah_dialog_rewardvideo_btn_cancel = 2131298131;
            noah_dialog_rewardvideo_btn_close = 2131298132;
            noah_dialog_rewardvideo_btn_continue = 2131298133;
            noah_dialog_rewardvideo_close_main = 2131298134;
            noah_dialog_title = 2131298135;
            noah_dialog_title_view = 2131298136;
            noah_edi_gvAdn = 2131298137;
            noah_end_ad_desc = 2131298138;
            noah_end_ad_title = 2131298139;
            noah_end_app_bk_image = 2131298140;
            noah_end_app_logo = 2131298141;
            noah_end_download_tips = 2131298142;
            noah_end_hc_progressbar = 2131298143;
            noah_etLogContent = 2131298144;
            noah_etMediation = 2131298145;
            noah_etMock = 2131298146;
            noah_etSearchKeyWord = 2131298147;
            noah_etSlotKey = 2131298148;
            noah_flTitleLayout = 2131298149;
            noah_fl_cover_layout = 2131298150;
            noah_fl_download_apk = 2131298151;
            noah_fl_falling_rain_container = 2131298152;
            noah_fl_stencil_native_ad_layout = 2131298153;
            noah_fl_view_container = 2131298154;
            noah_gvAdn = 2131298155;
            noah_hc_ad_desc = 2131298156;
            noah_hc_ad_title = 2131298157;
            noah_hc_app_logo = 2131298158;
            noah_hc_banner_cta = 2131298159;
            noah_hc_cbHCEnvSwitch = 2131298160;
            noah_hc_close_button = 2131298161;
            noah_hc_countdown_container = 2131298162;
            noah_hc_countdown_split = 2131298163;
            noah_hc_countdown_view = 2131298164;
            noah_hc_download_tips = 2131298165;
            noah_hc_edHCEnv = 2131298166;
            noah_hc_edHCXSSEnv = 2131298167;
            noah_hc_ideas_edInputId = 2131298168;
            noah_hc_ideas_id = 2131298169;
            noah_hc_ideas_spCustomId = 2131298170;
            noah_hc_ideas_spPollId = 2131298171;
            noah_hc_live_desc = 2131298172;
            noah_hc_live_fellow = 2131298173;
            noah_hc_live_img_bg = 2131298174;
            noah_hc_progressbar = 2131298175;
            noah_hc_rb_ideasCustom = 2131298176;
            noah_hc_rb_ideasInput = 2131298177;
            noah_hc_rb_ideasNot = 2131298178;
            noah_hc_rb_ideasPoll = 2131298179;
            noah_hc_reward_tips_bn_close = 2131298180;
            noah_hc_reward_tips_view = 2131298181;
            noah_hc_rewardvideo_banner_view = 2131298182;
            noah_hc_rewardvideo_banner_view_top = 2131298183;
            noah_hc_rewardvideo_img_first_frame = 2131298184;
            noah_hc_rewardvideo_video_view = 2131298185;
            noah_hc_rg_ideas = 2131298186;
            noah_hc_sound_switch_button = 2131298187;
            noah_hc_spHCXSSEnvState = 2131298188;
            noah_hc_svMockLayout = 2131298189;
            noah_hc_tv_clear_poll_ideas = 2131298190;
            noah_infoContainer = 2131298191;
            noah_layoutDebugTab = 2131298192;
            noah_layout_icon_desc = 2131298193;
            noah_layout_icon_elements = 2131298194;
            noah_layout_stencil_native_tvtable = 2131298195;
            noah_listMediation = 2131298196;
            noah_llContainer = 2131298197;
            noah_ll_topbar = 2131298198;
            noah_loading = 2131298199;
            noah_lvLog = 2131298200;
            noah_native_ad_call_to_action = 2131298201;
            noah_native_ad_check_details = 2131298202;
            noah_native_ad_close = 2131298203;
            noah_native_ad_description = 2131298204;
            noah_native_ad_icon = 2131298205;
            noah_native_ad_info_layout = 2131298206;
            noah_native_ad_media_layout = 2131298207;
            noah_native_ad_media_view = 2131298208;
            noah_native_ad_source = 2131298209;
            noah_native_layout_root_view = 2131298210;
            noah_noah_native_ad_title = 2131298211;
            noah_progress = 2131298212;
            noah_progressbar = 2131298213;
            noah_rbAll = 2131298214;
            noah_rbCore = 2131298215;
            noah_rbInfo = 2131298216;
            noah_rbNoah = 2131298217;
            noah_rbStat = 2131298218;
            noah_reward_cta_click = 2131298219;
            noah_reward_cta_tip_container = 2131298220;
            noah_reward_cta_tip_im = 2131298221;
            noah_reward_cta_tip_tv = 2131298222;
            noah_reward_video_container = 2131298223;
            noah_rgTagGroup = 2131298224;
            noah_rootContainer = 2131298225;
            noah_rrl_stencil_native_close = 2131298226;
            noah_sdk_bottom_banner_ad_container = 2131298227;
            noah_sdk_business_widget = 2131298228;
            noah_shake_container = 2131298229;
            noah_shake_view = 2131298230;
            noah_share_icon = 2131298231;
            noah_slide_eagle_tv = 2131298232;
            noah_spAdType = 2131298233;
            noah_spAppKey = 2131298234;
            noah_spDataMock = 2131298235;
            noah_spLevel = 2131298236;
            noah_spTemplateId = 2131298237;
            noah_splash_lp_top = 2131298238;
            noah_splash_lp_top_arrow = 2131298239;
            noah_start_btn = 2131298240;
            noah_stencil_native_coupon_layout = 2131298241;
            noah_svMockLayout = 2131298242;
            noah_titleView = 2131298243;
            noah_title_line = 2131298244;
            noah_tvDesc = 2131298245;
            noah_tvDownloadDialogClose = 2131298246;
            noah_tvDownloadDialogDownload = 2131298247;
            noah_tvDownloadDialogFunctionDesc = 2131298248;
            noah_tvDownloadDialogPermission = 2131298249;
            noah_tvDownloadDialogPolicy = 2131298250;
            noah_tvEditMediation = 2131298251;
            noah_tvLeft = 2131298252;
            noah_tvMediationTitle = 2131298253;
            noah_tvRight = 2131298254;
            noah_tvShow = 2131298255;
            noah_tvTitle = 2131298256;
            noah_tvTitle2 = 2131298257;
            noah_tvTitle2_parent = 2131298258;
            noah_tvTitle_div = 2131298259;
            noah_tvTitle_div2 = 2131298260;
            noah_tvTitle_parent = 2131298261;
            noah_tv_clear_ssp = 2131298262;
            noah_tv_stencil_apk_source = 2131298263;
            noah_tv_stencil_bottom_shadow = 2131298264;
            noah_tv_stencil_native_app_name = 2131298265;
            noah_tv_stencil_native_cta = 2131298266;
            noah_tv_stencil_native_desc = 2131298267;
            noah_tv_stencil_native_developer = 2131298268;
            noah_tv_stencil_native_dynamic = 2131298269;
            noah_tv_stencil_native_function_desc = 2131298270;
            noah_tv_stencil_native_live = 2131298271;
            noah_tv_stencil_native_permission = 2131298272;
            noah_tv_stencil_native_permission_line = 2131298273;
            noah_tv_stencil_native_privacy = 2131298274;
            noah_tv_stencil_native_privacy_line = 2131298275;
            noah_tv_stencil_native_source = 2131298276;
            noah_tv_stencil_native_sub_desc = 2131298277;
            noah_tv_stencil_native_title = 2131298278;
            noah_tv_stencil_native_version = 2131298279;
            noah_tv_stencil_native_version_line = 2131298280;
            noah_tv_stencil_native_voucher_price = 2131298281;
            noah_tv_stencil_native_voucher_time = 2131298282;
            noah_tv_stencil_tv_enter = 2131298283;
            noah_video_container = 2131298284;
            noah_viewBack = 2131298285;
            noah_view_top_mask = 2131298286;
            noah_vsLayout = 2131298287;
            noah_webContainer = 2131298288;
            noah_webView = 2131298289;
            noah_webviewContainer = 2131298290;
            noah_webview_container = 2131298291;
            noah_webview_tag_scroll_view = 2131298292;
            rl_stencil_native_layout = 2131298462;
            root_view_task_item = 2131298467;
            tvDownloadDialogAppName = 2131298770;
            tvDownloadDialogAppNameTitle = 2131298771;
            tvDownloadDialogDev = 2131298772;
            tvDownloadDialogDevTitle = 2131298773;
            tvDownloadDialogFunctionDescTitle = 2131298774;
            tvDownloadDialogPermissionTitle = 2131298775;
            tvDownloadDialogPolicyTitle = 2131298776;
            tvDownloadDialogSize = 2131298777;
            tvDownloadDialogSizeTitle = 2131298778;
            tvDownloadDialogTime = 2131298779;
            tvDownloadDialogTimeTitle = 2131298780;
            tvDownloadDialogVersion = 2131298781;
            tvDownloadDialogVersionTitle = 2131298782;
            tv_close = 2131298826;
            tv_task_name = 2131299018;
            tv_task_state = 2131299019;
            viewBottomMask = 2131299074;
            view_task_read_point = 2131299091;
            view_top_mask = 2131299093;
        }
    }

    public static final class layout {
        public static final int adn_download_service_notification_bar;
        public static final int adn_download_service_notification_bar_huawei;
        public static final int adn_splash_multiple_btn_item;
        public static final int include_title;
        public static final int noah_activity_hc_debug;
        public static final int noah_activity_mediation;
        public static final int noah_activity_noah_debug;
        public static final int noah_activity_tab_debug;
        public static final int noah_adapter_log;
        public static final int noah_adapter_mediation;
        public static final int noah_adn_browser_activity;
        public static final int noah_adn_browser_layout;
        public static final int noah_adn_browser_title_base;
        public static final int noah_adn_browser_title_full_video;
        public static final int noah_adn_browser_title_uc;
        public static final int noah_adn_browser_video_scale_web_layout;
        public static final int noah_adn_dialog_download;
        public static final int noah_adn_dialog_rewardvideo_close;
        public static final int noah_adn_dl_task_item;
        public static final int noah_adn_download_dialog;
        public static final int noah_adn_ewardvideo_banner;
        public static final int noah_adn_feed_video_layout;
        public static final int noah_adn_hc_dialog_wifi_remind;
        public static final int noah_adn_loading_layout;
        public static final int noah_adn_new_rewardvideo_banner;
        public static final int noah_adn_progress_layout;
        public static final int noah_adn_rewardvideo_banner_v1;
        public static final int noah_adn_rewardvideo_banner_v2;
        public static final int noah_adn_rewardvideo_end_horizontal;
        public static final int noah_adn_rewardvideo_end_horizontal_v2;
        public static final int noah_adn_rewardvideo_end_portrait;
        public static final int noah_adn_rewardvideo_end_portrait_v2;
        public static final int noah_adn_rewardvideo_layout;
        public static final int noah_adn_rewardvideo_new_layout;
        public static final int noah_adn_rewardvideo_topbar;
        public static final int noah_adn_rewardvideo_v2_layout;
        public static final int noah_adn_splash_multiple_btn_layout;
        public static final int noah_adn_splash_slide_lp_layout;
        public static final int noah_adn_splash_slide_unlock_horizontal_layout;
        public static final int noah_adn_splash_slide_unlock_layout;
        public static final int noah_adn_splash_slide_unlock_vertical_layout;
        public static final int noah_adn_splash_slide_unlock_vertical_two_arrow_layout;
        public static final int noah_adn_splash_slide_web_layout;
        public static final int noah_adn_splash_slide_with_btn_unlock_layout;
        public static final int noah_adn_view_hc_live_interact;
        public static final int noah_adn_view_style_dialog;
        public static final int noah_debug_adapter_adn;
        public static final int noah_hc_reward_video_dialog;
        public static final int noah_log_show_layout;
        public static final int noah_sdk_bottom_banner_layout;
        public static final int noah_sdk_browser_layout;
        public static final int noah_sdk_template_banner_ad_layout;
        public static final int noah_sdk_template_banner_apk_layout;
        public static final int noah_sdk_template_banner_live_layout;
        public static final int noah_sdk_template_banner_three_ad_layout;
        public static final int noah_sdk_template_native_ad_layout;
        public static final int noah_sdk_template_native_ad_tv1_layout;
        public static final int noah_sdk_template_native_ad_tv2_layout;
        public static final int noah_sdk_template_native_app_info_ad_layout;
        public static final int noah_sdk_template_native_bubble_layout;
        public static final int noah_sdk_template_native_live_layout;
        public static final int noah_sdk_template_native_live_tv_layout;
        public static final int pangolin_interstitial_ad_layout;
        public static final int stub_layout;

        private layout() {
        }

        public static void applyLayoutMetrics(float scale, double ratio) {
        }

        public static int getLayoutCode(String tag, boolean flag) {
            return -1388188478;
        }

        public static void acceptLayoutId(int code) {
        }

        public static long getLayoutStamp(int index) {
            return 255095325417973656L;
        }

        static {
            adn_download_service_notification_bar = 2131492914;
            adn_download_service_notification_bar_huawei = 2131492915;
            adn_splash_multiple_btn_item = 2131492916;
            include_title = 2131493074;
            noah_activity_hc_debug = 2131494287;
            noah_activity_mediation = 2131494288;
            noah_activity_noah_debug = 2131494289;
            noah_activity_tab_debug = 2131494290;
            noah_adapter_log = 2131494291;
            noah_adapter_mediation = 2131494292;
            noah_adn_browser_activity = 2131494293;
            noah_adn_browser_layout = 2131494294;
            noah_adn_browser_title_base = 2131494295;
            noah_adn_browser_title_full_video = 2131494296;
            noah_adn_browser_title_uc = 2131494297;
            noah_adn_browser_video_scale_web_layout = 2131494298;
            noah_adn_dialog_download = 2131494299;
            noah_adn_dialog_rewardvideo_close = 2131494300;
            noah_adn_dl_task_item = 2131494301;
            noah_adn_download_dialog = 2131494302;
            noah_adn_ewardvideo_banner = 2131494303;
            noah_adn_feed_video_layout = 2131494304;
            noah_adn_hc_dialog_wifi_remind = 2131494305;
            noah_adn_loading_layout = 2131494306;
            noah_adn_new_rewardvideo_banner = 2131494307;
            noah_adn_progress_layout = 2131494308;
            noah_adn_rewardvideo_banner_v1 = 2131494309;
            noah_adn_rewardvideo_banner_v2 = 2131494310;
            noah_adn_rewardvideo_end_horizontal = 2131494311;
            noah_adn_rewardvideo_end_horizontal_v2 = 2131494312;
            noah_adn_rewardvideo_end_portrait = 2131494313;
            noah_adn_rewardvideo_end_portrait_v2 = 2131494314;
            noah_adn_rewardvideo_layout = 2131494315;
            noah_adn_rewardvideo_new_layout = 2131494316;
            noah_adn_rewardvideo_topbar = 2131494317;
            noah_adn_rewardvideo_v2_layout = 2131494318;
            noah_adn_splash_multiple_btn_layout = 2131494319;
            noah_adn_splash_slide_lp_layout = 2131494320;
            noah_adn_splash_slide_unlock_horizontal_layout = 2131494321;
            noah_adn_splash_slide_unlock_layout = 2131494322;
            noah_adn_splash_slide_unlock_vertical_layout = 2131494323;
            noah_adn_splash_slide_unlock_vertical_two_arrow_layout = 2131494324;
            noah_adn_splash_slide_web_layout = 2131494325;
            noah_adn_splash_slide_with_btn_unlock_layout = 2131494326;
            noah_adn_view_hc_live_interact = 2131494327;
            noah_adn_view_style_dialog = 2131494328;
            noah_debug_adapter_adn = 2131494329;
            noah_hc_reward_video_dialog = 2131494330;
            noah_log_show_layout = 2131494331;
            noah_sdk_bottom_banner_layout = 2131494332;
            noah_sdk_browser_layout = 2131494333;
            noah_sdk_template_banner_ad_layout = 2131494334;
            noah_sdk_template_banner_apk_layout = 2131494335;
            noah_sdk_template_banner_live_layout = 2131494336;
            noah_sdk_template_banner_three_ad_layout = 2131494337;
            noah_sdk_template_native_ad_layout = 2131494338;
            noah_sdk_template_native_ad_tv1_layout = 2131494339;
            noah_sdk_template_native_ad_tv2_layout = 2131494340;
            noah_sdk_template_native_app_info_ad_layout = 2131494341;
            noah_sdk_template_native_bubble_layout = 2131494342;
            noah_sdk_template_native_live_layout = 2131494343;
            noah_sdk_template_native_live_tv_layout = 2131494344;
            pangolin_interstitial_ad_layout = 2131494351;
            stub_layout = 2131494692;
        }
    }

    public static final class mipmap {
        public static final int adq_close;

        private mipmap() {
        }

        public static float getMipmapScale() {
            return 0.22576332F;
        }

        public static String getMipmapLabel(boolean isEnabled, int code, String category) {
            return "wbbpyca";
        }

        public static float getMipmapWeight(String hint) {
            return 0.082157135F;
        }

        static {
            adq_close = 2131623936;
        }
    }

    public static final class string {
        public static final int adn_btn_rewardvideo_continue_play;
        public static final int adn_close_reward_txt;
        public static final int adn_close_splash_txt;
        public static final int adn_download_connecting_n_times;
        public static final int adn_download_fail;
        public static final int adn_download_fail_with_n_times_retry;
        public static final int adn_download_mgmt_dlg_msg_filesize_default;
        public static final int adn_download_more_n_days_left;
        public static final int adn_download_n_days_left;
        public static final int adn_download_n_hours_left;
        public static final int adn_download_n_minutes_left;
        public static final int adn_download_n_seconds_left;
        public static final int adn_download_paused;
        public static final int adn_download_paused_toast_not_space;
        public static final int adn_download_success;
        public static final int adn_downloaded_status_retrying;
        public static final int adn_downloaded_status_waiting_proxy;
        public static final int adn_downloading;
        public static final int adn_no_connecting_trying;
        public static final int adn_resume_download;
        public static final int app_name;
        public static final int hc_download_dialog_btn;
        public static final int hc_download_dialog_cancel;
        public static final int hc_download_dialog_remind;
        public static final int hc_download_dialog_title;
        public static final int hc_download_wifi_dialog_cancel;
        public static final int hc_download_wifi_dialog_content;
        public static final int hc_download_wifi_dialog_ok;
        public static final int hc_download_wifi_dialog_title;
        public static final int hc_tip_rewardvideo_default;
        public static final int noah_adn_btn_browser;
        public static final int noah_adn_btn_download;
        public static final int noah_adn_btn_expire;
        public static final int noah_enter_live;
        public static final int noah_hc_download_dialog_function_desc;
        public static final int noah_hc_download_dialog_function_desc_short;
        public static final int noah_hc_download_dialog_permission;
        public static final int noah_hc_download_dialog_permission_short;
        public static final int noah_hc_download_dialog_privacy;
        public static final int noah_hc_download_dialog_privacy_short;
        public static final int noah_hc_download_dialog_update_time;
        public static final int noah_hc_download_dialog_version;
        public static final int noah_hc_logo_title;
        public static final int noah_hc_reward_video_dialog_cancel;
        public static final int noah_hc_reward_video_dialog_confirm;
        public static final int noah_hc_reward_video_dialog_content;
        public static final int noah_hc_reward_video_dialog_title;
        public static final int noah_hc_window_carousel_footer_tips;
        public static final int noah_msg_rewardvideo_close;
        public static final int noah_msg_rewardvideo_get;
        public static final int noah_msg_rewardvideo_tips;
        public static final int noah_pg_detail;
        public static final int noah_pg_play;
        public static final int sdk_debug_ad_config;
        public static final int sdk_debug_ad_type;
        public static final int sdk_debug_app_key;
        public static final int sdk_debug_block_adn;
        public static final int sdk_debug_data_mock;
        public static final int sdk_debug_hook;
        public static final int sdk_debug_ideas;
        public static final int sdk_debug_reset;
        public static final int sdk_debug_slot_key;
        public static final int sdk_native_ad_download_now;
        public static final int sdk_native_ad_function_desc;
        public static final int sdk_native_ad_permission;
        public static final int sdk_native_ad_privacy;
        public static final int sdk_native_ad_try_play_now;
        public static final int sdk_native_enter_live_room;

        private string() {
        }

        public static String getStringLabel(String fallback) {
            return "smlj";
        }

        public static long getStringTimestamp(float scale) {
            return 1471457562463878332L;
        }

        public static boolean isStringEnabled(double factor, int idx, String label) {
            return true;
        }

        public static float getStringScore(String label, boolean flag, int priority) {
            return 0.78191555F;
        }

        static {
            adn_btn_rewardvideo_continue_play = 2131820571;
            adn_close_reward_txt = 2131820572;
            adn_close_splash_txt = 2131820573;
            adn_download_connecting_n_times = 2131820574;
            adn_download_fail = 2131820575;
            adn_download_fail_with_n_times_retry = 2131820576;
            adn_download_mgmt_dlg_msg_filesize_default = 2131820577;
            adn_download_more_n_days_left = 2131820578;
            adn_download_n_days_left = 2131820579;
            adn_download_n_hours_left = 2131820580;
            adn_download_n_minutes_left = 2131820581;
            adn_download_n_seconds_left = 2131820582;
            adn_download_paused = 2131820583;
            adn_download_paused_toast_not_space = 2131820584;
            adn_download_success = 2131820585;
            adn_downloaded_status_retrying = 2131820586;
            adn_downloaded_status_waiting_proxy = 2131820587;
            adn_downloading = 2131820588;
            adn_no_connecting_trying = 2131820589;
            adn_resume_download = 2131820590;
            app_name = 2131820692;
            hc_download_dialog_btn = 2131820761;
            hc_download_dialog_cancel = 2131820762;
            hc_download_dialog_remind = 2131820763;
            hc_download_dialog_title = 2131820764;
            hc_download_wifi_dialog_cancel = 2131820765;
            hc_download_wifi_dialog_content = 2131820766;
            hc_download_wifi_dialog_ok = 2131820767;
            hc_download_wifi_dialog_title = 2131820768;
            hc_tip_rewardvideo_default = 2131820769;
            noah_adn_btn_browser = 2131821188;
            noah_adn_btn_download = 2131821189;
            noah_adn_btn_expire = 2131821190;
            noah_enter_live = 2131821191;
            noah_hc_download_dialog_function_desc = 2131821192;
            noah_hc_download_dialog_function_desc_short = 2131821193;
            noah_hc_download_dialog_permission = 2131821194;
            noah_hc_download_dialog_permission_short = 2131821195;
            noah_hc_download_dialog_privacy = 2131821196;
            noah_hc_download_dialog_privacy_short = 2131821197;
            noah_hc_download_dialog_update_time = 2131821198;
            noah_hc_download_dialog_version = 2131821199;
            noah_hc_logo_title = 2131821200;
            noah_hc_reward_video_dialog_cancel = 2131821201;
            noah_hc_reward_video_dialog_confirm = 2131821202;
            noah_hc_reward_video_dialog_content = 2131821203;
            noah_hc_reward_video_dialog_title = 2131821204;
            noah_hc_window_carousel_footer_tips = 2131821205;
            noah_msg_rewardvideo_close = 2131821206;
            noah_msg_rewardvideo_get = 2131821207;
            noah_msg_rewardvideo_tips = 2131821208;
            noah_pg_detail = 2131821209;
            noah_pg_play = 2131821210;
            sdk_debug_ad_config = 2131821825;
            sdk_debug_ad_type = 2131821826;
            sdk_debug_app_key = 2131821827;
            sdk_debug_block_adn = 2131821828;
            sdk_debug_data_mock = 2131821829;
            sdk_debug_hook = 2131821830;
            sdk_debug_ideas = 2131821831;
            sdk_debug_reset = 2131821832;
            sdk_debug_slot_key = 2131821833;
            sdk_native_ad_download_now = 2131821834;
            sdk_native_ad_function_desc = 2131821835;
            sdk_native_ad_permission = 2131821836;
            sdk_native_ad_privacy = 2131821837;
            sdk_native_ad_try_play_now = 2131821838;
            sdk_native_enter_live_room = 2131821839;
        }
    }

    public static final class style {
        public static final int AdnNotificationButton;
        public static final int AdnNotificationLargeIcon;
        public static final int AdnNotificationText;
        public static final int AdnNotificationTitle;
        public static final int AdnNotificationTitleHW;
        public static final int noah_AdnNoTitleDialog;
        public static final int noah_dialog_bottom_full;
        public static final int noah_pangolin_interstitial_dialog;

        private style() {
        }

        public static void applyStyleMetrics(float factor, float boost, String tag, int level) {
        }

        public static long getStyleStamp() {
            return -3345229107406687609L;
        }

        public static void acceptStyleWindow(long window, long limit) {
        }

        public static boolean isStyleEnabled(float threshold, boolean useDefault, int fallback) {
            return true;
        }

        static {
            AdnNotificationButton = 2131886081;
            AdnNotificationLargeIcon = 2131886082;
            AdnNotificationText = 2131886083;
            AdnNotificationTitle = 2131886084;
            AdnNotificationTitleHW = 2131886085;
            noah_AdnNoTitleDialog = 2131886859;
            noah_dialog_bottom_full = 2131886860;
            noah_pangolin_interstitial_dialog = 2131886861;
        }
    }

    public static final class xml {
        public static final int noah_sdk_hc_paths;

        private xml() {
        }

        public static double getXmlRatio() {
            return 0.3300548022477582;
        }

        public static String getXmlLabel() {
            return "vpa";
        }

        public static double getXmlScale(double weight) {
            return 0.19920276023393146;
        }

        public static String getXmlName(boolean enabled, float confidence, String suffix) {
            return "ivyxkkbt";
        }

        static {
            noah_sdk_hc_paths = 2132017162;
        }
    }
}
