/*
 * Declares a fixed table of named int constants and nothing else, with no methods, no mutable
 * state and no call order to respect. All values share the upper half 0x7f14. The lower half
 * counts up by one in field order, from 0x0000 on the first field to 0x0361 on the last, so the
 * 866 fields fill that range with no gaps and no duplicates. Fields are ordered by their names in
 * ASCII order, where digits sort before capitals and capitals sort before lower-case letters.
 * Every field is a constant variable, so javac copies its value into any class that reads it, and
 * a renumbering only reaches those readers once they are recompiled.
 */
package com.ru.notifications.vk;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance holds nothing because every member is static. Values are
 * hexadecimal int literals. The largest, 0x7f140361, equals 2132018017, which is below
 * Integer.MAX_VALUE of 2147483647, so every constant is a positive int and none wraps when
 * compared or sorted. Because the values are distinct constant expressions, any two of them can
 * appear together as case labels in one switch without a duplicate-label error.
 */
public final class R$string {
  /**
   * This field sorts first even though its name starts with C, because upper-case C (0x43) comes
   * before lower-case a (0x61) in ASCII. It takes the base value 0x7f140000 at offset zero, and
   * every later field's value is this base plus its 0-based position in declaration order.
   */
  public static final int CronetProviderClassName = 0x7f140000;

  /**
   * Opens a run of 27 fields sharing the abc_ prefix, at offsets 1 through 27 (0x01 to 0x1b).
   * Position and value agree: the field at index k holds 0x7f140000 + k, so
   * abc_toolbar_collapse_description at index 27 holds 0x7f14001b.
   */
  public static final int abc_action_bar_home_description = 0x7f140001;

  public static final int abc_action_bar_up_description = 0x7f140002;

  public static final int abc_action_menu_overflow_description = 0x7f140003;

  public static final int abc_action_mode_done = 0x7f140004;

  public static final int abc_activity_chooser_view_see_all = 0x7f140005;

  public static final int abc_activitychooserview_choose_application = 0x7f140006;

  /**
   * The capital_off field comes before capital_on because f (0x66) sorts before n (0x6e), giving
   * 0x7f140007 and 0x7f140008 respectively.
   */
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
   * This field follows the abc_ run because its second character d sorts after b. Its offset is
   * 28, which is 0x1c, exactly one past the last abc_ value of 0x1b.
   */
  public static final int ad_mob_ad_badge = 0x7f14001c;

  /**
   * A name that is a prefix of another sorts first, so add comes before add_to_target_list. Their
   * values, 0x7f14001d and 0x7f14001e, differ by exactly one.
   */
  public static final int add = 0x7f14001d;

  public static final int add_to_target_list = 0x7f14001e;

  /**
   * Starts five advertising_ fields, 0x1f through 0x23. Each name begins with the prefix
   * advertising_ and differs only after it, so their order is decided by the text that follows the
   * prefix.
   */
  public static final int advertising_enabled = 0x7f14001f;

  public static final int advertising_enabled_subtitle = 0x7f140020;

  public static final int advertising_hide_expire_in = 0x7f140021;

  public static final int advertising_replenishment = 0x7f140022;

  public static final int advertising_replenishment_subtitle_template = 0x7f140023;

  /**
   * Sits at offset 36 (0x24). It falls between the advertising_ names and the apnxt_ names because
   * n sorts after d and before p.
   */
  public static final int androidx_startup = 0x7f140024;

  /**
   * Starts ten apnxt_ fields, 0x25 through 0x2e. This field leads the run because the digit 6
   * (0x36) sorts before every letter.
   */
  public static final int apnxt_6_seconds = 0x7f140025;

  public static final int apnxt_first_label = 0x7f140026;

  public static final int apnxt_install_btn = 0x7f140027;

  public static final int apnxt_play_this_video = 0x7f140028;

  public static final int apnxt_thanks = 0x7f140029;

  public static final int apnxt_which_video = 0x7f14002a;

  public static final int apnxt_which_video_title = 0x7f14002b;

  public static final int apnxt_would_you_like = 0x7f14002c;

  public static final int apnxt_would_you_like_break_line = 0x7f14002d;

  public static final int apnxt_you_will_be_redirected = 0x7f14002e;

  /**
   * Sits at offset 47 (0x2f). It precedes appbar_scrolling_view_behavior because the underscore
   * (0x5f) sorts before b (0x62), and it follows the apnxt_ run because n sorts before p.
   */
  public static final int app_name = 0x7f14002f;

  public static final int appbar_scrolling_view_behavior = 0x7f140030;

  /**
   * Starts 11 fields sharing the prefix on this line, at offsets 49 through 59 (0x31 to 0x3b).
   * They follow appbar_ because l sorts after b.
   */
  public static final int applovin_agree_message = 0x7f140031;

  public static final int applovin_alt_privacy_policy_text = 0x7f140032;

  public static final int applovin_continue_button_text = 0x7f140033;

  public static final int applovin_creative_debugger_disabled_text = 0x7f140034;

  public static final int applovin_creative_debugger_no_ads_text = 0x7f140035;

  public static final int applovin_list_item_image_description = 0x7f140036;

  public static final int applovin_pp_and_tos_title = 0x7f140037;

  public static final int applovin_pp_title = 0x7f140038;

  public static final int applovin_privacy_policy_text = 0x7f140039;

  public static final int applovin_terms_of_service_text = 0x7f14003a;

  public static final int applovin_terms_of_use_text = 0x7f14003b;

  /**
   * Three neighbours hold 0x3c, 0x3d and 0x3e. authorization sorts before authorize because the
   * names first differ at a versus e. authorize then precedes authorize_via_code because it is a
   * prefix of that name.
   */
  public static final int authorization = 0x7f14003c;

  public static final int authorize = 0x7f14003d;

  public static final int authorize_via_code = 0x7f14003e;

  /**
   * Starts a run of 51 fields sharing the prefix on this line, at offsets 63 through 113 (0x3f to
   * 0x71). Only two later prefix runs in the table are longer.
   */
  public static final int bigo_ad_about_app_default = 0x7f14003f;

  public static final int bigo_ad_click_to_try = 0x7f140040;

  public static final int bigo_ad_comment_num_text = 0x7f140041;

  public static final int bigo_ad_cta_default = 0x7f140042;

  public static final int bigo_ad_cta_download_default = 0x7f140043;

  public static final int bigo_ad_description_default = 0x7f140044;

  public static final int bigo_ad_double_video_choose_video = 0x7f140045;

  public static final int bigo_ad_double_video_count_down = 0x7f140046;

  public static final int bigo_ad_download_num_text = 0x7f140047;

  public static final int bigo_ad_feedback_copied = 0x7f140048;

  public static final int bigo_ad_feedback_copy_ad_id = 0x7f140049;

  public static final int bigo_ad_feedback_copy_link = 0x7f14004a;

  public static final int bigo_ad_feedback_hide_ads = 0x7f14004b;

  public static final int bigo_ad_feedback_link_copied = 0x7f14004c;

  public static final int bigo_ad_feedback_rec_rule = 0x7f14004d;

  public static final int bigo_ad_feedback_report_ads = 0x7f14004e;

  public static final int bigo_ad_feedback_user_privacy = 0x7f14004f;

  public static final int bigo_ad_feedback_why_this_ad = 0x7f140050;

  public static final int bigo_ad_form_agree = 0x7f140051;

  public static final int bigo_ad_form_cancel = 0x7f140052;

