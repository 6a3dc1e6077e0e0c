/*
 * Maps each string resource name to the int id that Android's Resources and Context.getString take
 * in place of a name. The class holds only static int fields and has no methods or other state.
 * Every id shown has the 0x7f14 prefix in its upper 16 bits, and the lower 16 bits give the
 * entry's index within that table. There are two kinds of field: those with an initializer are
 * compile-time constants, while the twelve blank finals get their values only in the static block
 * at the end of the class.
 */
package com.ru.notifications.vk.base;

/**
 * Every field is static, so callers read ids through the class itself and never need an instance.
 */
public final class R$string {
  /**
   * Worked example: 0x7f140001 splits into the shared prefix 0x7f14 and entry 0x0001. In this
   * first run, down to the ad ids, the values rise as the names go down the list, so
   * abc_action_bar_up_description below is 0x0002.
   */
  public static final int abc_action_bar_home_description = 0x7f140001;

  public static final int abc_action_bar_up_description = 0x7f140002;

  public static final int abc_action_menu_overflow_description = 0x7f140003;

  public static final int abc_action_mode_done = 0x7f140004;

  public static final int abc_activity_chooser_view_see_all = 0x7f140005;

  public static final int abc_activitychooserview_choose_application = 0x7f140006;

  public static final int abc_capital_off = 0x7f140007;

  public static final int abc_capital_on = 0x7f140008;

  public static final int abc_menu_alt_shortcut_label = 0x7f140009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f14000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f14000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f14000c;

  public static final int abc_menu_function_shortcut_label = 0x7f14000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f14000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f14000f;

  public static final int abc_menu_space_shortcut_label = 0x7f140010;

  public static final int abc_menu_sym_shortcut_label = 0x7f140011;

  public static final int abc_prepend_shortcut_label = 0x7f140012;

  public static final int abc_search_hint = 0x7f140013;

  public static final int abc_searchview_description_clear = 0x7f140014;

  public static final int abc_searchview_description_query = 0x7f140015;

  public static final int abc_searchview_description_search = 0x7f140016;

  public static final int abc_searchview_description_submit = 0x7f140017;

  public static final int abc_searchview_description_voice = 0x7f140018;

  public static final int abc_shareactionprovider_share_with = 0x7f140019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f14001a;

  public static final int abc_toolbar_collapse_description = 0x7f14001b;

