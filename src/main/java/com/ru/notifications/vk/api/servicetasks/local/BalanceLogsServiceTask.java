/*
 * Loads one page of balance logs from the local database for
 * BalanceLogsInjectableServiceTaskInterface. onPreExecute injects the DatabaseHelper, which
 * asyncWorkLocal needs. A startTime above zero selects the time-anchored offset/limit query, and
 * zero selects the plain one. A database failure stops all tasks, starts a cache repair and
 * reports the task as cancelled.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.BalanceLogModel;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class BalanceLogsServiceTask extends BaseServiceTask<BalanceLogsServiceTask.Initialize, Object, Object, Object, List<BalanceLogModel>> {
    public static final String TAG = BalanceLogsServiceTask.class.getSimpleName();

    /**
     * The fields are private but readable by the outer class, because this is a nested class;
     * instances are built only through the constructor.
     */
    public static class Initialize {
        private long startTime;
        private long lastLoadedPosition;
        private int count;

        public Initialize(long startTime, long lastLoadedPosition, int count) {
            super();
            this.startTime = startTime;
            this.lastLoadedPosition = lastLoadedPosition;
            this.count = count;
        }
    }

    @Inject
    DatabaseHelper databaseHelper;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<Initialize, Object, Object, Object, List<BalanceLogModel>>.BaseServiceTaskResult asyncWorkLocal(Initialize initializeObject) throws ServiceTask.ContextLostException {
        try {
            // For example, a startTime of 0 with offset 0 and count 10 uses the plain query, and a
            // later request with a nonzero startTime, offset 10 and count 30 uses the
            // time-anchored one.
            return resultCompete(initializeObject.startTime > 0 ?
                    databaseHelper.getBalanceLogModelFromSelectedTimeWithOffsetAndLimit(initializeObject.startTime, initializeObject.lastLoadedPosition, initializeObject.count) :
                    databaseHelper.getBalanceLogModelWithOffsetAndLimit(initializeObject.lastLoadedPosition, initializeObject.count));
        } catch (SQLException sqlException) {
            // If the task is already cancelled, the failure is neither logged nor repaired.
            if (isCancelled()) return resultCancelled();
            sqlException.printStackTrace();
            // Every running task is stopped before the cache repair starts, and the result is
            // reported as cancelled rather than as an error.
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        }
    }
}