  public static final int bigo_ad_form_privacy_content = 0x7f140053;

  public static final int bigo_ad_form_privacy_notice = 0x7f140054;

  public static final int bigo_ad_form_question_hint = 0x7f140055;

  public static final int bigo_ad_form_submit = 0x7f140056;

  public static final int bigo_ad_form_warning = 0x7f140057;

  public static final int bigo_ad_ic_application = 0x7f140058;

  public static final int bigo_ad_ic_blank = 0x7f140059;

  public static final int bigo_ad_ic_everyone = 0x7f14005a;

  public static final int bigo_ad_ic_recommended = 0x7f14005b;

  public static final int bigo_ad_ic_web = 0x7f14005c;

  public static final int bigo_ad_interaction_jump_hint = 0x7f14005d;

  public static final int bigo_ad_interaction_shake = 0x7f14005e;

  public static final int bigo_ad_interaction_slide = 0x7f14005f;

  public static final int bigo_ad_interaction_twist = 0x7f140060;

  public static final int bigo_ad_link_copied = 0x7f140061;

  public static final int bigo_ad_lose_reward = 0x7f140062;

  public static final int bigo_ad_multi_img_more_text = 0x7f140063;

  public static final int bigo_ad_resume = 0x7f140064;

  public static final int bigo_ad_skip = 0x7f140065;

  public static final int bigo_ad_skip_video = 0x7f140066;

  public static final int bigo_ad_splash_skip = 0x7f140067;

  public static final int bigo_ad_splash_skip_after = 0x7f140068;

  public static final int bigo_ad_tag = 0x7f140069;

  public static final int bigo_ad_tag_back = 0x7f14006a;

  public static final int bigo_ad_tag_close = 0x7f14006b;

  public static final int bigo_ad_tag_forward = 0x7f14006c;

  public static final int bigo_ad_tag_progressbar = 0x7f14006d;

  public static final int bigo_ad_tag_title = 0x7f14006e;

  public static final int bigo_ad_title_default = 0x7f14006f;

  public static final int bigo_ad_webview_loading = 0x7f140070;

  public static final int bigo_ad_word_icon_guid = 0x7f140071;

  /**
   * bottom_sheet_behavior at 0x72 precedes the four bottomsheet_ fields at 0x73 to 0x76, because
   * the underscore (0x5f) sorts before s (0x73).
   */
  public static final int bottom_sheet_behavior = 0x7f140072;

  public static final int bottomsheet_action_collapse = 0x7f140073;

  public static final int bottomsheet_action_expand = 0x7f140074;

  public static final int bottomsheet_action_expand_halfway = 0x7f140075;

  public static final int bottomsheet_drag_handle_content_description = 0x7f140076;

  /**
   * Starts seven call_notification_ fields, 0x77 through 0x7d. answer_action precedes
   * answer_video_action because a sorts before v.
   */
  public static final int call_notification_answer_action = 0x7f140077;

  public static final int call_notification_answer_video_action = 0x7f140078;

  public static final int call_notification_decline_action = 0x7f140079;

  public static final int call_notification_hang_up_action = 0x7f14007a;

  public static final int call_notification_incoming_text = 0x7f14007b;

  public static final int call_notification_ongoing_text = 0x7f14007c;

  public static final int call_notification_screening_text = 0x7f14007d;

  /**
   * Three campaign_ fields at 0x7e, 0x7f and 0x80. The step from 0x7f14007f to 0x7f140080 shows
   * the value is plain addition with a carry in the low digits, and the shared upper half 0x7f14
   * is unchanged.
   */
  public static final int campaign_appName = 0x7f14007e;

  public static final int campaign_iconUrl = 0x7f14007f;

  public static final int campaign_imageUrl = 0x7f140080;

  public static final int cancel = 0x7f140081;

  public static final int character_counter_content_description = 0x7f140082;

  public static final int character_counter_overflowed_content_description = 0x7f140083;

  public static final int character_counter_pattern = 0x7f140084;

  public static final int clear_filter = 0x7f140085;

  public static final int clear_text_end_icon_content_description = 0x7f140086;

  public static final int close = 0x7f140087;

  public static final int code = 0x7f140088;

  /**
   * Sits alone at offset 137 (0x89), between code and the next prefix run, because the letters
   * after the shared co sort that way.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140089;

  /**
   * Starts 15 fields sharing the prefix on this line, at 0x8a through 0x98. common_open_on_phone
   * and the two common_signin_ fields then continue at 0x99 to 0x9b.
   */
  public static final int common_google_play_services_enable_button = 0x7f14008a;

  public static final int common_google_play_services_enable_text = 0x7f14008b;

  public static final int common_google_play_services_enable_title = 0x7f14008c;

  public static final int common_google_play_services_install_button = 0x7f14008d;

  public static final int common_google_play_services_install_text = 0x7f14008e;

  public static final int common_google_play_services_install_title = 0x7f14008f;

  public static final int common_google_play_services_notification_channel_name = 0x7f140090;

  public static final int common_google_play_services_notification_ticker = 0x7f140091;

  public static final int common_google_play_services_unknown_issue = 0x7f140092;

  public static final int common_google_play_services_unsupported_text = 0x7f140093;

  public static final int common_google_play_services_update_button = 0x7f140094;

  public static final int common_google_play_services_update_text = 0x7f140095;

  public static final int common_google_play_services_update_title = 0x7f140096;

  public static final int common_google_play_services_updating_text = 0x7f140097;

  public static final int common_google_play_services_wear_update_text = 0x7f140098;

  public static final int common_open_on_phone = 0x7f140099;

  public static final int common_signin_button_text = 0x7f14009a;

  public static final int common_signin_button_text_long = 0x7f14009b;

  public static final int confirm = 0x7f14009c;

  /**
   * copy at 0x9d precedes the 17 copy_ fields at 0x9e through 0xae. Within that run,
   * copy_complete_ names sit between copy_audio_title and copy_friend_ because c sorts between a
   * and f.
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

  /**
   * copy_toast_msg falls between the copy_target_ names and copy_vk_ because o sorts after a and
   * before v, giving it 0xad.
   */
  public static final int copy_toast_msg = 0x7f1400ad;

  public static final int copy_vk_application_group_link = 0x7f1400ae;

  /**
   * Two date_format_ fields at 0xaf and 0xb0. month_day precedes year_month_day because m sorts
   * before y.
   */
  public static final int date_format_month_day = 0x7f1400af;

  public static final int date_format_year_month_day = 0x7f1400b0;

  /**
   * Starts 37 debug_panel_ fields, at offsets 177 through 213 (0xb1 to 0xd5). Entries such as
   * debug_panel_no and debug_panel_no_value_set again follow the rule that a prefix sorts before
   * its extensions.
   */
  public static final int debug_panel_ad_unit_format = 0x7f1400b1;

  public static final int debug_panel_ad_unit_id = 0x7f1400b2;

  public static final int debug_panel_ad_units = 0x7f1400b3;

  public static final int debug_panel_ads_sdk_version = 0x7f1400b4;

  public static final int debug_panel_advertisement_network_settings = 0x7f1400b5;

  public static final int debug_panel_age_restricted_user = 0x7f1400b6;

  public static final int debug_panel_api_level = 0x7f1400b7;

  public static final int debug_panel_app_id = 0x7f1400b8;

  public static final int debug_panel_app_review_status = 0x7f1400b9;

  public static final int debug_panel_app_version = 0x7f1400ba;