  /**
   * The entry jumps from 0x001b above to 0x0030 here, so ids are not contiguous. Code must never
   * compute one id from another by adding an offset.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f140030;

  public static final int bottom_sheet_behavior = 0x7f140072;

  public static final int bottomsheet_action_collapse = 0x7f140073;

  public static final int bottomsheet_action_expand = 0x7f140074;

  public static final int bottomsheet_action_expand_halfway = 0x7f140075;

  public static final int bottomsheet_drag_handle_content_description = 0x7f140076;

  public static final int call_notification_answer_action = 0x7f140077;

  public static final int call_notification_answer_video_action = 0x7f140078;

  public static final int call_notification_decline_action = 0x7f140079;

  public static final int call_notification_hang_up_action = 0x7f14007a;

  public static final int call_notification_incoming_text = 0x7f14007b;

  public static final int call_notification_ongoing_text = 0x7f14007c;

  public static final int call_notification_screening_text = 0x7f14007d;

  public static final int character_counter_content_description = 0x7f140082;

  public static final int character_counter_overflowed_content_description = 0x7f140083;

  public static final int character_counter_pattern = 0x7f140084;

  public static final int clear_text_end_icon_content_description = 0x7f140086;

  public static final int common_google_play_services_unknown_issue = 0x7f140092;

  public static final int empty_list = 0x7f1400f6;

  public static final int empty_search_list = 0x7f1400f7;

  public static final int error_a11y_label = 0x7f1400fb;

  public static final int error_icon_content_description = 0x7f1400fd;

  public static final int exposed_dropdown_menu_content_description = 0x7f140134;

  public static final int fab_transformation_scrim_behavior = 0x7f140135;

  public static final int fab_transformation_sheet_behavior = 0x7f140136;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f140149;

  public static final int icon_content_description = 0x7f140158;

  public static final int item_view_role_description = 0x7f14015a;

  public static final int m3_exceed_max_badge_text_suffix = 0x7f14016b;

  public static final int m3_loading_indicator_content_description = 0x7f14016c;

  public static final int m3_ref_typeface_brand_medium = 0x7f14016d;

  public static final int m3_ref_typeface_brand_regular = 0x7f14016e;

  public static final int m3_ref_typeface_plain_medium = 0x7f14016f;

  public static final int m3_ref_typeface_plain_regular = 0x7f140170;

  public static final int m3_sys_motion_easing_emphasized = 0x7f140171;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f140172;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f140173;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f140174;

  public static final int m3_sys_motion_easing_legacy = 0x7f140175;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f140176;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f140177;

  public static final int m3_sys_motion_easing_linear = 0x7f140178;

  public static final int m3_sys_motion_easing_standard = 0x7f140179;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f14017a;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f14017b;

  public static final int material_clock_display_divider = 0x7f140182;

  public static final int material_clock_toggle_content_description = 0x7f140183;

  public static final int material_hour_24h_suffix = 0x7f140184;

  public static final int material_hour_selection = 0x7f140185;

  public static final int material_hour_suffix = 0x7f140186;

  public static final int material_minute_selection = 0x7f140187;

  public static final int material_minute_suffix = 0x7f140188;

  public static final int material_motion_easing_accelerated = 0x7f140189;

  public static final int material_motion_easing_decelerated = 0x7f14018a;

  public static final int material_motion_easing_emphasized = 0x7f14018b;

  public static final int material_motion_easing_linear = 0x7f14018c;

  public static final int material_motion_easing_standard = 0x7f14018d;

  public static final int material_slider_range_end = 0x7f14018e;

  public static final int material_slider_range_start = 0x7f14018f;

  public static final int material_slider_value = 0x7f140190;

  public static final int material_timepicker_am = 0x7f140191;

  public static final int material_timepicker_clock_mode_description = 0x7f140192;

  public static final int material_timepicker_hour = 0x7f140193;

  public static final int material_timepicker_minute = 0x7f140194;

  public static final int material_timepicker_pm = 0x7f140195;

  public static final int material_timepicker_select_time = 0x7f140196;

  public static final int material_timepicker_text_input_mode_description = 0x7f140197;

  public static final int mtrl_badge_numberless_content_description = 0x7f1401f4;

  public static final int mtrl_button_collapsed_content_description = 0x7f1401f5;

  public static final int mtrl_button_expanded_content_description = 0x7f1401f6;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1401f7;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1401f8;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1401f9;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f1401fa;

  public static final int mtrl_checkbox_button_path_checked = 0x7f1401fb;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f1401fc;

  public static final int mtrl_checkbox_button_path_name = 0x7f1401fd;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f1401fe;

  public static final int mtrl_checkbox_state_description_checked = 0x7f1401ff;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f140200;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f140201;

  public static final int mtrl_chip_close_icon_content_description = 0x7f140202;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140203;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140204;

  public static final int mtrl_picker_a11y_next_month = 0x7f140205;

  public static final int mtrl_picker_a11y_prev_month = 0x7f140206;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f140207;

  public static final int mtrl_picker_announce_current_selection = 0x7f140208;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f140209;

  public static final int mtrl_picker_cancel = 0x7f14020a;

  public static final int mtrl_picker_confirm = 0x7f14020b;

  public static final int mtrl_picker_date_header_selected = 0x7f14020c;

  public static final int mtrl_picker_date_header_title = 0x7f14020d;

  public static final int mtrl_picker_date_header_unselected = 0x7f14020e;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f14020f;

  public static final int mtrl_picker_end_date_description = 0x7f140210;

  public static final int mtrl_picker_invalid_format = 0x7f140211;

  public static final int mtrl_picker_invalid_format_example = 0x7f140212;

  public static final int mtrl_picker_invalid_format_use = 0x7f140213;

  public static final int mtrl_picker_invalid_range = 0x7f140214;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f140215;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f140216;

  public static final int mtrl_picker_out_of_range = 0x7f140217;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f140218;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f140219;

  public static final int mtrl_picker_range_header_selected = 0x7f14021a;

  public static final int mtrl_picker_range_header_title = 0x7f14021b;

  public static final int mtrl_picker_range_header_unselected = 0x7f14021c;

  public static final int mtrl_picker_save = 0x7f14021d;

  public static final int mtrl_picker_start_date_description = 0x7f14021e;

  public static final int mtrl_picker_text_input_date_hint = 0x7f14021f;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f140220;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f140221;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f140222;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f140223;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f140224;

  public static final int mtrl_picker_today_description = 0x7f140225;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140226;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f140227;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140228;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f140229;

  public static final int mtrl_picker_toggled_to_day_selection = 0x7f14022a;

  public static final int mtrl_picker_toggled_to_year_selection = 0x7f14022b;

  public static final int mtrl_switch_thumb_group_name = 0x7f14022c;

  public static final int mtrl_switch_thumb_path_checked = 0x7f14022d;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f14022e;

  public static final int mtrl_switch_thumb_path_name = 0x7f14022f;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f140230;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f140231;

  public static final int mtrl_switch_track_decoration_path = 0x7f140232;

  public static final int mtrl_switch_track_path = 0x7f140233;

  public static final int mtrl_timepicker_cancel = 0x7f140234;

  public static final int mtrl_timepicker_confirm = 0x7f140235;

  public static final int nav_rail_collapsed_a11y_label = 0x7f14023b;

  public static final int nav_rail_expanded_a11y_label = 0x7f14023c;

  public static final int password_toggle_content_description = 0x7f140259;

  public static final int path_password_eye = 0x7f14025a;

  public static final int path_password_eye_mask_strike_through = 0x7f14025b;

  public static final int path_password_eye_mask_visible = 0x7f14025c;

  public static final int path_password_strike_through = 0x7f14025d;

  /**
   * These nine ids happen to run consecutively from 0x7f14025e to 0x7f140266. Nothing in this
   * class enforces that, so choosing one by adding an index to platform_android would rely on an
   * ordering the code does not guarantee.
   */
  public static final int platform_android = 0x7f14025e;

