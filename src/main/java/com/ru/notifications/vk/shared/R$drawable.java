/*
 * Declares one int id per drawable resource name as public static final fields, read by callers
 * wherever a drawable id is needed. Most fields carry a literal and are therefore compile-time
 * constants inlined into reading classes. Seventeen are blank finals whose values are set only in
 * the static initializer at the end of the class. That split matters: the blank finals are not
 * constant expressions, so they cannot be switch case labels or annotation values and are not
 * inlined, and reading one first triggers class initialization. Across both kinds, values rise
 * strictly in declaration order from 2131230789 to 2131231757, with many skips.
 */
package com.ru.notifications.vk.shared;

/**
 * Only static fields are declared, so every use goes through the class name and no instance is
 * ever needed.
 */
public final class R$drawable {

	/**
	 * The first run is consecutive, 83 fields for 83 values, from 2131230789 here through
	 * abc_vector_test at 2131230871. It includes a_ic_notification_settings_alert_24, whose
	 * 2131230792 is set in the static block but still falls in order between 2131230791 and
	 * 2131230793.
	 */
	public final static int a_ic_jumping_loader = 2131230789;

	public final static int a_ic_loader = 2131230790;

	public final static int a_ic_notification_settings_alert = 2131230791;

	/**
	 * Declared without an initializer, so Java requires exactly one assignment in the static
	 * block; removing that assignment or adding a second one stops compilation. Because the value
	 * is not a constant expression, a switch over drawable ids cannot use this field as a case
	 * label, even though its literal neighbors can.
	 */
	public final static int a_ic_notification_settings_alert_24;

	public final static int abc_ab_share_pack_mtrl_alpha = 2131230793;

	public final static int abc_action_bar_item_background_material = 2131230794;

	public final static int abc_btn_borderless_material = 2131230795;

	public final static int abc_btn_check_material = 2131230796;

	public final static int abc_btn_check_material_anim = 2131230797;

	public final static int abc_btn_check_to_on_mtrl_000 = 2131230798;

	public final static int abc_btn_check_to_on_mtrl_015 = 2131230799;

	public final static int abc_btn_colored_material = 2131230800;

	public final static int abc_btn_default_mtrl_shape = 2131230801;

	public final static int abc_btn_radio_material = 2131230802;

	public final static int abc_btn_radio_material_anim = 2131230803;

	public final static int abc_btn_radio_to_on_mtrl_000 = 2131230804;

	public final static int abc_btn_radio_to_on_mtrl_015 = 2131230805;

	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230806;

	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230807;

	public final static int abc_cab_background_internal_bg = 2131230808;

	public final static int abc_cab_background_top_material = 2131230809;

	public final static int abc_cab_background_top_mtrl_alpha = 2131230810;

	public final static int abc_control_background_material = 2131230811;

	public final static int abc_dialog_material_background = 2131230812;

	public final static int abc_edit_text_material = 2131230813;

	public final static int abc_ic_ab_back_material = 2131230814;

	public final static int abc_ic_arrow_drop_right_black_24dp = 2131230815;

	public final static int abc_ic_clear_material = 2131230816;

	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230817;

	public final static int abc_ic_go_search_api_material = 2131230818;

	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230819;

	public final static int abc_ic_menu_cut_mtrl_alpha = 2131230820;

	public final static int abc_ic_menu_overflow_material = 2131230821;

	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230822;

	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230823;

	public final static int abc_ic_menu_share_mtrl_alpha = 2131230824;

	public final static int abc_ic_search_api_material = 2131230825;

	public final static int abc_ic_voice_search_api_material = 2131230826;

	public final static int abc_item_background_holo_dark = 2131230827;

	public final static int abc_item_background_holo_light = 2131230828;

	public final static int abc_list_divider_material = 2131230829;

	public final static int abc_list_divider_mtrl_alpha = 2131230830;

	public final static int abc_list_focused_holo = 2131230831;

	public final static int abc_list_longpressed_holo = 2131230832;

	public final static int abc_list_pressed_holo_dark = 2131230833;

	public final static int abc_list_pressed_holo_light = 2131230834;

