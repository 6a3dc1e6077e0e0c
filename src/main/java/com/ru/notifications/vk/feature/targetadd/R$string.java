/*
 * Maps string resource names to integer resource IDs for this package, so code can pass an int to
 * Android lookups such as Context.getString instead of a name. Each field is a public static final
 * int marked @StringRes, so Android lint flags a non-string ID passed where a string ID is
 * expected. Most fields are set inline with constant expressions, so javac copies the number into
 * each class that reads them. Four are blank finals given their values in the static initializer
 * when the class loads. The class holds no mutable state and needs no call order.
 */
package com.ru.notifications.vk.feature.targetadd;

/** @noinspection ALL*/
public final class R$string {
    /**
     * The abc_ entries take every value from 2132017153 to 2132017179, one per field in
     * declaration order: 27 fields with no gap. That run is only a fact of these numbers, so
     * nothing should compute an ID as an offset from one of them.
     */
    @androidx.annotation.StringRes
    public static final int abc_action_bar_home_description = 2132017153;
    @androidx.annotation.StringRes
    public static final int abc_action_bar_up_description = 2132017154;
    @androidx.annotation.StringRes
    public static final int abc_action_menu_overflow_description = 2132017155;
    @androidx.annotation.StringRes
    public static final int abc_action_mode_done = 2132017156;
    @androidx.annotation.StringRes
    public static final int abc_activity_chooser_view_see_all = 2132017157;
    @androidx.annotation.StringRes
    public static final int abc_activitychooserview_choose_application = 2132017158;
    @androidx.annotation.StringRes
    public static final int abc_capital_off = 2132017159;
    @androidx.annotation.StringRes
    public static final int abc_capital_on = 2132017160;
    @androidx.annotation.StringRes
    public static final int abc_menu_alt_shortcut_label = 2132017161;
    @androidx.annotation.StringRes
    public static final int abc_menu_ctrl_shortcut_label = 2132017162;
    @androidx.annotation.StringRes
    public static final int abc_menu_delete_shortcut_label = 2132017163;
    @androidx.annotation.StringRes
    public static final int abc_menu_enter_shortcut_label = 2132017164;
    @androidx.annotation.StringRes
    public static final int abc_menu_function_shortcut_label = 2132017165;
    @androidx.annotation.StringRes
    public static final int abc_menu_meta_shortcut_label = 2132017166;
    @androidx.annotation.StringRes
    public static final int abc_menu_shift_shortcut_label = 2132017167;
    @androidx.annotation.StringRes
    public static final int abc_menu_space_shortcut_label = 2132017168;
    @androidx.annotation.StringRes
    public static final int abc_menu_sym_shortcut_label = 2132017169;
    @androidx.annotation.StringRes
    public static final int abc_prepend_shortcut_label = 2132017170;
    @androidx.annotation.StringRes
    public static final int abc_search_hint = 2132017171;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_clear = 2132017172;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_query = 2132017173;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_search = 2132017174;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_submit = 2132017175;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_voice = 2132017176;
    @androidx.annotation.StringRes
    public static final int abc_shareactionprovider_share_with = 2132017177;
    @androidx.annotation.StringRes
    public static final int abc_shareactionprovider_share_with_application = 2132017178;
    @androidx.annotation.StringRes
    public static final int abc_toolbar_collapse_description = 2132017179;
    /**
     * Jumps from 2132017179 to 2132017182, so abc_toolbar_collapse_description + 1 gives
     * 2132017180, which no field in this class holds. Reach each ID through its own field, never
     * by arithmetic on a neighbor.
     */
    @androidx.annotation.StringRes
    public static final int add_to_target_list = 2132017182;
    /**
     * Going down the class, the values rise strictly as the names follow in sorted order, from
     * 2132017153 at the top to 2132018002 at the bottom. The step size varies; here it is 17, from
     * 2132017182 to 2132017199.
     */
    @androidx.annotation.StringRes
    public static final int app_name = 2132017199;
    @androidx.annotation.StringRes
    public static final int appbar_scrolling_view_behavior = 2132017200;
    /**
     * These two neighbors are one apart, 2132017213 and 2132017214. After them comes a jump of 52
     * to 2132017266 for bottom_sheet_behavior.
     */
    @androidx.annotation.StringRes
    public static final int authorize = 2132017213;
    @androidx.annotation.StringRes
    public static final int authorize_via_code = 2132017214;
    /**
     * bottom_sheet_behavior sorts before bottomsheet_action_collapse because an underscore (0x5F)
     * is below a lowercase s (0x73). Its ID, 2132017266, is likewise one below 2132017267, so the
     * numbers follow this character order.
     */
    @androidx.annotation.StringRes
    public static final int bottom_sheet_behavior = 2132017266;
    @androidx.annotation.StringRes
    public static final int bottomsheet_action_collapse = 2132017267;
    @androidx.annotation.StringRes
    public static final int bottomsheet_action_expand = 2132017268;
    @androidx.annotation.StringRes
    public static final int bottomsheet_action_expand_halfway = 2132017269;
    @androidx.annotation.StringRes
    public static final int bottomsheet_drag_handle_content_description = 2132017270;
    /**
     * The call_notification_ entries run from 2132017271 to 2132017277, seven in a row. The cancel
     * entry after them, at 2132017281, skips 2132017278 to 2132017280.
     */
    @androidx.annotation.StringRes
    public static final int call_notification_answer_action = 2132017271;
    @androidx.annotation.StringRes
    public static final int call_notification_answer_video_action = 2132017272;
    @androidx.annotation.StringRes
    public static final int call_notification_decline_action = 2132017273;
    @androidx.annotation.StringRes
    public static final int call_notification_hang_up_action = 2132017274;
    @androidx.annotation.StringRes
    public static final int call_notification_incoming_text = 2132017275;
    @androidx.annotation.StringRes
    public static final int call_notification_ongoing_text = 2132017276;
    @androidx.annotation.StringRes
    public static final int call_notification_screening_text = 2132017277;
    @androidx.annotation.StringRes
    public static final int cancel = 2132017281;
    /**
     * The values 2132017282 through 2132017288 are consecutive across seven fields with different
     * prefixes, from character_counter_ through code. A run of IDs therefore does not follow the
     * name prefixes.
     */
    @androidx.annotation.StringRes
    public static final int character_counter_content_description = 2132017282;
    @androidx.annotation.StringRes
    public static final int character_counter_overflowed_content_description = 2132017283;
    @androidx.annotation.StringRes
    public static final int character_counter_pattern = 2132017284;
    @androidx.annotation.StringRes
    public static final int clear_filter = 2132017285;
    @androidx.annotation.StringRes
    public static final int clear_text_end_icon_content_description = 2132017286;
    @androidx.annotation.StringRes
    public static final int close = 2132017287;
    @androidx.annotation.StringRes
    public static final int code = 2132017288;
    /**
     * common_google_play_services_unknown_issue sits alone at 2132017298, ten above code
     * (2132017288) and ten below confirm (2132017308).
     */
    @androidx.annotation.StringRes
    public static final int common_google_play_services_unknown_issue = 2132017298;
    @androidx.annotation.StringRes
    public static final int confirm = 2132017308;
    /**
     * The copy_ entries from copy_audio_link to copy_target_vk_user_link take 2132017310 through
     * 2132017324: 15 fields with no gap.
     */
    @androidx.annotation.StringRes
    public static final int copy_audio_link = 2132017310;
    @androidx.annotation.StringRes
    public static final int copy_audio_source_group_link = 2132017311;
    @androidx.annotation.StringRes
    public static final int copy_audio_source_user_link = 2132017312;
    @androidx.annotation.StringRes
    public static final int copy_audio_title = 2132017313;
    @androidx.annotation.StringRes
    public static final int copy_complete_audio_link = 2132017314;
    @androidx.annotation.StringRes
    public static final int copy_complete_audio_source_group_link = 2132017315;
    @androidx.annotation.StringRes
    public static final int copy_complete_audio_source_user_link = 2132017316;
    @androidx.annotation.StringRes
    public static final int copy_complete_audio_title = 2132017317;
    @androidx.annotation.StringRes
    public static final int copy_complete_friend_vk_user_link = 2132017318;
    @androidx.annotation.StringRes
    public static final int copy_complete_target_vk_group_link = 2132017319;
    @androidx.annotation.StringRes
    public static final int copy_complete_target_vk_user_link = 2132017320;
    @androidx.annotation.StringRes
    public static final int copy_complete_vk_application_group_link = 2132017321;
    @androidx.annotation.StringRes
    public static final int copy_friend_vk_user_link = 2132017322;
    @androidx.annotation.StringRes
    public static final int copy_target_vk_group_link = 2132017323;
    @androidx.annotation.StringRes
    public static final int copy_target_vk_user_link = 2132017324;
    /**
     * At 2132017326 this skips 2132017325. So copy_target_vk_user_link + 1 matches no field here,
     * even though both fields share the copy_ prefix.
     */
    @androidx.annotation.StringRes
    public static final int copy_vk_application_group_link = 2132017326;
    /**
     * delete is set inline to 2132017369. The next three blank finals get 2132017370 to 2132017372
     * from the static block, so the numbers run unbroken from delete to dest_title at 2132017373.
     */
    @androidx.annotation.StringRes
    public static final int delete = 2132017369;
    /**
     * This field has no initializer. A blank static final must be assigned exactly once in a
     * static initializer, or the class does not compile. Because it is not a constant variable,
     * javac does not inline it: other classes read it at runtime, and it cannot serve as a switch
     * case label.
     */
    @androidx.annotation.StringRes
    public static final int description_subscription_action;
    /**
     * The same rule as the field above applies here; the static block assigns it 2132017371.
     */
    @androidx.annotation.StringRes
    public static final int description_subscription_friend;
    /**
     * The same rule applies again; the static block assigns it 2132017372, one below dest_title.
     */
    @androidx.annotation.StringRes
    public static final int description_subscription_group;
    @androidx.annotation.StringRes
    public static final int dest_title = 2132017373;
    /**
     * empty_list and empty_search_list hold 2132017398 and 2132017399, 25 past dest_title at
     * 2132017373.
     */
    @androidx.annotation.StringRes
    public static final int empty_list = 2132017398;
    @androidx.annotation.StringRes
    public static final int empty_search_list = 2132017399;
    /**
     * The error_ entries run from 2132017403 to 2132017406.
     * exposed_dropdown_menu_content_description then jumps 54 to 2132017460.
     */
    @androidx.annotation.StringRes
    public static final int error_a11y_label = 2132017403;
    @androidx.annotation.StringRes
    public static final int error_activity_not_found = 2132017404;
    @androidx.annotation.StringRes
    public static final int error_icon_content_description = 2132017405;
    @androidx.annotation.StringRes
    public static final int error_unknown = 2132017406;
    @androidx.annotation.StringRes
    public static final int exposed_dropdown_menu_content_description = 2132017460;
    /**
     * The fab_transformation_ pair, 2132017461 and 2132017462, follows straight on from
     * 2132017460. hide_bottom_view_on_scroll_behavior then jumps to 2132017481.
     */
    @androidx.annotation.StringRes
    public static final int fab_transformation_scrim_behavior = 2132017461;
    @androidx.annotation.StringRes
    public static final int fab_transformation_sheet_behavior = 2132017462;
    @androidx.annotation.StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 2132017481;
    /**
     * icon_content_description is 2132017496, item_view_role_description is 2132017498 and
     * its_clear is 2132017499. This leaves 2132017497 unused between two names that sort next to
     * each other here.
     */
    @androidx.annotation.StringRes
    public static final int icon_content_description = 2132017496;
    @androidx.annotation.StringRes
    public static final int item_view_role_description = 2132017498;
    @androidx.annotation.StringRes
    public static final int its_clear = 2132017499;
    /**
     * link is at 2132017510, and login and logout are at 2132017512 and 2132017513. No field in
     * this class holds 2132017511.
     */
    @androidx.annotation.StringRes
    public static final int link = 2132017510;
    @androidx.annotation.StringRes
    public static final int login = 2132017512;
    @androidx.annotation.StringRes
    public static final int logout = 2132017513;
    /**
     * The m3_ entries take 2132017515 through 2132017531, 17 fields in a row. m3_ sorts before
     * material_ because the digit 3 (0x33) is below the letter a (0x61).
     */
    @androidx.annotation.StringRes
    public static final int m3_exceed_max_badge_text_suffix = 2132017515;
    @androidx.annotation.StringRes
    public static final int m3_loading_indicator_content_description = 2132017516;
    /**
     * The typeface and motion-easing entries are still string resources under the same annotation.
     * Lint accepts their IDs anywhere a string resource ID is expected, the same as for any text
     * entry.
     */
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_brand_medium = 2132017517;
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_brand_regular = 2132017518;
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_plain_medium = 2132017519;
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_plain_regular = 2132017520;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized = 2132017521;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017522;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017523;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132017524;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_legacy = 2132017525;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132017526;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132017527;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_linear = 2132017528;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_standard = 2132017529;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_standard_accelerate = 2132017530;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_standard_decelerate = 2132017531;
    /**
     * The material_ entries run from 2132017538 to 2132017559: 22 fields, starting after a gap of
     * six from 2132017531.
     */
    @androidx.annotation.StringRes
    public static final int material_clock_display_divider = 2132017538;
    @androidx.annotation.StringRes
    public static final int material_clock_toggle_content_description = 2132017539;
    @androidx.annotation.StringRes
    public static final int material_hour_24h_suffix = 2132017540;
    @androidx.annotation.StringRes
    public static final int material_hour_selection = 2132017541;
    @androidx.annotation.StringRes
    public static final int material_hour_suffix = 2132017542;
    @androidx.annotation.StringRes
    public static final int material_minute_selection = 2132017543;
    @androidx.annotation.StringRes
    public static final int material_minute_suffix = 2132017544;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_accelerated = 2132017545;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_decelerated = 2132017546;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_emphasized = 2132017547;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_linear = 2132017548;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_standard = 2132017549;
    @androidx.annotation.StringRes
    public static final int material_slider_range_end = 2132017550;
    @androidx.annotation.StringRes
    public static final int material_slider_range_start = 2132017551;
    @androidx.annotation.StringRes
    public static final int material_slider_value = 2132017552;
    @androidx.annotation.StringRes
    public static final int material_timepicker_am = 2132017553;
    @androidx.annotation.StringRes
    public static final int material_timepicker_clock_mode_description = 2132017554;
    @androidx.annotation.StringRes
    public static final int material_timepicker_hour = 2132017555;
    @androidx.annotation.StringRes
    public static final int material_timepicker_minute = 2132017556;
    @androidx.annotation.StringRes
    public static final int material_timepicker_pm = 2132017557;
    @androidx.annotation.StringRes
    public static final int material_timepicker_select_time = 2132017558;
    @androidx.annotation.StringRes
    public static final int material_timepicker_text_input_mode_description = 2132017559;
    /**
     * message_history_item_delete and message_logout take 2132017613 and 2132017614, which is 54
     * above the last material_ entry.
     */
    @androidx.annotation.StringRes
    public static final int message_history_item_delete = 2132017613;
    @androidx.annotation.StringRes
    public static final int message_logout = 2132017614;
    /**
     * The mtrl_ entries form the longest unbroken run: 66 fields from 2132017652 to 2132017717,
     * since 2132017717 minus 2132017652 plus 1 is 66.
     */
    @androidx.annotation.StringRes
    public static final int mtrl_badge_numberless_content_description = 2132017652;
    @androidx.annotation.StringRes
    public static final int mtrl_button_collapsed_content_description = 2132017653;
    @androidx.annotation.StringRes
    public static final int mtrl_button_expanded_content_description = 2132017654;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_checked = 2132017655;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132017656;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017657;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_name = 2132017658;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_checked = 2132017659;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_group_name = 2132017660;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_name = 2132017661;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_unchecked = 2132017662;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_state_description_checked = 2132017663;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_state_description_indeterminate = 2132017664;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_state_description_unchecked = 2132017665;
    @androidx.annotation.StringRes
    public static final int mtrl_chip_close_icon_content_description = 2132017666;
    @androidx.annotation.StringRes
    public static final int mtrl_exceed_max_badge_number_content_description = 2132017667;
    @androidx.annotation.StringRes
    public static final int mtrl_exceed_max_badge_number_suffix = 2132017668;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_a11y_next_month = 2132017669;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_a11y_prev_month = 2132017670;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_announce_current_range_selection = 2132017671;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_announce_current_selection = 2132017672;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_announce_current_selection_none = 2132017673;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_cancel = 2132017674;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_confirm = 2132017675;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_date_header_selected = 2132017676;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_date_header_title = 2132017677;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_date_header_unselected = 2132017678;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_day_of_week_column_header = 2132017679;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_end_date_description = 2132017680;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_format = 2132017681;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_format_example = 2132017682;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_format_use = 2132017683;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_range = 2132017684;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_navigate_to_current_year_description = 2132017685;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_navigate_to_year_description = 2132017686;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_out_of_range = 2132017687;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_only_end_selected = 2132017688;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_only_start_selected = 2132017689;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_selected = 2132017690;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_title = 2132017691;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_unselected = 2132017692;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_save = 2132017693;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_start_date_description = 2132017694;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_date_hint = 2132017695;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132017696;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132017697;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_day_abbr = 2132017698;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_month_abbr = 2132017699;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_year_abbr = 2132017700;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_today_description = 2132017701;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017702;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_day_selection = 2132017703;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132017704;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_year_selection = 2132017705;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggled_to_day_selection = 2132017706;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggled_to_year_selection = 2132017707;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_group_name = 2132017708;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_checked = 2132017709;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_morphing = 2132017710;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_name = 2132017711;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_pressed = 2132017712;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_unchecked = 2132017713;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_track_decoration_path = 2132017714;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_track_path = 2132017715;
    @androidx.annotation.StringRes
    public static final int mtrl_timepicker_cancel = 2132017716;
    @androidx.annotation.StringRes
    public static final int mtrl_timepicker_confirm = 2132017717;
    /**
     * The nav_ entries take 2132017721 to 2132017724. They skip 2132017718 to 2132017720 after
     * mtrl_timepicker_confirm.
     */
    @androidx.annotation.StringRes
    public static final int nav_app_bar_navigate_up_description = 2132017721;
    @androidx.annotation.StringRes
    public static final int nav_app_bar_open_drawer_description = 2132017722;
    @androidx.annotation.StringRes
    public static final int nav_rail_collapsed_a11y_label = 2132017723;
    @androidx.annotation.StringRes
    public static final int nav_rail_expanded_a11y_label = 2132017724;
    /**
     * The open_ entries, 2132017746 to 2132017752, run straight into the password_, path_ and
     * platform_ entries. Together they form one unbroken stretch of 21 IDs, from 2132017746
     * through 2132017766.
     */
    @androidx.annotation.StringRes
    public static final int open_audio_link = 2132017746;
    @androidx.annotation.StringRes
    public static final int open_audio_source_group_link = 2132017747;
    @androidx.annotation.StringRes
    public static final int open_audio_source_user_link = 2132017748;
    @androidx.annotation.StringRes
    public static final int open_friend_vk_user_link = 2132017749;
    @androidx.annotation.StringRes
    public static final int open_target_vk_group_link = 2132017750;
    @androidx.annotation.StringRes
    public static final int open_target_vk_user_link = 2132017751;
    @androidx.annotation.StringRes
    public static final int open_vk_application_group_link = 2132017752;
    @androidx.annotation.StringRes
    public static final int password_toggle_content_description = 2132017753;
    @androidx.annotation.StringRes
    public static final int path_password_eye = 2132017754;
    @androidx.annotation.StringRes
    public static final int path_password_eye_mask_strike_through = 2132017755;
    @androidx.annotation.StringRes
    public static final int path_password_eye_mask_visible = 2132017756;
    @androidx.annotation.StringRes
    public static final int path_password_strike_through = 2132017757;
    /**
     * The nine platform_ entries hold 2132017758 through 2132017766.
     */
    @androidx.annotation.StringRes
    public static final int platform_android = 2132017758;
    @androidx.annotation.StringRes
    public static final int platform_invisible = 2132017759;
    @androidx.annotation.StringRes
    public static final int platform_ipad = 2132017760;
    @androidx.annotation.StringRes
    public static final int platform_iphone = 2132017761;
    @androidx.annotation.StringRes
    public static final int platform_unknown = 2132017762;
    @androidx.annotation.StringRes
    public static final int platform_web = 2132017763;
    @androidx.annotation.StringRes
    public static final int platform_web_mobile = 2132017764;
    @androidx.annotation.StringRes
    public static final int platform_windows = 2132017765;
    @androidx.annotation.StringRes
    public static final int platform_windows_phone = 2132017766;
    /**
     * price_template, at 2132017769, skips 2132017767 and 2132017768. save then jumps 21 to
     * 2132017790.
     */
    @androidx.annotation.StringRes
    public static final int price_template = 2132017769;
    @androidx.annotation.StringRes
    public static final int save = 2132017790;
    /**
     * screen_expired and search follow save directly, at 2132017791 and 2132017792.
     * search_menu_title then leaves out 2132017793. search sorts first because it is a prefix of
     * the others, and search_menu_title sorts before searchbar_ because an underscore is below b.
     */
    @androidx.annotation.StringRes
    public static final int screen_expired = 2132017791;
    @androidx.annotation.StringRes
    public static final int search = 2132017792;
    @androidx.annotation.StringRes
    public static final int search_menu_title = 2132017794;
    @androidx.annotation.StringRes
    public static final int searchbar_scrolling_view_behavior = 2132017795;
    @androidx.annotation.StringRes
    public static final int searchview_clear_text_content_description = 2132017796;
    @androidx.annotation.StringRes
    public static final int searchview_navigation_content_description = 2132017797;
    /**
     * The side_sheet_ pair holds 2132017800 and 2132017801. Next, skip takes 2132017805, leaving
     * three values unused.
     */
    @androidx.annotation.StringRes
    public static final int side_sheet_accessibility_pane_title = 2132017800;
    @androidx.annotation.StringRes
    public static final int side_sheet_behavior = 2132017801;
    @androidx.annotation.StringRes
    public static final int skip = 2132017805;
    @androidx.annotation.StringRes
    public static final int status_bar_notification_info_overflow = 2132017806;
    @androidx.annotation.StringRes
    public static final int subscription_action = 2132017807;
    /**
     * subscription_friend is at 2132017810, leaving 2132017808 and 2132017809 between it and
     * subscription_action. The subscription_ entries end at 2132017813.
     */
    @androidx.annotation.StringRes
    public static final int subscription_friend = 2132017810;
    @androidx.annotation.StringRes
    public static final int subscription_group = 2132017811;
    @androidx.annotation.StringRes
    public static final int subscription_story = 2132017812;
    @androidx.annotation.StringRes
    public static final int subscription_template = 2132017813;
    /**
     * This is another blank final like the description_subscription_ fields. The static block
     * assigns it 2132017862, which keeps the ascending order between subscription_template
     * (2132017813) and update (2132017993).
     */
    @androidx.annotation.StringRes
    public static final int title_target_add;
    /**
     * update and wait are four apart, at 2132017993 and 2132017997.
     */
    @androidx.annotation.StringRes
    public static final int update = 2132017993;
    @androidx.annotation.StringRes
    public static final int wait = 2132017997;
    /**
     * The last three values, 2132018000 to 2132018002, are the largest in the class. They are
     * still well under Integer.MAX_VALUE (2147483647), so every ID here is a positive int.
     */
    @androidx.annotation.StringRes
    public static final int yandex_ads_banner_id_dev = 2132018000;
    @androidx.annotation.StringRes
    public static final int yandex_ads_interstitial_id_dev = 2132018001;
    @androidx.annotation.StringRes
    public static final int yandex_ads_rewarded_id_dev = 2132018002;

    static {
        // This block runs once, when the JVM initializes the class on first active use, such as a
        // read of one of these four fields. Reading an inlined constant like app_name from another
        // class does not trigger it, because javac copied that number into the reading class. Each
        // assignment targets a different field, so their order does not matter.
        description_subscription_action = 2132017370;
        description_subscription_friend = 2132017371;
        description_subscription_group = 2132017372;
        title_target_add = 2132017862;
    }
}
