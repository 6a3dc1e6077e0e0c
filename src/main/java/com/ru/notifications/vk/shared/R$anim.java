/*
 * Declares one int id per animation resource name, each a public static final field with a literal
 * value. That makes every field a compile-time constant, which Java copies into any class that
 * reads it. Nothing here runs or changes at run time; callers only read the fields. Values rise
 * strictly in declaration order from 2130771968 to 2130772025 but skip numbers in places, so no
 * code should assume that neighboring names hold neighboring ids. A changed value reaches other
 * classes only after they are recompiled.
 */
package com.ru.notifications.vk.shared;

public final class R$anim {

	/**
	 * The first run is consecutive: abc_fade_in holds 2130771968 and each later field adds one,
	 * ending at abc_tooltip_exit with 2130771979.
	 */
	public final static int abc_fade_in = 2130771968;

	public final static int abc_fade_out = 2130771969;

	public final static int abc_grow_fade_in_from_bottom = 2130771970;

	public final static int abc_popup_enter = 2130771971;

	public final static int abc_popup_exit = 2130771972;

	public final static int abc_shrink_fade_out_from_bottom = 2130771973;

	public final static int abc_slide_in_bottom = 2130771974;

	public final static int abc_slide_in_top = 2130771975;

	public final static int abc_slide_out_bottom = 2130771976;

	public final static int abc_slide_out_top = 2130771977;

	public final static int abc_tooltip_enter = 2130771978;

	public final static int abc_tooltip_exit = 2130771979;

	/**
	 * The sequence skips from 2130771979 to 2130771983 here. It then runs without a gap through
	 * m3_side_sheet_exit_to_right at 2130772012, 30 fields for 30 values.
	 */
	public final static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;

	public final static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;

	public final static int btn_checkbox_to_checked_icon_null_animation = 2130771985;

	public final static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;

	public final static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;

	public final static int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;

	public final static int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;

	public final static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;

	public final static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;

	public final static int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;

	public final static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;

	public final static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;

	public final static int decelerate_cubic = 2130771995;

	public final static int design_bottom_sheet_slide_in = 2130771996;

	public final static int design_bottom_sheet_slide_out = 2130771997;

	public final static int design_snackbar_in = 2130771998;

	public final static int design_snackbar_out = 2130771999;

	public final static int fragment_fast_out_extra_slow_in = 2130772000;

	public final static int linear_indeterminate_line1_head_interpolator = 2130772001;

	public final static int linear_indeterminate_line1_tail_interpolator = 2130772002;

	public final static int linear_indeterminate_line2_head_interpolator = 2130772003;

	public final static int linear_indeterminate_line2_tail_interpolator = 2130772004;

	public final static int m3_bottom_sheet_slide_in = 2130772005;

	public final static int m3_bottom_sheet_slide_out = 2130772006;

	public final static int m3_motion_fade_enter = 2130772007;

	public final static int m3_motion_fade_exit = 2130772008;

	public final static int m3_side_sheet_enter_from_left = 2130772009;

	public final static int m3_side_sheet_enter_from_right = 2130772010;

	public final static int m3_side_sheet_exit_to_left = 2130772011;

	public final static int m3_side_sheet_exit_to_right = 2130772012;

	/**
	 * Another skip: the previous field holds 2130772012 and this one 2130772017, followed by
	 * 2130772018 and 2130772019.
	 */
	public final static int mtrl_bottom_sheet_slide_in = 2130772017;

	public final static int mtrl_bottom_sheet_slide_out = 2130772018;

	public final static int mtrl_card_lowers_interpolator = 2130772019;

	/**
	 * popup_enter and popup_exit hold the two highest values in this class, 2130772024 and
	 * 2130772025, after a jump from 2130772019.
	 */
	public final static int popup_enter = 2130772024;

	public final static int popup_exit = 2130772025;
}
