/*
 * Loads one page of log entries from the local database and returns the list as the task result.
 * onPreExecute injects the DatabaseHelper. asyncWorkLocal then picks one of four queries from the
 * Initialize values. A database failure ends the task as cancelled after tasks are stopped and
 * FixCacheServiceTask is started.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.LogModel;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class LogsServiceTask extends BaseServiceTask<LogsServiceTask.Initialize, Object, Object, Object, List<LogModel>> {
    public static final String TAG = LogsServiceTask.class.getSimpleName();
    /**
     * Set only by the injection in onPreExecute, and read by asyncWorkLocal, so the work step
     * depends on onPreExecute having run first.
     */
    @Inject
    DatabaseHelper databaseHelper;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<LogsServiceTask.Initialize, Object, Object, Object, List<LogModel>>.BaseServiceTaskResult asyncWorkLocal(final LogsServiceTask.Initialize param) throws ServiceTask.ContextLostException {
        try {
            // A startTime above zero selects the time-bounded queries, and an empty ids array
            // selects the unfiltered ones. In the unfiltered case the page size is fixed at 30 and
            // count is not used. For example, empty ids with startTime 0 and lastLoadedPosition 60
            // calls getLogModelWithOffsetAndLimit(60, 30). ids must be non-null because its length
            // is read.
            return resultCompete(
                    param.startTime > 0 ?
                            (param.ids.length == 0 ?
                                    databaseHelper.getLogModelFromSelectedTimeWithOffsetAndLimit(param.startTime, param.lastLoadedPosition, 30L) :
                                    databaseHelper.getLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(param.ids, param.startTime, param.lastLoadedPosition, param.count)) :
                            (param.ids.length == 0 ?
                                    databaseHelper.getLogModelWithOffsetAndLimit(param.lastLoadedPosition, 30L) :
                                    databaseHelper.getLogModelWithOffsetAndLimitByTargetIds(param.ids, param.lastLoadedPosition, param.count)));
        } catch (SQLException e) {
            // A failure seen after cancellation returns cancelled at once, with no logging and no
            // recovery steps.
            if (isCancelled()) return resultCancelled();

            e.printStackTrace();

            TasksService.stopAllTasks();

            FixCacheServiceTask.run();

            return resultCancelled();
        }
    }

    public static class Initialize {
        private String[] ids;
        private long startTime;
        private long lastLoadedPosition;
        private int count;

        public Initialize(String[] ids, long startTime, long lastLoadedPosition, int count) {
            this.ids = ids;
            this.startTime = startTime;
            this.lastLoadedPosition = lastLoadedPosition;
            this.count = count;
        }
    }
}
