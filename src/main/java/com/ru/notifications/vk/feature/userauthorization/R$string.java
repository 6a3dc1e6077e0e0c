/*
 * Holds one int constant per name, each a public static final field that other code can read by
 * name, with no methods, state or call order to follow. Every value has the same high part 0x7f14,
 * and the values rise strictly in the same order as the names sort, so no two constants in the
 * class are equal. The sort is by character code, which puts '_' (0x5F) ahead of every lowercase
 * letter (0x61 onward).
 */
package com.ru.notifications.vk.feature.userauthorization;

/**
 * Final, so it can't be subclassed, and it has only an implicit no-argument constructor, so an
 * instance would hold nothing. Because '$' is a legal identifier character in Java, source must
 * name this top-level class as R$string literally; writing R.string would instead refer to a
 * nested class string inside some class R.
 */
public final class R$string {
  /**
   * Each field is static, final, of type int and set from a literal, which makes it a constant
   * variable under the Java rules. javac therefore copies the number into every class that reads
   * it, so after changing a value here every dependent class must be recompiled or it keeps the
   * old number. Being constants, these fields can also serve as switch case labels. The abc_ run
   * goes from 0x7f140001 to 0x7f14001b with no gap, and 0x1b is 27, matching the 27 abc_ fields.
   */
  public static final int abc_action_bar_home_description = 0x7f140001;

  public static final int abc_action_bar_up_description = 0x7f140002;

  public static final int abc_action_menu_overflow_description = 0x7f140003;

  public static final int abc_action_mode_done = 0x7f140004;

  /**
   * Character-code ordering shows here: abc_activity_chooser_view_see_all (0x05) comes before
   * abc_activitychooserview_choose_application (0x06) because '_' sorts below 'c'.
   */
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
   * After the abc_ run the values jump from 0x7f14001b to 0x7f14001e, so neighbouring fields are
   * not always one apart. Only the strict ascending order holds across the whole class, so a new
   * entry must be given a value that keeps that order.
   */
  public static final int add_to_target_list = 0x7f14001e;

  public static final int app_name = 0x7f14002f;

  public static final int appbar_scrolling_view_behavior = 0x7f140030;

  /**
   * authorization (0x3c) sorts before authorize (0x3d) because the names first differ at 'a'
   * versus 'e'.
   */
  public static final int authorization = 0x7f14003c;

  public static final int authorize = 0x7f14003d;

  public static final int authorize_via_code = 0x7f14003e;

  /**
   * bottom_sheet_behavior (0x72) precedes bottomsheet_action_collapse (0x73), again because '_'
   * sorts below 's'. The four bottomsheet_ fields that follow run on without a gap up to 0x76.
   */
  public static final int bottom_sheet_behavior = 0x7f140072;

  public static final int bottomsheet_action_collapse = 0x7f140073;

  public static final int bottomsheet_action_expand = 0x7f140074;

  public static final int bottomsheet_action_expand_halfway = 0x7f140075;

  public static final int bottomsheet_drag_handle_content_description = 0x7f140076;

  /**
   * The seven call_notification_ fields hold consecutive values 0x77 to 0x7d.
   */
  public static final int call_notification_answer_action = 0x7f140077;

  public static final int call_notification_answer_video_action = 0x7f140078;

  public static final int call_notification_decline_action = 0x7f140079;

  public static final int call_notification_hang_up_action = 0x7f14007a;

  public static final int call_notification_incoming_text = 0x7f14007b;

  public static final int call_notification_ongoing_text = 0x7f14007c;

  public static final int call_notification_screening_text = 0x7f14007d;

  public static final int cancel = 0x7f140081;

  public static final int character_counter_content_description = 0x7f140082;

  public static final int character_counter_overflowed_content_description = 0x7f140083;

  public static final int character_counter_pattern = 0x7f140084;

  public static final int clear_filter = 0x7f140085;

  public static final int clear_text_end_icon_content_description = 0x7f140086;

  public static final int close = 0x7f140087;

  public static final int code = 0x7f140088;

  /**
   * The values jump from code (0x88) to this field (0x92) and then on to confirm (0x9c).
   */
  public static final int common_google_play_services_unknown_issue = 0x7f140092;

  public static final int confirm = 0x7f14009c;

  /**
   * The 18 copy_ fields run without a gap from 0x9d to 0xae. Because copy_complete_ sorts between
   * copy_audio_title and copy_friend_vk_user_link, each copy_X field is not next to its
   * copy_complete_X field. For example, copy_audio_link is 0x9e while copy_complete_audio_link is
   * 0xa2, four apart.
   */
  public static final int copy = 0x7f14009d;

