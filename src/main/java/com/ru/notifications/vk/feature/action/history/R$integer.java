/*
 * Maps each integer resource name to its Android resource ID, as compile-time constants with no
 * state and no methods. A field holds the ID, not the integer itself. A duration such as
 * m3_sys_motion_duration_short1 is read at runtime by passing its ID, 2131427368, to
 * Resources.getInteger, which returns the value the build packaged for it. As with the drawable
 * IDs, names are alphabetical, the IDs rise strictly with them, and they are static final, so
 * readers get them inlined at compile time.
 */
package com.ru.notifications.vk.feature.action.history;

public final class R$integer {
  /**
   * This is ID 0x7F0B0000: package byte 0x7F, type byte 0x0B and entry index 0. Because the type
   * byte differs from the 0x08 of the drawable IDs, no value here can equal one of them, even
   * though both classes start near the bottom of their own 16-bit entry range.
   */
  public static final int abc_config_activityDefaultDur = 2131427328;
  
  public static final int abc_config_activityShortDur = 2131427329;
  
  public static final int app_bar_elevation_anim_duration = 2131427330;
  
  /**
   * 2131427331 is skipped just before this field, and the four values 2131427334 to 2131427337 are
   * skipped after cancel_button_image_alpha. One integer ID must not be derived from another by
   * adding an offset.
   */
  public static final int bottom_sheet_slide_duration = 2131427332;
  
  public static final int cancel_button_image_alpha = 2131427333;
  
  public static final int config_navAnimTime = 2131427338;
  
  public static final int config_tooltipAnimTime = 2131427339;
  
  public static final int design_snackbar_text_max_lines = 2131427340;
  
  public static final int design_tab_indicator_anim_duration_ms = 2131427341;
  
  /**
   * The field is entry 0x12 (18). Only the key is stored here; a caller gets the actual version
   * number from Resources.getInteger, not from this constant.
   */
  public static final int google_play_services_version = 2131427346;
  
  public static final int hide_password_duration = 2131427347;
  
  public static final int m3_badge_max_number = 2131427350;
  
  public static final int m3_btn_anim_delay_ms = 2131427351;
  
  public static final int m3_btn_anim_duration_ms = 2131427352;
  
  public static final int m3_card_anim_delay_ms = 2131427353;
  
  public static final int m3_card_anim_duration_ms = 2131427354;
  
  public static final int m3_chip_anim_duration = 2131427355;
  
  public static final int m3_sys_motion_duration_extra_long1 = 2131427356;
  
  public static final int m3_sys_motion_duration_extra_long2 = 2131427357;
  
  public static final int m3_sys_motion_duration_extra_long3 = 2131427358;
  
  public static final int m3_sys_motion_duration_extra_long4 = 2131427359;
  
  public static final int m3_sys_motion_duration_long1 = 2131427360;
  
  public static final int m3_sys_motion_duration_long2 = 2131427361;
  
  public static final int m3_sys_motion_duration_long3 = 2131427362;
  
  public static final int m3_sys_motion_duration_long4 = 2131427363;
  
  public static final int m3_sys_motion_duration_medium1 = 2131427364;
  
  public static final int m3_sys_motion_duration_medium2 = 2131427365;
  
  public static final int m3_sys_motion_duration_medium3 = 2131427366;
  
  public static final int m3_sys_motion_duration_medium4 = 2131427367;
  
  public static final int m3_sys_motion_duration_short1 = 2131427368;
  
  public static final int m3_sys_motion_duration_short2 = 2131427369;
  
  public static final int m3_sys_motion_duration_short3 = 2131427370;
  
  public static final int m3_sys_motion_duration_short4 = 2131427371;
  
  public static final int m3_sys_motion_path = 2131427372;
  
  public static final int m3_sys_shape_corner_extra_extra_large_corner_family = 2131427373;
  
  public static final int m3_sys_shape_corner_extra_large_corner_family = 2131427374;
  
  public static final int m3_sys_shape_corner_extra_large_increased_corner_family = 2131427375;
  
  public static final int m3_sys_shape_corner_extra_small_corner_family = 2131427376;
  
  public static final int m3_sys_shape_corner_full_corner_family = 2131427377;
  
  public static final int m3_sys_shape_corner_large_corner_family = 2131427378;
  
  public static final int m3_sys_shape_corner_large_increased_corner_family = 2131427379;
  
  public static final int m3_sys_shape_corner_medium_corner_family = 2131427380;
  
  public static final int m3_sys_shape_corner_small_corner_family = 2131427381;
  
  public static final int material_motion_duration_long_1 = 2131427382;
  
  public static final int material_motion_duration_long_2 = 2131427383;
  
  public static final int material_motion_duration_medium_1 = 2131427384;
  
  public static final int material_motion_duration_medium_2 = 2131427385;
  
  public static final int material_motion_duration_short_1 = 2131427386;
  
  public static final int material_motion_duration_short_2 = 2131427387;
  
  public static final int material_motion_path = 2131427388;
  
  /**
   * 16 values, 2131427389 to 2131427404, are skipped between material_motion_path and this field.
   */
  public static final int mtrl_badge_max_character_count = 2131427405;
  
  public static final int mtrl_btn_anim_delay_ms = 2131427406;
  
  public static final int mtrl_btn_anim_duration_ms = 2131427407;
  
  public static final int mtrl_calendar_header_orientation = 2131427408;
  
  public static final int mtrl_calendar_selection_text_lines = 2131427409;
  
  public static final int mtrl_calendar_year_selector_span = 2131427410;
  
  public static final int mtrl_card_anim_delay_ms = 2131427411;
  
  public static final int mtrl_card_anim_duration_ms = 2131427412;
  
  public static final int mtrl_chip_anim_duration = 2131427413;
  
  public static final int mtrl_switch_thumb_motion_duration = 2131427414;
  
  public static final int mtrl_switch_thumb_post_morphing_duration = 2131427415;
  
  public static final int mtrl_switch_thumb_pre_morphing_duration = 2131427416;
  
  public static final int mtrl_switch_thumb_pressed_duration = 2131427417;
  
  public static final int mtrl_switch_thumb_viewport_center_coordinate = 2131427418;
  
  public static final int mtrl_switch_thumb_viewport_size = 2131427419;
  
  public static final int mtrl_switch_track_viewport_height = 2131427420;
  
  public static final int mtrl_switch_track_viewport_width = 2131427421;
  
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131427422;
  
  public static final int mtrl_view_gone = 2131427423;
  
  public static final int mtrl_view_invisible = 2131427424;
  
  public static final int mtrl_view_visible = 2131427425;
  
  public static final int show_password_duration = 2131427428;
  
  public static final int status_bar_notification_info_maxnum = 2131427429;
  
  /**
   * This is the last and highest ID in the class, entry 0x67 (103); 2131427430 is skipped just
   * before it.
   */
  public static final int super_bottom_expanded_behaviour = 2131427431;
}
