/*
 * Holds five int constants, one per name, with consecutive values 0x7f170003 to 0x7f170007 in name
 * order, each copied by javac into classes that read it.
 */
package com.ru.notifications.vk.feature.userauthorization;

public final class R$xml {
  public static final int image_share_filepaths = 0x7f170003;

  public static final int m3_button_group_child_size_change = 0x7f170004;

  public static final int m3_split_button_inner_corner_size_state_list = 0x7f170005;

  public static final int m3expressive_button_shape_state_list = 0x7f170006;

  public static final int m3expressive_connected_buttons_inner_corner_size_state_list = 0x7f170007;
}