  public static final int copy_audio_link = 0x7f14009e;

  public static final int copy_audio_source_group_link = 0x7f14009f;

  public static final int copy_audio_source_user_link = 0x7f1400a0;

  public static final int copy_audio_title = 0x7f1400a1;

  public static final int copy_complete_audio_link = 0x7f1400a2;

  public static final int copy_complete_audio_source_group_link = 0x7f1400a3;

  public static final int copy_complete_audio_source_user_link = 0x7f1400a4;

  public static final int copy_complete_audio_title = 0x7f1400a5;

  public static final int copy_complete_friend_vk_user_link = 0x7f1400a6;

  public static final int copy_complete_target_vk_group_link = 0x7f1400a7;

  public static final int copy_complete_target_vk_user_link = 0x7f1400a8;

  public static final int copy_complete_vk_application_group_link = 0x7f1400a9;

  public static final int copy_friend_vk_user_link = 0x7f1400aa;

  public static final int copy_target_vk_group_link = 0x7f1400ab;

  public static final int copy_target_vk_user_link = 0x7f1400ac;

  public static final int copy_toast_msg = 0x7f1400ad;

  public static final int copy_vk_application_group_link = 0x7f1400ae;

  /**
   * The values jump from 0xae to 0xd9 here, and delete through dest_title then run on to 0xdd.
   */
  public static final int delete = 0x7f1400d9;

  public static final int description_subscription_action = 0x7f1400da;

  public static final int description_subscription_friend = 0x7f1400db;

  public static final int description_subscription_group = 0x7f1400dc;

  public static final int dest_title = 0x7f1400dd;

  /**
   * empty_list (0xf6) comes before empty_search_list (0xf7) because '_' sorts below 's'.
   */
  public static final int empty_list = 0x7f1400f6;

  public static final int empty_search_list = 0x7f1400f7;

  public static final int error_a11y_label = 0x7f1400fb;

  public static final int error_activity_not_found = 0x7f1400fc;

  public static final int error_icon_content_description = 0x7f1400fd;

  public static final int error_unknown = 0x7f1400fe;

  /**
   * The values jump from error_unknown (0xfe) to 0x133, so the high part 0x7f14 stays the same
   * while the low part crosses 0xff.
   */
  public static final int expand_button_title = 0x7f140133;

  public static final int exposed_dropdown_menu_content_description = 0x7f140134;

  public static final int fab_transformation_scrim_behavior = 0x7f140135;

  public static final int fab_transformation_sheet_behavior = 0x7f140136;

  public static final int fallback_menu_item_copy_link = 0x7f14013a;

  public static final int fallback_menu_item_open_in_browser = 0x7f14013b;

  public static final int fallback_menu_item_share_link = 0x7f14013c;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f140149;

  public static final int icon_content_description = 0x7f140158;

  public static final int item_view_role_description = 0x7f14015a;

  public static final int its_clear = 0x7f14015b;

  public static final int login = 0x7f140168;

  public static final int logout = 0x7f140169;

  /**
   * m3_exceed_max_badge_text_suffix (0x16b) sorts before m3_ref_ and m3_sys_ because the names
   * first differ at 'e', 'r' and 's'.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f14016b;

  public static final int m3_loading_indicator_content_description = 0x7f14016c;

  public static final int m3_ref_typeface_brand_medium = 0x7f14016d;

  public static final int m3_ref_typeface_brand_regular = 0x7f14016e;

  public static final int m3_ref_typeface_plain_medium = 0x7f14016f;

  public static final int m3_ref_typeface_plain_regular = 0x7f140170;

  /**
   * The 11 m3_sys_motion_easing_ fields are consecutive, from 0x171 to 0x17b. A shorter name sorts
   * before a longer one that starts with it, so m3_sys_motion_easing_emphasized comes before the
   * _accelerate and _decelerate fields that extend it.
   */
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

  /**
   * The 22 material_ fields run without a gap from 0x182 to 0x197 (0x197 minus 0x182 is 21, plus
   * one).
   */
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

  /**
   * The values jump from 0x197 to 0x1cd before the two message_ fields.
   */
  public static final int message_history_item_delete = 0x7f1401cd;

  public static final int message_logout = 0x7f1401ce;

  /**
   * The 66 mtrl_ fields are consecutive, from 0x1f4 to 0x235 (0x235 minus 0x1f4 is 0x41, or 65,
   * plus one). Any field added inside this run would push later values up, so every later constant
   * would change.
   */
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

