/*
 * Holds four int constants that identify XML resources. Like the string identifiers, they are
 * compile-time constants, so callers receive copies of the values when they are compiled.
 */
package com.ru.notifications.vk.feature.veldanix;

public final class R$xml {
   /**
    * The four values here run consecutively, 2132213764 through 2132213767. Each is larger than
    * the highest value in R$string, which is 2132018002, so no identifier appears in both classes.
    */
   public static final int m3_button_group_child_size_change = 2132213764;
   public static final int m3_split_button_inner_corner_size_state_list = 2132213765;
   public static final int m3expressive_button_shape_state_list = 2132213766;
   public static final int m3expressive_connected_buttons_inner_corner_size_state_list = 2132213767;
}
