/*
 * Maps drawable resource names to the integer identifiers Android uses to resolve them, laid out
 * as a generated R class with one public static final int per name. Each value has the form
 * 0x7f08EEEE: package byte 0x7f, type byte 0x08 common to all entries here, and a 16-bit entry
 * index. Names are in alphabetical order and their indices rise with them. The indices come in
 * contiguous runs separated by jumps, so a name's position in the list and its entry index do not
 * line up.
 */
package com.ru.notifications.vk.feature.veldanix;

/**
 * Each field is a compile-time constant, so Java inlines its value into every class compiled
 * against it. Editing a number here changes nothing for callers until they are rebuilt, and a
 * caller that is not rebuilt keeps passing the old identifier to the resource lookup.
 */
public final class R$drawable {
    /**
     * The first entry index is 0x0045, not zero. 0x7f080045 decodes as package 0x7f, type 0x08 and
     * entry 0x0045, and it equals 2131230789 as a decimal int, still positive because the top byte
     * 0x7f is below 0x80.
     */
    public static final int a_ic_jumping_loader = 0x7f080045;
    public static final int a_ic_loader = 0x7f080046;
    public static final int a_ic_notification_settings_alert = 0x7f080047;
    public static final int a_ic_notification_settings_alert_24 = 0x7f080048;
    /**
     * The abc_ run is contiguous: 79 entries from 0x0049 to 0x0097, so within it the entry index
     * is 0x0049 plus the position. For example, abc_ab_share_pack_mtrl_alpha at position 0 is
     * 0x7f080049, and abc_vector_test at position 78 is 0x7f080097.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080049;
    public static final int abc_action_bar_item_background_material = 0x7f08004a;
    public static final int abc_btn_borderless_material = 0x7f08004b;
    public static final int abc_btn_check_material = 0x7f08004c;
    public static final int abc_btn_check_material_anim = 0x7f08004d;
    /**
     * Frame-numbered names such as _000 and _015 get the two consecutive identifiers 0x004e and
     * 0x004f. The digits in a name play no part in its value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004f;
    public static final int abc_btn_colored_material = 0x7f080050;
    public static final int abc_btn_default_mtrl_shape = 0x7f080051;
    public static final int abc_btn_radio_material = 0x7f080052;
    public static final int abc_btn_radio_material_anim = 0x7f080053;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080054;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080055;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080056;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080057;
    public static final int abc_cab_background_internal_bg = 0x7f080058;
    public static final int abc_cab_background_top_material = 0x7f080059;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08005a;
    public static final int abc_control_background_material = 0x7f08005b;
    public static final int abc_dialog_material_background = 0x7f08005c;
    public static final int abc_edit_text_material = 0x7f08005d;
    public static final int abc_ic_ab_back_material = 0x7f08005e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005f;
    public static final int abc_ic_clear_material = 0x7f080060;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080061;
    public static final int abc_ic_go_search_api_material = 0x7f080062;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080063;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080064;
    public static final int abc_ic_menu_overflow_material = 0x7f080065;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080066;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080067;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080068;
    public static final int abc_ic_search_api_material = 0x7f080069;
    public static final int abc_ic_voice_search_api_material = 0x7f08006a;
    public static final int abc_item_background_holo_dark = 0x7f08006b;
    public static final int abc_item_background_holo_light = 0x7f08006c;
    public static final int abc_list_divider_material = 0x7f08006d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08006e;
    public static final int abc_list_focused_holo = 0x7f08006f;
    public static final int abc_list_longpressed_holo = 0x7f080070;
    public static final int abc_list_pressed_holo_dark = 0x7f080071;
    public static final int abc_list_pressed_holo_light = 0x7f080072;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080073;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080074;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080075;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080076;
    public static final int abc_list_selector_holo_dark = 0x7f080077;
    public static final int abc_list_selector_holo_light = 0x7f080078;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080079;
    public static final int abc_popup_background_mtrl_mult = 0x7f08007a;
    public static final int abc_ratingbar_indicator_material = 0x7f08007b;
    public static final int abc_ratingbar_material = 0x7f08007c;
    public static final int abc_ratingbar_small_material = 0x7f08007d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08007e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080080;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080081;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080082;
    public static final int abc_seekbar_thumb_material = 0x7f080083;
    public static final int abc_seekbar_tick_mark_material = 0x7f080084;
    public static final int abc_seekbar_track_material = 0x7f080085;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080086;
    public static final int abc_spinner_textfield_background_material = 0x7f080087;
    public static final int abc_star_black_48dp = 0x7f080088;
    public static final int abc_star_half_black_48dp = 0x7f080089;
    public static final int abc_switch_thumb_material = 0x7f08008a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08008b;
    public static final int abc_tab_indicator_material = 0x7f08008c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08008d;
    public static final int abc_text_cursor_material = 0x7f08008e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08008f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080090;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080091;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080092;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080093;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080094;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080095;
    public static final int abc_textfield_search_material = 0x7f080096;
    public static final int abc_vector_test = 0x7f080097;
    /**
     * After abc_vector_test at 0x0097 the index jumps to 0x00f0. avd_hide_password here and
     * m3_avd_hide_password at 0x02ba share a suffix but are separate identifiers.
     */
    public static final int avd_hide_password = 0x7f0800f0;
    public static final int avd_show_password = 0x7f0800f1;
    /**
     * The bg_ entries form short runs: 0x00f3 to 0x00f7, then 0x00f9 and 0x00fa, then 0x010e to
     * 0x0111. Two neighbouring names can therefore differ by 1 or by 0x14, as bg_cornered_white
     * and bg_oval do.
     */
    public static final int bg_bottom_sheet_dialog = 0x7f0800f3;
    public static final int bg_button_action = 0x7f0800f4;
    public static final int bg_button_disabled = 0x7f0800f5;
    public static final int bg_button_selector = 0x7f0800f6;
    public static final int bg_card_normal = 0x7f0800f7;
    public static final int bg_cornered_logo_about = 0x7f0800f9;
    public static final int bg_cornered_white = 0x7f0800fa;
    public static final int bg_oval = 0x7f08010e;
    public static final int bg_oval_with_stroke = 0x7f08010f;
    public static final int bg_popup = 0x7f080110;
    public static final int bg_selectable_item = 0x7f080111;
    /**
     * The btn_ entries run contiguously from 0x01a2 to 0x01aa, nine identifiers. Each named state
     * and each named state-to-state entry has its own value.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0801a2;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801a3;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0801a4;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801a5;
    public static final int btn_oval = 0x7f0801a6;
    public static final int btn_radio_off_mtrl = 0x7f0801a7;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801a8;
    public static final int btn_radio_on_mtrl = 0x7f0801a9;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801aa;
    /**
     * The design_ entries occupy 0x01cb to 0x01cf without gaps, and edit_text_cursor then follows
     * at 0x01d2.
     */
    public static final int design_fab_background = 0x7f0801cb;
    public static final int design_ic_visibility = 0x7f0801cc;
    public static final int design_ic_visibility_off = 0x7f0801cd;
    public static final int design_password_eye = 0x7f0801ce;
    public static final int design_snackbar_background = 0x7f0801cf;
    public static final int edit_text_cursor = 0x7f0801d2;
    /**
     * The two fg_ entries are adjacent, at 0x0225 and 0x0226.
     */
    public static final int fg_clickable_item = 0x7f080225;
    public static final int fg_gradient = 0x7f080226;
    /**
     * The ic_ entries start at 0x0253 and rise in small runs separated by jumps, for example
     * 0x0253 to 0x0256, 0x0262 to 0x0264 and 0x0276 to 0x0279. Their values cannot be worked out
     * from alphabetical position.
     */
    public static final int ic_arrow_back_black_24 = 0x7f080253;
    public static final int ic_balance_replanishment = 0x7f080256;
    public static final int ic_balance_replanishment_advertising = 0x7f080257;
    public static final int ic_balance_replanishment_gift = 0x7f080258;
    /**
     * Each call entry is paired with a _low name one index higher: ic_call_answer is 0x025a and
     * ic_call_answer_low is 0x025b, and the same holds for answer_video and decline. The plain and
     * low forms are distinct resources.
     */
    public static final int ic_call_answer = 0x7f08025a;
    public static final int ic_call_answer_low = 0x7f08025b;
    public static final int ic_call_answer_video = 0x7f08025c;
    public static final int ic_call_answer_video_low = 0x7f08025d;
    public static final int ic_call_decline = 0x7f08025e;
    public static final int ic_call_decline_low = 0x7f08025f;
    public static final int ic_clear_black_24 = 0x7f080261;
    public static final int ic_clock_black_24dp = 0x7f080262;
    public static final int ic_cross_24 = 0x7f080264;
    public static final int ic_cross_black_24 = 0x7f080265;
    public static final int ic_delete = 0x7f080266;
    public static final int ic_expand_less_22px = 0x7f080267;
    public static final int ic_expand_more_22px = 0x7f080268;
    public static final int ic_filter_checked = 0x7f080269;
    public static final int ic_filter_clear = 0x7f08026a;
    public static final int ic_info = 0x7f080275;
    public static final int ic_keyboard_black_24dp = 0x7f080276;
    public static final int ic_logo_24 = 0x7f080279;
    /**
     * The ic_m3_ entries sit at 0x027b to 0x027d and the ic_mtrl_ entries at 0x027f to 0x0283,
     * with a jump of two between the runs.
     */
    public static final int ic_m3_chip_check = 0x7f08027b;
    public static final int ic_m3_chip_checked_circle = 0x7f08027c;
    public static final int ic_m3_chip_close = 0x7f08027d;
    public static final int ic_mtrl_arrow_circle = 0x7f08027f;
    public static final int ic_mtrl_checked_circle = 0x7f080280;
    public static final int ic_mtrl_chip_checked_black = 0x7f080281;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080282;
    public static final int ic_mtrl_chip_close_circle = 0x7f080283;
    public static final int ic_notification_settings = 0x7f08028b;
    public static final int ic_options = 0x7f08028c;
    /**
     * The ic_platform_ entries are a contiguous run of nine, from 0x028d to 0x0295.
     * ic_platform_android is 0x7f08028d, and ic_platform_windows_phone, eight entries on, is
     * 0x7f080295.
     */
    public static final int ic_platform_android = 0x7f08028d;
    public static final int ic_platform_invisible = 0x7f08028e;
    public static final int ic_platform_ipad = 0x7f08028f;
    public static final int ic_platform_iphone = 0x7f080290;
    public static final int ic_platform_unknown = 0x7f080291;
    public static final int ic_platform_web = 0x7f080292;
    public static final int ic_platform_web_mobile = 0x7f080293;
    public static final int ic_platform_windows = 0x7f080294;
    public static final int ic_platform_windows_phone = 0x7f080295;
    public static final int ic_search_black_24 = 0x7f08029a;
    /**
     * The m3_ run (0x02ba to 0x02c5) and the material_ run (0x02c6 to 0x02cf) meet without a gap,
     * giving 22 consecutive indices. m3_avd_hide_password at 0x02ba is entry 698 in decimal.
     */
    public static final int m3_avd_hide_password = 0x7f0802ba;
    public static final int m3_avd_show_password = 0x7f0802bb;
    public static final int m3_bottom_sheet_drag_handle = 0x7f0802bc;
    public static final int m3_password_eye = 0x7f0802bd;
    public static final int m3_popupmenu_background_overlay = 0x7f0802be;
    public static final int m3_radiobutton_ripple = 0x7f0802bf;
    public static final int m3_selection_control_ripple = 0x7f0802c0;
    public static final int m3_split_button_chevron_avd = 0x7f0802c1;
    public static final int m3_tabs_background = 0x7f0802c2;
    public static final int m3_tabs_line_indicator = 0x7f0802c3;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0802c4;
    public static final int m3_tabs_transparent_background = 0x7f0802c5;
    public static final int material_cursor_drawable = 0x7f0802c6;
    public static final int material_ic_calendar_black_24dp = 0x7f0802c7;
    public static final int material_ic_clear_black_24dp = 0x7f0802c8;
    public static final int material_ic_edit_black_24dp = 0x7f0802c9;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802ca;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802cb;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802cc;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802cd;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802ce;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802cf;
    /**
     * The md_ entries span 0x036b to 0x0376, twelve consecutive indices. Each _dark name sits one
     * index above its counterpart, for example md_btn_selected at 0x036b and md_btn_selected_dark
     * at 0x036c.
     */
    public static final int md_btn_selected = 0x7f08036b;
    public static final int md_btn_selected_dark = 0x7f08036c;
    public static final int md_btn_selector = 0x7f08036d;
    public static final int md_btn_selector_dark = 0x7f08036e;
    public static final int md_btn_shape = 0x7f08036f;
    public static final int md_item_selected = 0x7f080370;
    public static final int md_item_selected_dark = 0x7f080371;
    public static final int md_item_selector = 0x7f080372;
    public static final int md_item_selector_dark = 0x7f080373;
    public static final int md_item_shape = 0x7f080374;
    public static final int md_nav_back = 0x7f080375;
    public static final int md_transparent = 0x7f080376;
    /**
     * The mtrl_ run is the longest contiguous block after abc_: 37 entries from 0x03c7 to 0x03eb,
     * so mtrl_tabs_default_indicator at the last position is 0x03c7 + 36 = 0x03eb.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0803c7;
    /**
     * Each checkbox state and state-to-state name below gets its own index, from 0x03c8 to 0x03d1,
     * and no two of these names share a value.
     */
    public static final int mtrl_checkbox_button = 0x7f0803c8;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0803c9;
    public static final int mtrl_checkbox_button_icon = 0x7f0803ca;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803cb;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803cc;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803cd;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803ce;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803cf;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803d0;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0803d1;
    public static final int mtrl_dialog_background = 0x7f0803d2;
    public static final int mtrl_dropdown_arrow = 0x7f0803d3;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0803d4;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0803d5;
    public static final int mtrl_ic_cancel = 0x7f0803d6;
    public static final int mtrl_ic_check_mark = 0x7f0803d7;
    public static final int mtrl_ic_checkbox_checked = 0x7f0803d8;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0803d9;
    public static final int mtrl_ic_error = 0x7f0803da;
    public static final int mtrl_ic_indeterminate = 0x7f0803db;
    public static final int mtrl_navigation_bar_item_background = 0x7f0803dc;
    public static final int mtrl_popupmenu_background = 0x7f0803dd;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0803de;
    /**
     * mtrl_switch_thumb and its nine variants take ten consecutive indices, 0x03df to 0x03e8,
     * followed by the two track entries at 0x03e9 and 0x03ea.
     */
    public static final int mtrl_switch_thumb = 0x7f0803df;
    public static final int mtrl_switch_thumb_checked = 0x7f0803e0;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803e1;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803e2;
    public static final int mtrl_switch_thumb_pressed = 0x7f0803e3;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803e4;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803e5;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0803e6;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803e7;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803e8;
    public static final int mtrl_switch_track = 0x7f0803e9;
    public static final int mtrl_switch_track_decoration = 0x7f0803ea;
    public static final int mtrl_tabs_default_indicator = 0x7f0803eb;
    /**
     * After the mtrl_ run the index jumps from 0x03eb to 0x03ed for this entry.
     */
    public static final int navigation_empty_icon = 0x7f0803ed;
    /**
     * The notification_ entries together with notify_panel_notification_icon_bg form a single run
     * of 13 indices, from 0x03f0 to 0x03fc.
     */
    public static final int notification_action_background = 0x7f0803f0;
    public static final int notification_bg = 0x7f0803f1;
    public static final int notification_bg_low = 0x7f0803f2;
    public static final int notification_bg_low_normal = 0x7f0803f3;
    public static final int notification_bg_low_pressed = 0x7f0803f4;
    public static final int notification_bg_normal = 0x7f0803f5;
    public static final int notification_bg_normal_pressed = 0x7f0803f6;
    public static final int notification_icon_background = 0x7f0803f7;
    public static final int notification_oversize_large_icon_bg = 0x7f0803f8;
    public static final int notification_template_icon_bg = 0x7f0803f9;
    public static final int notification_template_icon_low_bg = 0x7f0803fa;
    public static final int notification_tile_bg = 0x7f0803fb;
    public static final int notify_panel_notification_icon_bg = 0x7f0803fc;
    /**
     * The oval_ entries run from 0x03ff to 0x0404 and are separate from bg_oval at 0x010e and
     * btn_oval at 0x01a6.
     */
    public static final int oval_accent = 0x7f0803ff;
    public static final int oval_border_primary = 0x7f080400;
    public static final int oval_disabled = 0x7f080401;
    public static final int oval_offline = 0x7f080402;
    public static final int oval_online = 0x7f080403;
    public static final int oval_white = 0x7f080404;
    /**
     * sheet_drag_handle, switch_thumb and switch_track take 0x0407 to 0x0409, and the index then
     * jumps to 0x040b. switch_thumb here is a different identifier from mtrl_switch_thumb at
     * 0x03df.
     */
    public static final int sheet_drag_handle = 0x7f080407;
    public static final int switch_thumb = 0x7f080408;
    public static final int switch_track = 0x7f080409;
    public static final int test_level_drawable = 0x7f08040b;
    public static final int tooltip_frame_dark = 0x7f08040c;
    /**
     * tooltip_frame_light at 0x040d is the highest index in this table, well within the 16-bit
     * entry field, whose largest value is 0xffff.
     */
    public static final int tooltip_frame_light = 0x7f08040d;
}