	public final static int abc_list_selector_background_transition_holo_dark = 2131230835;

	public final static int abc_list_selector_background_transition_holo_light = 2131230836;

	public final static int abc_list_selector_disabled_holo_dark = 2131230837;

	public final static int abc_list_selector_disabled_holo_light = 2131230838;

	public final static int abc_list_selector_holo_dark = 2131230839;

	public final static int abc_list_selector_holo_light = 2131230840;

	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230841;

	public final static int abc_popup_background_mtrl_mult = 2131230842;

	public final static int abc_ratingbar_indicator_material = 2131230843;

	public final static int abc_ratingbar_material = 2131230844;

	public final static int abc_ratingbar_small_material = 2131230845;

	public final static int abc_scrubber_control_off_mtrl_alpha = 2131230846;

	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230847;

	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230848;

	public final static int abc_scrubber_primary_mtrl_alpha = 2131230849;

	public final static int abc_scrubber_track_mtrl_alpha = 2131230850;

	public final static int abc_seekbar_thumb_material = 2131230851;

	public final static int abc_seekbar_tick_mark_material = 2131230852;

	public final static int abc_seekbar_track_material = 2131230853;

	public final static int abc_spinner_mtrl_am_alpha = 2131230854;

	public final static int abc_spinner_textfield_background_material = 2131230855;

	public final static int abc_star_black_48dp = 2131230856;

	public final static int abc_star_half_black_48dp = 2131230857;

	public final static int abc_switch_thumb_material = 2131230858;

	public final static int abc_switch_track_mtrl_alpha = 2131230859;

	public final static int abc_tab_indicator_material = 2131230860;

	public final static int abc_tab_indicator_mtrl_alpha = 2131230861;

	public final static int abc_text_cursor_material = 2131230862;

	public final static int abc_text_select_handle_left_mtrl = 2131230863;

	public final static int abc_text_select_handle_middle_mtrl = 2131230864;

	public final static int abc_text_select_handle_right_mtrl = 2131230865;

	public final static int abc_textfield_activated_mtrl_alpha = 2131230866;

	public final static int abc_textfield_default_mtrl_alpha = 2131230867;

	public final static int abc_textfield_search_activated_mtrl_alpha = 2131230868;

	public final static int abc_textfield_search_default_mtrl_alpha = 2131230869;

	public final static int abc_textfield_search_material = 2131230870;

	/**
	 * abc_vector_test ends the first run at 2131230871; the next field jumps by 89 to 2131230960.
	 */
	public final static int abc_vector_test = 2131230871;

	/**
	 * avd_hide_password and avd_show_password hold 2131230960 and 2131230961; the bg fields then
	 * start at 2131230963, skipping one value.
	 */
	public final static int avd_hide_password = 2131230960;

	public final static int avd_show_password = 2131230961;

	public final static int bg_bottom_sheet_dialog = 2131230963;

	public final static int bg_button_action = 2131230964;

	public final static int bg_button_disabled = 2131230965;

	public final static int bg_button_selector = 2131230966;

	public final static int bg_card_normal = 2131230967;

	/**
	 * bg_cornered_logo_about holds 2131230969, two above bg_card_normal at 2131230967.
	 */
	public final static int bg_cornered_logo_about = 2131230969;

	public final static int bg_cornered_white = 2131230970;

	/**
	 * bg_oval holds 2131230990, twenty above bg_cornered_white at 2131230970.
	 */
	public final static int bg_oval = 2131230990;

	public final static int bg_oval_with_stroke = 2131230991;

	public final static int bg_popup = 2131230992;

	public final static int bg_selectable_item = 2131230993;

	/**
	 * The btn fields jump from bg_selectable_item's 2131230993 to 2131231138. They then run
	 * consecutively through btn_radio_on_to_off_mtrl_animation at 2131231146, nine fields for nine
	 * values.
	 */
	public final static int btn_checkbox_checked_mtrl = 2131231138;

	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231139;

	public final static int btn_checkbox_unchecked_mtrl = 2131231140;

	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231141;

	public final static int btn_oval = 2131231142;

	public final static int btn_radio_off_mtrl = 2131231143;