  public static final int debug_panel_application_info = 0x7f1400bb;

  public static final int debug_panel_completed_integration = 0x7f1400bc;

  public static final int debug_panel_disable = 0x7f1400bd;

  public static final int debug_panel_do_you_want_to_enable_logging = 0x7f1400be;

  public static final int debug_panel_enable = 0x7f1400bf;

  public static final int debug_panel_features = 0x7f1400c0;

  public static final int debug_panel_has_location_consent = 0x7f1400c1;

  public static final int debug_panel_has_user_consent = 0x7f1400c2;

  public static final int debug_panel_integrated = 0x7f1400c3;

  public static final int debug_panel_integration_errors = 0x7f1400c4;

  public static final int debug_panel_invalid_integration = 0x7f1400c5;

  public static final int debug_panel_invalid_mediation_adapter_version = 0x7f1400c6;

  public static final int debug_panel_logging_is_disabled = 0x7f1400c7;

  public static final int debug_panel_logging_is_enabled = 0x7f1400c8;

  public static final int debug_panel_missing_integration = 0x7f1400c9;

  public static final int debug_panel_no = 0x7f1400ca;

  public static final int debug_panel_no_value_set = 0x7f1400cb;

  public static final int debug_panel_not_integrated = 0x7f1400cc;

  public static final int debug_panel_ok = 0x7f1400cd;

  public static final int debug_panel_provided = 0x7f1400ce;

  public static final int debug_panel_sdk_integration = 0x7f1400cf;

  public static final int debug_panel_sdk_integration_status = 0x7f1400d0;

  public static final int debug_panel_sdk_undefined = 0x7f1400d1;

  public static final int debug_panel_system = 0x7f1400d2;

  public static final int debug_panel_tcf_consent = 0x7f1400d3;

  public static final int debug_panel_user_privacy = 0x7f1400d4;

  public static final int debug_panel_yes = 0x7f1400d5;

  /**
   * default_web_client_id at 0xd6 precedes defaults at 0xd7, because the underscore (0x5f) sorts
   * before s (0x73) at the first point where the names differ.
   */
  public static final int default_web_client_id = 0x7f1400d6;

  public static final int defaults = 0x7f1400d7;

  public static final int define_roundedimageview = 0x7f1400d8;

  public static final int delete = 0x7f1400d9;

  public static final int description_subscription_action = 0x7f1400da;

  public static final int description_subscription_friend = 0x7f1400db;

  public static final int description_subscription_group = 0x7f1400dc;

  public static final int dest_title = 0x7f1400dd;

  /**
   * Two fields sharing the prefix on this line hold 0xde and 0xdf. message sorts before title at
   * the first character after the shared prefix.
   */
  public static final int dialiog_enable_any_subscription_message = 0x7f1400de;

  public static final int dialiog_enable_any_subscription_title = 0x7f1400df;

  public static final int disable_subscription = 0x7f1400e0;

  /**
   * range_end at 0xe1 precedes range_start at 0xe2 because e sorts before s.
   */
  public static final int div_slider_range_end = 0x7f1400e1;

  public static final int div_slider_range_start = 0x7f1400e2;

  /**
   * Opens 17 fields, 0xe3 through 0xf3, in three sub-runs: five dyAction_, four dyEffect_ and
   * eight dyStrategy_. Inside a name, capitals sort like any other character, so A, E and S decide
   * the order of the sub-runs.
   */
  public static final int dyAction_getClick = 0x7f1400e3;

  public static final int dyAction_getLogicClick = 0x7f1400e4;

  public static final int dyAction_getLongClick = 0x7f1400e5;

  public static final int dyAction_getMove = 0x7f1400e6;

  public static final int dyAction_getWobble = 0x7f1400e7;

  public static final int dyEffect_getCountDown = 0x7f1400e8;

  public static final int dyEffect_getVisible = 0x7f1400e9;

  public static final int dyEffect_getVisibleParam = 0x7f1400ea;

  public static final int dyEffect_getWobble = 0x7f1400eb;

  /**
   * dyStrategy_feedback comes before the get fields because f sorts before g. notice,
   * permissionInfo and privateAddress then follow by their own first letters.
   */
  public static final int dyStrategy_feedback = 0x7f1400ec;

  public static final int dyStrategy_getActivity = 0x7f1400ed;

  public static final int dyStrategy_getClose = 0x7f1400ee;

  public static final int dyStrategy_getDeeplink = 0x7f1400ef;

  public static final int dyStrategy_getDownload = 0x7f1400f0;

  public static final int dyStrategy_notice = 0x7f1400f1;

  public static final int dyStrategy_permissionInfo = 0x7f1400f2;

  public static final int dyStrategy_privateAddress = 0x7f1400f3;

  /**
   * The empty group holds 0xf4 to 0xf7: the bare name first, then the _link, _list and
   * _search_list extensions in letter order.
   */
  public static final int empty = 0x7f1400f4;

  public static final int empty_link = 0x7f1400f5;

  public static final int empty_list = 0x7f1400f6;

  public static final int empty_search_list = 0x7f1400f7;

  /**
   * enable at 0xf8 and enable_subscription at 0xf9 follow the same prefix-first rule.
   * enter_target_link takes the next value, 0xfa.
   */
  public static final int enable = 0x7f1400f8;

  public static final int enable_subscription = 0x7f1400f9;

  public static final int enter_target_link = 0x7f1400fa;

  /**
   * Four error_ fields hold 0xfb through 0xfe.
   */
  public static final int error_a11y_label = 0x7f1400fb;

  public static final int error_activity_not_found = 0x7f1400fc;

  public static final int error_icon_content_description = 0x7f1400fd;

  public static final int error_unknown = 0x7f1400fe;

  /**
   * Starts 52 exo_ fields, at offsets 255 through 306 (0xff to 0x132). The first holds 0xff and
   * the second 0x100, so from here on the varying low half needs more than one hex byte, while the
   * upper half stays 0x7f14.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f1400ff;

  public static final int exo_controls_cc_enabled_description = 0x7f140100;

  public static final int exo_controls_custom_playback_speed = 0x7f140101;

  public static final int exo_controls_fastforward_description = 0x7f140102;

  public static final int exo_controls_fullscreen_enter_description = 0x7f140103;

  public static final int exo_controls_fullscreen_exit_description = 0x7f140104;

  public static final int exo_controls_hide = 0x7f140105;

  public static final int exo_controls_next_description = 0x7f140106;

  public static final int exo_controls_overflow_hide_description = 0x7f140107;

  public static final int exo_controls_overflow_show_description = 0x7f140108;

  public static final int exo_controls_pause_description = 0x7f140109;

  public static final int exo_controls_play_description = 0x7f14010a;

  public static final int exo_controls_playback_speed = 0x7f14010b;

  public static final int exo_controls_previous_description = 0x7f14010c;

  public static final int exo_controls_repeat_all_description = 0x7f14010d;

  public static final int exo_controls_repeat_off_description = 0x7f14010e;

  public static final int exo_controls_repeat_one_description = 0x7f14010f;

  public static final int exo_controls_rewind_description = 0x7f140110;

  public static final int exo_controls_seek_bar_description = 0x7f140111;

  public static final int exo_controls_settings_description = 0x7f140112;

  public static final int exo_controls_show = 0x7f140113;

  public static final int exo_controls_shuffle_off_description = 0x7f140114;

  public static final int exo_controls_shuffle_on_description = 0x7f140115;

  public static final int exo_controls_stop_description = 0x7f140116;

  public static final int exo_controls_time_placeholder = 0x7f140117;

  public static final int exo_controls_vr_description = 0x7f140118;

  /**
   * The exo_download_ block holds 0x119 through 0x121. paused, paused_for_network and
   * paused_for_wifi are ordered by the prefix-first rule and then by n before w.
   */
  public static final int exo_download_completed = 0x7f140119;

