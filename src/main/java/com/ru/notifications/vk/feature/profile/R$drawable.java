/*
 * Holds integer ids for drawable resources as public static final int fields of one final class.
 * It has no methods: callers read a field and pass its value to whatever API takes a drawable id.
 * Most fields get their value in their own declaration, so they are compile-time constants and
 * javac copies the number into each class that reads them. Eleven fields are blank finals that the
 * static block at the end fills in. Reading one of those loads this class and runs that block
 * first.
 */
package com.ru.notifications.vk.feature.profile;

import androidx.annotation.DrawableRes;

/**
 * The $ is an ordinary identifier character in Java, so Java source names this top-level class as
 * R$drawable. Every field is static, so no instance is needed. The class declares no constructor,
 * so the compiler supplies a public no-argument one. Marking the class final only stops
 * subclassing. The first field holds 2131230789 and the last field with an initializer holds
 * 2131231857, which are 1068 apart. Both are below Integer.MAX_VALUE of 2147483647, so every value
 * here fits in int without turning negative.
 */
public final class R$drawable {

    @DrawableRes
    public static final int a_ic_jumping_loader = 2131230789;

    /**
     * This value is one above the previous field, 2131230790 against 2131230789, and single steps
     * continue through the next entries. Later stretches jump, though, so code must not depend on
     * the spacing.
     */
    @DrawableRes
    public static final int a_ic_loader = 2131230790;

    @DrawableRes
    public static final int a_ic_notification_settings_alert = 2131230791;

    @DrawableRes
    public static final int a_ic_notification_settings_alert_24 = 2131230792;

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230793;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230794;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230795;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230796;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131230797;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230798;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230799;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230800;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230801;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230802;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131230803;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230804;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230805;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230806;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230807;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230808;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230809;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230810;

    @DrawableRes
    public static final int abc_control_background_material = 2131230811;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230812;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230813;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230814;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230815;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230816;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230817;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230818;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230819;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230820;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230821;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230822;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230823;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230824;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230825;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230826;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230827;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230828;

    @DrawableRes
    public static final int abc_list_divider_material = 2131230829;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230830;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131230831;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230832;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230833;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230834;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230835;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230836;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230837;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230838;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230839;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230840;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230841;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230842;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230843;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131230844;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230845;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230846;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230847;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230848;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230849;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230850;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230851;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230852;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230853;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230854;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230855;

    @DrawableRes
    public static final int abc_star_black_48dp = 2131230856;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 2131230857;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230858;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230859;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230860;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230861;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131230862;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 2131230863;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 2131230864;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 2131230865;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230866;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230867;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230868;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230869;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131230870;

    @DrawableRes
    public static final int abc_vector_test = 2131230871;

    @DrawableRes
    public static final int ad_mob_outline_shape = 2131230872;

    @DrawableRes
    public static final int ad_mob_rounded_button_shape = 2131230873;

    @DrawableRes
    public static final int ad_mob_rounded_corners_shape = 2131230874;

    @DrawableRes
    public static final int admob_close_button_black_circle_white_cross = 2131230875;

    @DrawableRes
    public static final int admob_close_button_white_circle_black_cross = 2131230876;

    @DrawableRes
    public static final int admob_close_button_white_cross = 2131230877;

    @DrawableRes
    public static final int apnxt_adchoices = 2131230878;

    @DrawableRes
    public static final int apnxt_ads_empty_star = 2131230879;

    @DrawableRes
    public static final int apnxt_ads_full_star = 2131230880;

    @DrawableRes
    public static final int apnxt_ads_i_icon = 2131230881;

    @DrawableRes
    public static final int apnxt_ads_mute = 2131230882;

    @DrawableRes
    public static final int apnxt_ads_rating_bar = 2131230883;

    @DrawableRes
    public static final int apnxt_ads_unmute = 2131230884;

    @DrawableRes
    public static final int apnxt_banner_empty_star = 2131230885;

    @DrawableRes
    public static final int apnxt_banner_full_star = 2131230886;

    @DrawableRes
    public static final int apnxt_banner_i_icon = 2131230887;

    @DrawableRes
    public static final int apnxt_banner_mute = 2131230888;

    @DrawableRes
    public static final int apnxt_banner_pause = 2131230889;

    @DrawableRes
    public static final int apnxt_banner_play = 2131230890;

    @DrawableRes
    public static final int apnxt_banner_rating_bar = 2131230891;

    @DrawableRes
    public static final int apnxt_banner_unmute = 2131230892;

    @DrawableRes
    public static final int apnxt_big_play_button = 2131230893;

    @DrawableRes
    public static final int apnxt_green_round_rect = 2131230894;

    @DrawableRes
    public static final int apnxt_green_round_rect_banner = 2131230895;

    @DrawableRes
    public static final int apnxt_loader = 2131230896;

    @DrawableRes
    public static final int apnxt_na_i_icon_dark = 2131230897;

    @DrawableRes
    public static final int apnxt_na_i_icon_light = 2131230898;

    @DrawableRes
    public static final int apnxt_na_mute = 2131230899;

    @DrawableRes
    public static final int apnxt_na_pause = 2131230900;

    @DrawableRes
    public static final int apnxt_na_play = 2131230901;

    @DrawableRes
    public static final int apnxt_na_unmute = 2131230902;

    @DrawableRes
    public static final int apnxt_play_button = 2131230903;

    @DrawableRes
    public static final int apnxt_progressbar = 2131230904;

    @DrawableRes
    public static final int apnxt_small_play_button = 2131230905;

    @DrawableRes
    public static final int apnxt_streaming_loader = 2131230906;

    @DrawableRes
    public static final int apnxt_v = 2131230907;

    @DrawableRes
    public static final int apnxt_white_rect = 2131230908;

    @DrawableRes
    public static final int apnxt_white_round_rect = 2131230909;

    @DrawableRes
    public static final int apnxt_x_icon = 2131230910;

    @DrawableRes
    public static final int applovin_creative_debugger_report_ad_rounded_button = 2131230911;

    @DrawableRes
    public static final int applovin_ic_baseline_add_circle_outline = 2131230912;

    @DrawableRes
    public static final int applovin_ic_check_mark_bordered = 2131230913;

    @DrawableRes
    public static final int applovin_ic_check_mark_borderless = 2131230914;

    @DrawableRes
    public static final int applovin_ic_disclosure_arrow = 2131230915;

    @DrawableRes
    public static final int applovin_ic_mediation_adjoe = 2131230916;

    @DrawableRes
    public static final int applovin_ic_mediation_admob = 2131230917;

    @DrawableRes
    public static final int applovin_ic_mediation_amazon_marketplace = 2131230918;

    @DrawableRes
    public static final int applovin_ic_mediation_applovin = 2131230919;

    @DrawableRes
    public static final int applovin_ic_mediation_bidmachine = 2131230920;

    @DrawableRes
    public static final int applovin_ic_mediation_bigo = 2131230921;

    @DrawableRes
    public static final int applovin_ic_mediation_chartboost = 2131230922;

    @DrawableRes
    public static final int applovin_ic_mediation_facebook = 2131230923;

    @DrawableRes
    public static final int applovin_ic_mediation_fyber = 2131230924;

    @DrawableRes
    public static final int applovin_ic_mediation_google_ad_manager = 2131230925;

    @DrawableRes
    public static final int applovin_ic_mediation_inmobi = 2131230926;

    @DrawableRes
    public static final int applovin_ic_mediation_ironsource = 2131230927;

    @DrawableRes
    public static final int applovin_ic_mediation_line = 2131230928;

    @DrawableRes
    public static final int applovin_ic_mediation_mintegral = 2131230929;

    @DrawableRes
    public static final int applovin_ic_mediation_mobilefuse = 2131230930;

    @DrawableRes
    public static final int applovin_ic_mediation_moloco = 2131230931;

    @DrawableRes
    public static final int applovin_ic_mediation_mytarget = 2131230932;

    @DrawableRes
    public static final int applovin_ic_mediation_ogury_presage = 2131230933;

    @DrawableRes
    public static final int applovin_ic_mediation_pangle = 2131230934;

    @DrawableRes
    public static final int applovin_ic_mediation_placeholder = 2131230935;

    @DrawableRes
    public static final int applovin_ic_mediation_pubmatic = 2131230936;

    @DrawableRes
    public static final int applovin_ic_mediation_smaato = 2131230937;

    @DrawableRes
    public static final int applovin_ic_mediation_tiktok = 2131230938;

    @DrawableRes
    public static final int applovin_ic_mediation_unity = 2131230939;

    @DrawableRes
    public static final int applovin_ic_mediation_verve = 2131230940;

    @DrawableRes
    public static final int applovin_ic_mediation_vungle = 2131230941;

    @DrawableRes
    public static final int applovin_ic_mediation_yandex = 2131230942;

    @DrawableRes
    public static final int applovin_ic_mediation_yso = 2131230943;

    @DrawableRes
    public static final int applovin_ic_mute_to_unmute = 2131230944;

    @DrawableRes
    public static final int applovin_ic_pause_icon = 2131230945;

    @DrawableRes
    public static final int applovin_ic_play_icon = 2131230946;

    @DrawableRes
    public static final int applovin_ic_privacy_icon = 2131230947;

    @DrawableRes
    public static final int applovin_ic_privacy_icon_layered_list = 2131230948;

    @DrawableRes
    public static final int applovin_ic_replay_icon = 2131230949;

    @DrawableRes
    public static final int applovin_ic_unmute_to_mute = 2131230950;

    @DrawableRes
    public static final int applovin_ic_warning = 2131230951;

    @DrawableRes
    public static final int applovin_ic_warning_outline = 2131230952;

    @DrawableRes
    public static final int applovin_ic_white_small = 2131230953;

    @DrawableRes
    public static final int applovin_ic_x_mark = 2131230954;

    @DrawableRes
    public static final int applovin_mediation_debugger_switch_thumb = 2131230955;

    @DrawableRes
    public static final int applovin_mediation_debugger_switch_track = 2131230956;

    @DrawableRes
    public static final int applovin_rounded_black_background = 2131230957;

    @DrawableRes
    public static final int applovin_rounded_button = 2131230958;

