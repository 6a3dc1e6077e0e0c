/*
 * Builds the Russian-language text of notifications: online, offline, "swap" and invisible-mode
 * status messages, plus friend added or removed messages. Each status message starts with a fixed
 * header and appends the block from getConnectionInfoMessage. That block gets its platform label
 * from getPlatformName, which reads VKHelper.platforms or falls back to a mobile-or-computer
 * label. LogModel and TargetModel get parallel overloads with the same logic. All methods are
 * static and keep no state.
 */
package com.ru.notifications.vk;

import com.ru.notifications.vk.db.models.FriendLogModel;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.db.models.target.TargetModel;

public class NotificationMessageCreator {

	/**
	 * Builds an optional app line followed by a platform line that is always present. The app line
	 * appears only when the online app title is non-null, non-empty and not equal, ignoring case,
	 * to the platform name, so the same name is never printed twice. Example: title "Chat" on
	 * platform "Android" gives two lines; title "android" on platform "Android" gives only the
	 * platform line.
	 */
	public static String getConnectionInfoMessage(final LogModel data) {

		final String platformName = NotificationMessageCreator.getPlatformName(data);
		String appInfo = "";

		if (data.getOnlineAppTitle() != null && data.getOnlineAppTitle().length() > 0 && !platformName.equalsIgnoreCase(data.getOnlineAppTitle())) {
			appInfo = appInfo + "Приложение";
			appInfo += " ";
			appInfo += "\"";
			appInfo += data.getOnlineAppTitle();
			appInfo += "\"";
			appInfo += ".";
			appInfo += "\n";
		}

		appInfo += "Платформа";
		appInfo += " ";
		appInfo += "\"";
		appInfo += NotificationMessageCreator.getPlatformName(data);
		appInfo += "\"";
		appInfo += ".";

		return appInfo;
	}

	/**
	 * Same construction as the LogModel overload, reading the same fields from a TargetModel.
	 */
	public static String getConnectionInfoMessage(final TargetModel data) {

		final String platformName = NotificationMessageCreator.getPlatformName(data);
		String appInfo = "";

		if (data.getOnlineAppTitle() != null && data.getOnlineAppTitle().length() > 0 && !platformName.equalsIgnoreCase(data.getOnlineAppTitle())) {
			appInfo = appInfo + "Приложение";
			appInfo += " ";
			appInfo += "\"";
			appInfo += data.getOnlineAppTitle();
			appInfo += "\"";
			appInfo += ".";
			appInfo += "\n";
		}

		appInfo += "Платформа";
		appInfo += " ";
		appInfo += "\"";
		appInfo += NotificationMessageCreator.getPlatformName(data);
		appInfo += "\"";
		appInfo += ".";

		return appInfo;
	}


	/**
	 * функция возвращает текст для сообщения ONLINE
	 */
	public static String getOnlineMessage(final LogModel context) {
		String result = "В сети.";
		// getConnectionInfoMessage always ends with the platform line, so the block is always
		// appended on a new line after the header.
		final String additionalInfo = NotificationMessageCreator.getConnectionInfoMessage(context);
		if (additionalInfo != null && additionalInfo.length() > 0)
			result = result + "\n" + additionalInfo;
		return result;
	}

	public static String getOnlineMessage(final TargetModel context) {
		String result = "В сети.";
		final String additionalInfo = NotificationMessageCreator.getConnectionInfoMessage(context);
		if (additionalInfo != null && additionalInfo.length() > 0)
			result = result + "\n" + additionalInfo;
		return result;
	}

	/**
	 * функция возвращает текст для сообщения добавления в друзья
	 */
	public static String getFriendAddMessage(final FriendLogModel data) {
		String result = "";
		// A null sex or the value 2 selects the masculine verb form and any other value the
		// feminine one; unlike getSwapOfflineMessage, 0 here gives the feminine form.
		if (data.getSex() == null || data.getSex() == 2)
			result = result + "Добавил";
		else
			result = result + "Добавила";

		result += " ";
		result += "в друзья пользователя";
		result += "\n";
		// getFriendLogFriendModel() must return a non-null model here; the friend's full name goes
		// on its own line after the verb phrase.
		result += data.getFriendLogFriendModel().getFullName();
		result += ".";
		return result;
	}

	/**
	 * функция возвращает текст для сообщения удаления из друзей
	 */
	public static String getFriendRemoveMessage(final FriendLogModel data) {
		String result = "";
		if (data.getSex() == null || data.getSex() == 2)
			result = result + "Удалил";
		else
			result = result + "Удалила";

		result += " ";
		result += "из друзей пользователя";
		result += "\n";
		result += data.getFriendLogFriendModel().getFullName();
		result += ".";
		return result;
	}

	/**
	 * функция возвращает название платформы
	 */
	private static String getPlatformName(final LogModel data) {
		String result = "";
		// A positive platform code indexes VKHelper.platforms directly, so codes must stay within
		// 1..7 or the lookup throws ArrayIndexOutOfBoundsException; code 4 gives "Android". A null
		// or non-positive code falls back to the mobile flag, where 1 gives the mobile device
		// label and any other value the computer label.
		if (data.getLastSeenPlatform() != null && data.getLastSeenPlatform() > 0)
			result = VKHelper.platforms[data.getLastSeenPlatform()];
		else
			result = result + (data.getOnlineMobile() == 1 ? "Мобильное устройство" : "Компьютер");
		return result;
	}

	private static String getPlatformName(final TargetModel data) {
		String result = "";
		if (data.getLastSeenPlatform() != null && data.getLastSeenPlatform() > 0)
			result = VKHelper.platforms[data.getLastSeenPlatform()];
		else
			result = result + (data.getOnlineMobile() == 1 ? "Мобильное устройство" : "Компьютер");
		return result;
	}

	/**
	 * The connection block is always built, but it is appended only when additionInfo is true;
	 * otherwise the result is the bare offline header.
	 */
	public static String getOfflineMessage(final LogModel context, final boolean additionInfo) {
		String result = "Не в сети.";
		final String additionalInfo = NotificationMessageCreator.getConnectionInfoMessage(context);
		if (additionInfo && additionalInfo != null && additionalInfo.length() > 0)
			result = result + "\n" + additionalInfo;
		return result;
	}

	/**
	 * Produces the same text as getOnlineMessage(LogModel): the online header plus the connection
	 * block.
	 */
	public static String getSwapMessage(final LogModel context) {
		String result = "В сети.";
		final String additionalInfo = NotificationMessageCreator.getConnectionInfoMessage(context);
		if (additionalInfo != null && additionalInfo.length() > 0)
			result = result + "\n" + additionalInfo;
		return result;
	}

	public static String getSwapOfflineMessage(final LogModel context) {
		String result = "";
		final String additionalInfo = NotificationMessageCreator.getConnectionInfoMessage(context);
		// Null, 0 or 2 select the masculine "was" form and other values the feminine one; the
		// message then states invisible mode before the connection block.
		if (context.getSex() == null || context.getSex() == 0 || context.getSex() == 2)
			result = result + "Был";
		else
			result = result + "Была";
		result += " ";
		result += "в сети.";
		result += "\n";
		result += "Режим невидимки.";
		if (additionalInfo != null && additionalInfo.length() > 0)
			result = result + "\n" + additionalInfo;
		return result;
	}
}
