/*
 * Maps each drawable resource name to the int ID that the Android resource system uses to find it,
 * as compile-time constants and nothing more: the class has no state and no methods. Code
 * elsewhere passes one of these values to the Resources API, for example to load an image or set a
 * view background, and gets back the drawable packaged under that name. Names are in alphabetical
 * order and the IDs rise strictly with them, so no two fields share a value. The IDs do leave
 * gaps: there are values between neighbours that this class does not list.
 */
package com.ru.notifications.vk.feature.action.history;

/**
 * Declared final with only static members, so callers read fields through the class name and
 * nothing needs an instance.
 */
public final class R$drawable {
  /**
   * Each ID follows the standard Android layout: the top byte is the package, the next byte is the
   * resource type, and the low 16 bits are the entry index. Here 2131230789 is 0x7F080045, which
   * gives package 0x7F, type 0x08 and entry 0x45, that is 69. Every field in this class has the
   * same 0x7F08 prefix. The value is only a lookup key; it says nothing about the image, its size
   * or its colour.
   */
  public static final int a_ic_jumping_loader = 2131230789;
  
  public static final int a_ic_loader = 2131230790;
  
  public static final int a_ic_notification_settings_alert = 2131230791;
  
  public static final int a_ic_notification_settings_alert_24 = 2131230792;
  
  /**
   * Every field is a static final int with a constant initializer, so javac copies the number into
   * each class that reads it. If a value here changes, classes already compiled against the old
   * number keep using it until they are rebuilt. Such a mismatch makes a lookup return a different
   * drawable, or throw Resources.NotFoundException when no resource has that ID.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230793;
  
  public static final int abc_action_bar_item_background_material = 2131230794;
  
  public static final int abc_btn_borderless_material = 2131230795;
  
  public static final int abc_btn_check_material = 2131230796;
  
  public static final int abc_btn_check_material_anim = 2131230797;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230798;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230799;
  
  public static final int abc_btn_colored_material = 2131230800;
  
  public static final int abc_btn_default_mtrl_shape = 2131230801;
  
  public static final int abc_btn_radio_material = 2131230802;
  
  public static final int abc_btn_radio_material_anim = 2131230803;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230804;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230805;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230806;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230807;
  
  public static final int abc_cab_background_internal_bg = 2131230808;
  
  public static final int abc_cab_background_top_material = 2131230809;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230810;
  
  public static final int abc_control_background_material = 2131230811;
  
  public static final int abc_dialog_material_background = 2131230812;
  
  public static final int abc_edit_text_material = 2131230813;
  
  public static final int abc_ic_ab_back_material = 2131230814;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230815;
  
  public static final int abc_ic_clear_material = 2131230816;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230817;
  
  public static final int abc_ic_go_search_api_material = 2131230818;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230819;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230820;
  
  public static final int abc_ic_menu_overflow_material = 2131230821;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230822;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230823;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230824;
  
  public static final int abc_ic_search_api_material = 2131230825;
  
  public static final int abc_ic_voice_search_api_material = 2131230826;
  
  public static final int abc_item_background_holo_dark = 2131230827;
  
  public static final int abc_item_background_holo_light = 2131230828;
  
  public static final int abc_list_divider_material = 2131230829;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230830;
  
  public static final int abc_list_focused_holo = 2131230831;
  
  public static final int abc_list_longpressed_holo = 2131230832;
  
  public static final int abc_list_pressed_holo_dark = 2131230833;
  
  public static final int abc_list_pressed_holo_light = 2131230834;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230835;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230836;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230837;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230838;
  
  public static final int abc_list_selector_holo_dark = 2131230839;
  
  public static final int abc_list_selector_holo_light = 2131230840;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230841;
  
  public static final int abc_popup_background_mtrl_mult = 2131230842;
  
  public static final int abc_ratingbar_indicator_material = 2131230843;
  
  public static final int abc_ratingbar_material = 2131230844;
  
  public static final int abc_ratingbar_small_material = 2131230845;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230846;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230847;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230848;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230849;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230850;
  
  public static final int abc_seekbar_thumb_material = 2131230851;
  
  public static final int abc_seekbar_tick_mark_material = 2131230852;
  
  public static final int abc_seekbar_track_material = 2131230853;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230854;
  
  public static final int abc_spinner_textfield_background_material = 2131230855;
  
  public static final int abc_star_black_48dp = 2131230856;
  
  public static final int abc_star_half_black_48dp = 2131230857;
  
  public static final int abc_switch_thumb_material = 2131230858;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230859;
  
  public static final int abc_tab_indicator_material = 2131230860;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230861;
  
  public static final int abc_text_cursor_material = 2131230862;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230863;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230864;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230865;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230866;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230867;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230868;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230869;
  
  public static final int abc_textfield_search_material = 2131230870;
  
  /**
   * This closes the first unbroken run: from 2131230789 up to 2131230871 each ID is exactly one
   * more than the one before, which gives 83 consecutive entries, 0x45 through 0x97.
   */
  public static final int abc_vector_test = 2131230871;
  
