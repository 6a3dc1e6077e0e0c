/*
 * Holds 777 public static final int constants that give Android string resources their integer
 * IDs, so code can pass a name such as R$string.cancel to calls like Context.getString(int)
 * instead of a raw number. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a caller built against one set of values keeps those values until
 * it is recompiled. There are no methods, no mutable state and no call order to respect: the class
 * is nothing but field initializers. The values start at 2132017152, end at 2132018017 and rise as
 * the names advance in character-code order, with 89 values in that span held by no field.
 */
package com.ru.notifications.vk.feature.profile;

/**
 * Declared final, so no subclass can add or shadow constants. No constructor is written, so Java
 * supplies a public no-argument one, but an instance holds nothing because every member is static.
 * Code reaches each value as R$string.name, and because those reads are inlined, editing a value
 * here changes nothing in classes compiled earlier until they are rebuilt with this one.
 */
public final class R$string {

    /**
     * Sorts first because its capital C has character code 67, below the 97 of the lowercase a
     * that starts the next name. Its value 2132017152 is the lowest in the class and the base the
     * rest count up from, so abc_action_bar_home_description below is 2132017152 + 1.
     */
    public static final int CronetProviderClassName = 2132017152;

    /**
     * Opens a run of 27 abc_ constants with no holes, so inside it each value is 2132017153 plus
     * the constant's position from zero. abc_toolbar_collapse_description, the 27th, lands at
     * 2132017153 + 26 = 2132017179. An ID computed as base plus offset holds only inside such an
     * unbroken run.
     */
    public static final int abc_action_bar_home_description = 2132017153;

    public static final int abc_action_bar_up_description = 2132017154;

    public static final int abc_action_menu_overflow_description = 2132017155;

    public static final int abc_action_mode_done = 2132017156;

    /**
     * Comes before abc_activitychooserview_choose_application although both start with
     * abc_activity, because the underscore (code 95) sorts below the letter c (99). The two
     * values, 2132017157 and 2132017158, follow that same order.
     */
    public static final int abc_activity_chooser_view_see_all = 2132017157;

    public static final int abc_activitychooserview_choose_application = 2132017158;

    /**
     * abc_capital_off and abc_capital_on are separate IDs one apart, 2132017159 and 2132017160,
     * off first because f (102) is below n (110). Code that picks one of them by a flag has to
     * name both fields, since stepping by 1 from the other relies on their staying neighbours.
     */
    public static final int abc_capital_off = 2132017159;

    public static final int abc_capital_on = 2132017160;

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
     * Sorts ahead of add_to_target_list because the underscore after ad (code 95) is below the d
     * of add (100).
     */
    public static final int ad_mob_ad_badge = 2132017180;

    /**
     * Holds 2132017182, so the value 2132017181 between ad_mob_ad_badge (2132017180) and this
     * constant belongs to no field in this class. It is the first break in the count that started
     * at 2132017152.
     */
    public static final int add_to_target_list = 2132017182;

    public static final int advertising_enabled = 2132017183;

    public static final int advertising_enabled_subtitle = 2132017184;

    public static final int advertising_hide_expire_in = 2132017185;

    public static final int advertising_replenishment = 2132017186;

    public static final int advertising_replenishment_subtitle_template = 2132017187;

    /**
     * Follows the advertising_ names because, at the second letter, d (100) comes before n (110).
     * Its value 2132017188 is one above advertising_replenishment_subtitle_template.
     */
    public static final int androidx_startup = 2132017188;

    public static final int apnxt_6_seconds = 2132017189;

    public static final int apnxt_first_label = 2132017190;

    public static final int apnxt_install_btn = 2132017191;

    public static final int apnxt_play_this_video = 2132017192;

    public static final int apnxt_thanks = 2132017193;

    public static final int apnxt_which_video = 2132017194;

    public static final int apnxt_which_video_title = 2132017195;

    public static final int apnxt_would_you_like = 2132017196;

    public static final int apnxt_would_you_like_break_line = 2132017197;

    public static final int apnxt_you_will_be_redirected = 2132017198;

    /**
     * Sits after the ten apnxt_ constants (2132017189 to 2132017198) because apn sorts before app
     * at the third letter, n (110) against p (112). appbar_scrolling_view_behavior follows at
     * 2132017200 because app_ beats appb on the underscore.
     */
    public static final int app_name = 2132017199;

    public static final int appbar_scrolling_view_behavior = 2132017200;

    public static final int applovin_agree_message = 2132017201;

    public static final int applovin_alt_privacy_policy_text = 2132017202;

    public static final int applovin_continue_button_text = 2132017203;

    public static final int applovin_creative_debugger_disabled_text = 2132017204;

    public static final int applovin_creative_debugger_no_ads_text = 2132017205;

    public static final int applovin_list_item_image_description = 2132017206;

    public static final int applovin_pp_and_tos_title = 2132017207;

    public static final int applovin_pp_title = 2132017208;

    public static final int applovin_privacy_policy_text = 2132017209;

    public static final int applovin_terms_of_service_text = 2132017210;

    public static final int applovin_terms_of_use_text = 2132017211;

    /**
     * authorization takes 2132017212 and authorize 2132017213. They share authoriz, and then a
     * (97) sorts before e (101), so the longer word comes first. Either ID resolves to a real
     * string, so passing one where the other was meant shows up only as the wrong text, not as an
     * error.
     */
    public static final int authorization = 2132017212;

    public static final int authorize = 2132017213;

    public static final int authorize_via_code = 2132017214;

    /**
     * Begins 51 bigo_ad_ constants, 2132017215 through 2132017265, with no unused value among
     * them. Inside the run, bigo_ad_cta_default (218) precedes bigo_ad_cta_download_default (219)
     * because de sorts before do.
     */
    public static final int bigo_ad_about_app_default = 2132017215;

    public static final int bigo_ad_click_to_try = 2132017216;

    public static final int bigo_ad_comment_num_text = 2132017217;

    public static final int bigo_ad_cta_default = 2132017218;

    public static final int bigo_ad_cta_download_default = 2132017219;

    public static final int bigo_ad_description_default = 2132017220;

    public static final int bigo_ad_double_video_choose_video = 2132017221;

    public static final int bigo_ad_double_video_count_down = 2132017222;

    public static final int bigo_ad_download_num_text = 2132017223;

    public static final int bigo_ad_feedback_copied = 2132017224;