	public final static int btn_radio_off_to_on_mtrl_animation = 2131231144;

	public final static int btn_radio_on_mtrl = 2131231145;

	public final static int btn_radio_on_to_off_mtrl_animation = 2131231146;

	/**
	 * The five design fields hold the consecutive values 2131231179 through 2131231183.
	 */
	public final static int design_fab_background = 2131231179;

	public final static int design_ic_visibility = 2131231180;

	public final static int design_ic_visibility_off = 2131231181;

	public final static int design_password_eye = 2131231182;

	public final static int design_snackbar_background = 2131231183;

	public final static int edit_text_cursor = 2131231186;

	public final static int fg_clickable_item = 2131231269;

	public final static int fg_gradient = 2131231270;

	/**
	 * ic_arrow_back_black_24 holds 2131231315. The ic run that follows mixes literal fields with
	 * blank finals, and every value still ascends in declaration order.
	 */
	public final static int ic_arrow_back_black_24 = 2131231315;

	/**
	 * This and the next two names are blank finals. They take 2131231318, 2131231319 and
	 * 2131231320 from the static block, between ic_arrow_back_black_24 (2131231315) and
	 * ic_call_answer (2131231322).
	 */
	public final static int ic_balance_replanishment;

	public final static int ic_balance_replanishment_advertising;

	public final static int ic_balance_replanishment_gift;

	/**
	 * Six consecutive literal ids, 2131231322 through 2131231327, cover the three call names and a
	 * low variant of each.
	 */
	public final static int ic_call_answer = 2131231322;

	public final static int ic_call_answer_low = 2131231323;

	public final static int ic_call_answer_video = 2131231324;

	public final static int ic_call_answer_video_low = 2131231325;

	public final static int ic_call_decline = 2131231326;

	public final static int ic_call_decline_low = 2131231327;

	public final static int ic_clear_black_24 = 2131231329;

	public final static int ic_clock_black_24dp = 2131231330;

	/**
	 * ic_cross_24 (2131231332, set in the static block) and ic_cross_black_24 (2131231333, a
	 * literal) are adjacent ids. Only the second is a compile-time constant, so only it is inlined
	 * into callers and usable as a case label.
	 */
	public final static int ic_cross_24;

	public final static int ic_cross_black_24 = 2131231333;

	/**
	 * ic_delete takes 2131231334 from the static block, directly below the literal
	 * ic_expand_less_22px at 2131231335.
	 */
	public final static int ic_delete;

	public final static int ic_expand_less_22px = 2131231335;

	public final static int ic_expand_more_22px = 2131231336;

	/**
	 * ic_filter_clear takes 2131231338 from the static block; the next literal, ic_info, jumps to
	 * 2131231349.
	 */
	public final static int ic_filter_clear;

	public final static int ic_info = 2131231349;

	public final static int ic_keyboard_black_24dp = 2131231350;

	public final static int ic_logo_24 = 2131231353;

	public final static int ic_m3_chip_check = 2131231355;

	public final static int ic_m3_chip_checked_circle = 2131231356;

	public final static int ic_m3_chip_close = 2131231357;

	public final static int ic_mtrl_arrow_circle = 2131231359;

	public final static int ic_mtrl_checked_circle = 2131231360;

	public final static int ic_mtrl_chip_checked_black = 2131231361;

	public final static int ic_mtrl_chip_checked_circle = 2131231362;

	public final static int ic_mtrl_chip_close_circle = 2131231363;

	/**
	 * ic_notification_settings (2131231371, from the static block) is followed by the literal
	 * ic_options at 2131231372 and then nine more blank finals, so literal and assigned ids
	 * interleave here.
	 */
	public final static int ic_notification_settings;

	public final static int ic_options = 2131231372;

	/**
	 * The nine ic_platform fields are all blank finals with the consecutive values 2131231373
	 * through 2131231381. Each is set by its own assignment in the static block, and none can be a
	 * case label.
	 */
	public final static int ic_platform_android;

	public final static int ic_platform_invisible;

	public final static int ic_platform_ipad;

	public final static int ic_platform_iphone;

	public final static int ic_platform_unknown;

	public final static int ic_platform_web;