  /**
   * The ID jumps here from 2131230871 to 2131230960 and skips 88 values, so entry 0xF0 (240)
   * follows 0x97 (151). Because of such gaps, code must not find one drawable by adding an offset
   * to another's ID. It also must not loop over a numeric range and treat every value as a field
   * of this class.
   */
  public static final int avd_hide_password = 2131230960;
  
  public static final int avd_show_password = 2131230961;
  
  /**
   * A single value is skipped here (2131230962), and another before bg_cornered_logo_about
   * (2131230968). Even neighbours that share a name prefix are therefore not guaranteed
   * consecutive IDs.
   */
  public static final int bg_bottom_sheet_dialog = 2131230963;
  
  public static final int bg_button_action = 2131230964;
  
  public static final int bg_button_disabled = 2131230965;
  
  public static final int bg_button_selector = 2131230966;
  
  public static final int bg_card_normal = 2131230967;
  
  public static final int bg_cornered_logo_about = 2131230969;
  
  public static final int bg_cornered_white = 2131230970;
  
  public static final int bg_history_time = 2131230971;
  
  /**
   * The fifteen bg_item_history_ fields that start here take the consecutive IDs 2131230975
   * through 2131230989. The three values 2131230972 to 2131230974 lie between bg_history_time and
   * this group and are not named in this class.
   */
  public static final int bg_item_history_account_access_lost = 2131230975;
  
  public static final int bg_item_history_account_access_restored = 2131230976;
  
  public static final int bg_item_history_alert_negative = 2131230977;
  
  public static final int bg_item_history_alert_positive = 2131230978;
  
  public static final int bg_item_history_disable_subscription = 2131230979;
  
  public static final int bg_item_history_enable_subscription = 2131230980;
  
  public static final int bg_item_history_info_remove = 2131230981;
  
  public static final int bg_item_history_info_set_edit = 2131230982;
  
  public static final int bg_item_history_offline = 2131230983;
  
  public static final int bg_item_history_online = 2131230984;
  
  public static final int bg_item_history_photo = 2131230985;
  
  public static final int bg_item_history_status_audio = 2131230986;
  
  public static final int bg_item_history_status_audio_stop = 2131230987;
  
  public static final int bg_item_history_target_access_lost = 2131230988;
  
  public static final int bg_item_history_target_access_restored = 2131230989;
  
  public static final int bg_oval = 2131230990;
  
  public static final int bg_oval_with_stroke = 2131230991;
  
  public static final int bg_popup = 2131230992;
  
  public static final int bg_selectable_item = 2131230993;
  
