/*
 * Holds one int ID per animator resource, all with package byte 0x7f and type byte 0x02. Unlike
 * the other resource classes beside it, its 46 entry indices run without a gap. They start at
 * 0x0000 for chevron_checked_unchecked and end at 0x002d for nav_default_pop_exit_anim, so the
 * entry count equals the last index plus one.
 */
package com.ru.notifications.vk.feature.targetadd;

/**
 * Each field is a compile-time constant, so it can label a switch case and is copied into callers
 * when they compile. A renumbering here reaches those callers only after they are rebuilt.
 */
public final class R$animator {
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
  /**
   * Names that differ only by an m3_ or mtrl_ prefix are separate entries with their own IDs. For
   * example, m3_extended_fab_show_motion_spec is 0x7f020017 and mtrl_extended_fab_show_motion_spec
   * is 0x7f020024; neither is an alias of the other.
   */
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
  /**
   * nav_default_enter_anim is 0x7f02002a here, while the field of the same name in R$anim is
   * 0x7f010034. The type byte, 0x02 against 0x01, marks which kind of resource the ID names, so
   * the two are not interchangeable.
   */
  public static final int nav_default_enter_anim = 0x7f02002a;
  public static final int nav_default_exit_anim = 0x7f02002b;
  public static final int nav_default_pop_enter_anim = 0x7f02002c;
  public static final int nav_default_pop_exit_anim = 0x7f02002d;
}
