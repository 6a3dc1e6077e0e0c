package com.ru.notifications.vk.feature.friend.history;

public final class R {
    public static final class anim {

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
        public static final int mtrl_bottom_sheet_slide_in = 0x7f010031;
        public static final int mtrl_bottom_sheet_slide_out = 0x7f010032;
        public static final int mtrl_card_lowers_interpolator = 0x7f010033;
        public static final int nav_default_enter_anim = 0x7f010034;
        public static final int nav_default_exit_anim = 0x7f010035;
        public static final int nav_default_pop_enter_anim = 0x7f010036;
        public static final int nav_default_pop_exit_anim = 0x7f010037;
        public static final int popup_enter = 0x7f010038;
        public static final int popup_exit = 0x7f010039;
    }

    public static final class animator {

        public static final int chevron_checked_unchecked = 0x7f020000;
        public static final int chevron_unchecked_checked = 0x7f020001;
        public static final int design_appbar_state_list_animator = 0x7f020002;
        public static final int design_fab_hide_motion_spec = 0x7f020003;
        public static final int design_fab_show_motion_spec = 0x7f020004;
        public static final int fade_in = 0x7f020005;
        public static final int fade_out = 0x7f020006;
        public static final int fragment_close_enter = 0x7f020007;
        public static final int fragment_close_exit = 0x7f020008;
        public static final int fragment_fade_enter = 0x7f020009;
        public static final int fragment_fade_exit = 0x7f02000a;
        public static final int fragment_open_enter = 0x7f02000b;
        public static final int fragment_open_exit = 0x7f02000c;
        public static final int m3_appbar_state_list_animator = 0x7f02000d;
        public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000e;
        public static final int m3_btn_state_list_anim = 0x7f02000f;
        public static final int m3_card_elevated_state_list_anim = 0x7f020010;
        public static final int m3_card_state_list_anim = 0x7f020011;
        public static final int m3_chip_state_list_anim = 0x7f020012;
        public static final int m3_elevated_chip_state_list_anim = 0x7f020013;
        public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020014;
        public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020015;
        public static final int m3_extended_fab_hide_motion_spec = 0x7f020016;
        public static final int m3_extended_fab_show_motion_spec = 0x7f020017;
        public static final int m3_extended_fab_state_list_animator = 0x7f020018;
        public static final int m3_fab_state_list_animator = 0x7f020019;
        public static final int m3_split_button_chevron_overshoot_interpolator = 0x7f02001a;
        public static final int m3_split_button_chevron_reverse_rotation = 0x7f02001b;
        public static final int m3_split_button_chevron_rotation = 0x7f02001c;
        public static final int mtrl_btn_state_list_anim = 0x7f02001d;
        public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02001e;
        public static final int mtrl_card_state_list_anim = 0x7f02001f;
        public static final int mtrl_chip_state_list_anim = 0x7f020020;
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020021;
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020022;
        public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020023;
        public static final int mtrl_extended_fab_show_motion_spec = 0x7f020024;
        public static final int mtrl_extended_fab_state_list_animator = 0x7f020025;
        public static final int mtrl_fab_hide_motion_spec = 0x7f020026;
        public static final int mtrl_fab_show_motion_spec = 0x7f020027;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020028;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020029;
        public static final int nav_default_enter_anim = 0x7f02002a;
        public static final int nav_default_exit_anim = 0x7f02002b;
        public static final int nav_default_pop_enter_anim = 0x7f02002c;
        public static final int nav_default_pop_exit_anim = 0x7f02002d;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
        public static final int mtrl_btn_textappearance_all_caps = 0x7f050007;
        public static final int super_bottom_sheet_animate_corner_radius = 0x7f050008;
        public static final int super_bottom_sheet_animate_status_bar = 0x7f050009;
        public static final int super_bottom_sheet_cancelable = 0x7f05000a;
        public static final int super_bottom_sheet_cancelableOnTouchOutside = 0x7f05000b;
        public static final int super_bottom_sheet_isAlwaysExpanded = 0x7f05000c;
        public static final int super_bottom_sheet_isTablet = 0x7f05000d;
    }
}
