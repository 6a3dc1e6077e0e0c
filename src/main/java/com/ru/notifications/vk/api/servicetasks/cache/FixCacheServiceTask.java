/*
 * Recovers from a failed cache clear by discarding local data. asyncWork clears push and
 * last-update data, deletes the database through the task's context and closes MainActivity. It
 * then posts a notification built from the app name and the err_db_fix string, and ends the
 * process with System.exit(0). run() queues the task, and ClearCachesServiceTask starts it after a
 * SQLException.
 */
package com.ru.notifications.vk.api.servicetasks.cache;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.firebase.NotificationsController;

import javax.inject.Inject;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class FixCacheServiceTask extends BaseServiceTask {
	public static final String TAG = FixCacheServiceTask.class.getSimpleName();
	@Inject LastUpdateData lastUpdateData;
	@Inject PushData pushData;
	@Inject DatabaseHelper databaseHelper;

	public static void run() {
		TasksService.addServiceTask(FixCacheServiceTask.class, TAG, false);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Fills the three fields asyncWork uses; they are null before this.
		App.INSTANCE.getAppComponent().inject(this);
	}

	@Override
	public ServiceTask.BaseServiceTaskResult asyncWork(Object param)
			throws ServiceTask.ContextLostException {
		pushData.clear();
		lastUpdateData.clear();
		databaseHelper.delete(getContext());
		MainActivity.kill(getContext());
		NotificationsController.sendNotificationNews(getContext(),
				getContext().getString(R.string.app_name),
				getContext().getString(R.string.err_db_fix), false);
		// Exit comes last so that the data removal and the notification are issued before the
		// process ends.
		System.exit(0);
		return resultCompete();
	}
}