    @DrawableRes
    public static final int applovin_rounded_text_view_border = 2131230959;

    @DrawableRes
    public static final int avd_hide_password = 2131230960;

    @DrawableRes
    public static final int avd_show_password = 2131230961;

    @DrawableRes
    public static final int banner_border = 2131230962;

    @DrawableRes
    public static final int bg_bottom_sheet_dialog = 2131230963;

    @DrawableRes
    public static final int bg_button_action = 2131230964;

    @DrawableRes
    public static final int bg_button_disabled = 2131230965;

    @DrawableRes
    public static final int bg_button_selector = 2131230966;

    @DrawableRes
    public static final int bg_card_normal = 2131230967;

    /**
     * Here the value jumps by two, from 2131230967 on bg_card_normal to 2131230969. An id
     * therefore cannot be worked out from a neighbour's id plus its distance in this list; read
     * the named field instead.
     */
    @DrawableRes
    public static final int bg_cornered_logo_about = 2131230969;

    @DrawableRes
    public static final int bg_cornered_white = 2131230970;

    @DrawableRes
    public static final int bg_history_time = 2131230971;

    /**
     * This is a jump of four, from bg_history_time at 2131230971 to 2131230975. Each id stands on
     * its own rather than as an offset from another.
     */
    @DrawableRes
    public static final int bg_item_history_account_access_lost = 2131230975;

    @DrawableRes
    public static final int bg_item_history_account_access_restored = 2131230976;

    @DrawableRes
    public static final int bg_item_history_alert_negative = 2131230977;

    @DrawableRes
    public static final int bg_item_history_alert_positive = 2131230978;

    @DrawableRes
    public static final int bg_item_history_disable_subscription = 2131230979;

    @DrawableRes
    public static final int bg_item_history_enable_subscription = 2131230980;

    @DrawableRes
    public static final int bg_item_history_info_remove = 2131230981;

    @DrawableRes
    public static final int bg_item_history_info_set_edit = 2131230982;

    @DrawableRes
    public static final int bg_item_history_offline = 2131230983;

    @DrawableRes
    public static final int bg_item_history_online = 2131230984;

    @DrawableRes
    public static final int bg_item_history_photo = 2131230985;

    @DrawableRes
    public static final int bg_item_history_status_audio = 2131230986;

    @DrawableRes
    public static final int bg_item_history_status_audio_stop = 2131230987;

    @DrawableRes
    public static final int bg_item_history_target_access_lost = 2131230988;

    @DrawableRes
    public static final int bg_item_history_target_access_restored = 2131230989;

    @DrawableRes
    public static final int bg_oval = 2131230990;

    @DrawableRes
    public static final int bg_oval_with_stroke = 2131230991;

    @DrawableRes
    public static final int bg_popup = 2131230992;

    @DrawableRes
    public static final int bg_selectable_item = 2131230993;

    @DrawableRes
    public static final int bigo_ad_advertiser_background = 2131230994;

    @DrawableRes
    public static final int bigo_ad_arrow_right = 2131230995;

    @DrawableRes
    public static final int bigo_ad_banner_advertiser_background = 2131230996;

    @DrawableRes
    public static final int bigo_ad_banner_button_bg_rectangle_blue = 2131230997;

    @DrawableRes
    public static final int bigo_ad_banner_clickguide = 2131230998;

    @DrawableRes
    public static final int bigo_ad_bg_ad_tag_white_border = 2131230999;

    @DrawableRes
    public static final int bigo_ad_bg_mask = 2131231000;

    @DrawableRes
    public static final int bigo_ad_btn_background = 2131231001;

    @DrawableRes
    public static final int bigo_ad_btn_background_white = 2131231002;

    @DrawableRes
    public static final int bigo_ad_btn_background_white_dark = 2131231003;

    @DrawableRes
    public static final int bigo_ad_button_bg_circle_grey = 2131231004;

    @DrawableRes
    public static final int bigo_ad_button_bg_rectangle_blue = 2131231005;

    @DrawableRes
    public static final int bigo_ad_button_bg_rectangle_blue_2 = 2131231006;

    @DrawableRes
    public static final int bigo_ad_button_bg_rectangle_green = 2131231007;

    @DrawableRes
    public static final int bigo_ad_button_bg_rectangle_green_radius8 = 2131231008;

    @DrawableRes
    public static final int bigo_ad_button_countdown_close = 2131231009;

    @DrawableRes
    public static final int bigo_ad_button_stroke_circle_white = 2131231010;

    @DrawableRes
    public static final int bigo_ad_cardview_bg = 2131231011;

    @DrawableRes
    public static final int bigo_ad_click_guide = 2131231012;

    @DrawableRes
    public static final int bigo_ad_click_guide2 = 2131231013;

    @DrawableRes
    public static final int bigo_ad_click_guide_landscape = 2131231014;

    @DrawableRes
    public static final int bigo_ad_click_guide_shadow = 2131231015;

    @DrawableRes
    public static final int bigo_ad_click_ripple = 2131231016;

    @DrawableRes
    public static final int bigo_ad_close_btn_background = 2131231017;

    @DrawableRes
    public static final int bigo_ad_default_base_image = 2131231018;

    @DrawableRes
    public static final int bigo_ad_default_progressbar = 2131231019;

    @DrawableRes
    public static final int bigo_ad_domain_left_drawable = 2131231020;

    @DrawableRes
    public static final int bigo_ad_double_video_play = 2131231021;

    @DrawableRes
    public static final int bigo_ad_double_video_small_play = 2131231022;

    @DrawableRes
    public static final int bigo_ad_edit_background = 2131231023;

    @DrawableRes
    public static final int bigo_ad_edit_background_dark = 2131231024;

    @DrawableRes
    public static final int bigo_ad_feeback_arrow_right = 2131231025;

    @DrawableRes
    public static final int bigo_ad_feedback_advertise_info_background = 2131231026;

    @DrawableRes
    public static final int bigo_ad_feedback_background = 2131231027;

    @DrawableRes
    public static final int bigo_ad_feedback_top_slide_bar = 2131231028;

    @DrawableRes
    public static final int bigo_ad_flash = 2131231029;

    @DrawableRes
    public static final int bigo_ad_form_icon_back_up = 2131231030;

    @DrawableRes
    public static final int bigo_ad_gift_widget = 2131231031;

    @DrawableRes
    public static final int bigo_ad_gradual_background = 2131231032;

    @DrawableRes
    public static final int bigo_ad_grey_btn_background = 2131231033;

    @DrawableRes
    public static final int bigo_ad_heart_widget = 2131231034;

    @DrawableRes
    public static final int bigo_ad_ic_ad_label = 2131231035;

    @DrawableRes
    public static final int bigo_ad_ic_arrow_down = 2131231036;

    @DrawableRes
    public static final int bigo_ad_ic_arrow_right = 2131231037;

    @DrawableRes
    public static final int bigo_ad_ic_back_gray = 2131231038;

    @DrawableRes
    public static final int bigo_ad_ic_close = 2131231039;

    @DrawableRes
    public static final int bigo_ad_ic_close2 = 2131231040;

    @DrawableRes
    public static final int bigo_ad_ic_close3 = 2131231041;

    @DrawableRes
    public static final int bigo_ad_ic_close4 = 2131231042;

    @DrawableRes
    public static final int bigo_ad_ic_close5 = 2131231043;

    @DrawableRes
    public static final int bigo_ad_ic_close_gray = 2131231044;

    @DrawableRes
    public static final int bigo_ad_ic_close_gray_light = 2131231045;

    @DrawableRes
    public static final int bigo_ad_ic_download = 2131231046;

    @DrawableRes
    public static final int bigo_ad_ic_download_box = 2131231047;

    @DrawableRes
    public static final int bigo_ad_ic_download_box_white = 2131231048;

    @DrawableRes
    public static final int bigo_ad_ic_everyone = 2131231049;

    @DrawableRes
    public static final int bigo_ad_ic_everyone_ic_info = 2131231050;

    @DrawableRes
    public static final int bigo_ad_ic_everyone_white = 2131231051;

    @DrawableRes
    public static final int bigo_ad_ic_info = 2131231052;

    @DrawableRes
    public static final int bigo_ad_ic_info_gray = 2131231053;

    @DrawableRes
    public static final int bigo_ad_ic_info_popup = 2131231054;

    @DrawableRes
    public static final int bigo_ad_ic_info_white = 2131231055;

    @DrawableRes
    public static final int bigo_ad_ic_left_round_black = 2131231056;

    @DrawableRes
    public static final int bigo_ad_ic_left_round_white = 2131231057;

    @DrawableRes
    public static final int bigo_ad_ic_loading_gp = 2131231058;

    @DrawableRes
    public static final int bigo_ad_ic_media_mute = 2131231059;

    @DrawableRes
    public static final int bigo_ad_ic_media_pause = 2131231060;

    @DrawableRes
    public static final int bigo_ad_ic_media_play = 2131231061;

    @DrawableRes
    public static final int bigo_ad_ic_media_unmute = 2131231062;

    @DrawableRes
    public static final int bigo_ad_ic_phone = 2131231063;

    @DrawableRes
    public static final int bigo_ad_ic_phone_white = 2131231064;

    @DrawableRes
    public static final int bigo_ad_ic_recommend = 2131231065;

    @DrawableRes
    public static final int bigo_ad_ic_recommend_white = 2131231066;

    @DrawableRes
    public static final int bigo_ad_ic_right_black = 2131231067;

    @DrawableRes
    public static final int bigo_ad_ic_right_round_black = 2131231068;

    @DrawableRes
    public static final int bigo_ad_ic_right_round_white = 2131231069;

    @DrawableRes
    public static final int bigo_ad_ic_right_white = 2131231070;

    @DrawableRes
    public static final int bigo_ad_ic_safe = 2131231071;

    @DrawableRes
    public static final int bigo_ad_ic_star = 2131231072;

    @DrawableRes
    public static final int bigo_ad_ic_star2 = 2131231073;

    @DrawableRes
    public static final int bigo_ad_ic_star2_white = 2131231074;

    @DrawableRes
    public static final int bigo_ad_ic_star_half = 2131231075;