    public static final int bigo_ad_feedback_copy_ad_id = 2132017225;

    public static final int bigo_ad_feedback_copy_link = 2132017226;

    public static final int bigo_ad_feedback_hide_ads = 2132017227;

    public static final int bigo_ad_feedback_link_copied = 2132017228;

    public static final int bigo_ad_feedback_rec_rule = 2132017229;

    public static final int bigo_ad_feedback_report_ads = 2132017230;

    public static final int bigo_ad_feedback_user_privacy = 2132017231;

    public static final int bigo_ad_feedback_why_this_ad = 2132017232;

    public static final int bigo_ad_form_agree = 2132017233;

    public static final int bigo_ad_form_cancel = 2132017234;

    public static final int bigo_ad_form_privacy_content = 2132017235;

    public static final int bigo_ad_form_privacy_notice = 2132017236;

    public static final int bigo_ad_form_question_hint = 2132017237;

    public static final int bigo_ad_form_submit = 2132017238;

    public static final int bigo_ad_form_warning = 2132017239;

    public static final int bigo_ad_ic_application = 2132017240;

    public static final int bigo_ad_ic_blank = 2132017241;

    public static final int bigo_ad_ic_everyone = 2132017242;

    public static final int bigo_ad_ic_recommended = 2132017243;

    public static final int bigo_ad_ic_web = 2132017244;

    public static final int bigo_ad_interaction_jump_hint = 2132017245;

    public static final int bigo_ad_interaction_shake = 2132017246;

    public static final int bigo_ad_interaction_slide = 2132017247;

    public static final int bigo_ad_interaction_twist = 2132017248;

    public static final int bigo_ad_link_copied = 2132017249;

    public static final int bigo_ad_lose_reward = 2132017250;

    public static final int bigo_ad_multi_img_more_text = 2132017251;

    public static final int bigo_ad_resume = 2132017252;

    public static final int bigo_ad_skip = 2132017253;

    public static final int bigo_ad_skip_video = 2132017254;

    public static final int bigo_ad_splash_skip = 2132017255;

    public static final int bigo_ad_splash_skip_after = 2132017256;

    public static final int bigo_ad_tag = 2132017257;

    public static final int bigo_ad_tag_back = 2132017258;

    public static final int bigo_ad_tag_close = 2132017259;

    public static final int bigo_ad_tag_forward = 2132017260;

    public static final int bigo_ad_tag_progressbar = 2132017261;

    public static final int bigo_ad_tag_title = 2132017262;

    public static final int bigo_ad_title_default = 2132017263;

    public static final int bigo_ad_webview_loading = 2132017264;

    public static final int bigo_ad_word_icon_guid = 2132017265;

    /**
     * bottom_sheet_behavior (2132017266) comes before the four bottomsheet_ names (267 to 270),
     * because the underscore (95) is below s (115) at the seventh character.
     */
    public static final int bottom_sheet_behavior = 2132017266;

    public static final int bottomsheet_action_collapse = 2132017267;

    public static final int bottomsheet_action_expand = 2132017268;

    public static final int bottomsheet_action_expand_halfway = 2132017269;

    public static final int bottomsheet_drag_handle_content_description = 2132017270;

    /**
     * Starts seven call_notification_ constants, 2132017271 through 2132017277. campaign_ follows
     * because call and camp differ at the third letter, l (108) before m (109), and cancel then
     * sorts after the campaign_ names because m is before n.
     */
    public static final int call_notification_answer_action = 2132017271;

    public static final int call_notification_answer_video_action = 2132017272;

    public static final int call_notification_decline_action = 2132017273;

    public static final int call_notification_hang_up_action = 2132017274;

    public static final int call_notification_incoming_text = 2132017275;

    public static final int call_notification_ongoing_text = 2132017276;

    public static final int call_notification_screening_text = 2132017277;

    public static final int campaign_appName = 2132017278;

    public static final int campaign_iconUrl = 2132017279;

    public static final int campaign_imageUrl = 2132017280;

    public static final int cancel = 2132017281;

    public static final int character_counter_content_description = 2132017282;

    public static final int character_counter_overflowed_content_description = 2132017283;

    public static final int character_counter_pattern = 2132017284;

    public static final int clear_filter = 2132017285;

    public static final int clear_text_end_icon_content_description = 2132017286;

    public static final int close = 2132017287;

    /**
     * Holds 2132017288. The next field, common_google_play_services_enable_button, holds
     * 2132017290, so 2132017289 names no field here.
     */
    public static final int code = 2132017288;

    /**
     * First of 15 common_google_play_services_ constants, 2132017290 through 2132017304, packed
     * with no hole.
     */
    public static final int common_google_play_services_enable_button = 2132017290;

    public static final int common_google_play_services_enable_text = 2132017291;

    public static final int common_google_play_services_enable_title = 2132017292;

    public static final int common_google_play_services_install_button = 2132017293;

    public static final int common_google_play_services_install_text = 2132017294;

    public static final int common_google_play_services_install_title = 2132017295;

    public static final int common_google_play_services_notification_channel_name = 2132017296;

    public static final int common_google_play_services_notification_ticker = 2132017297;

    public static final int common_google_play_services_unknown_issue = 2132017298;

    public static final int common_google_play_services_unsupported_text = 2132017299;

    public static final int common_google_play_services_update_button = 2132017300;

    public static final int common_google_play_services_update_text = 2132017301;

    public static final int common_google_play_services_update_title = 2132017302;

    public static final int common_google_play_services_updating_text = 2132017303;

    public static final int common_google_play_services_wear_update_text = 2132017304;

    public static final int common_open_on_phone = 2132017305;

    public static final int common_signin_button_text = 2132017306;

    public static final int common_signin_button_text_long = 2132017307;

    /**
     * confirm (2132017308) follows every common_ name because comm sorts before conf at the third
     * letter. Since all values in the class are distinct and rise steadily, any two of these
     * fields can serve as case labels in one switch; a repeated value would make that switch fail
     * to compile.
     */
    public static final int confirm = 2132017308;

    /**
     * copy and the 17 copy_ names after it fill 2132017309 through 2132017326 with no gap. The
     * bare word comes first because a name that is a prefix of another sorts ahead of it.
     */
    public static final int copy = 2132017309;

    public static final int copy_audio_link = 2132017310;

    public static final int copy_audio_source_group_link = 2132017311;