  public static final int platform_invisible = 0x7f14025f;

  public static final int platform_ipad = 0x7f140260;

  public static final int platform_iphone = 0x7f140261;

  public static final int platform_unknown = 0x7f140262;

  public static final int platform_web = 0x7f140263;

  public static final int platform_web_mobile = 0x7f140264;

  public static final int platform_windows = 0x7f140265;

  public static final int platform_windows_phone = 0x7f140266;

  public static final int search_menu_title = 0x7f140282;

  public static final int searchbar_scrolling_view_behavior = 0x7f140283;

  public static final int searchview_clear_text_content_description = 0x7f140284;

  public static final int searchview_navigation_content_description = 0x7f140285;

  public static final int side_sheet_accessibility_pane_title = 0x7f140288;

  public static final int side_sheet_behavior = 0x7f140289;

  public static final int status_bar_notification_info_overflow = 0x7f14028e;

  /**
   * These three ad unit ids are plain constants, like the others. The text they point to is
   * resolved at run time from the resource table, not from anything in this class.
   */
  public static final int yandex_ads_banner_id_dev = 0x7f140350;

  public static final int yandex_ads_interstitial_id_dev = 0x7f140351;

  public static final int yandex_ads_rewarded_id_dev = 0x7f140352;

  /**
   * This is a blank final with no initializer, so it is not a compile-time constant. Its value
   * comes from the static block at the end, and it cannot be used as a case label in a switch.
   * Reading it from another class goes through this class's initialization instead of being copied
   * into the caller.
   */
  public static final int app_name;

  public static final int cancel;

  public static final int confirm;

  public static final int login;

  /**
   * This field has an initializer, so it is a compile-time constant. A class that reads it stores
   * 0x7f14027e directly, and a changed value reaches that caller only when the caller is rebuilt.
   * Unlike the blank finals around it, it may appear as a switch case label.
   */
  public static final int save = 0x7f14027e;

  public static final int delete;

  /**
   * This is another compile-time constant mixed in among the blank finals. Which kind a field is
   * depends only on whether it has an initializer, not on where it is declared.
   */
  public static final int update = 0x7f140349;

  public static final int clear_filter;

  public static final int its_clear;

  /**
   * This blank final, like the other subscription_ fields, is assigned in the static block.
   * Declaring it here without assigning it exactly once there would not compile.
   */
  public static final int subscription_template;

  public static final int subscription_action;

  public static final int subscription_friend;

  public static final int subscription_group;

  public static final int subscription_story;

  /**
   * Declaration order in this tail does not follow id order. For example, update (0x7f140349) is
   * declared before price_template (0x7f140269), and search (0x7f140280) falls between save and
   * screen_expired. Do not rely on field order to find neighbouring ids.
   */
  public static final int price_template = 0x7f140269;

  public static final int screen_expired = 0x7f14027f;

  public static final int wait = 0x7f14034d;

  public static final int search = 0x7f140280;

  // Assigned at class initialization, so these ids are not inlined as compile-time constants.
  static {
    // Java requires each blank final above to be definitely assigned exactly once before this
    // block ends. A missing or doubled assignment therefore fails to compile. The assignments here
    // are ordered by name, not by the order of the declarations.
    app_name = 0x7f14002f;
    // Blank-final ids share one number space with the constant ones and slot in between them. For
    // example, 0x7f140081 here lies between call_notification_screening_text (0x7f14007d) and
    // character_counter_content_description (0x7f140082), so any new value must not repeat an
    // existing id of either kind.
    cancel = 0x7f140081;
    clear_filter = 0x7f140085;
    confirm = 0x7f14009c;
    delete = 0x7f1400d9;
    its_clear = 0x7f14015b;
    login = 0x7f140168;
    // The subscription ids are not consecutive either. Action is 0x7f14028f, friend jumps to
    // 0x7f140292, and template, at 0x7f140295, comes after story even though it sorts first by
    // name.
    subscription_action = 0x7f14028f;
    subscription_friend = 0x7f140292;
    subscription_group = 0x7f140293;
    subscription_story = 0x7f140294;
    subscription_template = 0x7f140295;
  }
}
