/*
 * Holds four consecutive XML resource IDs, 2132213764 through 2132213767, as inlined constants
 * marked @XmlRes so lint accepts them only where an XML ID is expected.
 */
package com.ru.notifications.vk.feature.targetadd;

/** @noinspection ALL*/
public final class R$xml {
    @androidx.annotation.XmlRes
    public static final int m3_button_group_child_size_change = 2132213764;
    @androidx.annotation.XmlRes
    public static final int m3_split_button_inner_corner_size_state_list = 2132213765;
    @androidx.annotation.XmlRes
    public static final int m3expressive_button_shape_state_list = 2132213766;
    @androidx.annotation.XmlRes
    public static final int m3expressive_connected_buttons_inner_corner_size_state_list = 2132213767;
}