    public static final int copy_audio_source_user_link = 2132017312;

    public static final int copy_audio_title = 2132017313;

    /**
     * copy_complete_audio_link (2132017314) is 4 above copy_audio_link (2132017310), because the
     * four copy_audio_ names sort before copy_complete_. The plain and complete forms of one link
     * are therefore not neighbours, and each must be named on its own.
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
     * Falls between copy_target_vk_user_link (324) and copy_vk_application_group_link (326): at
     * the sixth character a (97) sorts before o (111), and t is below v.
     */
    public static final int copy_toast_msg = 2132017325;

    public static final int copy_vk_application_group_link = 2132017326;

    /**
     * date_format_month_day (2132017327) and date_format_year_month_day (2132017328) sit in name
     * order, m before y.
     */
    public static final int date_format_month_day = 2132017327;

    public static final int date_format_year_month_day = 2132017328;

    /**
     * Opens 37 debug_panel_ constants, 2132017329 through 2132017365. Inside them ad_unit_format,
     * ad_unit_id and ad_units take 329, 330 and 331, because ad_unit_ beats ad_units on the
     * underscore, and ads_sdk_version follows at 332 because ad_ beats ads.
     */
    public static final int debug_panel_ad_unit_format = 2132017329;

    public static final int debug_panel_ad_unit_id = 2132017330;

    public static final int debug_panel_ad_units = 2132017331;

    public static final int debug_panel_ads_sdk_version = 2132017332;

    public static final int debug_panel_advertisement_network_settings = 2132017333;

    public static final int debug_panel_age_restricted_user = 2132017334;

    public static final int debug_panel_api_level = 2132017335;

    public static final int debug_panel_app_id = 2132017336;

    public static final int debug_panel_app_review_status = 2132017337;

    public static final int debug_panel_app_version = 2132017338;

    public static final int debug_panel_application_info = 2132017339;

    public static final int debug_panel_completed_integration = 2132017340;

    public static final int debug_panel_disable = 2132017341;

    public static final int debug_panel_do_you_want_to_enable_logging = 2132017342;

    public static final int debug_panel_enable = 2132017343;

    public static final int debug_panel_features = 2132017344;

    public static final int debug_panel_has_location_consent = 2132017345;

    public static final int debug_panel_has_user_consent = 2132017346;

    /**
     * debug_panel_integrated (2132017347) precedes debug_panel_integration_errors (2132017348)
     * because integrate and integrati differ at their last letter, e (101) below i (105).
     */
    public static final int debug_panel_integrated = 2132017347;

    public static final int debug_panel_integration_errors = 2132017348;

    public static final int debug_panel_invalid_integration = 2132017349;

    public static final int debug_panel_invalid_mediation_adapter_version = 2132017350;

    public static final int debug_panel_logging_is_disabled = 2132017351;

    public static final int debug_panel_logging_is_enabled = 2132017352;

    public static final int debug_panel_missing_integration = 2132017353;

    /**
     * debug_panel_no (2132017354), no_value_set (355) and not_integrated (356) follow prefix-first
     * order: the shortest name leads, and no_ precedes not because the underscore is below t.
     */
    public static final int debug_panel_no = 2132017354;

    public static final int debug_panel_no_value_set = 2132017355;

    public static final int debug_panel_not_integrated = 2132017356;

    public static final int debug_panel_ok = 2132017357;

    public static final int debug_panel_provided = 2132017358;

    public static final int debug_panel_sdk_integration = 2132017359;

    public static final int debug_panel_sdk_integration_status = 2132017360;

    public static final int debug_panel_sdk_undefined = 2132017361;

    public static final int debug_panel_system = 2132017362;

    public static final int debug_panel_tcf_consent = 2132017363;

    public static final int debug_panel_user_privacy = 2132017364;

    public static final int debug_panel_yes = 2132017365;

    /**
     * debug_panel_yes ends at 2132017365 and defaults holds 2132017367, so 2132017366 goes unused.
     * defaults sorts after every debug_ name because f (102) is above b (98) at the third letter.
     */
    public static final int defaults = 2132017367;

    public static final int define_roundedimageview = 2132017368;

    public static final int delete = 2132017369;

    public static final int description_subscription_action = 2132017370;

    public static final int description_subscription_friend = 2132017371;

    public static final int description_subscription_group = 2132017372;

    public static final int dest_title = 2132017373;

    /**
     * dest_title holds 2132017373 and this field 2132017377, so three values, 374 to 376, lie
     * unused between them.
     */
    public static final int div_slider_range_end = 2132017377;

    public static final int div_slider_range_start = 2132017378;

    /**
     * Starts the dy names, whose capital letters order the groups: dyAction_ (379 to 383), then
     * dyEffect_ (384 to 387), then dyStrategy_ (388 to 395), since A (65) < E (69) < S (83). They
     * follow div_ because i is below y at the second letter.
     */
    public static final int dyAction_getClick = 2132017379;

    public static final int dyAction_getLogicClick = 2132017380;

    /**
     * dyAction_getLogicClick (380) precedes dyAction_getLongClick (381) because Logi and Long
     * differ at the fourth letter, g (103) before n (110).
     */
    public static final int dyAction_getLongClick = 2132017381;

    public static final int dyAction_getMove = 2132017382;

    public static final int dyAction_getWobble = 2132017383;

    public static final int dyEffect_getCountDown = 2132017384;

    public static final int dyEffect_getVisible = 2132017385;

    public static final int dyEffect_getVisibleParam = 2132017386;

    public static final int dyEffect_getWobble = 2132017387;

    public static final int dyStrategy_feedback = 2132017388;

    public static final int dyStrategy_getActivity = 2132017389;

    public static final int dyStrategy_getClose = 2132017390;

    public static final int dyStrategy_getDeeplink = 2132017391;

    public static final int dyStrategy_getDownload = 2132017392;

    public static final int dyStrategy_notice = 2132017393;

    public static final int dyStrategy_permissionInfo = 2132017394;

    public static final int dyStrategy_privateAddress = 2132017395;

    public static final int empty = 2132017396;

    /**
     * empty holds 2132017396 and this field 2132017398, so 2132017397 is skipped between the bare
     * word and its longer form.
     */
    public static final int empty_list = 2132017398;

    public static final int empty_search_list = 2132017399;

    /**
     * After empty_search_list at 2132017399, three values (400 to 402) are skipped before this
     * field at 2132017403.
     */
    public static final int error_a11y_label = 2132017403;