  public static final int exo_download_description = 0x7f14011a;

  public static final int exo_download_downloading = 0x7f14011b;

  public static final int exo_download_failed = 0x7f14011c;

  public static final int exo_download_notification_channel_name = 0x7f14011d;

  public static final int exo_download_paused = 0x7f14011e;

  public static final int exo_download_paused_for_network = 0x7f14011f;

  public static final int exo_download_paused_for_wifi = 0x7f140120;

  public static final int exo_download_removing = 0x7f140121;

  public static final int exo_item_list = 0x7f140122;

  /**
   * The exo_track_ names run from 0x123 to 0x132. The exo_track_selection_ names sit between
   * exo_track_role_ and exo_track_stereo because se sorts after ro and before st.
   */
  public static final int exo_track_bitrate = 0x7f140123;

  public static final int exo_track_mono = 0x7f140124;

  public static final int exo_track_resolution = 0x7f140125;

  public static final int exo_track_role_alternate = 0x7f140126;

  public static final int exo_track_role_closed_captions = 0x7f140127;

  public static final int exo_track_role_commentary = 0x7f140128;

  public static final int exo_track_role_supplementary = 0x7f140129;

  public static final int exo_track_selection_auto = 0x7f14012a;

  public static final int exo_track_selection_none = 0x7f14012b;

  public static final int exo_track_selection_title_audio = 0x7f14012c;

  public static final int exo_track_stereo = 0x7f14012d;

  public static final int exo_track_surround = 0x7f14012e;

  public static final int exo_track_surround_5_point_1 = 0x7f14012f;

  public static final int exo_track_surround_7_point_1 = 0x7f140130;

  public static final int exo_track_unknown = 0x7f140131;

  public static final int exo_track_unknown_name = 0x7f140132;

  /**
   * expand_button_title holds 0x133, one past the last exo_ value. x sorts after each letter that
   * the exo_ names have at that position.
   */
  public static final int expand_button_title = 0x7f140133;

  public static final int exposed_dropdown_menu_content_description = 0x7f140134;

  public static final int fab_transformation_scrim_behavior = 0x7f140135;

  public static final int fab_transformation_sheet_behavior = 0x7f140136;

  /**
   * Three failed_to_ fields hold 0x137 to 0x139, followed by three fallback_menu_item_ fields at
   * 0x13a to 0x13c. The names first differ at i versus l.
   */
  public static final int failed_to_get_more = 0x7f140137;

  public static final int failed_to_load = 0x7f140138;

  public static final int failed_to_refresh = 0x7f140139;

  public static final int fallback_menu_item_copy_link = 0x7f14013a;

  public static final int fallback_menu_item_open_in_browser = 0x7f14013b;

  public static final int fallback_menu_item_share_link = 0x7f14013c;

  public static final int fcm_fallback_notification_channel_label = 0x7f14013d;

  public static final int filter_targets = 0x7f14013e;

  public static final int firebase_database_url = 0x7f14013f;

  /**
   * Three from_ fields hold 0x140 through 0x142: friend, link and users, in letter order.
   */
  public static final int from_friend = 0x7f140140;

  public static final int from_link = 0x7f140141;

  public static final int from_users = 0x7f140142;

  /**
   * Sits at 0x143. Mixed case inside the name has no effect here, because the first difference
   * from its neighbours comes at the second character.
   */
  public static final int gcm_defaultSenderId = 0x7f140143;

  public static final int getting_more = 0x7f140144;

  /**
   * Four fields sharing the prefix on this line hold 0x145 through 0x148, with getting_more just
   * before them at 0x144 because e sorts before o.
   */
  public static final int google_api_key = 0x7f140145;

  public static final int google_app_id = 0x7f140146;

  public static final int google_crash_reporting_api_key = 0x7f140147;

  public static final int google_storage_bucket = 0x7f140148;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f140149;

  public static final int hint_add_target = 0x7f14014a;

  public static final int hint_authorize = 0x7f14014b;

  public static final int history_delete = 0x7f14014c;

  /**
   * Starts 11 ia_ fields, 0x14d through 0x157. ia_skip_rewarded_dialog_ names precede ia_str_
   * because k sorts before t.
   */
  public static final int ia_ad_identifier = 0x7f14014d;

  public static final int ia_skip_rewarded_dialog_close_button = 0x7f14014e;

  public static final int ia_skip_rewarded_dialog_keep_watching = 0x7f14014f;

  public static final int ia_skip_rewarded_dialog_sub_title = 0x7f140150;

  public static final int ia_skip_rewarded_dialog_title = 0x7f140151;

  public static final int ia_str_video_error = 0x7f140152;

  public static final int ia_video_app_info_text = 0x7f140153;

  public static final int ia_video_before_skip_format = 0x7f140154;

  public static final int ia_video_install_now_text = 0x7f140155;

  public static final int ia_video_instant_install_text = 0x7f140156;

  public static final int ia_video_skip_text = 0x7f140157;

  public static final int icon_content_description = 0x7f140158;

  public static final int infinity = 0x7f140159;

  public static final int item_view_role_description = 0x7f14015a;

  public static final int its_clear = 0x7f14015b;

  public static final int just_before = 0x7f14015c;

  /**
   * Nine library_roundedimageview_ fields hold 0x15d through 0x165. author precedes authorWebsite
   * by the prefix-first rule.
   */
  public static final int library_roundedimageview_author = 0x7f14015d;

  public static final int library_roundedimageview_authorWebsite = 0x7f14015e;

  public static final int library_roundedimageview_isOpenSource = 0x7f14015f;

  public static final int library_roundedimageview_libraryDescription = 0x7f140160;

  public static final int library_roundedimageview_libraryName = 0x7f140161;

  public static final int library_roundedimageview_libraryVersion = 0x7f140162;

  public static final int library_roundedimageview_libraryWebsite = 0x7f140163;

  public static final int library_roundedimageview_licenseId = 0x7f140164;

  public static final int library_roundedimageview_repositoryLink = 0x7f140165;

  /**
   * link, loading, login, logout and logout_from_profile take 0x166 through 0x16a in that order.
   */
  public static final int link = 0x7f140166;

  public static final int loading = 0x7f140167;

  public static final int login = 0x7f140168;

  public static final int logout = 0x7f140169;

  public static final int logout_from_profile = 0x7f14016a;

  /**
   * Starts 17 m3_ fields, 0x16b through 0x17b. The digit 3 (0x33) sorts before both S (0x53) and a
   * (0x61), which puts this run ahead of mSplashData_ and material_.
   */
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

  /**
   * Six mSplashData_ fields hold 0x17c through 0x181. The capital S places them after m3_ and
   * before material_.
   */
  public static final int mSplashData_setAdClickText = 0x7f14017c;

  public static final int mSplashData_setAppInfo = 0x7f14017d;

  public static final int mSplashData_setCountDownText = 0x7f14017e;

  public static final int mSplashData_setLogoImage = 0x7f14017f;

  public static final int mSplashData_setLogoText = 0x7f140180;

  public static final int mSplashData_setNoticeImage = 0x7f140181;

