/*
 * Persists one user message string in its own private SharedPreferences file, and caches it in a
 * static field that every instance shares after the first read.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class UserMessageData {

	private static final String PREFS_FILENAME = UserMessageData.class.getName();

	public static final String USER_MESSAGE_DATA = "USER_MESSAGE_DATA";

	private static String message = null;

	private final SharedPreferences prefs;

	private UserMessageData(Context context) {
		prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
	}

	public static UserMessageData create(Context context) {
		return new UserMessageData(context);
	}

	public String getMessage() {
		if (message == null) {
			// A missing key yields null, which leaves the cache empty, so the next call reads the
			// file again.
			message = prefs.getString(USER_MESSAGE_DATA, null);
		}
		return message;
	}

	public void setMessage(String message) {
		if (UserMessageData.message == null || UserMessageData.message != message) {
			UserMessageData.message = message;
			final Editor editor = prefs.edit();
			editor.putString(USER_MESSAGE_DATA, message);
			editor.commit();
		}
	}

	/**
	 * Removes the stored entry from the file and resets the cached message.
	 */
	public void clear() {
		// The cache is reset before the commit, so a later getMessage reads the file instead of
		// returning the old value.
		message = null;
		final Editor editor = prefs.edit();
		editor.remove(USER_MESSAGE_DATA);
		editor.commit();
	}

}