    public static final int error_activity_not_found = 2132017404;

    public static final int error_icon_content_description = 2132017405;

    public static final int error_unknown = 2132017406;

    /**
     * First of 52 exo_ constants, 2132017407 through 2132017458: 26 exo_controls_, 9
     * exo_download_, exo_item_list and 16 exo_track_, in that order.
     */
    public static final int exo_controls_cc_disabled_description = 2132017407;

    public static final int exo_controls_cc_enabled_description = 2132017408;

    public static final int exo_controls_custom_playback_speed = 2132017409;

    public static final int exo_controls_fastforward_description = 2132017410;

    public static final int exo_controls_fullscreen_enter_description = 2132017411;

    public static final int exo_controls_fullscreen_exit_description = 2132017412;

    public static final int exo_controls_hide = 2132017413;

    public static final int exo_controls_next_description = 2132017414;

    public static final int exo_controls_overflow_hide_description = 2132017415;

    public static final int exo_controls_overflow_show_description = 2132017416;

    public static final int exo_controls_pause_description = 2132017417;

    public static final int exo_controls_play_description = 2132017418;

    /**
     * exo_controls_playback_speed (419) follows exo_controls_play_description (418) because play_
     * beats playb on the underscore. exo_controls_custom_playback_speed sits far earlier at 409,
     * since custom sorts at c.
     */
    public static final int exo_controls_playback_speed = 2132017419;

    public static final int exo_controls_previous_description = 2132017420;

    public static final int exo_controls_repeat_all_description = 2132017421;

    public static final int exo_controls_repeat_off_description = 2132017422;

    public static final int exo_controls_repeat_one_description = 2132017423;

    public static final int exo_controls_rewind_description = 2132017424;

    public static final int exo_controls_seek_bar_description = 2132017425;

    public static final int exo_controls_settings_description = 2132017426;

    public static final int exo_controls_show = 2132017427;

    public static final int exo_controls_shuffle_off_description = 2132017428;

    public static final int exo_controls_shuffle_on_description = 2132017429;

    public static final int exo_controls_stop_description = 2132017430;

    public static final int exo_controls_time_placeholder = 2132017431;

    public static final int exo_controls_vr_description = 2132017432;

    public static final int exo_download_completed = 2132017433;

    public static final int exo_download_description = 2132017434;

    public static final int exo_download_downloading = 2132017435;

    public static final int exo_download_failed = 2132017436;

    public static final int exo_download_notification_channel_name = 2132017437;

    public static final int exo_download_paused = 2132017438;

    public static final int exo_download_paused_for_network = 2132017439;

    public static final int exo_download_paused_for_wifi = 2132017440;

    public static final int exo_download_removing = 2132017441;

    public static final int exo_item_list = 2132017442;

    public static final int exo_track_bitrate = 2132017443;

    public static final int exo_track_mono = 2132017444;

    public static final int exo_track_resolution = 2132017445;

    public static final int exo_track_role_alternate = 2132017446;

    public static final int exo_track_role_closed_captions = 2132017447;

    public static final int exo_track_role_commentary = 2132017448;

    public static final int exo_track_role_supplementary = 2132017449;

    public static final int exo_track_selection_auto = 2132017450;

    public static final int exo_track_selection_none = 2132017451;

    public static final int exo_track_selection_title_audio = 2132017452;

    public static final int exo_track_stereo = 2132017453;

    public static final int exo_track_surround = 2132017454;

    /**
     * exo_track_surround_5_point_1 (455) precedes exo_track_surround_7_point_1 (456) because the
     * digit 5 (53) is below 7 (55). Both come after plain exo_track_surround (454), which is their
     * prefix.
     */
    public static final int exo_track_surround_5_point_1 = 2132017455;

    public static final int exo_track_surround_7_point_1 = 2132017456;

    public static final int exo_track_unknown = 2132017457;

    public static final int exo_track_unknown_name = 2132017458;

    /**
     * expand_button_title (2132017459) follows every exo_ name because exo and exp differ at the
     * third letter, o (111) before p (112).
     */
    public static final int expand_button_title = 2132017459;

    public static final int exposed_dropdown_menu_content_description = 2132017460;

    public static final int fab_transformation_scrim_behavior = 2132017461;

    public static final int fab_transformation_sheet_behavior = 2132017462;

    public static final int failed_to_get_more = 2132017463;

    public static final int failed_to_load = 2132017464;

    public static final int failed_to_refresh = 2132017465;

    public static final int fallback_menu_item_copy_link = 2132017466;

    public static final int fallback_menu_item_open_in_browser = 2132017467;

    public static final int fallback_menu_item_share_link = 2132017468;

    /**
     * filter_targets holds 2132017470. The value before it, 469, and the five after it, 471 to
     * 475, belong to no field.
     */
    public static final int filter_targets = 2132017470;

    public static final int getting_more = 2132017476;

    /**
     * Four values, 2132017477 through 2132017480, lie unused between getting_more (476) and this
     * field (481). Two more, 482 and 483, follow before history_delete at 484.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132017481;

    public static final int history_delete = 2132017484;

    /**
     * Opens 11 ia_ constants, 2132017485 through 2132017495. icon_content_description then takes
     * 496 because ia sorts before ic.
     */
    public static final int ia_ad_identifier = 2132017485;

    public static final int ia_skip_rewarded_dialog_close_button = 2132017486;

    public static final int ia_skip_rewarded_dialog_keep_watching = 2132017487;

    public static final int ia_skip_rewarded_dialog_sub_title = 2132017488;

    public static final int ia_skip_rewarded_dialog_title = 2132017489;

    public static final int ia_str_video_error = 2132017490;

    public static final int ia_video_app_info_text = 2132017491;

    public static final int ia_video_before_skip_format = 2132017492;

    public static final int ia_video_install_now_text = 2132017493;

    public static final int ia_video_instant_install_text = 2132017494;

    public static final int ia_video_skip_text = 2132017495;

    public static final int icon_content_description = 2132017496;

    /**
     * icon_content_description holds 2132017496 and this field 2132017498, so 2132017497 is
     * skipped. its_clear follows at 499 because ite sorts before its.
     */
    public static final int item_view_role_description = 2132017498;

    public static final int its_clear = 2132017499;

    public static final int just_before = 2132017500;