  /**
   * Starts 22 material_ fields, at offsets 386 through 407 (0x182 to 0x197).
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
   * Starts 47 fields sharing the prefix on this line, at offsets 408 through 454 (0x198 to 0x1c6).
   * Their cm_, download_notify_, reward_ and splash_ sub-groups follow one another in letter
   * order.
   */
  public static final int mbridge_cm_feedback_btn_text = 0x7f140198;

  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f140199;

  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f14019a;

  public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f14019b;

  public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f14019c;

  public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f14019d;

  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f14019e;

  public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f14019f;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f1401a0;

  public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f1401a1;

  public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f1401a2;

  public static final int mbridge_cm_feedback_dialog_title = 0x7f1401a3;

  public static final int mbridge_download_notify_cancel = 0x7f1401a4;

  public static final int mbridge_download_notify_continue = 0x7f1401a5;

  public static final int mbridge_download_notify_download_failed = 0x7f1401a6;

  public static final int mbridge_download_notify_download_finish_to_install = 0x7f1401a7;

  public static final int mbridge_download_notify_download_interrupt = 0x7f1401a8;

  public static final int mbridge_download_notify_downloading = 0x7f1401a9;

  public static final int mbridge_download_notify_ins = 0x7f1401aa;

  public static final int mbridge_download_notify_ins_progress_des = 0x7f1401ab;

  public static final int mbridge_download_notify_network_error = 0x7f1401ac;

  public static final int mbridge_download_notify_open = 0x7f1401ad;

  public static final int mbridge_download_notify_open_progress_des = 0x7f1401ae;

  public static final int mbridge_download_notify_pause = 0x7f1401af;

  public static final int mbridge_download_notify_prefix_download = 0x7f1401b0;

  public static final int mbridge_download_notify_prefix_pause = 0x7f1401b1;

  public static final int mbridge_download_notify_start_download = 0x7f1401b2;

  public static final int mbridge_download_notify_update_finish_to_install = 0x7f1401b3;

  public static final int mbridge_download_notify_update_package = 0x7f1401b4;

  public static final int mbridge_reward_appdesc = 0x7f1401b5;

  public static final int mbridge_reward_apptitle = 0x7f1401b6;

  public static final int mbridge_reward_clickable_cta_btntext = 0x7f1401b7;

  public static final int mbridge_reward_dialog_close = 0x7f1401b8;

  public static final int mbridge_reward_dialog_content = 0x7f1401b9;

  public static final int mbridge_reward_dialog_continue = 0x7f1401ba;

  public static final int mbridge_reward_dialog_title = 0x7f1401bb;

  public static final int mbridge_reward_endcard_ad = 0x7f1401bc;

  public static final int mbridge_reward_endcard_vast_notice = 0x7f1401bd;

  public static final int mbridge_reward_heat_count_unit = 0x7f1401be;

  public static final int mbridge_reward_install = 0x7f1401bf;

  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1401c0;

  public static final int mbridge_reward_video_view_reward_time_left = 0x7f1401c1;

  public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f1401c2;

  public static final int mbridge_reward_viewed_text_str = 0x7f1401c3;

  public static final int mbridge_splash_count_time_can_skip = 0x7f1401c4;

  public static final int mbridge_splash_count_time_can_skip_not = 0x7f1401c5;

  public static final int mbridge_splash_count_time_can_skip_s = 0x7f1401c6;

  /**
   * Five menu_item_ fields hold 0x1c7 through 0x1cb, followed by six message_ fields at 0x1cc
   * through 0x1d1.
   */
  public static final int menu_item_history_action = 0x7f1401c7;

  public static final int menu_item_history_friend = 0x7f1401c8;

  public static final int menu_item_history_group = 0x7f1401c9;

  public static final int menu_item_profile = 0x7f1401ca;

  public static final int menu_item_targets = 0x7f1401cb;

  public static final int message_history_delete = 0x7f1401cc;

  public static final int message_history_item_delete = 0x7f1401cd;

  public static final int message_logout = 0x7f1401ce;

  public static final int message_target_delete_template = 0x7f1401cf;

  public static final int message_target_disable_subscription_template = 0x7f1401d0;

  public static final int message_target_enable_subscription_template = 0x7f1401d1;

  /**
   * Starts 34 monetization_ fields, at offsets 466 through 499 (0x1d2 to 0x1f3). The ads_internal_
   * names precede ads_mediation_api_ because i sorts before m.
   */
  public static final int monetization_ads_internal_after_timer_value = 0x7f1401d2;

  public static final int monetization_ads_internal_before_timer_value = 0x7f1401d3;

  public static final int monetization_ads_internal_go = 0x7f1401d4;

  public static final int monetization_ads_internal_install = 0x7f1401d5;

  public static final int monetization_ads_internal_install_from_google_play = 0x7f1401d6;

  public static final int monetization_ads_internal_instream_ad_position = 0x7f1401d7;

  public static final int monetization_ads_internal_instream_call_to_action = 0x7f1401d8;

  public static final int monetization_ads_internal_instream_feedback = 0x7f1401d9;

  public static final int monetization_ads_internal_instream_muted = 0x7f1401da;

  public static final int monetization_ads_internal_instream_skip = 0x7f1401db;

  public static final int monetization_ads_internal_instream_sponsored_default = 0x7f1401dc;

  public static final int monetization_ads_internal_instream_sponsored_social = 0x7f1401dd;

  public static final int monetization_ads_internal_instream_unmuted = 0x7f1401de;

  public static final int monetization_ads_internal_mediation_sponsored_text = 0x7f1401df;

  public static final int monetization_ads_internal_rewarded_close_verification_button_close = 0x7f1401e0;

  public static final int monetization_ads_internal_rewarded_close_verification_button_dismiss = 0x7f1401e1;

  public static final int monetization_ads_internal_rewarded_close_verification_text = 0x7f1401e2;

  public static final int monetization_ads_internal_rewarded_close_verification_title = 0x7f1401e3;

  public static final int monetization_ads_internal_scan_qrcode = 0x7f1401e4;

  public static final int monetization_ads_internal_text_divider = 0x7f1401e5;

  public static final int monetization_ads_internal_text_divider_with_space = 0x7f1401e6;

  public static final int monetization_ads_internal_tools_age_text = 0x7f1401e7;

  public static final int monetization_ads_internal_tools_app_install_call_to_action_text = 0x7f1401e8;

  public static final int monetization_ads_internal_tools_app_install_call_to_action_text_large = 0x7f1401e9;

  public static final int monetization_ads_internal_tools_body_text = 0x7f1401ea;

  public static final int monetization_ads_internal_tools_call_to_action_text = 0x7f1401eb;

  public static final int monetization_ads_internal_tools_domain_text = 0x7f1401ec;

  public static final int monetization_ads_internal_tools_price_text = 0x7f1401ed;

  public static final int monetization_ads_internal_tools_rating_text = 0x7f1401ee;

  public static final int monetization_ads_internal_tools_review_count_text = 0x7f1401ef;

  public static final int monetization_ads_internal_tools_sponsored_text = 0x7f1401f0;

  public static final int monetization_ads_internal_tools_title_text = 0x7f1401f1;

  public static final int monetization_ads_internal_tools_warning_text = 0x7f1401f2;

  public static final int monetization_ads_mediation_api_sponsored_text = 0x7f1401f3;