  /**
   * The 39 mtrl_picker_ fields form an unbroken run from 0x205 to 0x22b inside the larger mtrl_
   * run.
   */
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

  /**
   * mtrl_picker_toggled_ sorts after every mtrl_picker_toggle_to_ field because '_' (0x5F) is
   * lower than 'd' (0x64).
   */
  public static final int mtrl_picker_toggled_to_day_selection = 0x7f14022a;

  public static final int mtrl_picker_toggled_to_year_selection = 0x7f14022b;

  /**
   * The eight mtrl_switch_ fields hold 0x22c to 0x233, and the two mtrl_timepicker_ fields after
   * them continue to 0x235.
   */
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

  public static final int nav_app_bar_navigate_up_description = 0x7f140239;

  public static final int nav_app_bar_open_drawer_description = 0x7f14023a;

  public static final int nav_rail_collapsed_a11y_label = 0x7f14023b;

  public static final int nav_rail_expanded_a11y_label = 0x7f14023c;

  /**
   * not_set (0x23e) sits between the nav_ run, which ends at 0x23c, and the open_ run, which
   * starts at 0x252.
   */
  public static final int not_set = 0x7f14023e;

  /**
   * The seven open_ fields run from 0x252 to 0x258. For example, open_audio_link is 0x252, far
   * from copy_audio_link at 0x9e, because the two sort under different leading letters.
   */
  public static final int open_audio_link = 0x7f140252;

  public static final int open_audio_source_group_link = 0x7f140253;

  public static final int open_audio_source_user_link = 0x7f140254;

  public static final int open_friend_vk_user_link = 0x7f140255;

  public static final int open_target_vk_group_link = 0x7f140256;

  public static final int open_target_vk_user_link = 0x7f140257;

  public static final int open_vk_application_group_link = 0x7f140258;

  public static final int password_toggle_content_description = 0x7f140259;

  public static final int path_password_eye = 0x7f14025a;

  public static final int path_password_eye_mask_strike_through = 0x7f14025b;

  public static final int path_password_eye_mask_visible = 0x7f14025c;

  public static final int path_password_strike_through = 0x7f14025d;

  /**
   * The nine platform_ fields are consecutive, from 0x25e to 0x266. platform_web (0x263) precedes
   * platform_web_mobile (0x264), and platform_windows precedes platform_windows_phone, because a
   * name sorts before any longer name that begins with it.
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

  public static final int preference_copied = 0x7f140268;

  public static final int price_template = 0x7f140269;

  public static final int save = 0x7f14027e;

  public static final int screen_expired = 0x7f14027f;

  public static final int search = 0x7f140280;

  public static final int search_menu_title = 0x7f140282;

  public static final int searchbar_scrolling_view_behavior = 0x7f140283;

  public static final int searchview_clear_text_content_description = 0x7f140284;

  public static final int searchview_navigation_content_description = 0x7f140285;

  public static final int select_server = 0x7f140286;

  public static final int side_sheet_accessibility_pane_title = 0x7f140288;

  public static final int side_sheet_behavior = 0x7f140289;

  public static final int skip = 0x7f14028d;

  public static final int status_bar_notification_info_overflow = 0x7f14028e;

  /**
   * subscription_action is 0x28f and subscription_friend is 0x292, so this group is not
   * consecutive, while subscription_friend through subscription_template are consecutive (0x292 to
   * 0x295).
   */
  public static final int subscription_action = 0x7f14028f;

  public static final int subscription_friend = 0x7f140292;

  public static final int subscription_group = 0x7f140293;

  public static final int subscription_story = 0x7f140294;

  public static final int subscription_template = 0x7f140295;

  public static final int summary_collapsed_preference_list = 0x7f140298;

  /**
   * The values jump from summary_collapsed_preference_list (0x298) to 0x349 here, the largest gap
   * in the class.
   */
  public static final int update = 0x7f140349;

  /**
   * v7_preference_off (0x34b) sorts before wait (0x34d) because 'v' is below 'w', and off precedes
   * on because 'f' is below 'n'.
   */
  public static final int v7_preference_off = 0x7f14034b;

  public static final int v7_preference_on = 0x7f14034c;

  public static final int wait = 0x7f14034d;

  /**
   * The three yandex_ads_ fields are consecutive, and the last one, 0x7f140352, is the largest
   * value in the class.
   */
  public static final int yandex_ads_banner_id_dev = 0x7f140350;

  public static final int yandex_ads_interstitial_id_dev = 0x7f140351;

  public static final int yandex_ads_rewarded_id_dev = 0x7f140352;
}