    @DrawableRes
    public static final int bigo_ad_ic_star_half_white = 2131231076;

    @DrawableRes
    public static final int bigo_ad_ic_star_normal = 2131231077;

    @DrawableRes
    public static final int bigo_ad_ic_star_normal_white = 2131231078;

    @DrawableRes
    public static final int bigo_ad_ic_star_white = 2131231079;

    @DrawableRes
    public static final int bigo_ad_ic_web = 2131231080;

    @DrawableRes
    public static final int bigo_ad_ic_web_back = 2131231081;

    @DrawableRes
    public static final int bigo_ad_ic_web_back_disable = 2131231082;

    @DrawableRes
    public static final int bigo_ad_ic_web_copy = 2131231083;

    @DrawableRes
    public static final int bigo_ad_ic_web_forward = 2131231084;

    @DrawableRes
    public static final int bigo_ad_ic_web_forward_enable = 2131231085;

    @DrawableRes
    public static final int bigo_ad_ic_web_open_browser = 2131231086;

    @DrawableRes
    public static final int bigo_ad_ic_web_refresh = 2131231087;

    @DrawableRes
    public static final int bigo_ad_ic_web_white = 2131231088;

    @DrawableRes
    public static final int bigo_ad_icon_background = 2131231089;

    @DrawableRes
    public static final int bigo_ad_icon_background_dark = 2131231090;

    @DrawableRes
    public static final int bigo_ad_icon_default = 2131231091;

    @DrawableRes
    public static final int bigo_ad_icon_default_img = 2131231092;

    @DrawableRes
    public static final int bigo_ad_icon_default_only_icon = 2131231093;

    @DrawableRes
    public static final int bigo_ad_icon_default_radius22 = 2131231094;

    @DrawableRes
    public static final int bigo_ad_icon_default_radius6 = 2131231095;

    @DrawableRes
    public static final int bigo_ad_icon_novideo_default = 2131231096;

    @DrawableRes
    public static final int bigo_ad_interaction_animation_bg = 2131231097;

    @DrawableRes
    public static final int bigo_ad_interaction_shake_arrow = 2131231098;

    @DrawableRes
    public static final int bigo_ad_interaction_shake_landscape_phone = 2131231099;

    @DrawableRes
    public static final int bigo_ad_interaction_shake_phone = 2131231100;

    @DrawableRes
    public static final int bigo_ad_interaction_slide_hand = 2131231101;

    @DrawableRes
    public static final int bigo_ad_interaction_slide_line = 2131231102;

    @DrawableRes
    public static final int bigo_ad_interaction_twist_arrow = 2131231103;

    @DrawableRes
    public static final int bigo_ad_interaction_twist_landscape_phone = 2131231104;

    @DrawableRes
    public static final int bigo_ad_interaction_twist_phone = 2131231105;

    @DrawableRes
    public static final int bigo_ad_interstitial_landscape_ad_info_bg = 2131231106;

    @DrawableRes
    public static final int bigo_ad_interstitial_rich_video_end_landscape_mask = 2131231107;

    @DrawableRes
    public static final int bigo_ad_label_advertiser_background_raduis7 = 2131231108;

    @DrawableRes
    public static final int bigo_ad_label_background = 2131231109;

    @DrawableRes
    public static final int bigo_ad_landing_bottom_bar_bg = 2131231110;

    @DrawableRes
    public static final int bigo_ad_landing_progress_bar = 2131231111;

    @DrawableRes
    public static final int bigo_ad_landing_top_bar_bg = 2131231112;

    @DrawableRes
    public static final int bigo_ad_landing_top_indicator = 2131231113;

    @DrawableRes
    public static final int bigo_ad_landscape_slide_view = 2131231114;

    @DrawableRes
    public static final int bigo_ad_layer_gift_color = 2131231115;

    @DrawableRes
    public static final int bigo_ad_layer_gift_shadow = 2131231116;

    @DrawableRes
    public static final int bigo_ad_layer_heart_color = 2131231117;

    @DrawableRes
    public static final int bigo_ad_layer_heart_shadow = 2131231118;

    @DrawableRes
    public static final int bigo_ad_mid_page_ic_gp_right = 2131231119;

    @DrawableRes
    public static final int bigo_ad_multi_img_advertiser_background = 2131231120;

    @DrawableRes
    public static final int bigo_ad_multi_img_horizontal_mask = 2131231121;

    @DrawableRes
    public static final int bigo_ad_multi_img_vertical_mask = 2131231122;

    @DrawableRes
    public static final int bigo_ad_popup_ad_info_background = 2131231123;

    @DrawableRes
    public static final int bigo_ad_progressbar_white = 2131231124;

    @DrawableRes
    public static final int bigo_ad_ru_background = 2131231125;

    @DrawableRes
    public static final int bigo_ad_slide = 2131231126;

    @DrawableRes
    public static final int bigo_ad_slide_gesture = 2131231127;

    @DrawableRes
    public static final int bigo_ad_splash_endpage_bg = 2131231128;

    @DrawableRes
    public static final int bigo_ad_splash_endpage_slide_bg = 2131231129;

    @DrawableRes
    public static final int bigo_ad_splash_header_bg = 2131231130;

    @DrawableRes
    public static final int bigo_ad_star_icon = 2131231131;

    @DrawableRes
    public static final int bigo_ad_success = 2131231132;

    @DrawableRes
    public static final int bigo_ad_tag_background = 2131231133;

    @DrawableRes
    public static final int bigo_ad_top_left_advertiser_background = 2131231134;

    @DrawableRes
    public static final int bigo_ad_view_ripple = 2131231135;

    @DrawableRes
    public static final int bigo_ad_warning_background_radius8 = 2131231136;

    @DrawableRes
    public static final int bigo_ad_web_loading_progress_bar = 2131231137;

    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131231138;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231139;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131231140;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231141;

    @DrawableRes
    public static final int btn_oval = 2131231142;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131231143;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231144;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131231145;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231146;

    @DrawableRes
    public static final int button_background = 2131231147;

    @DrawableRes
    public static final int common_full_open_on_phone = 2131231148;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 2131231149;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 2131231150;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 2131231151;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231152;

    @DrawableRes
    public static final int common_google_signin_btn_icon_disabled = 2131231153;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 2131231154;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 2131231155;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 2131231156;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231157;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 2131231158;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 2131231159;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 2131231160;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231161;

    @DrawableRes
    public static final int common_google_signin_btn_text_disabled = 2131231162;

    @DrawableRes
    public static final int common_google_signin_btn_text_light = 2131231163;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 2131231164;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 2131231165;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background = 2131231166;

    @DrawableRes
    public static final int cursor_drawable = 2131231167;

    @DrawableRes
    public static final int debug_panel_icon_arrow_back = 2131231168;

    @DrawableRes
    public static final int debug_panel_icon_arrow_navigate = 2131231169;

    @DrawableRes
    public static final int debug_panel_icon_button_background = 2131231170;

    @DrawableRes
    public static final int debug_panel_icon_error = 2131231171;

    @DrawableRes
    public static final int debug_panel_icon_share = 2131231172;

    @DrawableRes
    public static final int debug_panel_icon_success = 2131231173;

    @DrawableRes
    public static final int debug_panel_icon_warning = 2131231174;

    @DrawableRes
    public static final int debug_panel_item_action_button_background = 2131231175;

    @DrawableRes
    public static final int debug_panel_item_mediation_adapter_background = 2131231176;

    @DrawableRes
    public static final int debug_panel_item_mediation_adapter_icon_shape = 2131231177;

    @DrawableRes
    public static final int debug_panel_item_navigation_background = 2131231178;

    @DrawableRes
    public static final int design_fab_background = 2131231179;

    @DrawableRes
    public static final int design_ic_visibility = 2131231180;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131231181;

    @DrawableRes
    public static final int design_password_eye = 2131231182;

    @DrawableRes
    public static final int design_snackbar_background = 2131231183;

    @DrawableRes
    public static final int div_button_background = 2131231184;

    @DrawableRes
    public static final int div_gallery_item_border = 2131231185;

    @DrawableRes
    public static final int edit_text_cursor = 2131231186;

    @DrawableRes
    public static final int error_counter_background = 2131231187;

    @DrawableRes
    public static final int exo_edit_mode_logo = 2131231188;

    @DrawableRes
    public static final int exo_ic_audiotrack = 2131231189;

    @DrawableRes
    public static final int exo_ic_check = 2131231190;

    @DrawableRes
    public static final int exo_ic_chevron_left = 2131231191;

    @DrawableRes
    public static final int exo_ic_chevron_right = 2131231192;

    @DrawableRes
    public static final int exo_ic_default_album_image = 2131231193;

    @DrawableRes
    public static final int exo_ic_forward = 2131231194;

    @DrawableRes
    public static final int exo_ic_fullscreen_enter = 2131231195;

    @DrawableRes
    public static final int exo_ic_fullscreen_exit = 2131231196;

    @DrawableRes
    public static final int exo_ic_pause_circle_filled = 2131231197;

    @DrawableRes
    public static final int exo_ic_play_circle_filled = 2131231198;

    @DrawableRes
    public static final int exo_ic_rewind = 2131231199;

    @DrawableRes
    public static final int exo_ic_settings = 2131231200;

    @DrawableRes
    public static final int exo_ic_skip_next = 2131231201;

    @DrawableRes
    public static final int exo_ic_skip_previous = 2131231202;

    @DrawableRes
    public static final int exo_ic_speed = 2131231203;

    @DrawableRes
    public static final int exo_ic_subtitle_off = 2131231204;

    @DrawableRes
    public static final int exo_ic_subtitle_on = 2131231205;

    @DrawableRes
    public static final int exo_icon_circular_play = 2131231206;

    @DrawableRes
    public static final int exo_icon_fastforward = 2131231207;

    @DrawableRes
    public static final int exo_icon_fullscreen_enter = 2131231208;

    @DrawableRes
    public static final int exo_icon_fullscreen_exit = 2131231209;

    @DrawableRes
    public static final int exo_icon_next = 2131231210;

    @DrawableRes
    public static final int exo_icon_pause = 2131231211;

