/*
 * Declares int ids for boolean resource names as inlined compile-time constants, rising from
 * 2131034112 to 2131034125 with one skip after the second field.
 */
package com.ru.notifications.vk.shared;

public final class R$bool {

	public final static int abc_action_bar_embed_tabs = 2131034112;

	public final static int abc_config_actionMenuItemAllCaps = 2131034113;

	/**
	 * The sequence jumps from 2131034113 to 2131034119 here, then runs consecutively through
	 * 2131034125.
	 */
	public final static int mtrl_btn_textappearance_all_caps = 2131034119;

	public final static int super_bottom_sheet_animate_corner_radius = 2131034120;

	public final static int super_bottom_sheet_animate_status_bar = 2131034121;

	public final static int super_bottom_sheet_cancelable = 2131034122;

	public final static int super_bottom_sheet_cancelableOnTouchOutside = 2131034123;

	public final static int super_bottom_sheet_isAlwaysExpanded = 2131034124;

	public final static int super_bottom_sheet_isTablet = 2131034125;
}
