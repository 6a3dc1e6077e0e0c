/*
 * Wipes the app's stored state as a background service task. run() queues the task with
 * TasksService, onPreExecute fills the data holders and database helper from the application
 * component, and asyncWork calls clear() on each of them in turn. A SQLException aborts the
 * remaining clears. Unless the task was cancelled, it then stops every queued task and hands
 * recovery to FixCacheServiceTask, which deletes the database.
 */
package com.ru.notifications.vk.api.servicetasks.cache;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.data.AppIntroData;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.data.UserMessageData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import java.sql.SQLException;

import javax.inject.Inject;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class ClearCachesServiceTask extends BaseServiceTask {
	public static final String TAG = ClearCachesServiceTask.class.getSimpleName();
	/**
	 * Package-private so the members injector in this package can assign it. This and the other
	 * injected fields stay null until onPreExecute runs.
	 */
	@Inject OAuthData oauthData;
	@Inject UserData userData;
	@Inject LastUpdateData lastUpdateData;
	@Inject PushData pushData;
	@Inject PUData puData;
	@Inject AppIntroData appIntroData;
	@Inject AppSettingsData appSettingsData;
	@Inject SettingsData settingsData;
	@Inject UserMessageData userMessageData;
	@Inject NotificationSettings notificationSettings;
	@Inject SetUserTokenData setUserTokenData;
	@Inject DatabaseHelper databaseHelper;

	public static void run() {
		TasksService.addServiceTask(ClearCachesServiceTask.class, TAG, false);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// asyncWork dereferences every injected field, so it depends on this injection having
		// happened first.
		App.INSTANCE.getAppComponent().inject(this);
	}

	@Override
	public ServiceTask.BaseServiceTaskResult asyncWork(Object param) {
		// The clears run in this order, so a SQLException part way through leaves the earlier
		// holders cleared and the later ones untouched.
		try {
			oauthData.clear();
			pushData.clear();
			userData.clear();
			lastUpdateData.clear();
			notificationSettings.clear();
			databaseHelper.clear();
			puData.clear();
			appIntroData.clear();
			appSettingsData.clear();
			settingsData.clear();
			userMessageData.clear();
			setUserTokenData.clear();
			return resultCompete();
		}
		catch (SQLException e) {
			// A cancelled task returns at once without stopping other tasks or starting recovery.
			if (isCancelled()) {
				return resultCancelled();
			}
			e.printStackTrace();
			TasksService.stopAllTasks();
			FixCacheServiceTask.run();
			return resultCancelled();
		}
	}
}