    @DrawableRes
    public static final int exo_icon_play = 2131231212;

    @DrawableRes
    public static final int exo_icon_previous = 2131231213;

    @DrawableRes
    public static final int exo_icon_repeat_all = 2131231214;

    @DrawableRes
    public static final int exo_icon_repeat_off = 2131231215;

    @DrawableRes
    public static final int exo_icon_repeat_one = 2131231216;

    @DrawableRes
    public static final int exo_icon_rewind = 2131231217;

    @DrawableRes
    public static final int exo_icon_shuffle_off = 2131231218;

    @DrawableRes
    public static final int exo_icon_shuffle_on = 2131231219;

    @DrawableRes
    public static final int exo_icon_stop = 2131231220;

    @DrawableRes
    public static final int exo_icon_vr = 2131231221;

    @DrawableRes
    public static final int exo_legacy_controls_fastforward = 2131231222;

    @DrawableRes
    public static final int exo_legacy_controls_fullscreen_enter = 2131231223;

    @DrawableRes
    public static final int exo_legacy_controls_fullscreen_exit = 2131231224;

    @DrawableRes
    public static final int exo_legacy_controls_next = 2131231225;

    @DrawableRes
    public static final int exo_legacy_controls_pause = 2131231226;

    @DrawableRes
    public static final int exo_legacy_controls_play = 2131231227;

    @DrawableRes
    public static final int exo_legacy_controls_previous = 2131231228;

    @DrawableRes
    public static final int exo_legacy_controls_repeat_all = 2131231229;

    @DrawableRes
    public static final int exo_legacy_controls_repeat_off = 2131231230;

    @DrawableRes
    public static final int exo_legacy_controls_repeat_one = 2131231231;

    @DrawableRes
    public static final int exo_legacy_controls_rewind = 2131231232;

    @DrawableRes
    public static final int exo_legacy_controls_shuffle_off = 2131231233;

    @DrawableRes
    public static final int exo_legacy_controls_shuffle_on = 2131231234;

    @DrawableRes
    public static final int exo_legacy_controls_vr = 2131231235;

    @DrawableRes
    public static final int exo_notification_fastforward = 2131231236;

    @DrawableRes
    public static final int exo_notification_next = 2131231237;

    @DrawableRes
    public static final int exo_notification_pause = 2131231238;

    @DrawableRes
    public static final int exo_notification_play = 2131231239;

    @DrawableRes
    public static final int exo_notification_previous = 2131231240;

    @DrawableRes
    public static final int exo_notification_rewind = 2131231241;

    @DrawableRes
    public static final int exo_notification_small_icon = 2131231242;

    @DrawableRes
    public static final int exo_notification_stop = 2131231243;

    @DrawableRes
    public static final int exo_rounded_rectangle = 2131231244;

    @DrawableRes
    public static final int exo_styled_controls_audiotrack = 2131231245;

    @DrawableRes
    public static final int exo_styled_controls_check = 2131231246;

    @DrawableRes
    public static final int exo_styled_controls_fastforward = 2131231247;

    @DrawableRes
    public static final int exo_styled_controls_fullscreen_enter = 2131231248;

    @DrawableRes
    public static final int exo_styled_controls_fullscreen_exit = 2131231249;

    @DrawableRes
    public static final int exo_styled_controls_next = 2131231250;

    @DrawableRes
    public static final int exo_styled_controls_overflow_hide = 2131231251;

    @DrawableRes
    public static final int exo_styled_controls_overflow_show = 2131231252;

    @DrawableRes
    public static final int exo_styled_controls_pause = 2131231253;

    @DrawableRes
    public static final int exo_styled_controls_play = 2131231254;

    @DrawableRes
    public static final int exo_styled_controls_previous = 2131231255;

    @DrawableRes
    public static final int exo_styled_controls_repeat_all = 2131231256;

    @DrawableRes
    public static final int exo_styled_controls_repeat_off = 2131231257;

    @DrawableRes
    public static final int exo_styled_controls_repeat_one = 2131231258;

    @DrawableRes
    public static final int exo_styled_controls_rewind = 2131231259;

    @DrawableRes
    public static final int exo_styled_controls_settings = 2131231260;

    @DrawableRes
    public static final int exo_styled_controls_shuffle_off = 2131231261;

    @DrawableRes
    public static final int exo_styled_controls_shuffle_on = 2131231262;

    @DrawableRes
    public static final int exo_styled_controls_simple_fastforward = 2131231263;

    @DrawableRes
    public static final int exo_styled_controls_simple_rewind = 2131231264;

    @DrawableRes
    public static final int exo_styled_controls_speed = 2131231265;

    @DrawableRes
    public static final int exo_styled_controls_subtitle_off = 2131231266;

    @DrawableRes
    public static final int exo_styled_controls_subtitle_on = 2131231267;

    @DrawableRes
    public static final int exo_styled_controls_vr = 2131231268;

    @DrawableRes
    public static final int fg_clickable_item = 2131231269;

    @DrawableRes
    public static final int fg_gradient = 2131231270;

    @DrawableRes
    public static final int googleg_disabled_color_18 = 2131231271;

    @DrawableRes
    public static final int googleg_standard_color_18 = 2131231272;

    @DrawableRes
    public static final int ia_bg_circle_overlay = 2131231273;

    @DrawableRes
    public static final int ia_bg_green = 2131231274;

    @DrawableRes
    public static final int ia_bg_text_overlay = 2131231275;

    @DrawableRes
    public static final int ia_circle_overlay_bg = 2131231276;

    @DrawableRes
    public static final int ia_close = 2131231277;

    @DrawableRes
    public static final int ia_collapse = 2131231278;

    @DrawableRes
    public static final int ia_digital_turbine_logo = 2131231279;

    @DrawableRes
    public static final int ia_expand = 2131231280;

    @DrawableRes
    public static final int ia_fyber_clip_drawable = 2131231281;

    @DrawableRes
    public static final int ia_fyber_info_button = 2131231282;

    @DrawableRes
    public static final int ia_ib_background = 2131231283;

    @DrawableRes
    public static final int ia_ib_close = 2131231284;

    @DrawableRes
    public static final int ia_ib_left_arrow = 2131231285;

    @DrawableRes
    public static final int ia_ib_refresh = 2131231286;

    @DrawableRes
    public static final int ia_ib_right_arrow = 2131231287;

    @DrawableRes
    public static final int ia_ib_unleft_arrow = 2131231288;

    @DrawableRes
    public static final int ia_ib_unright_arrow = 2131231289;

    @DrawableRes
    public static final int ia_mute = 2131231290;

    @DrawableRes
    public static final int ia_play = 2131231291;

    @DrawableRes
    public static final int ia_progress_bar_drawable = 2131231292;

    @DrawableRes
    public static final int ia_round_overlay_bg = 2131231293;

    @DrawableRes
    public static final int ia_round_overlay_bg_fyber = 2131231294;

    @DrawableRes
    public static final int ia_round_overlay_bg_with_close = 2131231295;

    @DrawableRes
    public static final int ia_sel_expand_collapse = 2131231296;

    @DrawableRes
    public static final int ia_sel_mute = 2131231297;

    @DrawableRes
    public static final int ia_unmute = 2131231298;

    /**
     * From ia_unmute at 2131231298 to 2131231313 is a step of fifteen, so subtracting two ids
     * tells nothing about how many names lie between them.
     */
    @DrawableRes
    public static final int ic_advertising_enabled = 2131231313;

    @DrawableRes
    public static final int ic_advertising_replenishment = 2131231314;

    @DrawableRes
    public static final int ic_arrow_back_black_24 = 2131231315;

    @DrawableRes
    public static final int ic_arrow_down_24dp = 2131231316;

    /**
     * This field has no initializer. As a blank final it must get exactly one assignment in the
     * static block below, or javac rejects the class. Its value there, 2131231317, sits between
     * ic_arrow_down_24dp at 2131231316 and ic_balance_replanishment at 2131231318. Because it is
     * not a constant expression, it cannot label a switch case or fill an annotation element.
     */
    @DrawableRes
    public static final int ic_balance_history;

    @DrawableRes
    public static final int ic_balance_replanishment = 2131231318;

    @DrawableRes
    public static final int ic_balance_replanishment_advertising = 2131231319;

    @DrawableRes
    public static final int ic_balance_replanishment_gift = 2131231320;

    @DrawableRes
    public static final int ic_budge_new = 2131231321;

    @DrawableRes
    public static final int ic_call_answer = 2131231322;

    @DrawableRes
    public static final int ic_call_answer_low = 2131231323;

    @DrawableRes
    public static final int ic_call_answer_video = 2131231324;

    @DrawableRes
    public static final int ic_call_answer_video_low = 2131231325;

    @DrawableRes
    public static final int ic_call_decline = 2131231326;

    @DrawableRes
    public static final int ic_call_decline_low = 2131231327;

    /**
     * This blank final is set to 2131231328 in the static block, one above ic_call_decline_low and
     * one below ic_clear_black_24. Another class that reads it uses the field itself rather than
     * an inlined copy, and its first read triggers this class's static initializer.
     */
    @DrawableRes
    public static final int ic_child_safety_standards;

    @DrawableRes
    public static final int ic_clear_black_24 = 2131231329;

    @DrawableRes
    public static final int ic_clock_black_24dp = 2131231330;

    /**
     * The static block assigns 2131231331, between ic_clock_black_24dp at 2131231330 and
     * ic_cross_24 at 2131231332. Code that branches on this id must use if/else rather than a case
     * label, since case labels require constants.
     */
    @DrawableRes
    public static final int ic_community;

    @DrawableRes
    public static final int ic_cross_24 = 2131231332;

    @DrawableRes
    public static final int ic_cross_black_24 = 2131231333;

    @DrawableRes
    public static final int ic_delete = 2131231334;

    @DrawableRes
    public static final int ic_expand_less_22px = 2131231335;

    @DrawableRes
    public static final int ic_expand_more_22px = 2131231336;

    /**
     * This value is two above ic_expand_more_22px: 2131231336 to 2131231338.
     */
    @DrawableRes
    public static final int ic_filter_clear = 2131231338;

