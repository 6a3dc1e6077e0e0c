/*
 * Maps names to fixed int values, one public static final int per name, with no methods, state or
 * behaviour beyond the constants. Values rise strictly from the first field to the last,
 * 2132017153 up to 2132018002, so no two names here share a value. Every field is a compile-time
 * constant, so javac copies each value into the classes that read it; editing a number here does
 * not reach those classes until they are rebuilt as well. Values are not contiguous, so callers
 * must name the field they want rather than derive one value from another by arithmetic.
 */
package com.ru.notifications.vk.feature.friend.history;

/**
 * Final with no declared constructor, so Java supplies a public no-argument one; no instance state
 * exists, and all use goes through the static fields.
 */
public final class R$string {
  /**
   * Lowest value in the class; each later field is strictly larger, so a reverse lookup from an
   * int to a name finds at most one match. The abc_ names from here to
   * abc_toolbar_collapse_description take 27 values, 2132017153 through 2132017179, with no holes.
   */
  public static final int abc_action_bar_home_description = 2132017153;
  
  public static final int abc_action_bar_up_description = 2132017154;
  
  public static final int abc_action_menu_overflow_description = 2132017155;
  
  public static final int abc_action_mode_done = 2132017156;
  
  public static final int abc_activity_chooser_view_see_all = 2132017157;
  
  public static final int abc_activitychooserview_choose_application = 2132017158;
  
  public static final int abc_capital_off = 2132017159;
  
  public static final int abc_capital_on = 2132017160;
  
  /**
   * The nine abc_menu_*_shortcut_label names, alt through sym, hold 2132017161 through 2132017169
   * in a row, one value per name.
   */
  public static final int abc_menu_alt_shortcut_label = 2132017161;
  
  public static final int abc_menu_ctrl_shortcut_label = 2132017162;
  
  public static final int abc_menu_delete_shortcut_label = 2132017163;
  
  public static final int abc_menu_enter_shortcut_label = 2132017164;
  
  public static final int abc_menu_function_shortcut_label = 2132017165;
  
  public static final int abc_menu_meta_shortcut_label = 2132017166;
  
  public static final int abc_menu_shift_shortcut_label = 2132017167;
  
  public static final int abc_menu_space_shortcut_label = 2132017168;
  
  public static final int abc_menu_sym_shortcut_label = 2132017169;
  
  public static final int abc_prepend_shortcut_label = 2132017170;
  
  public static final int abc_search_hint = 2132017171;
  
  public static final int abc_searchview_description_clear = 2132017172;
  
  public static final int abc_searchview_description_query = 2132017173;
  
  public static final int abc_searchview_description_search = 2132017174;
  
  public static final int abc_searchview_description_submit = 2132017175;
  
  public static final int abc_searchview_description_voice = 2132017176;
  
  public static final int abc_shareactionprovider_share_with = 2132017177;
  
  public static final int abc_shareactionprovider_share_with_application = 2132017178;
  
  public static final int abc_toolbar_collapse_description = 2132017179;
  
  /**
   * Gap: the previous field is 2132017179 and this one is 2132017182, so 2132017180 and 2132017181
   * belong to no name here, and adding 1 to a neighbour does not give a valid value.
   */
  public static final int add_to_target_list = 2132017182;
  
  public static final int app_name = 2132017199;
  
  public static final int appbar_scrolling_view_behavior = 2132017200;
  
  /**
   * authorize and authorize_via_code sit one apart, 2132017213 and 2132017214, while
   * appbar_scrolling_view_behavior just above is 13 lower at 2132017200.
   */
  public static final int authorize = 2132017213;
  
  public static final int authorize_via_code = 2132017214;
  
  /**
   * Jump of 52 from authorize_via_code: 2132017266 minus 2132017214. Names that sort next to each
   * other can still have values far apart.
   */
  public static final int bottom_sheet_behavior = 2132017266;
  
  public static final int bottomsheet_action_collapse = 2132017267;
  
  public static final int bottomsheet_action_expand = 2132017268;
  
  public static final int bottomsheet_action_expand_halfway = 2132017269;
  
  public static final int bottomsheet_drag_handle_content_description = 2132017270;
  
