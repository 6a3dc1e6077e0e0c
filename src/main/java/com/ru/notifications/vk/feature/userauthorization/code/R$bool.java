/*
 * Holds integer IDs for boolean resources, each a constant with the shared 0x7f05 high bytes, read
 * at run time through Resources.getBoolean.
 */
package com.ru.notifications.vk.feature.userauthorization.code;

public final class R$bool {
	/**
	 * Indices jump from 0x0001 to 0x0007 between the second and third entries, so IDs cannot be
	 * computed from position.
	 */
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