    /**
     * Nine library_roundedimageview_ constants fill 2132017501 through 2132017509. Within them
     * author (501) precedes authorWebsite (502) as its prefix, and libraryWebsite (507) precedes
     * licenseId (508) because lib sorts before lic.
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

    /**
     * 2132017510 is unused before loading. loading (511), login (512) and logout (513) follow loa,
     * then logi before logo. 2132017514 is skipped before m3_exceed_max_badge_text_suffix at 515.
     */
    public static final int loading = 2132017511;

    public static final int login = 2132017512;

    public static final int logout = 2132017513;

    /**
     * First of 17 m3_ constants, 2132017515 through 2132017531. They sort ahead of mSplashData_
     * because the digit 3 (51) is below S (83).
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132017515;

    public static final int m3_loading_indicator_content_description = 2132017516;

    public static final int m3_ref_typeface_brand_medium = 2132017517;

    public static final int m3_ref_typeface_brand_regular = 2132017518;

    public static final int m3_ref_typeface_plain_medium = 2132017519;

    public static final int m3_ref_typeface_plain_regular = 2132017520;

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

    /**
     * The six mSplashData_ constants (532 to 537) come before material_ because the capital S (83)
     * is below the lowercase a (97).
     */
    public static final int mSplashData_setAdClickText = 2132017532;

    public static final int mSplashData_setAppInfo = 2132017533;

    public static final int mSplashData_setCountDownText = 2132017534;

    public static final int mSplashData_setLogoImage = 2132017535;

    public static final int mSplashData_setLogoText = 2132017536;

    public static final int mSplashData_setNoticeImage = 2132017537;

    /**
     * Starts 22 material_ constants, 2132017538 through 2132017559. material_hour_24h_suffix (540)
     * sorts before material_hour_selection (541) because the digit 2 (50) is below s.
     */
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
     * Opens 47 mbridge_ constants, 2132017560 through 2132017606. They follow material_ because ma
     * is below mb.
     */
    public static final int mbridge_cm_feedback_btn_text = 2132017560;

    public static final int mbridge_cm_feedback_dialog_close_close = 2132017561;

    public static final int mbridge_cm_feedback_dialog_close_submit = 2132017562;

    public static final int mbridge_cm_feedback_dialog_content_fraud = 2132017563;

    public static final int mbridge_cm_feedback_dialog_content_misleading = 2132017564;

    public static final int mbridge_cm_feedback_dialog_content_not_play = 2132017565;

    public static final int mbridge_cm_feedback_dialog_content_other = 2132017566;

    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2132017567;

    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2132017568;

    public static final int mbridge_cm_feedback_dialog_privacy_des = 2132017569;

    public static final int mbridge_cm_feedback_dialog_submit_notice = 2132017570;

    public static final int mbridge_cm_feedback_dialog_title = 2132017571;

    public static final int mbridge_download_notify_cancel = 2132017572;

    public static final int mbridge_download_notify_continue = 2132017573;

    public static final int mbridge_download_notify_download_failed = 2132017574;

    public static final int mbridge_download_notify_download_finish_to_install = 2132017575;

    public static final int mbridge_download_notify_download_interrupt = 2132017576;

    public static final int mbridge_download_notify_downloading = 2132017577;

    public static final int mbridge_download_notify_ins = 2132017578;

    public static final int mbridge_download_notify_ins_progress_des = 2132017579;

    public static final int mbridge_download_notify_network_error = 2132017580;

    public static final int mbridge_download_notify_open = 2132017581;

    public static final int mbridge_download_notify_open_progress_des = 2132017582;

    public static final int mbridge_download_notify_pause = 2132017583;

    public static final int mbridge_download_notify_prefix_download = 2132017584;

    public static final int mbridge_download_notify_prefix_pause = 2132017585;

    public static final int mbridge_download_notify_start_download = 2132017586;

    public static final int mbridge_download_notify_update_finish_to_install = 2132017587;

    public static final int mbridge_download_notify_update_package = 2132017588;

    public static final int mbridge_reward_appdesc = 2132017589;

    public static final int mbridge_reward_apptitle = 2132017590;

    public static final int mbridge_reward_clickable_cta_btntext = 2132017591;

    public static final int mbridge_reward_dialog_close = 2132017592;

    public static final int mbridge_reward_dialog_content = 2132017593;

    public static final int mbridge_reward_dialog_continue = 2132017594;

    public static final int mbridge_reward_dialog_title = 2132017595;

    public static final int mbridge_reward_endcard_ad = 2132017596;

    public static final int mbridge_reward_endcard_vast_notice = 2132017597;

    public static final int mbridge_reward_heat_count_unit = 2132017598;

    public static final int mbridge_reward_install = 2132017599;

    public static final int mbridge_reward_video_view_reward_time_complete = 2132017600;

    public static final int mbridge_reward_video_view_reward_time_left = 2132017601;

    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2132017602;

    public static final int mbridge_reward_viewed_text_str = 2132017603;

    public static final int mbridge_splash_count_time_can_skip = 2132017604;

    public static final int mbridge_splash_count_time_can_skip_not = 2132017605;

    public static final int mbridge_splash_count_time_can_skip_s = 2132017606;

    /**
     * Five values, 2132017607 through 2132017611, lie unused between
     * mbridge_splash_count_time_can_skip_s and this field at 612.
     */
    public static final int message_history_delete = 2132017612;

    public static final int message_history_item_delete = 2132017613;

    public static final int message_logout = 2132017614;

    /**
     * After message_logout at 2132017614, three values (615 to 617) are skipped. This field then
     * begins 34 monetization_ constants running unbroken to 2132017651.
     */
    public static final int monetization_ads_internal_after_timer_value = 2132017618;

    public static final int monetization_ads_internal_before_timer_value = 2132017619;

    public static final int monetization_ads_internal_go = 2132017620;

    public static final int monetization_ads_internal_install = 2132017621;

    public static final int monetization_ads_internal_install_from_google_play = 2132017622;

    public static final int monetization_ads_internal_instream_ad_position = 2132017623;

    public static final int monetization_ads_internal_instream_call_to_action = 2132017624;

    public static final int monetization_ads_internal_instream_feedback = 2132017625;

    public static final int monetization_ads_internal_instream_muted = 2132017626;

    public static final int monetization_ads_internal_instream_skip = 2132017627;

    public static final int monetization_ads_internal_instream_sponsored_default = 2132017628;