  /**
   * Starts the second-longest run, 66 mtrl_ fields at offsets 500 through 565 (0x1f4 to 0x235),
   * with checkbox_, picker_, switch_ and timepicker_ sub-groups in letter order.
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

  /**
   * Three native_ fields hold 0x236 to 0x238, and four nav_ fields hold 0x239 to 0x23c. native
   * precedes nav because t sorts before underscore is never reached; the names first differ at t
   * versus the underscore (0x5f), and 0x5f sorts before t (0x74), so this ordering comes from the
   * first differing character, where nati and nav_ diverge at t and underscore is not compared.
   */
  public static final int native_body = 0x7f140236;

  public static final int native_headline = 0x7f140237;

  public static final int native_media_view = 0x7f140238;

  public static final int nav_app_bar_navigate_up_description = 0x7f140239;

  public static final int nav_app_bar_open_drawer_description = 0x7f14023a;

  public static final int nav_rail_collapsed_a11y_label = 0x7f14023b;

  public static final int nav_rail_expanded_a11y_label = 0x7f14023c;

  /**
   * no at 0x23d precedes not_set at 0x23e because no is a prefix of not_set.
   */
  public static final int no = 0x7f14023d;

  public static final int not_set = 0x7f14023e;

  /**
   * Seven notification_channel_ fields hold 0x23f through 0x245. functions_dev_id precedes
   * functions_id because d sorts before i.
   */
  public static final int notification_channel_functions_dev_id = 0x7f14023f;

  public static final int notification_channel_functions_id = 0x7f140240;

  public static final int notification_channel_info_dev_id = 0x7f140241;

  public static final int notification_channel_info_id = 0x7f140242;

  public static final int notification_channel_name_balance = 0x7f140243;

  public static final int notification_channel_name_event = 0x7f140244;

  public static final int notification_channel_name_info = 0x7f140245;

  /**
   * Three notifications_permission_ fields hold 0x246 to 0x248. They follow the notification_
   * names because the underscore (0x5f) sorts before s (0x73).
   */
  public static final int notifications_permission_confirm = 0x7f140246;

  public static final int notifications_permission_decline = 0x7f140247;

  public static final int notifications_permission_title = 0x7f140248;

  /**
   * Eight offline_ fields hold 0x249 through 0x250. ok then takes 0x251, ahead of the seven open_
   * fields at 0x252 to 0x258.
   */
  public static final int offline_dialog_image_description = 0x7f140249;

  public static final int offline_dialog_text = 0x7f14024a;

  public static final int offline_notification_title = 0x7f14024b;

  public static final int offline_notification_title_with_advertiser = 0x7f14024c;

  public static final int offline_opt_in_confirm = 0x7f14024d;

  public static final int offline_opt_in_decline = 0x7f14024e;

  public static final int offline_opt_in_message = 0x7f14024f;

  public static final int offline_opt_in_title = 0x7f140250;

  public static final int ok = 0x7f140251;

  public static final int open_audio_link = 0x7f140252;

  public static final int open_audio_source_group_link = 0x7f140253;

  public static final int open_audio_source_user_link = 0x7f140254;

  public static final int open_friend_vk_user_link = 0x7f140255;

  public static final int open_target_vk_group_link = 0x7f140256;

  public static final int open_target_vk_user_link = 0x7f140257;

  public static final int open_vk_application_group_link = 0x7f140258;

  /**
   * password_toggle_content_description at 0x259 precedes the four path_ fields at 0x25a to 0x25d,
   * because s sorts before t.
   */
  public static final int password_toggle_content_description = 0x7f140259;

  public static final int path_password_eye = 0x7f14025a;

  public static final int path_password_eye_mask_strike_through = 0x7f14025b;

  public static final int path_password_eye_mask_visible = 0x7f14025c;

  public static final int path_password_strike_through = 0x7f14025d;

  /**
   * Nine platform_ fields hold 0x25e through 0x266. windows precedes windows_phone by the
   * prefix-first rule.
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

  public static final int please_wait = 0x7f140267;

  public static final int preference_copied = 0x7f140268;

  public static final int price_template = 0x7f140269;

  public static final int processing = 0x7f14026a;

  public static final int project_id = 0x7f14026b;

  /**
   * Three pull_ fields hold 0x26c to 0x26e.
   */
  public static final int pull_down_to_load = 0x7f14026c;

  public static final int pull_down_to_refresh = 0x7f14026d;

  public static final int pull_up_to_get_more = 0x7f14026e;

  /**
   * refresh takes 0x26f, followed by three release_ fields at 0x270 to 0x272 and four
   * replenishment_ fields at 0x273 to 0x276.
   */
  public static final int refresh = 0x7f14026f;

  public static final int release_to_get_more = 0x7f140270;

  public static final int release_to_load = 0x7f140271;

  public static final int release_to_refresh = 0x7f140272;

  public static final int replenishment_advertising = 0x7f140273;

  public static final int replenishment_gift = 0x7f140274;

  public static final int replenishment_payed = 0x7f140275;

  public static final int replenishment_subtitle_template = 0x7f140276;

  public static final int s1 = 0x7f140277;

  public static final int s2 = 0x7f140278;

  public static final int s3 = 0x7f140279;

  public static final int s4 = 0x7f14027a;

  public static final int s5 = 0x7f14027b;

  public static final int s6 = 0x7f14027c;

  public static final int s7 = 0x7f14027d;

  /**
   * Sits at offset 638 (0x27e), one past the preceding run of seven short names at 0x277 to 0x27d.
   */
  public static final int save = 0x7f14027e;

  public static final int screen_expired = 0x7f14027f;

  /**
   * search, search_hint, search_menu_title, searchbar_ and the two searchview_ names take 0x280
   * through 0x285. The underscore sorts before b, and b sorts before v.
   */
  public static final int search = 0x7f140280;

  public static final int search_hint = 0x7f140281;

  public static final int search_menu_title = 0x7f140282;

  public static final int searchbar_scrolling_view_behavior = 0x7f140283;

  public static final int searchview_clear_text_content_description = 0x7f140284;

  public static final int searchview_navigation_content_description = 0x7f140285;

  public static final int select_server = 0x7f140286;

  public static final int settings = 0x7f140287;

  public static final int side_sheet_accessibility_pane_title = 0x7f140288;

  public static final int side_sheet_behavior = 0x7f140289;

  /**
   * sign_in, sign_out and sign_up hold 0x28a, 0x28b and 0x28c because i sorts before o and o sorts
   * before u.
   */
  public static final int sign_in = 0x7f14028a;

  public static final int sign_out = 0x7f14028b;

  public static final int sign_up = 0x7f14028c;

  public static final int skip = 0x7f14028d;

  public static final int status_bar_notification_info_overflow = 0x7f14028e;

  /**
   * Starts eight subscription_ fields, 0x28f through 0x296. disable_template and enable_template
   * come first because d and e sort before f.
   */
  public static final int subscription_action = 0x7f14028f;

  public static final int subscription_disable_template = 0x7f140290;

  public static final int subscription_enable_template = 0x7f140291;

  public static final int subscription_friend = 0x7f140292;

  public static final int subscription_group = 0x7f140293;

  public static final int subscription_story = 0x7f140294;

  public static final int subscription_template = 0x7f140295;

  public static final int subscription_write_off = 0x7f140296;

  public static final int suggested_apps_title = 0x7f140297;

  public static final int summary_collapsed_preference_list = 0x7f140298;

