/*
 * Holds four int IDs for XML resources, each a public static final compile-time constant that is
 * passed to Android resource lookups.
 */
package com.ru.notifications.vk.feature.group.history;

public final class R$xml {
    public static final int m3_button_group_child_size_change = 2132213764;
    public static final int m3_split_button_inner_corner_size_state_list = 2132213765;
    public static final int m3expressive_button_shape_state_list = 2132213766;
    public static final int m3expressive_connected_buttons_inner_corner_size_state_list = 2132213767;
}