    public static final int monetization_ads_internal_instream_sponsored_social = 2132017629;

    public static final int monetization_ads_internal_instream_unmuted = 2132017630;

    public static final int monetization_ads_internal_mediation_sponsored_text = 2132017631;

    public static final int monetization_ads_internal_rewarded_close_verification_button_close = 2132017632;

    public static final int monetization_ads_internal_rewarded_close_verification_button_dismiss = 2132017633;

    public static final int monetization_ads_internal_rewarded_close_verification_text = 2132017634;

    public static final int monetization_ads_internal_rewarded_close_verification_title = 2132017635;

    public static final int monetization_ads_internal_scan_qrcode = 2132017636;

    public static final int monetization_ads_internal_text_divider = 2132017637;

    /**
     * monetization_ads_internal_text_divider_with_space (638) sits directly after
     * monetization_ads_internal_text_divider (637), its prefix. They are two separate IDs, not one
     * string with a flag.
     */
    public static final int monetization_ads_internal_text_divider_with_space = 2132017638;

    public static final int monetization_ads_internal_tools_age_text = 2132017639;

    public static final int monetization_ads_internal_tools_app_install_call_to_action_text = 2132017640;

    public static final int monetization_ads_internal_tools_app_install_call_to_action_text_large = 2132017641;

    public static final int monetization_ads_internal_tools_body_text = 2132017642;

    public static final int monetization_ads_internal_tools_call_to_action_text = 2132017643;

    public static final int monetization_ads_internal_tools_domain_text = 2132017644;

    public static final int monetization_ads_internal_tools_price_text = 2132017645;

    public static final int monetization_ads_internal_tools_rating_text = 2132017646;

    public static final int monetization_ads_internal_tools_review_count_text = 2132017647;

    public static final int monetization_ads_internal_tools_sponsored_text = 2132017648;

    public static final int monetization_ads_internal_tools_title_text = 2132017649;

    public static final int monetization_ads_internal_tools_warning_text = 2132017650;

    public static final int monetization_ads_mediation_api_sponsored_text = 2132017651;

    /**
     * First of 66 mtrl_ constants, 2132017652 through 2132017717, the longest unbroken block of
     * one prefix here.
     */
    public static final int mtrl_badge_numberless_content_description = 2132017652;

    public static final int mtrl_button_collapsed_content_description = 2132017653;

    public static final int mtrl_button_expanded_content_description = 2132017654;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132017655;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132017656;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017657;

    public static final int mtrl_checkbox_button_icon_path_name = 2132017658;

    /**
     * mtrl_checkbox_button_path_checked (659) is 4 above mtrl_checkbox_button_icon_path_checked
     * (655), because the four icon_path_ names sort first (i before p). The same suffix under the
     * two prefixes does not share a fixed gap.
     */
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

    /**
     * native_body, native_headline and native_media_view take 718 to 720.
     * nav_app_bar_navigate_up_description follows at 721 because nat is below nav.
     */
    public static final int native_body = 2132017718;

    public static final int native_headline = 2132017719;

    public static final int native_media_view = 2132017720;

    public static final int nav_app_bar_navigate_up_description = 2132017721;

    public static final int nav_app_bar_open_drawer_description = 2132017722;

    public static final int nav_rail_collapsed_a11y_label = 2132017723;

    public static final int nav_rail_expanded_a11y_label = 2132017724;

    public static final int no = 2132017725;

    public static final int not_set = 2132017726;

    /**
     * Seven values, 2132017727 through 2132017733, go unused before this field. notifications_
     * sorts after not_set (726) because not_ beats noti on the underscore.
     */
    public static final int notifications_permission_confirm = 2132017734;

    public static final int notifications_permission_decline = 2132017735;

    public static final int notifications_permission_title = 2132017736;

    /**
     * Starts eight offline_ constants, 2132017737 through 2132017744.
     */
    public static final int offline_dialog_image_description = 2132017737;

    public static final int offline_dialog_text = 2132017738;

    public static final int offline_notification_title = 2132017739;

    public static final int offline_notification_title_with_advertiser = 2132017740;

    public static final int offline_opt_in_confirm = 2132017741;

    public static final int offline_opt_in_decline = 2132017742;

    public static final int offline_opt_in_message = 2132017743;

    public static final int offline_opt_in_title = 2132017744;

    public static final int ok = 2132017745;

    /**
     * The seven open_ names reuse seven copy_ suffixes, but the distances between the pairs
     * differ. open_audio_link minus copy_audio_link is 746 − 310 = 436, while
     * open_vk_application_group_link minus copy_vk_application_group_link is 752 − 326 = 426. No
     * single offset maps one group onto the other.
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
     * Nine platform_ constants, 2132017758 through 2132017766. platform_web (763) precedes
     * platform_web_mobile (764), and platform_windows (765) precedes platform_windows_phone (766),
     * each as the prefix of the next.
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

    public static final int please_wait = 2132017767;

    public static final int preference_copied = 2132017768;

    public static final int price_template = 2132017769;

    /**
     * price_template holds 2132017769 and this field 2132017772, so 770 and 771 are skipped.
     */
    public static final int pull_down_to_load = 2132017772;

    public static final int pull_down_to_refresh = 2132017773;

    public static final int pull_up_to_get_more = 2132017774;

    public static final int refresh = 2132017775;

    public static final int release_to_get_more = 2132017776;

    public static final int release_to_load = 2132017777;

    public static final int release_to_refresh = 2132017778;

    /**
     * Four replenishment_ constants follow release_to_refresh, 2132017779 through 2132017782. rele
     * sorts before repl because l (108) is below p (112).
     */
    public static final int replenishment_advertising = 2132017779;

    public static final int replenishment_gift = 2132017780;

    public static final int replenishment_payed = 2132017781;

    public static final int replenishment_subtitle_template = 2132017782;

    /**
     * s1 through s7 take 2132017783 through 2132017789 in digit order. save follows at 2132017790
     * because the digits (49 to 55) sort below a (97).
     */
    public static final int s1 = 2132017783;

    public static final int s2 = 2132017784;

    public static final int s3 = 2132017785;

    public static final int s4 = 2132017786;

    public static final int s5 = 2132017787;

    public static final int s6 = 2132017788;

    public static final int s7 = 2132017789;

    public static final int save = 2132017790;

    public static final int screen_expired = 2132017791;

    public static final int search = 2132017792;