  /**
   * After bg_selectable_item at entry 0x111 (273) the next listed ID is entry 0x1A2 (418), a skip
   * of 144 values. The btn_ group that starts here then runs without a gap from 2131231138 to
   * 2131231146.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231138;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231139;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231140;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231141;
  
  public static final int btn_oval = 2131231142;
  
  public static final int btn_radio_off_mtrl = 2131231143;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231144;
  
  public static final int btn_radio_on_mtrl = 2131231145;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231146;
  
  public static final int design_fab_background = 2131231179;
  
  public static final int design_ic_visibility = 2131231180;
  
  public static final int design_ic_visibility_off = 2131231181;
  
  public static final int design_password_eye = 2131231182;
  
  public static final int design_snackbar_background = 2131231183;
  
  public static final int edit_text_cursor = 2131231186;
  
  public static final int fg_clickable_item = 2131231269;
  
  public static final int fg_gradient = 2131231270;
  
  /**
   * The thirteen ic_action_history_ fields run consecutively from 2131231300 to 2131231312,
   * entries 0x244 to 0x250. Two values are skipped before ic_arrow_back_black_24 at 2131231315.
   */
  public static final int ic_action_history_activated_banned = 2131231300;
  
  public static final int ic_action_history_activated_deleted = 2131231301;
  
  public static final int ic_action_history_can_access_closed = 2131231302;
  
  public static final int ic_action_history_can_not_access_closed = 2131231303;
  
  public static final int ic_action_history_closed_is_closed = 2131231304;
  
  public static final int ic_action_history_deactivated_banned = 2131231305;
  
  public static final int ic_action_history_deactivated_deleted = 2131231306;
  
  public static final int ic_action_history_info = 2131231307;
  
  public static final int ic_action_history_online_invisible = 2131231308;
  
  public static final int ic_action_history_opened_is_closed = 2131231309;
  
  public static final int ic_action_history_sex = 2131231310;
  
  public static final int ic_action_history_status_audio = 2131231311;
  
  public static final int ic_action_history_status_audio_stop = 2131231312;
  
  public static final int ic_arrow_back_black_24 = 2131231315;
  
  /**
   * Callers refer to this field, and the two that follow it, by this exact spelling. Renaming a
   * field here means updating every class that reads it, and those classes must be recompiled to
   * pick up the new name.
   */
  public static final int ic_balance_replanishment = 2131231318;
  
  public static final int ic_balance_replanishment_advertising = 2131231319;
  
  public static final int ic_balance_replanishment_gift = 2131231320;
  
  public static final int ic_call_answer = 2131231322;
  
  public static final int ic_call_answer_low = 2131231323;
  
  public static final int ic_call_answer_video = 2131231324;
  
  public static final int ic_call_answer_video_low = 2131231325;
  
  public static final int ic_call_decline = 2131231326;
  
  public static final int ic_call_decline_low = 2131231327;
  
  public static final int ic_clear_black_24 = 2131231329;
  
  public static final int ic_clock_black_24dp = 2131231330;
  
  public static final int ic_cross_24 = 2131231332;
  
  public static final int ic_cross_black_24 = 2131231333;
  
  public static final int ic_delete = 2131231334;
  
  public static final int ic_expand_less_22px = 2131231335;
  
  public static final int ic_expand_more_22px = 2131231336;
  
  public static final int ic_filter_checked = 2131231337;
  
  public static final int ic_filter_clear = 2131231338;
  
  public static final int ic_filter_targets = 2131231339;
  
  public static final int ic_filter_targets_selected = 2131231340;
  
  /**
   * The ic_history_ fields take 2131231343 to 2131231348, next to ic_info at 2131231349. They are
   * a separate block from the bg_item_history_ IDs above, and names in both groups end the same
   * way, so choose the field by its full prefix.
   */
  public static final int ic_history_account_access_lost = 2131231343;
  
  public static final int ic_history_account_access_restored = 2131231344;
  
  public static final int ic_history_disable_subscription = 2131231345;
  
  public static final int ic_history_enable_subscription = 2131231346;
  
  public static final int ic_history_target_access_lost = 2131231347;
  
  public static final int ic_history_target_access_restored = 2131231348;
  