    @DrawableRes
    public static final int ic_filter_targets = 2131231339;

    @DrawableRes
    public static final int ic_filter_targets_selected = 2131231340;

    /**
     * This is a jump of three, from ic_filter_targets_selected at 2131231340 to 2131231343.
     */
    @DrawableRes
    public static final int ic_history_account_access_lost = 2131231343;

    @DrawableRes
    public static final int ic_history_account_access_restored = 2131231344;

    @DrawableRes
    public static final int ic_history_disable_subscription = 2131231345;

    @DrawableRes
    public static final int ic_history_enable_subscription = 2131231346;

    @DrawableRes
    public static final int ic_history_target_access_lost = 2131231347;

    @DrawableRes
    public static final int ic_history_target_access_restored = 2131231348;

    @DrawableRes
    public static final int ic_info = 2131231349;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 2131231350;

    @DrawableRes
    public static final int ic_launcher = 2131231351;

    /**
     * The static block assigns 2131231352. The field before it, ic_launcher, is 2131231351, and
     * the one after it, ic_logo_24, is 2131231353.
     */
    @DrawableRes
    public static final int ic_login;

    @DrawableRes
    public static final int ic_logo_24 = 2131231353;

    /**
     * This field gets 2131231354, between ic_logo_24 at 2131231353 and ic_m3_chip_check at
     * 2131231355. The declaration and its single static-block assignment must stay paired:
     * dropping the assignment, or adding a second one, is a compile error.
     */
    @DrawableRes
    public static final int ic_logout;

    @DrawableRes
    public static final int ic_m3_chip_check = 2131231355;

    @DrawableRes
    public static final int ic_m3_chip_checked_circle = 2131231356;

    @DrawableRes
    public static final int ic_m3_chip_close = 2131231357;

    @DrawableRes
    public static final int ic_more_vert_white_24dp = 2131231358;

    @DrawableRes
    public static final int ic_mtrl_arrow_circle = 2131231359;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131231360;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131231361;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131231362;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131231363;

    /**
     * This is a step of two, from ic_mtrl_chip_close_circle at 2131231363 to 2131231365.
     */
    @DrawableRes
    public static final int ic_notification_setting_balance = 2131231365;

    @DrawableRes
    public static final int ic_notification_setting_battery_optimizations = 2131231366;

    @DrawableRes
    public static final int ic_notification_setting_event = 2131231367;

    @DrawableRes
    public static final int ic_notification_setting_post_notifications_permission = 2131231368;

    @DrawableRes
    public static final int ic_notification_setting_secure_autostart = 2131231369;

    @DrawableRes
    public static final int ic_notification_setting_wake_screen = 2131231370;

    @DrawableRes
    public static final int ic_notification_settings = 2131231371;

    @DrawableRes
    public static final int ic_options = 2131231372;

    @DrawableRes
    public static final int ic_platform_android = 2131231373;

    @DrawableRes
    public static final int ic_platform_invisible = 2131231374;

    @DrawableRes
    public static final int ic_platform_ipad = 2131231375;

    @DrawableRes
    public static final int ic_platform_iphone = 2131231376;

    @DrawableRes
    public static final int ic_platform_unknown = 2131231377;

    @DrawableRes
    public static final int ic_platform_web = 2131231378;

    @DrawableRes
    public static final int ic_platform_web_mobile = 2131231379;

    @DrawableRes
    public static final int ic_platform_windows = 2131231380;

    @DrawableRes
    public static final int ic_platform_windows_phone = 2131231381;

    /**
     * This blank final gets 2131231382 from the static block, one above ic_platform_windows_phone
     * at 2131231381.
     */
    @DrawableRes
    public static final int ic_privacy_policy;

    /**
     * This field gets 2131231384, two above ic_privacy_policy, so consecutive names are not always
     * consecutive numbers.
     */
    @DrawableRes
    public static final int ic_rate_app;

    /**
     * This field gets 2131231385, directly below ic_search_black_24 at 2131231386.
     */
    @DrawableRes
    public static final int ic_report_child_safety_standards;

    @DrawableRes
    public static final int ic_search_black_24 = 2131231386;

    /**
     * This field gets 2131231398, twelve above ic_search_black_24 at 2131231386.
     */
    @DrawableRes
    public static final int ic_support;

    /**
     * This field gets 2131231403, five above ic_support's 2131231398.
     */
    @DrawableRes
    public static final int ic_terms_and_conditions;

    /**
     * This field gets 2131231404, one below im_back at 2131231405, which is the next field
     * declared with its own value.
     */
    @DrawableRes
    public static final int ic_vk_group;

    @DrawableRes
    public static final int im_back = 2131231405;

    @DrawableRes
    public static final int im_close_button = 2131231406;

    @DrawableRes
    public static final int im_close_icon = 2131231407;

    @DrawableRes
    public static final int im_close_transparent = 2131231408;

    @DrawableRes
    public static final int im_forward_active = 2131231409;

    @DrawableRes
    public static final int im_forward_inactive = 2131231410;

    @DrawableRes
    public static final int im_mute = 2131231411;

    @DrawableRes
    public static final int im_refresh = 2131231412;

    @DrawableRes
    public static final int im_unmute = 2131231413;

    /**
     * This is a step of two after im_unmute: 2131231413 to 2131231415.
     */
    @DrawableRes
    public static final int img_history_account_access = 2131231415;

    @DrawableRes
    public static final int liftoff_icon_mute = 2131231416;

    @DrawableRes
    public static final int liftoff_icon_unmute = 2131231417;

    @DrawableRes
    public static final int m3_avd_hide_password = 2131231418;

    @DrawableRes
    public static final int m3_avd_show_password = 2131231419;

    @DrawableRes
    public static final int m3_bottom_sheet_drag_handle = 2131231420;

    @DrawableRes
    public static final int m3_password_eye = 2131231421;

    @DrawableRes
    public static final int m3_popupmenu_background_overlay = 2131231422;

    @DrawableRes
    public static final int m3_radiobutton_ripple = 2131231423;

    @DrawableRes
    public static final int m3_selection_control_ripple = 2131231424;

    @DrawableRes
    public static final int m3_split_button_chevron_avd = 2131231425;

    @DrawableRes
    public static final int m3_tabs_background = 2131231426;

    @DrawableRes
    public static final int m3_tabs_line_indicator = 2131231427;

    @DrawableRes
    public static final int m3_tabs_rounded_line_indicator = 2131231428;

    @DrawableRes
    public static final int m3_tabs_transparent_background = 2131231429;

    @DrawableRes
    public static final int material_cursor_drawable = 2131231430;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131231431;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131231432;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131231433;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231434;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231435;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231436;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231437;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231438;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231439;

    @DrawableRes
    public static final int mbridge_arrow_down_white = 2131231440;

    @DrawableRes
    public static final int mbridge_arrow_down_white_blackbg = 2131231441;

    @DrawableRes
    public static final int mbridge_arrow_up_black = 2131231442;

    @DrawableRes
    public static final int mbridge_arrow_up_white = 2131231443;

    @DrawableRes
    public static final int mbridge_banner_close = 2131231444;

    @DrawableRes
    public static final int mbridge_bottom_media_control = 2131231445;

    @DrawableRes
    public static final int mbridge_cm_alertview_bg = 2131231446;

    @DrawableRes
    public static final int mbridge_cm_alertview_cancel_bg = 2131231447;

    @DrawableRes
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231448;

    @DrawableRes
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231449;

    @DrawableRes
    public static final int mbridge_cm_alertview_confirm_bg = 2131231450;

    @DrawableRes
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231451;

    @DrawableRes
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231452;

    @DrawableRes
    public static final int mbridge_cm_backward = 2131231453;

    @DrawableRes
    public static final int mbridge_cm_backward_disabled = 2131231454;

    @DrawableRes
    public static final int mbridge_cm_backward_nor = 2131231455;

    @DrawableRes
    public static final int mbridge_cm_backward_selected = 2131231456;

    @DrawableRes
    public static final int mbridge_cm_browser = 2131231457;

    @DrawableRes
    public static final int mbridge_cm_btn_shake = 2131231458;

    @DrawableRes
    public static final int mbridge_cm_circle_50black = 2131231459;

    @DrawableRes
    public static final int mbridge_cm_end_animation = 2131231460;

    @DrawableRes
    public static final int mbridge_cm_exits = 2131231461;

    @DrawableRes
    public static final int mbridge_cm_exits_nor = 2131231462;

    @DrawableRes
    public static final int mbridge_cm_exits_selected = 2131231463;

    @DrawableRes
    public static final int mbridge_cm_feedback_btn_bg = 2131231464;

    @DrawableRes
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231465;

    @DrawableRes
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231466;

    @DrawableRes
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231467;

    @DrawableRes
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231468;

    @DrawableRes
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231469;

    @DrawableRes
    public static final int mbridge_cm_forward = 2131231470;

    @DrawableRes
    public static final int mbridge_cm_forward_disabled = 2131231471;

    @DrawableRes
    public static final int mbridge_cm_forward_nor = 2131231472;

    @DrawableRes
    public static final int mbridge_cm_forward_selected = 2131231473;

    @DrawableRes
    public static final int mbridge_cm_head = 2131231474;

    @DrawableRes
    public static final int mbridge_cm_highlight = 2131231475;

    @DrawableRes
    public static final int mbridge_cm_progress = 2131231476;

    @DrawableRes
    public static final int mbridge_cm_progress_drawable = 2131231477;

    @DrawableRes
    public static final int mbridge_cm_progress_icon = 2131231478;

    @DrawableRes
    public static final int mbridge_cm_refresh = 2131231479;

    @DrawableRes
    public static final int mbridge_cm_refresh_nor = 2131231480;

    @DrawableRes
    public static final int mbridge_cm_refresh_selected = 2131231481;

    @DrawableRes
    public static final int mbridge_cm_tail = 2131231482;

    @DrawableRes
    public static final int mbridge_cta_bg = 2131231483;

    @DrawableRes
    public static final int mbridge_demo_star_nor = 2131231484;

    @DrawableRes
    public static final int mbridge_demo_star_sel = 2131231485;

