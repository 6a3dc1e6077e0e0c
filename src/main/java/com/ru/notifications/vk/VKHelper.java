/*
 * Holds two parallel eight-entry lookup tables indexed by platform code: display names, which
 * NotificationMessageCreator.getPlatformName reads, and platformsIcons, whose int entries sit at
 * the same positions.
 */
package com.ru.notifications.vk;

public class VKHelper {
	public static final String[] platforms = { "Не удалось распознать платформу", "Мобильное устройство",
			"iPhone", "iPad", "Android", "Windows Phone", "Windows", "Компьютер" };

	public static final int[] platformsIcons = { R.mipmap.ic_launcher_round, R.drawable.zzz_mobile, R.drawable.zzz_iphone,
			R.drawable.zzz_ipad, R.drawable.zzz_android, R.drawable.zzz_windows_phone, R.drawable.zzz_windows,
			R.drawable.zzz_web };

}