    public static final int search_hint = 2132017793;

    public static final int search_menu_title = 2132017794;

    /**
     * Sits after search_menu_title (794) because search_ beats searchb on the underscore. The
     * searchview_ names then follow at 796 and 797.
     */
    public static final int searchbar_scrolling_view_behavior = 2132017795;

    public static final int searchview_clear_text_content_description = 2132017796;

    public static final int searchview_navigation_content_description = 2132017797;

    public static final int select_server = 2132017798;

    public static final int settings = 2132017799;

    public static final int side_sheet_accessibility_pane_title = 2132017800;

    public static final int side_sheet_behavior = 2132017801;

    public static final int sign_in = 2132017802;

    public static final int sign_out = 2132017803;

    public static final int sign_up = 2132017804;

    public static final int skip = 2132017805;

    public static final int status_bar_notification_info_overflow = 2132017806;

    public static final int subscription_action = 2132017807;

    /**
     * subscription_action holds 2132017807, and 808 and 809 are skipped before this field at
     * 2132017810.
     */
    public static final int subscription_friend = 2132017810;

    public static final int subscription_group = 2132017811;

    public static final int subscription_story = 2132017812;

    public static final int subscription_template = 2132017813;

    public static final int subscription_write_off = 2132017814;

    public static final int suggested_apps_title = 2132017815;

    public static final int summary_collapsed_preference_list = 2132017816;

    /**
     * The largest hole in the class: 40 values, 2132017817 through 2132017856, lie unused between
     * summary_collapsed_preference_list (816) and this field at 857.
     */
    public static final int title_balance_history = 2132017857;

    /**
     * Two values (858 and 859) precede this field. After title_profile at 861, three more (862 to
     * 864) are skipped before today at 865, the last break in the class.
     */
    public static final int title_notification_settings = 2132017860;

    public static final int title_profile = 2132017861;

    public static final int today = 2132017865;

    public static final int tracer_mapping_uuid = 2132017866;

    /**
     * Opens 126 tt_ constants, 2132017867 through 2132017992. tt_00_00 leads them because the
     * digit 0 (48) is below every letter.
     */
    public static final int tt_00_00 = 2132017867;

    public static final int tt_ad_close_text = 2132017868;

    public static final int tt_ad_data_error = 2132017869;

    public static final int tt_ad_is_closed = 2132017870;

    public static final int tt_ad_logo_txt = 2132017871;

    public static final int tt_add_bad_reason = 2132017872;

    public static final int tt_adslot_empty = 2132017873;

    /**
     * tt_add_bad_reason (872) follows tt_ad_logo_txt (871) because tt_ad_ beats tt_add on the
     * underscore. All four tt_ad_ names therefore come before it.
     */
    public static final int tt_adslot_id_error = 2132017874;

    public static final int tt_adslot_size_empty = 2132017875;

    public static final int tt_app_empty = 2132017876;

    public static final int tt_bad = 2132017877;

    public static final int tt_banner_ad_load_image_error = 2132017878;

    public static final int tt_choose_language = 2132017879;

    public static final int tt_comment_num = 2132017880;

    public static final int tt_content_type = 2132017881;

    public static final int tt_count_down_view = 2132017882;

    public static final int tt_dislike_header_tv_back = 2132017883;

    public static final int tt_dislike_header_tv_title = 2132017884;

    public static final int tt_display_error = 2132017885;

    public static final int tt_done = 2132017886;

    public static final int tt_error_access_method_pass = 2132017887;

    public static final int tt_error_ad_able_false_msg = 2132017888;

    public static final int tt_error_ad_type = 2132017889;

    public static final int tt_error_adtype_differ = 2132017890;

    public static final int tt_error_apk_sign_check_error = 2132017891;

    public static final int tt_error_bidding_type = 2132017892;

    public static final int tt_error_code_adcount_error = 2132017893;

    public static final int tt_error_code_click_event_error = 2132017894;

    public static final int tt_error_device_ip = 2132017895;

    public static final int tt_error_empty_content = 2132017896;

    public static final int tt_error_image_size = 2132017897;

    public static final int tt_error_interstitial_version = 2132017898;

    public static final int tt_error_media_id = 2132017899;

    public static final int tt_error_media_type = 2132017900;

    public static final int tt_error_new_register_limit = 2132017901;

    public static final int tt_error_origin_ad_error = 2132017902;

    public static final int tt_error_package_name = 2132017903;

    public static final int tt_error_redirect = 2132017904;

    public static final int tt_error_request_invalid = 2132017905;

    public static final int tt_error_slot_id_app_id_differ = 2132017906;

    public static final int tt_error_splash_ad_type = 2132017907;

    public static final int tt_error_union_os_error = 2132017908;

    public static final int tt_error_union_sdk_too_old = 2132017909;

    public static final int tt_error_unknow = 2132017910;

    /**
     * tt_error_unknow (910) precedes tt_error_update_version (911) because unk and upd differ at
     * the second letter, n (110) before p (112).
     */
    public static final int tt_error_update_version = 2132017911;

    public static final int tt_error_verify_reward = 2132017912;

    public static final int tt_feedback_experience_text = 2132017913;

    public static final int tt_feedback_submit_text = 2132017914;

    public static final int tt_feedback_thank_text = 2132017915;

    public static final int tt_feel_hint = 2132017916;

    public static final int tt_frequent_call_erroe = 2132017917;

    public static final int tt_full_screen_skip_tx = 2132017918;

    public static final int tt_good = 2132017919;

    public static final int tt_init_setting_config_not_complete = 2132017920;

    public static final int tt_insert_ad_load_image_error = 2132017921;

    public static final int tt_lack_android_manifest_configuration = 2132017922;

    public static final int tt_like_this_ad = 2132017923;

    public static final int tt_list_end_tip = 2132017924;

    public static final int tt_load_creative_icon_error = 2132017925;

    public static final int tt_load_creative_icon_response_error = 2132017926;

    public static final int tt_loading_language = 2132017927;

    public static final int tt_loading_more = 2132017928;

    public static final int tt_logo_cn = 2132017929;

    public static final int tt_logo_en = 2132017930;

    public static final int tt_msgPlayable = 2132017931;

    public static final int tt_multiple_ad_indicator = 2132017932;

    public static final int tt_multiple_playable_next_ad_tips = 2132017933;

    public static final int tt_multiple_playable_wait_tips = 2132017934;