  /**
   * The seven call_notification_ names, answer through screening, take 2132017271 through
   * 2132017277 without holes.
   */
  public static final int call_notification_answer_action = 2132017271;
  
  public static final int call_notification_answer_video_action = 2132017272;
  
  public static final int call_notification_decline_action = 2132017273;
  
  public static final int call_notification_hang_up_action = 2132017274;
  
  public static final int call_notification_incoming_text = 2132017275;
  
  public static final int call_notification_ongoing_text = 2132017276;
  
  public static final int call_notification_screening_text = 2132017277;
  
  /**
   * As a static final int with a constant initializer, this field, like every other one here, is
   * legal as a case label in a switch statement.
   */
  public static final int cancel = 2132017281;
  
  public static final int character_counter_content_description = 2132017282;
  
  public static final int character_counter_overflowed_content_description = 2132017283;
  
  public static final int character_counter_pattern = 2132017284;
  
  public static final int clear_filter = 2132017285;
  
  public static final int clear_text_end_icon_content_description = 2132017286;
  
  public static final int close = 2132017287;
  
  public static final int code = 2132017288;
  
  public static final int common_google_play_services_unknown_issue = 2132017298;
  
  public static final int confirm = 2132017308;
  
  public static final int copy_audio_link = 2132017310;
  
  public static final int copy_audio_source_group_link = 2132017311;
  
  public static final int copy_audio_source_user_link = 2132017312;
  
  public static final int copy_audio_title = 2132017313;
  
  /**
   * The eight copy_complete_ names take 2132017314 through 2132017321 without holes; each shares a
   * suffix with a copy_ name but holds its own value, so swapping the two picks a different entry.
   */
  public static final int copy_complete_audio_link = 2132017314;
  
  public static final int copy_complete_audio_source_group_link = 2132017315;
  
  public static final int copy_complete_audio_source_user_link = 2132017316;
  
  public static final int copy_complete_audio_title = 2132017317;
  
  public static final int copy_complete_friend_vk_user_link = 2132017318;
  
  public static final int copy_complete_target_vk_group_link = 2132017319;
  
  public static final int copy_complete_target_vk_user_link = 2132017320;
  
  public static final int copy_complete_vk_application_group_link = 2132017321;
  
  public static final int copy_friend_vk_user_link = 2132017322;
  
  public static final int copy_target_vk_group_link = 2132017323;
  
  public static final int copy_target_vk_user_link = 2132017324;
  
  /**
   * 2132017325 is skipped: copy_target_vk_user_link ends at 2132017324 and this field takes
   * 2132017326.
   */
  public static final int copy_vk_application_group_link = 2132017326;
  
  /**
   * Jump of 42 from the copy_ names: 2132017368 minus 2132017326.
   */
  public static final int define_roundedimageview = 2132017368;
  
  public static final int delete = 2132017369;
  
  public static final int description_subscription_action = 2132017370;
  
  public static final int description_subscription_friend = 2132017371;
  
  public static final int description_subscription_group = 2132017372;
  
  public static final int dest_title = 2132017373;
  
  /**
   * Gap of 25 from dest_title: 2132017398 minus 2132017373; empty_list and empty_search_list then
   * follow one apart.
   */
  public static final int empty_list = 2132017398;
  
  public static final int empty_search_list = 2132017399;
  
  public static final int error_a11y_label = 2132017403;
  
  public static final int error_activity_not_found = 2132017404;
  
  public static final int error_icon_content_description = 2132017405;
  
  public static final int error_unknown = 2132017406;
  
  /**
   * Jump of 54 from error_unknown: 2132017460 minus 2132017406.
   */
  public static final int exposed_dropdown_menu_content_description = 2132017460;
  
  public static final int fab_transformation_scrim_behavior = 2132017461;
  
  public static final int fab_transformation_sheet_behavior = 2132017462;
  
  public static final int filter_targets = 2132017470;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2132017481;
  
  public static final int history_delete = 2132017484;
  
  public static final int icon_content_description = 2132017496;
  
  public static final int item_view_role_description = 2132017498;
  
  public static final int its_clear = 2132017499;
  
