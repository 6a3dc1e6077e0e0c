/*
 * Declares one int id per animator resource name as public static final fields with literal
 * values, so each is a compile-time constant inlined into the classes that read it. Unlike the
 * neighboring id classes, these values form one unbroken run. It goes from 2130837504 through
 * 2130837545, one value per field in declaration order, across all 42 fields. Callers only read
 * the fields, so there is no state and no required call order.
 */
package com.ru.notifications.vk.shared;

public final class R$animator {

	/**
	 * Because the run has no gaps, the field at zero-based position n holds 2130837504 + n. For
	 * example, fade_in, the sixth field (n = 5), holds 2130837509.
	 */
	public final static int chevron_checked_unchecked = 2130837504;

	public final static int chevron_unchecked_checked = 2130837505;

	public final static int design_appbar_state_list_animator = 2130837506;

	public final static int design_fab_hide_motion_spec = 2130837507;

	public final static int design_fab_show_motion_spec = 2130837508;

	public final static int fade_in = 2130837509;

	public final static int fade_out = 2130837510;

	public final static int fragment_close_enter = 2130837511;

	public final static int fragment_close_exit = 2130837512;

	public final static int fragment_fade_enter = 2130837513;

	public final static int fragment_fade_exit = 2130837514;

	public final static int fragment_open_enter = 2130837515;

	public final static int fragment_open_exit = 2130837516;

	/**
	 * The m3 fields continue the same run from 2130837517 (position 13), and the later mtrl fields
	 * continue it from 2130837533 (position 29), without restarting the count.
	 */
	public final static int m3_appbar_state_list_animator = 2130837517;

	public final static int m3_btn_elevated_btn_state_list_anim = 2130837518;

	public final static int m3_btn_state_list_anim = 2130837519;

	public final static int m3_card_elevated_state_list_anim = 2130837520;

	public final static int m3_card_state_list_anim = 2130837521;

	public final static int m3_chip_state_list_anim = 2130837522;

	public final static int m3_elevated_chip_state_list_anim = 2130837523;

	public final static int m3_extended_fab_change_size_collapse_motion_spec = 2130837524;

	public final static int m3_extended_fab_change_size_expand_motion_spec = 2130837525;

	public final static int m3_extended_fab_hide_motion_spec = 2130837526;

	public final static int m3_extended_fab_show_motion_spec = 2130837527;

	public final static int m3_extended_fab_state_list_animator = 2130837528;

	public final static int m3_fab_state_list_animator = 2130837529;

	public final static int m3_split_button_chevron_overshoot_interpolator = 2130837530;

	public final static int m3_split_button_chevron_reverse_rotation = 2130837531;

	public final static int m3_split_button_chevron_rotation = 2130837532;

	public final static int mtrl_btn_state_list_anim = 2130837533;

	public final static int mtrl_btn_unelevated_state_list_anim = 2130837534;

	public final static int mtrl_card_state_list_anim = 2130837535;

	public final static int mtrl_chip_state_list_anim = 2130837536;

	public final static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837537;

	public final static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837538;

	public final static int mtrl_extended_fab_hide_motion_spec = 2130837539;

	public final static int mtrl_extended_fab_show_motion_spec = 2130837540;

	public final static int mtrl_extended_fab_state_list_animator = 2130837541;

	public final static int mtrl_fab_hide_motion_spec = 2130837542;

	public final static int mtrl_fab_show_motion_spec = 2130837543;

	public final static int mtrl_fab_transformation_sheet_collapse_spec = 2130837544;

	/**
	 * This field holds the last and highest value, 2130837545, which is 2130837504 + 41 for the
	 * 42nd field.
	 */
	public final static int mtrl_fab_transformation_sheet_expand_spec = 2130837545;
}