    /**
     * tt_negtiveBtnBtnText (935) precedes tt_negtive_txt (936) because the capital B (66) is below
     * the underscore (95).
     */
    public static final int tt_negtiveBtnBtnText = 2132017935;

    public static final int tt_negtive_txt = 2132017936;

    public static final int tt_net_error = 2132017937;

    public static final int tt_no_ad = 2132017938;

    public static final int tt_no_ad_parse = 2132017939;

    public static final int tt_no_network = 2132017940;

    public static final int tt_not_bad = 2132017941;

    public static final int tt_other_reason = 2132017942;

    public static final int tt_parse_fail = 2132017943;

    /**
     * tt_postiveBtnText (944), tt_postiveBtnTextPlayable (945) and tt_postive_txt (946) keep the
     * same rules: prefix first, then capitals before the underscore.
     */
    public static final int tt_postiveBtnText = 2132017944;

    public static final int tt_postiveBtnTextPlayable = 2132017945;

    public static final int tt_postive_txt = 2132017946;

    public static final int tt_privacy_title = 2132017947;

    public static final int tt_reder_ad_load_timeout = 2132017948;

    public static final int tt_render_diff_template_invalid = 2132017949;

    public static final int tt_render_fail_meta_invalid = 2132017950;

    public static final int tt_render_fail_template_parse_error = 2132017951;

    public static final int tt_render_fail_timeout = 2132017952;

    public static final int tt_render_fail_unknown = 2132017953;

    public static final int tt_render_main_template_invalid = 2132017954;

    public static final int tt_render_render_parse_error = 2132017955;

    public static final int tt_report_this_ad = 2132017956;

    public static final int tt_request_body_error = 2132017957;

    public static final int tt_request_pb_error = 2132017958;

    public static final int tt_reward_feedback = 2132017959;

    public static final int tt_reward_full_skip = 2132017960;

    public static final int tt_reward_msg = 2132017961;

    public static final int tt_reward_screen_skip_tx = 2132017962;

    /**
     * tt_ror_code_show_event_error (963) lands between the tt_reward_ names and tt_select_reason
     * because re < ro < se.
     */
    public static final int tt_ror_code_show_event_error = 2132017963;

    public static final int tt_select_reason = 2132017964;

    public static final int tt_skip_ad_time_text = 2132017965;

    public static final int tt_slide_up_3d = 2132017966;

    public static final int tt_splash_ad_load_image_error = 2132017967;

    public static final int tt_splash_brush_mask_hint = 2132017968;

    public static final int tt_splash_brush_mask_title = 2132017969;

    public static final int tt_splash_cache_expired_error = 2132017970;

    public static final int tt_splash_cache_parse_error = 2132017971;

    public static final int tt_splash_default_click_shake = 2132017972;

    public static final int tt_splash_not_have_cache_error = 2132017973;

    public static final int tt_splash_rock_text = 2132017974;

    public static final int tt_splash_rock_top_text = 2132017975;

    public static final int tt_splash_wriggle_text = 2132017976;

    public static final int tt_splash_wriggle_top_text = 2132017977;

    public static final int tt_splash_wriggle_top_text_style_17 = 2132017978;

    public static final int tt_suggestion_commit = 2132017979;

    public static final int tt_sys_error = 2132017980;

    public static final int tt_template_load_fail = 2132017981;

    public static final int tt_text_privacy_app_version = 2132017982;

    public static final int tt_text_privacy_development = 2132017983;

    public static final int tt_try_now = 2132017984;

    public static final int tt_video_bytesize = 2132017985;

    public static final int tt_video_dial_phone = 2132017986;

    public static final int tt_video_download_apk = 2132017987;

    public static final int tt_video_mobile_go_detail = 2132017988;

    public static final int tt_video_retry_des_txt = 2132017989;

    public static final int tt_video_without_wifi_tips = 2132017990;

    public static final int tt_wap_empty = 2132017991;

    public static final int tt_web_title_default = 2132017992;

    public static final int update = 2132017993;

    public static final int updating = 2132017994;

    /**
     * v7_preference_off (2132017995) precedes v7_preference_on (2132017996), the same f-before-n
     * order as abc_capital_off and abc_capital_on.
     */
    public static final int v7_preference_off = 2132017995;

    public static final int v7_preference_on = 2132017996;

    public static final int wait = 2132017997;

    public static final int watermark_label_prefix = 2132017998;

    public static final int write_off_count_template = 2132017999;

    /**
     * Starts seven yandex_ constants, 2132018000 through 2132018006. yes and yesterday follow at
     * 007 and 008, since yan sorts before yes.
     */
    public static final int yandex_ads_banner_id_dev = 2132018000;

    public static final int yandex_ads_interstitial_id_dev = 2132018001;

    public static final int yandex_ads_rewarded_id_dev = 2132018002;

    public static final int yandex_mobileads_age_restricted_user = 2132018003;

    public static final int yandex_mobileads_appmetrica_easy_integration_enabled = 2132018004;

    public static final int yandex_mobileads_automatic_sdk_initialization = 2132018005;

    public static final int yandex_mobileads_enable_logging = 2132018006;

    public static final int yes = 2132018007;

    public static final int yesterday = 2132018008;

    /**
     * First of nine zmaticoo_ constants, 2132018009 through 2132018017.
     * zmaticoo_ad_close_reason_title (012) precedes zmaticoo_ad_closed_tip (013) because close_
     * beats closed on the underscore.
     */
    public static final int zmaticoo_ad_close_reason_inappropriate = 2132018009;

    public static final int zmaticoo_ad_close_reason_not_interested = 2132018010;

    public static final int zmaticoo_ad_close_reason_not_interested_short = 2132018011;

    public static final int zmaticoo_ad_close_reason_title = 2132018012;

    public static final int zmaticoo_ad_closed_tip = 2132018013;

    public static final int zmaticoo_ad_closed_title = 2132018014;

    public static final int zmaticoo_ad_skip = 2132018015;

    public static final int zmaticoo_ad_skip_after = 2132018016;

    /**
     * Holds the largest value, 2132018017, which is today's 2132017865 plus 152 across the 153
     * fields from today onward with no gap. It stays 2147483647 − 2132018017 = 15465630 below
     * Integer.MAX_VALUE, and no field here is 0 or negative.
     */
    public static final int zmaticoo_native_ad_close_reason_repeat = 2132018017;
}