  /**
   * The nine library_roundedimageview_ names, author through repositoryLink, take 2132017501
   * through 2132017509 in a row; the mixed-case names such as authorWebsite are part of the field
   * names and must be spelled exactly so when referenced.
   */
  public static final int library_roundedimageview_author = 2132017501;
  
  public static final int library_roundedimageview_authorWebsite = 2132017502;
  
  public static final int library_roundedimageview_isOpenSource = 2132017503;
  
  public static final int library_roundedimageview_libraryDescription = 2132017504;
  
  public static final int library_roundedimageview_libraryName = 2132017505;
  
  public static final int library_roundedimageview_libraryVersion = 2132017506;
  
  public static final int library_roundedimageview_libraryWebsite = 2132017507;
  
  public static final int library_roundedimageview_licenseId = 2132017508;
  
  public static final int library_roundedimageview_repositoryLink = 2132017509;
  
  public static final int link = 2132017510;
  
  public static final int login = 2132017512;
  
  public static final int logout = 2132017513;
  
  public static final int m3_exceed_max_badge_text_suffix = 2132017515;
  
  public static final int m3_loading_indicator_content_description = 2132017516;
  
  public static final int m3_ref_typeface_brand_medium = 2132017517;
  
  public static final int m3_ref_typeface_brand_regular = 2132017518;
  
  public static final int m3_ref_typeface_plain_medium = 2132017519;
  
  public static final int m3_ref_typeface_plain_regular = 2132017520;
  
  /**
   * The eleven m3_sys_motion_easing_ names take 2132017521 through 2132017531 without holes.
   */
  public static final int m3_sys_motion_easing_emphasized = 2132017521;
  
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017522;
  
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017523;
  
  public static final int m3_sys_motion_easing_emphasized_path_data = 2132017524;
  
  public static final int m3_sys_motion_easing_legacy = 2132017525;
  
  public static final int m3_sys_motion_easing_legacy_accelerate = 2132017526;
  
  public static final int m3_sys_motion_easing_legacy_decelerate = 2132017527;
  
  public static final int m3_sys_motion_easing_linear = 2132017528;
  
  public static final int m3_sys_motion_easing_standard = 2132017529;
  
  public static final int m3_sys_motion_easing_standard_accelerate = 2132017530;
  
  public static final int m3_sys_motion_easing_standard_decelerate = 2132017531;
  
  public static final int material_clock_display_divider = 2132017538;
  
  public static final int material_clock_toggle_content_description = 2132017539;
  
  public static final int material_hour_24h_suffix = 2132017540;
  
  public static final int material_hour_selection = 2132017541;
  
  public static final int material_hour_suffix = 2132017542;
  
  public static final int material_minute_selection = 2132017543;
  
  public static final int material_minute_suffix = 2132017544;
  
  public static final int material_motion_easing_accelerated = 2132017545;
  
  public static final int material_motion_easing_decelerated = 2132017546;
  
  public static final int material_motion_easing_emphasized = 2132017547;
  
  public static final int material_motion_easing_linear = 2132017548;
  
  public static final int material_motion_easing_standard = 2132017549;
  
  public static final int material_slider_range_end = 2132017550;
  
  public static final int material_slider_range_start = 2132017551;
  
  public static final int material_slider_value = 2132017552;
  
  public static final int material_timepicker_am = 2132017553;
  
  public static final int material_timepicker_clock_mode_description = 2132017554;
  
  public static final int material_timepicker_hour = 2132017555;
  
  public static final int material_timepicker_minute = 2132017556;
  
  public static final int material_timepicker_pm = 2132017557;
  
  public static final int material_timepicker_select_time = 2132017558;
  
  public static final int material_timepicker_text_input_mode_description = 2132017559;
  
  /**
   * Gap of 53 from material_timepicker_text_input_mode_description: 2132017612 minus 2132017559.
   */
  public static final int message_history_delete = 2132017612;
  
  public static final int message_history_item_delete = 2132017613;
  
  public static final int message_logout = 2132017614;
  
  /**
   * Gap of 38 from message_logout: 2132017652 minus 2132017614; the mtrl_ names then run from here
   * to 2132017717.
   */
  public static final int mtrl_badge_numberless_content_description = 2132017652;
  
  public static final int mtrl_button_collapsed_content_description = 2132017653;
  
