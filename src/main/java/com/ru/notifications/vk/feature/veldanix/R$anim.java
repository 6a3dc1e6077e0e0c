/*
 * Maps animation resource names to the integer identifiers Android uses to look those resources
 * up, in the layout of a generated R class with one public static final int per name. Each value
 * has the form 0xPPTTEEEE. PP is 0x7f for the application package, TT is the type byte 0x01 shared
 * by all entries here, and EEEE is the entry index. Names are in alphabetical order and the
 * indices rise with them.
 */
package com.ru.notifications.vk.feature.veldanix;

/**
 * Each field is a static final int set from a constant, so Java copies its value into any class
 * compiled against it, and a changed number here reaches callers only after they are recompiled.
 */
public final class R$anim {
    /**
     * As a worked decoding, 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000. As a
     * decimal int it is 2130771968, which is positive because the top byte is below 0x80.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The indices jump here from 0x000b to 0x000f, so adding an offset to one identifier does not
     * reliably give the next name's identifier.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;
    public static final int decelerate_cubic = 0x7f01001b;
    public static final int design_bottom_sheet_slide_in = 0x7f01001c;
    public static final int design_bottom_sheet_slide_out = 0x7f01001d;
    public static final int design_snackbar_in = 0x7f01001e;
    public static final int design_snackbar_out = 0x7f01001f;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010020;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010021;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010022;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f010023;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010024;
    public static final int m3_bottom_sheet_slide_in = 0x7f010025;
    public static final int m3_bottom_sheet_slide_out = 0x7f010026;
    public static final int m3_motion_fade_enter = 0x7f010027;
    public static final int m3_motion_fade_exit = 0x7f010028;
    public static final int m3_side_sheet_enter_from_left = 0x7f010029;
    public static final int m3_side_sheet_enter_from_right = 0x7f01002a;
    public static final int m3_side_sheet_exit_to_left = 0x7f01002b;
    public static final int m3_side_sheet_exit_to_right = 0x7f01002c;
    /**
     * A second jump, from 0x002c to 0x0031, follows the side-sheet entries.
     */
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010031;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010032;
    public static final int mtrl_card_lowers_interpolator = 0x7f010033;
    /**
     * The same four nav_default names also exist in the animator class with type byte 0x02 instead
     * of 0x01, for example 0x7f02002a there against 0x7f010034 here, so the class a caller names
     * decides which resource type is resolved.
     */
    public static final int nav_default_enter_anim = 0x7f010034;
    public static final int nav_default_exit_anim = 0x7f010035;
    public static final int nav_default_pop_enter_anim = 0x7f010036;
    public static final int nav_default_pop_exit_anim = 0x7f010037;
    public static final int popup_enter = 0x7f010038;
    public static final int popup_exit = 0x7f010039;
}