    @DrawableRes
    public static final int mbridge_finger_media_control = 2131231486;

    @DrawableRes
    public static final int mbridge_icon_click_circle = 2131231487;

    @DrawableRes
    public static final int mbridge_icon_click_hand = 2131231488;

    @DrawableRes
    public static final int mbridge_icon_play_bg = 2131231489;

    @DrawableRes
    public static final int mbridge_interstitial_close = 2131231490;

    @DrawableRes
    public static final int mbridge_interstitial_over = 2131231491;

    @DrawableRes
    public static final int mbridge_native_advanced_close_icon = 2131231492;

    @DrawableRes
    public static final int mbridge_native_bg_loading_camera = 2131231493;

    @DrawableRes
    public static final int mbridge_nativex_close = 2131231494;

    @DrawableRes
    public static final int mbridge_nativex_cta_land_nor = 2131231495;

    @DrawableRes
    public static final int mbridge_nativex_cta_land_pre = 2131231496;

    @DrawableRes
    public static final int mbridge_nativex_cta_por_nor = 2131231497;

    @DrawableRes
    public static final int mbridge_nativex_cta_por_pre = 2131231498;

    @DrawableRes
    public static final int mbridge_nativex_full_land_close = 2131231499;

    @DrawableRes
    public static final int mbridge_nativex_full_protial_close = 2131231500;

    @DrawableRes
    public static final int mbridge_nativex_fullview_background = 2131231501;

    @DrawableRes
    public static final int mbridge_nativex_pause = 2131231502;

    @DrawableRes
    public static final int mbridge_nativex_play = 2131231503;

    @DrawableRes
    public static final int mbridge_nativex_play_bg = 2131231504;

    @DrawableRes
    public static final int mbridge_nativex_play_progress = 2131231505;

    @DrawableRes
    public static final int mbridge_nativex_sound1 = 2131231506;

    @DrawableRes
    public static final int mbridge_nativex_sound2 = 2131231507;

    @DrawableRes
    public static final int mbridge_nativex_sound3 = 2131231508;

    @DrawableRes
    public static final int mbridge_nativex_sound4 = 2131231509;

    @DrawableRes
    public static final int mbridge_nativex_sound5 = 2131231510;

    @DrawableRes
    public static final int mbridge_nativex_sound6 = 2131231511;

    @DrawableRes
    public static final int mbridge_nativex_sound7 = 2131231512;

    @DrawableRes
    public static final int mbridge_nativex_sound8 = 2131231513;

    @DrawableRes
    public static final int mbridge_nativex_sound_animation = 2131231514;

    @DrawableRes
    public static final int mbridge_nativex_sound_bg = 2131231515;

    @DrawableRes
    public static final int mbridge_nativex_sound_close = 2131231516;

    @DrawableRes
    public static final int mbridge_nativex_sound_open = 2131231517;

    @DrawableRes
    public static final int mbridge_order_layout_list_bg = 2131231518;

    @DrawableRes
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231519;

    @DrawableRes
    public static final int mbridge_reward_close = 2131231520;

    @DrawableRes
    public static final int mbridge_reward_close_ec = 2131231521;

    @DrawableRes
    public static final int mbridge_reward_end_card_shape_bg = 2131231522;

    @DrawableRes
    public static final int mbridge_reward_end_close_shape_oval = 2131231523;

    @DrawableRes
    public static final int mbridge_reward_end_land_shape = 2131231524;

    @DrawableRes
    public static final int mbridge_reward_end_pager_logo = 2131231525;

    @DrawableRes
    public static final int mbridge_reward_end_shape_oval = 2131231526;

    @DrawableRes
    public static final int mbridge_reward_flag_cn = 2131231527;

    @DrawableRes
    public static final int mbridge_reward_flag_en = 2131231528;

    @DrawableRes
    public static final int mbridge_reward_more_offer_default_bg = 2131231529;

    @DrawableRes
    public static final int mbridge_reward_notice = 2131231530;

    @DrawableRes
    public static final int mbridge_reward_popview_close = 2131231531;

    @DrawableRes
    public static final int mbridge_reward_shape_choice = 2131231532;

    @DrawableRes
    public static final int mbridge_reward_shape_choice_rl = 2131231533;

    @DrawableRes
    public static final int mbridge_reward_shape_end_pager = 2131231534;

    @DrawableRes
    public static final int mbridge_reward_shape_mf_selector = 2131231535;

    @DrawableRes
    public static final int mbridge_reward_shape_mof_like_normal = 2131231536;

    @DrawableRes
    public static final int mbridge_reward_shape_mof_like_pressed = 2131231537;

    @DrawableRes
    public static final int mbridge_reward_shape_order = 2131231538;

    @DrawableRes
    public static final int mbridge_reward_shape_order_history = 2131231539;

    @DrawableRes
    public static final int mbridge_reward_shape_progress = 2131231540;

    @DrawableRes
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231541;

    @DrawableRes
    public static final int mbridge_reward_sound_close = 2131231542;

    @DrawableRes
    public static final int mbridge_reward_sound_open = 2131231543;

    @DrawableRes
    public static final int mbridge_reward_two_title_arabia_land = 2131231544;

    @DrawableRes
    public static final int mbridge_reward_two_title_arabia_por = 2131231545;

    @DrawableRes
    public static final int mbridge_reward_two_title_en_land = 2131231546;

    @DrawableRes
    public static final int mbridge_reward_two_title_en_por = 2131231547;

    @DrawableRes
    public static final int mbridge_reward_two_title_france_land = 2131231548;

    @DrawableRes
    public static final int mbridge_reward_two_title_france_por = 2131231549;

    @DrawableRes
    public static final int mbridge_reward_two_title_germany_land = 2131231550;

    @DrawableRes
    public static final int mbridge_reward_two_title_germany_por = 2131231551;

    @DrawableRes
    public static final int mbridge_reward_two_title_japan_land = 2131231552;

    @DrawableRes
    public static final int mbridge_reward_two_title_japan_por = 2131231553;

    @DrawableRes
    public static final int mbridge_reward_two_title_korea_land = 2131231554;

    @DrawableRes
    public static final int mbridge_reward_two_title_korea_por = 2131231555;

    @DrawableRes
    public static final int mbridge_reward_two_title_russian_land = 2131231556;

    @DrawableRes
    public static final int mbridge_reward_two_title_russian_por = 2131231557;

    @DrawableRes
    public static final int mbridge_reward_two_title_zh = 2131231558;

    @DrawableRes
    public static final int mbridge_reward_two_title_zh_trad = 2131231559;

    @DrawableRes
    public static final int mbridge_reward_user = 2131231560;

    @DrawableRes
    public static final int mbridge_reward_vast_end_close = 2131231561;

    @DrawableRes
    public static final int mbridge_reward_vast_end_ok = 2131231562;

    @DrawableRes
    public static final int mbridge_reward_video_icon = 2131231563;

    @DrawableRes
    public static final int mbridge_reward_video_progress_bg = 2131231564;

    @DrawableRes
    public static final int mbridge_reward_video_progressbar_bg = 2131231565;

    @DrawableRes
    public static final int mbridge_reward_video_time_count_num_bg = 2131231566;

    @DrawableRes
    public static final int mbridge_shape_btn = 2131231567;

    @DrawableRes
    public static final int mbridge_shape_corners_bg = 2131231568;

    @DrawableRes
    public static final int mbridge_shape_line = 2131231569;

    @DrawableRes
    public static final int mbridge_shape_splash_circle_14 = 2131231570;

    @DrawableRes
    public static final int mbridge_shape_splash_corners_14 = 2131231571;

    @DrawableRes
    public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131231572;

    @DrawableRes
    public static final int mbridge_slide_hand = 2131231573;

    @DrawableRes
    public static final int mbridge_slide_rightarrow = 2131231574;

    @DrawableRes
    public static final int mbridge_splash_ad_right_bottom_corner_en = 2131231575;

    @DrawableRes
    public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131231576;

    @DrawableRes
    public static final int mbridge_splash_btn_arrow_right = 2131231577;

    @DrawableRes
    public static final int mbridge_splash_btn_circle = 2131231578;

    @DrawableRes
    public static final int mbridge_splash_btn_finger = 2131231579;

    @DrawableRes
    public static final int mbridge_splash_btn_go = 2131231580;

    @DrawableRes
    public static final int mbridge_splash_btn_light = 2131231581;

    @DrawableRes
    public static final int mbridge_splash_button_bg_gray = 2131231582;

    @DrawableRes
    public static final int mbridge_splash_button_bg_gray_55 = 2131231583;

    @DrawableRes
    public static final int mbridge_splash_button_bg_green = 2131231584;

    @DrawableRes
    public static final int mbridge_splash_close_bg = 2131231585;

    @DrawableRes
    public static final int mbridge_splash_m_circle = 2131231586;

    @DrawableRes
    public static final int mbridge_splash_notice = 2131231587;

    @DrawableRes
    public static final int mbridge_splash_pop_ad = 2131231588;

    @DrawableRes
    public static final int mbridge_splash_pop_ad_en = 2131231589;

    @DrawableRes
    public static final int mbridge_splash_popview_close = 2131231590;

    @DrawableRes
    public static final int mbridge_splash_popview_default = 2131231591;

    @DrawableRes
    public static final int mbridge_video_common_full_star = 2131231592;

    @DrawableRes
    public static final int mbridge_video_common_full_while_star = 2131231593;

    @DrawableRes
    public static final int mbridge_video_common_half_star = 2131231594;

    @DrawableRes
    public static final int md_btn_selected = 2131231595;

    @DrawableRes
    public static final int md_btn_selected_dark = 2131231596;

    @DrawableRes
    public static final int md_btn_selector = 2131231597;

    @DrawableRes
    public static final int md_btn_selector_dark = 2131231598;

    @DrawableRes
    public static final int md_btn_shape = 2131231599;

    @DrawableRes
    public static final int md_item_selected = 2131231600;

    @DrawableRes
    public static final int md_item_selected_dark = 2131231601;

    @DrawableRes
    public static final int md_item_selector = 2131231602;

    @DrawableRes
    public static final int md_item_selector_dark = 2131231603;