	public final static int ic_platform_web_mobile;

	public final static int ic_platform_windows;

	public final static int ic_platform_windows_phone;

	/**
	 * ic_search_black_24 at 2131231386 is the last ic field; the m3 fields that follow start 32
	 * higher, at 2131231418.
	 */
	public final static int ic_search_black_24 = 2131231386;

	/**
	 * The m3 and material fields form one consecutive run, 22 fields holding 2131231418 through
	 * 2131231439.
	 */
	public final static int m3_avd_hide_password = 2131231418;

	public final static int m3_avd_show_password = 2131231419;

	public final static int m3_bottom_sheet_drag_handle = 2131231420;

	public final static int m3_password_eye = 2131231421;

	public final static int m3_popupmenu_background_overlay = 2131231422;

	public final static int m3_radiobutton_ripple = 2131231423;

	public final static int m3_selection_control_ripple = 2131231424;

	public final static int m3_split_button_chevron_avd = 2131231425;

	public final static int m3_tabs_background = 2131231426;

	public final static int m3_tabs_line_indicator = 2131231427;

	public final static int m3_tabs_rounded_line_indicator = 2131231428;

	public final static int m3_tabs_transparent_background = 2131231429;

	public final static int material_cursor_drawable = 2131231430;

	public final static int material_ic_calendar_black_24dp = 2131231431;

	public final static int material_ic_clear_black_24dp = 2131231432;

	public final static int material_ic_edit_black_24dp = 2131231433;

	public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231434;

	public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231435;

	public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231436;

	public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231437;

	public final static int material_ic_menu_arrow_down_black_24dp = 2131231438;

	public final static int material_ic_menu_arrow_up_black_24dp = 2131231439;

	/**
	 * The twelve md fields hold the consecutive values 2131231595 through 2131231606.
	 */
	public final static int md_btn_selected = 2131231595;

	public final static int md_btn_selected_dark = 2131231596;

	public final static int md_btn_selector = 2131231597;

	public final static int md_btn_selector_dark = 2131231598;

	public final static int md_btn_shape = 2131231599;

	public final static int md_item_selected = 2131231600;

	public final static int md_item_selected_dark = 2131231601;

	public final static int md_item_selector = 2131231602;

	public final static int md_item_selector_dark = 2131231603;

	public final static int md_item_shape = 2131231604;

	public final static int md_nav_back = 2131231605;

	public final static int md_transparent = 2131231606;

	/**
	 * The 37 mtrl fields that follow run without a gap from 2131231687 to 2131231723.
	 */
	public final static int mtrl_bottomsheet_drag_handle = 2131231687;

	public final static int mtrl_checkbox_button = 2131231688;

	public final static int mtrl_checkbox_button_checked_unchecked = 2131231689;

	public final static int mtrl_checkbox_button_icon = 2131231690;

	public final static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231691;

	public final static int mtrl_checkbox_button_icon_checked_unchecked = 2131231692;

	public final static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231693;

	public final static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231694;

	public final static int mtrl_checkbox_button_icon_unchecked_checked = 2131231695;

	public final static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231696;

	public final static int mtrl_checkbox_button_unchecked_checked = 2131231697;

	public final static int mtrl_dialog_background = 2131231698;

	public final static int mtrl_dropdown_arrow = 2131231699;

	public final static int mtrl_ic_arrow_drop_down = 2131231700;

	public final static int mtrl_ic_arrow_drop_up = 2131231701;

	public final static int mtrl_ic_cancel = 2131231702;

	public final static int mtrl_ic_check_mark = 2131231703;

	public final static int mtrl_ic_checkbox_checked = 2131231704;

	public final static int mtrl_ic_checkbox_unchecked = 2131231705;

	public final static int mtrl_ic_error = 2131231706;

	public final static int mtrl_ic_indeterminate = 2131231707;

	public final static int mtrl_navigation_bar_item_background = 2131231708;

	public final static int mtrl_popupmenu_background = 2131231709;

	public final static int mtrl_popupmenu_background_overlay = 2131231710;

	public final static int mtrl_switch_thumb = 2131231711;