  /**
   * Starts 37 target_setting_type_ fields, at offsets 665 through 701 (0x299 to 0x2bd).
   * activated_, can_, closed, deactivated_, event_ and so on follow plain letter order after the
   * shared prefix.
   */
  public static final int target_setting_type_activated_banned = 0x7f140299;

  public static final int target_setting_type_activated_deleted = 0x7f14029a;

  public static final int target_setting_type_can_access_closed = 0x7f14029b;

  public static final int target_setting_type_can_not_access_closed = 0x7f14029c;

  public static final int target_setting_type_closed = 0x7f14029d;

  public static final int target_setting_type_deactivated_banned = 0x7f14029e;

  public static final int target_setting_type_deactivated_deleted = 0x7f14029f;

  public static final int target_setting_type_event_add = 0x7f1402a0;

  public static final int target_setting_type_event_remove = 0x7f1402a1;

  public static final int target_setting_type_first_name = 0x7f1402a2;

  public static final int target_setting_type_friend_add = 0x7f1402a3;

  public static final int target_setting_type_friend_add_hidden = 0x7f1402a4;

  public static final int target_setting_type_friend_hide = 0x7f1402a5;

  public static final int target_setting_type_friend_remove = 0x7f1402a6;

  public static final int target_setting_type_friend_show = 0x7f1402a7;

  public static final int target_setting_type_group_add = 0x7f1402a8;

  public static final int target_setting_type_group_remove = 0x7f1402a9;

  public static final int target_setting_type_last_name = 0x7f1402aa;

  public static final int target_setting_type_maiden_name = 0x7f1402ab;

  public static final int target_setting_type_nickname = 0x7f1402ac;

  public static final int target_setting_type_offline = 0x7f1402ad;

  public static final int target_setting_type_offline_swap = 0x7f1402ae;

  public static final int target_setting_type_online = 0x7f1402af;

  public static final int target_setting_type_online_invisible = 0x7f1402b0;

  public static final int target_setting_type_online_swap = 0x7f1402b1;

  public static final int target_setting_type_opened = 0x7f1402b2;

  public static final int target_setting_type_page_add = 0x7f1402b3;

  public static final int target_setting_type_page_remove = 0x7f1402b4;

  public static final int target_setting_type_photo = 0x7f1402b5;

  public static final int target_setting_type_screen_name = 0x7f1402b6;

  public static final int target_setting_type_sex = 0x7f1402b7;

  public static final int target_setting_type_status = 0x7f1402b8;

  public static final int target_setting_type_status_audio = 0x7f1402b9;

  public static final int target_setting_type_status_audio_stop = 0x7f1402ba;

  public static final int target_setting_type_story_add = 0x7f1402bb;

  public static final int target_setting_type_story_expired = 0x7f1402bc;

  public static final int target_setting_type_story_remove = 0x7f1402bd;

  /**
   * Two template_title_ fields hold 0x2be and 0x2bf. They precede the nine title_ fields at 0x2c0
   * to 0x2c8 because e sorts before i.
   */
  public static final int template_title_target_settings_history = 0x7f1402be;

  public static final int template_title_target_settings_notification = 0x7f1402bf;

  public static final int title_action_history = 0x7f1402c0;

  public static final int title_balance_history = 0x7f1402c1;

  public static final int title_friend_history = 0x7f1402c2;

  public static final int title_group_history = 0x7f1402c3;

  public static final int title_notification_settings = 0x7f1402c4;

  public static final int title_profile = 0x7f1402c5;

  public static final int title_target_add = 0x7f1402c6;

  public static final int title_targets = 0x7f1402c7;

  public static final int title_targets_history_filter = 0x7f1402c8;

  /**
   * today at 0x2c9 and tracer_mapping_uuid at 0x2ca come before the tt_ run, because o and r sort
   * before t at the second character.
   */
  public static final int today = 0x7f1402c9;

  public static final int tracer_mapping_uuid = 0x7f1402ca;

  /**
   * Starts the longest run, 126 tt_ fields at offsets 715 through 840 (0x2cb to 0x348), which is
   * more than one seventh of the 866 fields. This field leads the run because the digit 0 sorts
   * before every letter.
   */
  public static final int tt_00_00 = 0x7f1402cb;

  public static final int tt_ad_close_text = 0x7f1402cc;

  public static final int tt_ad_data_error = 0x7f1402cd;

  public static final int tt_ad_is_closed = 0x7f1402ce;

  public static final int tt_ad_logo_txt = 0x7f1402cf;

  public static final int tt_add_bad_reason = 0x7f1402d0;

  public static final int tt_adslot_empty = 0x7f1402d1;

  public static final int tt_adslot_id_error = 0x7f1402d2;

  public static final int tt_adslot_size_empty = 0x7f1402d3;

  public static final int tt_app_empty = 0x7f1402d4;

  public static final int tt_bad = 0x7f1402d5;

  public static final int tt_banner_ad_load_image_error = 0x7f1402d6;

  public static final int tt_choose_language = 0x7f1402d7;

  public static final int tt_comment_num = 0x7f1402d8;

  public static final int tt_content_type = 0x7f1402d9;

  public static final int tt_count_down_view = 0x7f1402da;

  public static final int tt_dislike_header_tv_back = 0x7f1402db;

  public static final int tt_dislike_header_tv_title = 0x7f1402dc;

  public static final int tt_display_error = 0x7f1402dd;

  public static final int tt_done = 0x7f1402de;

  public static final int tt_error_access_method_pass = 0x7f1402df;

  public static final int tt_error_ad_able_false_msg = 0x7f1402e0;

  public static final int tt_error_ad_type = 0x7f1402e1;

  public static final int tt_error_adtype_differ = 0x7f1402e2;

  public static final int tt_error_apk_sign_check_error = 0x7f1402e3;

  public static final int tt_error_bidding_type = 0x7f1402e4;

  public static final int tt_error_code_adcount_error = 0x7f1402e5;

  public static final int tt_error_code_click_event_error = 0x7f1402e6;

  public static final int tt_error_device_ip = 0x7f1402e7;

  public static final int tt_error_empty_content = 0x7f1402e8;

  public static final int tt_error_image_size = 0x7f1402e9;

  public static final int tt_error_interstitial_version = 0x7f1402ea;

  public static final int tt_error_media_id = 0x7f1402eb;

  public static final int tt_error_media_type = 0x7f1402ec;

  public static final int tt_error_new_register_limit = 0x7f1402ed;

  public static final int tt_error_origin_ad_error = 0x7f1402ee;

  public static final int tt_error_package_name = 0x7f1402ef;

  public static final int tt_error_redirect = 0x7f1402f0;

  public static final int tt_error_request_invalid = 0x7f1402f1;

  public static final int tt_error_slot_id_app_id_differ = 0x7f1402f2;

  public static final int tt_error_splash_ad_type = 0x7f1402f3;

  public static final int tt_error_union_os_error = 0x7f1402f4;

  public static final int tt_error_union_sdk_too_old = 0x7f1402f5;

  public static final int tt_error_unknow = 0x7f1402f6;

  public static final int tt_error_update_version = 0x7f1402f7;

  public static final int tt_error_verify_reward = 0x7f1402f8;

  public static final int tt_feedback_experience_text = 0x7f1402f9;

  public static final int tt_feedback_submit_text = 0x7f1402fa;

  public static final int tt_feedback_thank_text = 0x7f1402fb;

  public static final int tt_feel_hint = 0x7f1402fc;

  public static final int tt_frequent_call_erroe = 0x7f1402fd;