    @DrawableRes
    public static final int md_item_shape = 2131231604;

    @DrawableRes
    public static final int md_nav_back = 2131231605;

    @DrawableRes
    public static final int md_transparent = 2131231606;

    @DrawableRes
    public static final int monetization_ads_instream_internal_advertiser = 2131231607;

    @DrawableRes
    public static final int monetization_ads_instream_internal_advertiser_social = 2131231608;

    @DrawableRes
    public static final int monetization_ads_instream_internal_click_button = 2131231609;

    @DrawableRes
    public static final int monetization_ads_instream_internal_progress_display = 2131231610;

    @DrawableRes
    public static final int monetization_ads_instream_internal_progress_display_v2 = 2131231611;

    @DrawableRes
    public static final int monetization_ads_instream_internal_skip = 2131231612;

    @DrawableRes
    public static final int monetization_ads_instream_internal_skip_focused = 2131231613;

    @DrawableRes
    public static final int monetization_ads_instream_internal_skip_unfocused = 2131231614;

    @DrawableRes
    public static final int monetization_ads_internal_adtune_control_shape = 2131231615;

    @DrawableRes
    public static final int monetization_ads_internal_adtune_webview_container_shape = 2131231616;

    @DrawableRes
    public static final int monetization_ads_internal_adtune_white = 2131231617;

    @DrawableRes
    public static final int monetization_ads_internal_call_to_action_background = 2131231618;

    @DrawableRes
    public static final int monetization_ads_internal_call_to_action_background_dark = 2131231619;

    @DrawableRes
    public static final int monetization_ads_internal_call_to_action_background_light = 2131231620;

    @DrawableRes
    public static final int monetization_ads_internal_call_to_action_background_shape_blue = 2131231621;

    @DrawableRes
    public static final int monetization_ads_internal_call_to_action_blue_solid_background = 2131231622;

    @DrawableRes
    public static final int monetization_ads_internal_call_to_action_blue_stroke_background = 2131231623;

    @DrawableRes
    public static final int monetization_ads_internal_call_to_action_gradient_yellow_background = 2131231624;

    @DrawableRes
    public static final int monetization_ads_internal_circular_close_progress = 2131231625;

    @DrawableRes
    public static final int monetization_ads_internal_close_light = 2131231626;

    @DrawableRes
    public static final int monetization_ads_internal_controls_background = 2131231627;

    @DrawableRes
    public static final int monetization_ads_internal_default_adtune_feedback_icon = 2131231628;

    @DrawableRes
    public static final int monetization_ads_internal_feed_progress = 2131231629;

    @DrawableRes
    public static final int monetization_ads_internal_fullscreen_content_v1_background_tile = 2131231630;

    @DrawableRes
    public static final int monetization_ads_internal_fullscreen_content_v1_close_disabled = 2131231631;

    @DrawableRes
    public static final int monetization_ads_internal_fullscreen_content_v1_close_enabled = 2131231632;

    @DrawableRes
    public static final int monetization_ads_internal_google_play_icon_white = 2131231633;

    @DrawableRes
    public static final int monetization_ads_internal_ic_close_gray = 2131231634;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_off_app_install = 2131231635;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_off_default = 2131231636;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_off_default_focused = 2131231637;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_off_default_unfocused = 2131231638;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_off_fullscreen_content_v1 = 2131231639;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_off_fullscreen_content_v2 = 2131231640;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_on_app_install = 2131231641;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_on_default = 2131231642;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_on_default_focused = 2131231643;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_on_default_unfocused = 2131231644;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_on_fullscreen_content_v1 = 2131231645;

    @DrawableRes
    public static final int monetization_ads_internal_ic_sound_on_fullscreen_content_v2 = 2131231646;

    @DrawableRes
    public static final int monetization_ads_internal_icon_empty = 2131231647;

    @DrawableRes
    public static final int monetization_ads_internal_icon_grey_solid_background_small_corners = 2131231648;

    @DrawableRes
    public static final int monetization_ads_internal_instream_adtune_control_v2 = 2131231649;

    @DrawableRes
    public static final int monetization_ads_internal_instream_adtune_control_v2_focused = 2131231650;

    @DrawableRes
    public static final int monetization_ads_internal_instream_adtune_control_v2_unfocused = 2131231651;

    @DrawableRes
    public static final int monetization_ads_internal_instream_advertiser_block_background = 2131231652;

    @DrawableRes
    public static final int monetization_ads_internal_instream_advertiser_block_background_focused = 2131231653;

    @DrawableRes
    public static final int monetization_ads_internal_instream_advertiser_block_background_unfocused = 2131231654;

    @DrawableRes
    public static final int monetization_ads_internal_instream_call_to_action_background = 2131231655;

    @DrawableRes
    public static final int monetization_ads_internal_instream_ic_sound_off_v2 = 2131231656;

    @DrawableRes
    public static final int monetization_ads_internal_instream_ic_sound_off_v2_focused = 2131231657;

    @DrawableRes
    public static final int monetization_ads_internal_instream_ic_sound_on_v2 = 2131231658;

    @DrawableRes
    public static final int monetization_ads_internal_instream_ic_sound_on_v2_focused = 2131231659;

    @DrawableRes
    public static final int monetization_ads_internal_instream_skip_arrow = 2131231660;

    @DrawableRes
    public static final int monetization_ads_internal_instream_trademark_icon = 2131231661;

    @DrawableRes
    public static final int monetization_ads_internal_landscape_close_button = 2131231662;

    @DrawableRes
    public static final int monetization_ads_internal_multibanner_left_button_icon = 2131231663;

    @DrawableRes
    public static final int monetization_ads_internal_multibanner_right_button_icon = 2131231664;

    @DrawableRes
    public static final int monetization_ads_internal_mute_checkable_app_install = 2131231665;

    @DrawableRes
    public static final int monetization_ads_internal_mute_checkable_default = 2131231666;

    @DrawableRes
    public static final int monetization_ads_internal_mute_checkable_fullscreen_content_v1 = 2131231667;

    @DrawableRes
    public static final int monetization_ads_internal_qrcode_container_background = 2131231668;

    @DrawableRes
    public static final int monetization_ads_internal_qrcode_view_background = 2131231669;

    @DrawableRes
    public static final int monetization_ads_internal_rating_bar = 2131231670;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_close = 2131231671;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_close_verification_background = 2131231672;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_close_verification_button_close_background = 2131231673;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_close_verification_button_dismiss_background = 2131231674;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_close_with_padding = 2131231675;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_feedback = 2131231676;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_feedback_with_padding = 2131231677;

    @DrawableRes
    public static final int monetization_ads_internal_rewarded_timer_background = 2131231678;

    @DrawableRes
    public static final int monetization_ads_internal_sponsored_container_background = 2131231679;

    @DrawableRes
    public static final int monetization_ads_internal_star_black = 2131231680;

    @DrawableRes
    public static final int monetization_ads_internal_star_black_16dp = 2131231681;

    @DrawableRes
    public static final int monetization_ads_internal_star_half_black = 2131231682;

    @DrawableRes
    public static final int monetization_ads_internal_star_half_black_16dp = 2131231683;

    @DrawableRes
    public static final int monetization_ads_mediation_api_feedback_icon = 2131231684;

    @DrawableRes
    public static final int monetization_ads_video_ic_replay = 2131231685;

    @DrawableRes
    public static final int monetization_ads_video_progress_bar_background = 2131231686;

    @DrawableRes
    public static final int mtrl_bottomsheet_drag_handle = 2131231687;

    @DrawableRes
    public static final int mtrl_checkbox_button = 2131231688;

    @DrawableRes
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231689;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon = 2131231690;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231691;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231692;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231693;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231694;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231695;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231696;

    @DrawableRes
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231697;

    @DrawableRes
    public static final int mtrl_dialog_background = 2131231698;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131231699;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131231700;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131231701;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131231702;

    @DrawableRes
    public static final int mtrl_ic_check_mark = 2131231703;

    @DrawableRes
    public static final int mtrl_ic_checkbox_checked = 2131231704;

    @DrawableRes
    public static final int mtrl_ic_checkbox_unchecked = 2131231705;

    @DrawableRes
    public static final int mtrl_ic_error = 2131231706;

    @DrawableRes
    public static final int mtrl_ic_indeterminate = 2131231707;

    @DrawableRes
    public static final int mtrl_navigation_bar_item_background = 2131231708;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131231709;

    @DrawableRes
    public static final int mtrl_popupmenu_background_overlay = 2131231710;

    @DrawableRes
    public static final int mtrl_switch_thumb = 2131231711;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked = 2131231712;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_pressed = 2131231713;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231714;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed = 2131231715;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_checked = 2131231716;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231717;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked = 2131231718;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231719;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231720;

    @DrawableRes
    public static final int mtrl_switch_track = 2131231721;

    @DrawableRes
    public static final int mtrl_switch_track_decoration = 2131231722;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131231723;

    @DrawableRes
    public static final int native_animation_background = 2131231724;

    @DrawableRes
    public static final int navigation_empty_icon = 2131231725;

    /**
     * This value is two above navigation_empty_icon: 2131231725 to 2131231727.
     */
    @DrawableRes
    public static final int neutral_counter_background = 2131231727;

    @DrawableRes
    public static final int notification_action_background = 2131231728;

    @DrawableRes
    public static final int notification_bg = 2131231729;

    @DrawableRes
    public static final int notification_bg_low = 2131231730;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131231731;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131231732;

    @DrawableRes
    public static final int notification_bg_normal = 2131231733;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131231734;

    @DrawableRes
    public static final int notification_icon_background = 2131231735;

    @DrawableRes
    public static final int notification_oversize_large_icon_bg = 2131231736;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131231737;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131231738;

    @DrawableRes
    public static final int notification_tile_bg = 2131231739;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131231740;

    @DrawableRes
    public static final int offline_dialog_background = 2131231741;

    @DrawableRes
    public static final int offline_dialog_default_icon_42dp = 2131231742;

    @DrawableRes
    public static final int oval_accent = 2131231743;

    @DrawableRes
    public static final int oval_border_primary = 2131231744;