  public static final int ic_info = 2131231349;
  
  public static final int ic_keyboard_black_24dp = 2131231350;
  
  public static final int ic_logo_24 = 2131231353;
  
  public static final int ic_m3_chip_check = 2131231355;
  
  public static final int ic_m3_chip_checked_circle = 2131231356;
  
  public static final int ic_m3_chip_close = 2131231357;
  
  public static final int ic_mtrl_arrow_circle = 2131231359;
  
  public static final int ic_mtrl_checked_circle = 2131231360;
  
  public static final int ic_mtrl_chip_checked_black = 2131231361;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231362;
  
  public static final int ic_mtrl_chip_close_circle = 2131231363;
  
  /**
   * The ic_notification_setting_ run starts one value after ic_mtrl_chip_close_circle (2131231363)
   * and skips 2131231364. From here up to ic_platform_windows_phone every ID rises by exactly one.
   */
  public static final int ic_notification_setting_balance = 2131231365;
  
  public static final int ic_notification_setting_battery_optimizations = 2131231366;
  
  public static final int ic_notification_setting_event = 2131231367;
  
  public static final int ic_notification_setting_post_notifications_permission = 2131231368;
  
  public static final int ic_notification_setting_secure_autostart = 2131231369;
  
  public static final int ic_notification_setting_wake_screen = 2131231370;
  
  public static final int ic_notification_settings = 2131231371;
  
  public static final int ic_options = 2131231372;
  
  public static final int ic_platform_android = 2131231373;
  
  public static final int ic_platform_invisible = 2131231374;
  
  public static final int ic_platform_ipad = 2131231375;
  
  public static final int ic_platform_iphone = 2131231376;
  
  public static final int ic_platform_unknown = 2131231377;
  
  public static final int ic_platform_web = 2131231378;
  
  public static final int ic_platform_web_mobile = 2131231379;
  
  public static final int ic_platform_windows = 2131231380;
  
  public static final int ic_platform_windows_phone = 2131231381;
  
  public static final int ic_search_black_24 = 2131231386;
  
  /**
   * 28 values, 2131231387 through 2131231414, are skipped between ic_search_black_24 and this
   * field.
   */
  public static final int img_history_account_access = 2131231415;
  
  public static final int m3_avd_hide_password = 2131231418;
  
  public static final int m3_avd_show_password = 2131231419;
  
  public static final int m3_bottom_sheet_drag_handle = 2131231420;
  
  public static final int m3_password_eye = 2131231421;
  
  public static final int m3_popupmenu_background_overlay = 2131231422;
  
  public static final int m3_radiobutton_ripple = 2131231423;
  
  public static final int m3_selection_control_ripple = 2131231424;
  
  public static final int m3_split_button_chevron_avd = 2131231425;
  
  public static final int m3_tabs_background = 2131231426;
  
  public static final int m3_tabs_line_indicator = 2131231427;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231428;
  
  public static final int m3_tabs_transparent_background = 2131231429;
  
  public static final int material_cursor_drawable = 2131231430;
  
  public static final int material_ic_calendar_black_24dp = 2131231431;
  
  public static final int material_ic_clear_black_24dp = 2131231432;
  
  public static final int material_ic_edit_black_24dp = 2131231433;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231434;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231435;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231436;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231437;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231438;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231439;
  
  /**
   * The largest gap in the class comes before this field: 155 values between 2131231439 and
   * 2131231595, so the entry index moves from 0x2AF (687) to 0x36B (875). The md_ group then runs
   * consecutively up to md_transparent at 2131231606.
   */
  public static final int md_btn_selected = 2131231595;
  
  public static final int md_btn_selected_dark = 2131231596;
  
  public static final int md_btn_selector = 2131231597;
  
  public static final int md_btn_selector_dark = 2131231598;
  
  public static final int md_btn_shape = 2131231599;
  
  public static final int md_item_selected = 2131231600;
  