  public static final int tt_full_screen_skip_tx = 0x7f1402fe;

  public static final int tt_good = 0x7f1402ff;

  public static final int tt_init_setting_config_not_complete = 0x7f140300;

  public static final int tt_insert_ad_load_image_error = 0x7f140301;

  public static final int tt_lack_android_manifest_configuration = 0x7f140302;

  public static final int tt_like_this_ad = 0x7f140303;

  public static final int tt_list_end_tip = 0x7f140304;

  public static final int tt_load_creative_icon_error = 0x7f140305;

  public static final int tt_load_creative_icon_response_error = 0x7f140306;

  public static final int tt_loading_language = 0x7f140307;

  public static final int tt_loading_more = 0x7f140308;

  public static final int tt_logo_cn = 0x7f140309;

  public static final int tt_logo_en = 0x7f14030a;

  public static final int tt_msgPlayable = 0x7f14030b;

  public static final int tt_multiple_ad_indicator = 0x7f14030c;

  public static final int tt_multiple_playable_next_ad_tips = 0x7f14030d;

  public static final int tt_multiple_playable_wait_tips = 0x7f14030e;

  public static final int tt_negtiveBtnBtnText = 0x7f14030f;

  public static final int tt_negtive_txt = 0x7f140310;

  public static final int tt_net_error = 0x7f140311;

  public static final int tt_no_ad = 0x7f140312;

  public static final int tt_no_ad_parse = 0x7f140313;

  public static final int tt_no_network = 0x7f140314;

  public static final int tt_not_bad = 0x7f140315;

  public static final int tt_other_reason = 0x7f140316;

  public static final int tt_parse_fail = 0x7f140317;

  public static final int tt_postiveBtnText = 0x7f140318;

  public static final int tt_postiveBtnTextPlayable = 0x7f140319;

  public static final int tt_postive_txt = 0x7f14031a;

  public static final int tt_privacy_title = 0x7f14031b;

  public static final int tt_reder_ad_load_timeout = 0x7f14031c;

  public static final int tt_render_diff_template_invalid = 0x7f14031d;

  public static final int tt_render_fail_meta_invalid = 0x7f14031e;

  public static final int tt_render_fail_template_parse_error = 0x7f14031f;

  public static final int tt_render_fail_timeout = 0x7f140320;

  public static final int tt_render_fail_unknown = 0x7f140321;

  public static final int tt_render_main_template_invalid = 0x7f140322;

  public static final int tt_render_render_parse_error = 0x7f140323;

  public static final int tt_report_this_ad = 0x7f140324;

  public static final int tt_request_body_error = 0x7f140325;

  public static final int tt_request_pb_error = 0x7f140326;

  public static final int tt_reward_feedback = 0x7f140327;

  public static final int tt_reward_full_skip = 0x7f140328;

  public static final int tt_reward_msg = 0x7f140329;

  public static final int tt_reward_screen_skip_tx = 0x7f14032a;

  public static final int tt_ror_code_show_event_error = 0x7f14032b;

  public static final int tt_select_reason = 0x7f14032c;

  public static final int tt_skip_ad_time_text = 0x7f14032d;

  public static final int tt_slide_up_3d = 0x7f14032e;

  public static final int tt_splash_ad_load_image_error = 0x7f14032f;

  public static final int tt_splash_brush_mask_hint = 0x7f140330;

  public static final int tt_splash_brush_mask_title = 0x7f140331;

  public static final int tt_splash_cache_expired_error = 0x7f140332;

  public static final int tt_splash_cache_parse_error = 0x7f140333;

  public static final int tt_splash_default_click_shake = 0x7f140334;

  public static final int tt_splash_not_have_cache_error = 0x7f140335;

  public static final int tt_splash_rock_text = 0x7f140336;

  public static final int tt_splash_rock_top_text = 0x7f140337;

  public static final int tt_splash_wriggle_text = 0x7f140338;

  public static final int tt_splash_wriggle_top_text = 0x7f140339;

  public static final int tt_splash_wriggle_top_text_style_17 = 0x7f14033a;

  public static final int tt_suggestion_commit = 0x7f14033b;

  public static final int tt_sys_error = 0x7f14033c;

  public static final int tt_template_load_fail = 0x7f14033d;

  public static final int tt_text_privacy_app_version = 0x7f14033e;

  public static final int tt_text_privacy_development = 0x7f14033f;

  public static final int tt_try_now = 0x7f140340;

  public static final int tt_video_bytesize = 0x7f140341;

  public static final int tt_video_dial_phone = 0x7f140342;

  public static final int tt_video_download_apk = 0x7f140343;

  public static final int tt_video_mobile_go_detail = 0x7f140344;

  public static final int tt_video_retry_des_txt = 0x7f140345;

  public static final int tt_video_without_wifi_tips = 0x7f140346;

  public static final int tt_wap_empty = 0x7f140347;

  public static final int tt_web_title_default = 0x7f140348;

  /**
   * update at 0x349 and updating at 0x34a. The first difference is e versus i, so update comes
   * first.
   */
  public static final int update = 0x7f140349;

  public static final int updating = 0x7f14034a;

  /**
   * Two v7_preference_ fields hold 0x34b and 0x34c. off precedes on because f sorts before n.
   */
  public static final int v7_preference_off = 0x7f14034b;

  public static final int v7_preference_on = 0x7f14034c;

  /**
   * wait, watermark_label_prefix and write_off_count_template take 0x34d through 0x34f.
   */
  public static final int wait = 0x7f14034d;

  public static final int watermark_label_prefix = 0x7f14034e;

  public static final int write_off_count_template = 0x7f14034f;

  /**
   * Seven fields sharing the prefix on this line hold 0x350 through 0x356. The three _dev names
   * come before the rest because a sorts before m.
   */
  public static final int yandex_ads_banner_id_dev = 0x7f140350;

  public static final int yandex_ads_interstitial_id_dev = 0x7f140351;

  public static final int yandex_ads_rewarded_id_dev = 0x7f140352;

  public static final int yandex_mobileads_age_restricted_user = 0x7f140353;

  public static final int yandex_mobileads_appmetrica_easy_integration_enabled = 0x7f140354;

  public static final int yandex_mobileads_automatic_sdk_initialization = 0x7f140355;

  public static final int yandex_mobileads_enable_logging = 0x7f140356;

  /**
   * yes at 0x357 precedes yesterday at 0x358 because yes is a prefix of yesterday.
   */
  public static final int yes = 0x7f140357;

  public static final int yesterday = 0x7f140358;

  /**
   * Starts the final nine fields sharing the prefix on this line, 0x359 through 0x361. The last
   * one, at offset 865, closes the table, so a field sorted after it would continue the sequence
   * at 0x7f140362.
   */
  public static final int zmaticoo_ad_close_reason_inappropriate = 0x7f140359;

  public static final int zmaticoo_ad_close_reason_not_interested = 0x7f14035a;

  public static final int zmaticoo_ad_close_reason_not_interested_short = 0x7f14035b;

  public static final int zmaticoo_ad_close_reason_title = 0x7f14035c;

  public static final int zmaticoo_ad_closed_tip = 0x7f14035d;

  public static final int zmaticoo_ad_closed_title = 0x7f14035e;

  public static final int zmaticoo_ad_skip = 0x7f14035f;

  public static final int zmaticoo_ad_skip_after = 0x7f140360;

  public static final int zmaticoo_native_ad_close_reason_repeat = 0x7f140361;
}