    @DrawableRes
    public static final int oval_disabled = 2131231745;

    @DrawableRes
    public static final int oval_offline = 2131231746;

    @DrawableRes
    public static final int oval_online = 2131231747;

    @DrawableRes
    public static final int oval_white = 2131231748;

    @DrawableRes
    public static final int overflow_menu_button = 2131231749;

    @DrawableRes
    public static final int preference_list_divider_material = 2131231750;

    @DrawableRes
    public static final int sheet_drag_handle = 2131231751;

    @DrawableRes
    public static final int switch_thumb = 2131231752;

    @DrawableRes
    public static final int switch_track = 2131231753;

    @DrawableRes
    public static final int table_cell_background = 2131231754;

    @DrawableRes
    public static final int test_level_drawable = 2131231755;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131231756;

    @DrawableRes
    public static final int tooltip_frame_light = 2131231757;

    @DrawableRes
    public static final int tt_ad_arrow_backward = 2131231758;

    @DrawableRes
    public static final int tt_ad_arrow_forward = 2131231759;

    @DrawableRes
    public static final int tt_ad_arrow_right = 2131231760;

    @DrawableRes
    public static final int tt_ad_bg_header_gradient = 2131231761;

    @DrawableRes
    public static final int tt_ad_closed_background_300_250 = 2131231762;

    @DrawableRes
    public static final int tt_ad_closed_background_320_50 = 2131231763;

    @DrawableRes
    public static final int tt_ad_feedback = 2131231764;

    @DrawableRes
    public static final int tt_ad_feedback_new = 2131231765;

    @DrawableRes
    public static final int tt_ad_link = 2131231766;

    @DrawableRes
    public static final int tt_ad_logo = 2131231767;

    @DrawableRes
    public static final int tt_ad_refresh = 2131231768;

    @DrawableRes
    public static final int tt_ad_threedots = 2131231769;

    @DrawableRes
    public static final int tt_ad_xmark = 2131231770;

    @DrawableRes
    public static final int tt_ad_zoom_down = 2131231771;

    @DrawableRes
    public static final int tt_ad_zoom_up = 2131231772;

    @DrawableRes
    public static final int tt_app_open_top_bg = 2131231773;

    @DrawableRes
    public static final int tt_blue_hand = 2131231774;

    @DrawableRes
    public static final int tt_button_back = 2131231775;

    @DrawableRes
    public static final int tt_button_blue_back = 2131231776;

    @DrawableRes
    public static final int tt_close_btn = 2131231777;

    @DrawableRes
    public static final int tt_close_move_details_normal = 2131231778;

    @DrawableRes
    public static final int tt_close_move_details_pressed = 2131231779;

    @DrawableRes
    public static final int tt_dislike_icon = 2131231780;

    @DrawableRes
    public static final int tt_dislike_icon2 = 2131231781;

    @DrawableRes
    public static final int tt_dislike_toast = 2131231782;

    @DrawableRes
    public static final int tt_enlarge_video = 2131231783;

    @DrawableRes
    public static final int tt_item_background_material = 2131231784;

    @DrawableRes
    public static final int tt_lefterbackicon_titlebar = 2131231785;

    @DrawableRes
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231786;

    @DrawableRes
    public static final int tt_lefterbackicon_titlebar_press = 2131231787;

    @DrawableRes
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231788;

    @DrawableRes
    public static final int tt_mute = 2131231789;

    @DrawableRes
    public static final int tt_new_pause_video = 2131231790;

    @DrawableRes
    public static final int tt_new_pause_video_press = 2131231791;

    @DrawableRes
    public static final int tt_new_play_video = 2131231792;

    @DrawableRes
    public static final int tt_normalscreen_loading = 2131231793;

    @DrawableRes
    public static final int tt_pangle_ad_close_drawable = 2131231794;

    @DrawableRes
    public static final int tt_refreshing_video_textpage_normal = 2131231795;

    @DrawableRes
    public static final int tt_refreshing_video_textpage_pressed = 2131231796;

    @DrawableRes
    public static final int tt_report_ad_arrow = 2131231797;

    @DrawableRes
    public static final int tt_reward_full_feedback = 2131231798;

    @DrawableRes
    public static final int tt_reward_full_mute = 2131231799;

    @DrawableRes
    public static final int tt_reward_full_unmute = 2131231800;

    @DrawableRes
    public static final int tt_shadow_fullscreen_top = 2131231801;

    @DrawableRes
    public static final int tt_shadow_lefterback_titlebar = 2131231802;

    @DrawableRes
    public static final int tt_shadow_lefterback_titlebar_press = 2131231803;

    @DrawableRes
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231804;

    @DrawableRes
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231805;

    @DrawableRes
    public static final int tt_shrink_fullscreen = 2131231806;

    @DrawableRes
    public static final int tt_shrink_video = 2131231807;

    @DrawableRes
    public static final int tt_skip_btn = 2131231808;

    @DrawableRes
    public static final int tt_splash_hand = 2131231809;

    @DrawableRes
    public static final int tt_splash_hand2 = 2131231810;

    @DrawableRes
    public static final int tt_splash_rock = 2131231811;

    @DrawableRes
    public static final int tt_splash_shake_hand = 2131231812;

    @DrawableRes
    public static final int tt_splash_slide_right_bg = 2131231813;

    @DrawableRes
    public static final int tt_splash_slide_right_circle = 2131231814;

    @DrawableRes
    public static final int tt_splash_slide_up_10 = 2131231815;

    @DrawableRes
    public static final int tt_splash_slide_up_arrow = 2131231816;

    @DrawableRes
    public static final int tt_splash_slide_up_bg = 2131231817;

    @DrawableRes
    public static final int tt_splash_slide_up_circle = 2131231818;

    @DrawableRes
    public static final int tt_splash_slide_up_finger = 2131231819;

    @DrawableRes
    public static final int tt_splash_twist = 2131231820;

    @DrawableRes
    public static final int tt_splash_unlock_btn_bg = 2131231821;

    @DrawableRes
    public static final int tt_splash_unlock_icon_empty = 2131231822;

    @DrawableRes
    public static final int tt_splash_unlock_image_arrow = 2131231823;

    @DrawableRes
    public static final int tt_splash_unlock_image_go = 2131231824;

    @DrawableRes
    public static final int tt_star = 2131231825;

    @DrawableRes
    public static final int tt_star_thick = 2131231826;

    @DrawableRes
    public static final int tt_star_thick_dark = 2131231827;

    @DrawableRes
    public static final int tt_suggestion_logo = 2131231828;

    @DrawableRes
    public static final int tt_titlebar_close_drawable = 2131231829;

    @DrawableRes
    public static final int tt_titlebar_close_for_dark = 2131231830;

    @DrawableRes
    public static final int tt_titlebar_close_press = 2131231831;

    @DrawableRes
    public static final int tt_titlebar_close_press_for_dark = 2131231832;

    @DrawableRes
    public static final int tt_ugen_rating_star = 2131231833;

    @DrawableRes
    public static final int tt_unmute = 2131231834;

    @DrawableRes
    public static final int tt_up_slide = 2131231835;

    @DrawableRes
    public static final int tt_user = 2131231836;

    @DrawableRes
    public static final int tt_user_info = 2131231837;

    @DrawableRes
    public static final int tt_video_close_drawable = 2131231838;

    @DrawableRes
    public static final int tt_white_hand = 2131231839;

    @DrawableRes
    public static final int tt_white_lefterbackicon_titlebar = 2131231840;

    @DrawableRes
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231841;

    @DrawableRes
    public static final int tt_white_righterbackicon_titlebar = 2131231842;

    @DrawableRes
    public static final int tt_white_slide_up = 2131231843;

    @DrawableRes
    public static final int tt_wriggle_union = 2131231844;

    @DrawableRes
    public static final int tt_wriggle_union_white = 2131231845;

    @DrawableRes
    public static final int warning_counter_background = 2131231846;

    @DrawableRes
    public static final int warning_error_counter_background = 2131231847;

    @DrawableRes
    public static final int zmaticoo_bg_ad_skip = 2131231848;

    @DrawableRes
    public static final int zmaticoo_ic_arrow_left = 2131231849;

    @DrawableRes
    public static final int zmaticoo_ic_close = 2131231850;

    @DrawableRes
    public static final int zmaticoo_ic_close_countdown = 2131231851;

    @DrawableRes
    public static final int zmaticoo_ic_close_small = 2131231852;

    @DrawableRes
    public static final int zmaticoo_ic_logo = 2131231853;

    @DrawableRes
    public static final int zmaticoo_ic_logo_small = 2131231854;

    @DrawableRes
    public static final int zmaticoo_ic_native_close = 2131231855;

    @DrawableRes
    public static final int zmaticoo_native_action_btn_background = 2131231856;

    /**
     * This is the last field with an initializer. Its 2131231857 is 1068 above the first field's
     * 2131230789.
     */
    @DrawableRes
    public static final int zmaticoo_text_bg_native_close_reason = 2131231857;

    // Set at class initialization, so these ids are not compile-time constants.
    static {
        // The block runs once, when the JVM initializes this class, and makes the eleven
        // assignments in this order. No assignment reads another field, so reordering them changes
        // no result.
        ic_balance_history = 2131231317;
        // An int field holds 0 until its assignment runs. Nothing in this class reads these fields
        // during initialization, and the JVM finishes initializing the class before any outside
        // read returns, so callers see the assigned values.
        ic_child_safety_standards = 2131231328;
        ic_community = 2131231331;
        ic_login = 2131231352;
        ic_logout = 2131231354;
        // From here the values skip ahead. ic_privacy_policy's 2131231382 is thirty above
        // ic_logout's 2131231354, matching where the field sits among its alphabetical neighbours
        // above.
        ic_privacy_policy = 2131231382;
        ic_rate_app = 2131231384;
        ic_report_child_safety_standards = 2131231385;
        ic_support = 2131231398;
        ic_terms_and_conditions = 2131231403;
        // This is the final assignment, and the block's values rise from 2131231317 at the top to
        // 2131231404 here. This value is one below im_back, the next field in declaration order.
        ic_vk_group = 2131231404;
    }
}