  public static final int mtrl_button_expanded_content_description = 2132017654;
  
  public static final int mtrl_checkbox_button_icon_path_checked = 2132017655;
  
  public static final int mtrl_checkbox_button_icon_path_group_name = 2132017656;
  
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017657;
  
  public static final int mtrl_checkbox_button_icon_path_name = 2132017658;
  
  public static final int mtrl_checkbox_button_path_checked = 2132017659;
  
  public static final int mtrl_checkbox_button_path_group_name = 2132017660;
  
  public static final int mtrl_checkbox_button_path_name = 2132017661;
  
  public static final int mtrl_checkbox_button_path_unchecked = 2132017662;
  
  public static final int mtrl_checkbox_state_description_checked = 2132017663;
  
  public static final int mtrl_checkbox_state_description_indeterminate = 2132017664;
  
  public static final int mtrl_checkbox_state_description_unchecked = 2132017665;
  
  public static final int mtrl_chip_close_icon_content_description = 2132017666;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2132017667;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2132017668;
  
  /**
   * The 39 mtrl_picker_ names, a11y_next_month through toggled_to_year_selection, take 2132017669
   * through 2132017707 with no holes.
   */
  public static final int mtrl_picker_a11y_next_month = 2132017669;
  
  public static final int mtrl_picker_a11y_prev_month = 2132017670;
  
  public static final int mtrl_picker_announce_current_range_selection = 2132017671;
  
  public static final int mtrl_picker_announce_current_selection = 2132017672;
  
  public static final int mtrl_picker_announce_current_selection_none = 2132017673;
  
  public static final int mtrl_picker_cancel = 2132017674;
  
  public static final int mtrl_picker_confirm = 2132017675;
  
  public static final int mtrl_picker_date_header_selected = 2132017676;
  
  public static final int mtrl_picker_date_header_title = 2132017677;
  
  public static final int mtrl_picker_date_header_unselected = 2132017678;
  
  public static final int mtrl_picker_day_of_week_column_header = 2132017679;
  
  public static final int mtrl_picker_end_date_description = 2132017680;
  
  public static final int mtrl_picker_invalid_format = 2132017681;
  
  public static final int mtrl_picker_invalid_format_example = 2132017682;
  
  public static final int mtrl_picker_invalid_format_use = 2132017683;
  
  public static final int mtrl_picker_invalid_range = 2132017684;
  
  public static final int mtrl_picker_navigate_to_current_year_description = 2132017685;
  
  public static final int mtrl_picker_navigate_to_year_description = 2132017686;
  
  public static final int mtrl_picker_out_of_range = 2132017687;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2132017688;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2132017689;
  
  public static final int mtrl_picker_range_header_selected = 2132017690;
  
  public static final int mtrl_picker_range_header_title = 2132017691;
  
  public static final int mtrl_picker_range_header_unselected = 2132017692;
  
  public static final int mtrl_picker_save = 2132017693;
  
  public static final int mtrl_picker_start_date_description = 2132017694;
  
  public static final int mtrl_picker_text_input_date_hint = 2132017695;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2132017696;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2132017697;
  
  public static final int mtrl_picker_text_input_day_abbr = 2132017698;
  
  public static final int mtrl_picker_text_input_month_abbr = 2132017699;
  
  public static final int mtrl_picker_text_input_year_abbr = 2132017700;
  
  public static final int mtrl_picker_today_description = 2132017701;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017702;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2132017703;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2132017704;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2132017705;
  
  public static final int mtrl_picker_toggled_to_day_selection = 2132017706;
  
  public static final int mtrl_picker_toggled_to_year_selection = 2132017707;
  
  public static final int mtrl_switch_thumb_group_name = 2132017708;
  
  public static final int mtrl_switch_thumb_path_checked = 2132017709;
  
  public static final int mtrl_switch_thumb_path_morphing = 2132017710;
  
  public static final int mtrl_switch_thumb_path_name = 2132017711;
  
  public static final int mtrl_switch_thumb_path_pressed = 2132017712;
  
  public static final int mtrl_switch_thumb_path_unchecked = 2132017713;
  
  public static final int mtrl_switch_track_decoration_path = 2132017714;
  