	public final static int mtrl_switch_thumb_checked = 2131231712;

	public final static int mtrl_switch_thumb_checked_pressed = 2131231713;

	public final static int mtrl_switch_thumb_checked_unchecked = 2131231714;

	public final static int mtrl_switch_thumb_pressed = 2131231715;

	public final static int mtrl_switch_thumb_pressed_checked = 2131231716;

	public final static int mtrl_switch_thumb_pressed_unchecked = 2131231717;

	public final static int mtrl_switch_thumb_unchecked = 2131231718;

	public final static int mtrl_switch_thumb_unchecked_checked = 2131231719;

	public final static int mtrl_switch_thumb_unchecked_pressed = 2131231720;

	public final static int mtrl_switch_track = 2131231721;

	public final static int mtrl_switch_track_decoration = 2131231722;

	public final static int mtrl_tabs_default_indicator = 2131231723;

	public final static int navigation_empty_icon = 2131231725;

	/**
	 * The notification and notify fields run from 2131231728 to 2131231740, thirteen consecutive
	 * values.
	 */
	public final static int notification_action_background = 2131231728;

	public final static int notification_bg = 2131231729;

	public final static int notification_bg_low = 2131231730;

	public final static int notification_bg_low_normal = 2131231731;

	public final static int notification_bg_low_pressed = 2131231732;

	public final static int notification_bg_normal = 2131231733;

	public final static int notification_bg_normal_pressed = 2131231734;

	public final static int notification_icon_background = 2131231735;

	public final static int notification_oversize_large_icon_bg = 2131231736;

	public final static int notification_template_icon_bg = 2131231737;

	public final static int notification_template_icon_low_bg = 2131231738;

	public final static int notification_tile_bg = 2131231739;

	public final static int notify_panel_notification_icon_bg = 2131231740;

	/**
	 * The six oval fields hold the consecutive values 2131231743 through 2131231748.
	 */
	public final static int oval_accent = 2131231743;

	public final static int oval_border_primary = 2131231744;

	public final static int oval_disabled = 2131231745;

	public final static int oval_offline = 2131231746;

	public final static int oval_online = 2131231747;

	public final static int oval_white = 2131231748;

	public final static int sheet_drag_handle = 2131231751;

	public final static int switch_thumb = 2131231752;

	public final static int switch_track = 2131231753;

	/**
	 * switch_track's 2131231753 is followed by test_level_drawable at 2131231755, skipping one
	 * value.
	 */
	public final static int test_level_drawable = 2131231755;

	public final static int tooltip_frame_dark = 2131231756;

	/**
	 * tooltip_frame_light holds 2131231757, the highest id in this class.
	 */
	public final static int tooltip_frame_light = 2131231757;

	// These ids are assigned at class initialization, so they are not compile-time constants.
	static {
		// The assignments follow declaration order, and each blank final gets exactly one. The
		// block runs once, during class initialization, which finishes before code outside the
		// class can read these fields, so such callers never see the default 0.
		a_ic_notification_settings_alert_24 = 2131230792;
		// The three ic_balance ids are consecutive, 2131231318 to 2131231320, matching their
		// adjacent declarations.
		ic_balance_replanishment = 2131231318;
		ic_balance_replanishment_advertising = 2131231319;
		ic_balance_replanishment_gift = 2131231320;
		ic_cross_24 = 2131231332;
		ic_delete = 2131231334;
		ic_filter_clear = 2131231338;
		ic_notification_settings = 2131231371;
		// Nine consecutive ids, from 2131231373 for ic_platform_android up to 2131231381 for
		// ic_platform_windows_phone.
		ic_platform_android = 2131231373;
		ic_platform_invisible = 2131231374;
		ic_platform_ipad = 2131231375;
		ic_platform_iphone = 2131231376;
		ic_platform_unknown = 2131231377;
		ic_platform_web = 2131231378;
		ic_platform_web_mobile = 2131231379;
		ic_platform_windows = 2131231380;
		// This is the largest value set in the block. Each value set here still lies between the
		// literal ids of its declared neighbors, so the ascending order holds across the whole
		// class.
		ic_platform_windows_phone = 2131231381;
	}
}
