/*
 * Loads one page of log entries for a single target from the local database. On the first page
 * only, it also loads the target's own record. onPreExecute injects the DatabaseHelper.
 * asyncWorkLocal runs the query chosen by startTime, uses lastLoadedPosition to decide whether to
 * add the target, and returns both in a Result. A database failure ends the task as cancelled
 * after tasks are stopped and FixCacheServiceTask is started.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.db.models.target.TargetModel;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class TargetLogsServiceTask extends BaseServiceTask<TargetLogsServiceTask.Initialize, Object, Object, Object, TargetLogsServiceTask.Result> {
    public static final String TAG = TargetLogsServiceTask.class.getSimpleName();
    @Inject
    DatabaseHelper databaseHelper;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<TargetLogsServiceTask.Initialize, Object, Object, Object, TargetLogsServiceTask.Result>.BaseServiceTaskResult asyncWorkLocal(final TargetLogsServiceTask.Initialize param) throws ServiceTask.ContextLostException {
        try {
            List<LogModel> logModels;
            // A startTime above zero adds the time bound, and zero or below loads without it.
            if (param.startTime > 0) {
                logModels = databaseHelper.getLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(
                        param.id, param.startTime, param.lastLoadedPosition, param.count);

            } else {
                logModels = databaseHelper.getLogModelWithOffsetAndLimitByTargetIds(
                        param.id, param.lastLoadedPosition, param.count);
            }

            // Only a lastLoadedPosition of exactly 0 fetches the target. A first request (id, 0,
            // 0, 20) returns the target plus the logs. A later request at position 20 returns a
            // null target with the next logs.
            if (param.lastLoadedPosition == 0) {
                TargetModel targetModel = databaseHelper.getTargetModelById(param.id);

                return resultCompete(new Result(targetModel, logModels));
            } else {
                return resultCompete(new Result(null, logModels));
            }
        } catch (SQLException e) {
            // A failure after cancellation returns cancelled at once, skipping the stack trace,
            // the task stop and the cache task.
            if (isCancelled()) return resultCancelled();

            e.printStackTrace();

            TasksService.stopAllTasks();

            FixCacheServiceTask.run();

            return resultCancelled();
        }
    }

    /**
     * getTargetModel is null on every page except the one loaded from position 0, so callers must
     * check it before use.
     */
    public static class Result {
        TargetModel targetModel;
        List<LogModel> logModels;

        public Result(TargetModel targetModel, List<LogModel> logModels) {
            this.targetModel = targetModel;
            this.logModels = logModels;
        }

        public List<LogModel> getLogModels() {
            return logModels;
        }

        public TargetModel getTargetModel() {
            return targetModel;
        }
    }

    public static class Initialize {
        private String id;
        private long startTime;
        private long lastLoadedPosition;
        private int count;

        public Initialize(String id, long startTime, long lastLoadedPosition, int count) {
            this.id = id;
            this.startTime = startTime;
            this.lastLoadedPosition = lastLoadedPosition;
            this.count = count;
        }
    }
}