  public static final int mtrl_switch_track_path = 2132017715;
  
  public static final int mtrl_timepicker_cancel = 2132017716;
  
  public static final int mtrl_timepicker_confirm = 2132017717;
  
  public static final int nav_app_bar_navigate_up_description = 2132017721;
  
  public static final int nav_app_bar_open_drawer_description = 2132017722;
  
  public static final int nav_rail_collapsed_a11y_label = 2132017723;
  
  public static final int nav_rail_expanded_a11y_label = 2132017724;
  
  /**
   * The seven open_ names take 2132017746 through 2132017752, one for each copy_ name ending in
   * _link, but with values distinct from those copy_ fields.
   */
  public static final int open_audio_link = 2132017746;
  
  public static final int open_audio_source_group_link = 2132017747;
  
  public static final int open_audio_source_user_link = 2132017748;
  
  public static final int open_friend_vk_user_link = 2132017749;
  
  public static final int open_target_vk_group_link = 2132017750;
  
  public static final int open_target_vk_user_link = 2132017751;
  
  public static final int open_vk_application_group_link = 2132017752;
  
  public static final int password_toggle_content_description = 2132017753;
  
  public static final int path_password_eye = 2132017754;
  
  public static final int path_password_eye_mask_strike_through = 2132017755;
  
  public static final int path_password_eye_mask_visible = 2132017756;
  
  public static final int path_password_strike_through = 2132017757;
  
  /**
   * The nine platform_ names, android through windows_phone, take 2132017758 through 2132017766 in
   * a row.
   */
  public static final int platform_android = 2132017758;
  
  public static final int platform_invisible = 2132017759;
  
  public static final int platform_ipad = 2132017760;
  
  public static final int platform_iphone = 2132017761;
  
  public static final int platform_unknown = 2132017762;
  
  public static final int platform_web = 2132017763;
  
  public static final int platform_web_mobile = 2132017764;
  
  public static final int platform_windows = 2132017765;
  
  public static final int platform_windows_phone = 2132017766;
  
  public static final int price_template = 2132017769;
  
  public static final int save = 2132017790;
  
  public static final int screen_expired = 2132017791;
  
  public static final int search = 2132017792;
  
  public static final int search_menu_title = 2132017794;
  
  public static final int searchbar_scrolling_view_behavior = 2132017795;
  
  public static final int searchview_clear_text_content_description = 2132017796;
  
  public static final int searchview_navigation_content_description = 2132017797;
  
  public static final int side_sheet_accessibility_pane_title = 2132017800;
  
  public static final int side_sheet_behavior = 2132017801;
  
  public static final int skip = 2132017805;
  
  public static final int status_bar_notification_info_overflow = 2132017806;
  
  /**
   * subscription_action is 2132017807 but subscription_friend is 2132017810, so two values are
   * skipped inside one name family; the description_subscription_ names sit far lower at
   * 2132017370 to 2132017372.
   */
  public static final int subscription_action = 2132017807;
  
  public static final int subscription_friend = 2132017810;
  
  public static final int subscription_group = 2132017811;
  
  public static final int subscription_story = 2132017812;
  
  public static final int subscription_template = 2132017813;
  
  /**
   * title_ values step by two, 2132017858, 2132017860, 2132017862, 2132017864, leaving the odd
   * values between them unnamed here.
   */
  public static final int title_friend_history = 2132017858;
  
  public static final int title_notification_settings = 2132017860;
  
  public static final int title_target_add = 2132017862;
  
  public static final int title_targets_history_filter = 2132017864;
  
  /**
   * Jump of 129 from title_targets_history_filter: 2132017993 minus 2132017864.
   */
  public static final int update = 2132017993;
  
  public static final int wait = 2132017997;
  
  /**
   * The three yandex_ads_ names hold the top values, 2132018000 through 2132018002; the largest is
   * still below Integer.MAX_VALUE 2147483647, so every value fits in an int with none negative or
   * zero.
   */
  public static final int yandex_ads_banner_id_dev = 2132018000;
  
  public static final int yandex_ads_interstitial_id_dev = 2132018001;
  
  public static final int yandex_ads_rewarded_id_dev = 2132018002;
}