  public static final int md_item_selected_dark = 2131231601;
  
  public static final int md_item_selector = 2131231602;
  
  public static final int md_item_selector_dark = 2131231603;
  
  public static final int md_item_shape = 2131231604;
  
  public static final int md_nav_back = 2131231605;
  
  public static final int md_transparent = 2131231606;
  
  /**
   * Another 80 values are skipped after md_transparent. The mtrl_ fields from here to
   * mtrl_tabs_default_indicator are 37 consecutive IDs, 2131231687 to 2131231723.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231687;
  
  public static final int mtrl_checkbox_button = 2131231688;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231689;
  
  public static final int mtrl_checkbox_button_icon = 2131231690;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231691;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231692;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231693;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231694;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231695;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231696;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231697;
  
  public static final int mtrl_dialog_background = 2131231698;
  
  public static final int mtrl_dropdown_arrow = 2131231699;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231700;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231701;
  
  public static final int mtrl_ic_cancel = 2131231702;
  
  public static final int mtrl_ic_check_mark = 2131231703;
  
  public static final int mtrl_ic_checkbox_checked = 2131231704;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231705;
  
  public static final int mtrl_ic_error = 2131231706;
  
  public static final int mtrl_ic_indeterminate = 2131231707;
  
  public static final int mtrl_navigation_bar_item_background = 2131231708;
  
  public static final int mtrl_popupmenu_background = 2131231709;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231710;
  
  public static final int mtrl_switch_thumb = 2131231711;
  
  public static final int mtrl_switch_thumb_checked = 2131231712;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231713;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231714;
  
  public static final int mtrl_switch_thumb_pressed = 2131231715;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231716;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231717;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231718;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231719;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231720;
  
  public static final int mtrl_switch_track = 2131231721;
  
  public static final int mtrl_switch_track_decoration = 2131231722;
  
  public static final int mtrl_tabs_default_indicator = 2131231723;
  
  /**
   * A single value is skipped on each side of this field (2131231724 and 2131231726); 2131231727
   * is skipped as well. The notification_ fields after it are consecutive from 2131231728 to
   * 2131231740.
   */
  public static final int navigation_empty_icon = 2131231725;
  
  public static final int notification_action_background = 2131231728;
  
  public static final int notification_bg = 2131231729;
  
  public static final int notification_bg_low = 2131231730;
  
  public static final int notification_bg_low_normal = 2131231731;
  
  public static final int notification_bg_low_pressed = 2131231732;
  
  public static final int notification_bg_normal = 2131231733;
  
  public static final int notification_bg_normal_pressed = 2131231734;
  
  public static final int notification_icon_background = 2131231735;
  
  public static final int notification_oversize_large_icon_bg = 2131231736;
  
  public static final int notification_template_icon_bg = 2131231737;
  
  public static final int notification_template_icon_low_bg = 2131231738;
  
  public static final int notification_tile_bg = 2131231739;
  
  public static final int notify_panel_notification_icon_bg = 2131231740;
  
  public static final int oval_accent = 2131231743;
  
  public static final int oval_border_primary = 2131231744;
  
  public static final int oval_disabled = 2131231745;
  
  public static final int oval_offline = 2131231746;
  
  public static final int oval_online = 2131231747;
  
  public static final int oval_white = 2131231748;
  
  public static final int sheet_drag_handle = 2131231751;
  
  public static final int switch_thumb = 2131231752;
  
  public static final int switch_track = 2131231753;
  
  /**
   * 2131231754 is skipped before this field. From here to the end the IDs are consecutive again.
   */
  public static final int test_level_drawable = 2131231755;
  
  public static final int tooltip_frame_dark = 2131231756;
  
  /**
   * This is the highest ID in the class, entry 0x40D (1037), and it keeps the 0x7F08 prefix of the
   * first field. Every drawable listed here therefore falls between 0x7F080045 and 0x7F08040D.
   */
  public static final int tooltip_frame_light = 2131231757;
}
