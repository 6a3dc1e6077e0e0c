/*
 * Loads one page of friend-log entries for a single target id from the local database and wraps
 * them in a Result. The DatabaseHelper is injected in onPreExecute. asyncWorkLocal then chooses
 * between a time-bounded and an unbounded query. A database failure ends the task as cancelled
 * after tasks are stopped and FixCacheServiceTask is started.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.FriendLogModel;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class TargetFriendsLogsServiceTask extends BaseServiceTask<TargetFriendsLogsServiceTask.Initialize, Object, Object, Object, TargetFriendsLogsServiceTask.Result> {
    public static final String TAG = TargetFriendsLogsServiceTask.class.getSimpleName();
    @Inject
    DatabaseHelper databaseHelper;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<TargetFriendsLogsServiceTask.Initialize, Object, Object, Object, TargetFriendsLogsServiceTask.Result>.BaseServiceTaskResult asyncWorkLocal(final TargetFriendsLogsServiceTask.Initialize param) throws ServiceTask.ContextLostException {
        try {
            // A startTime above zero picks the time-bounded query, and zero or below skips the
            // time filter. Both queries pass the single id, lastLoadedPosition and count. For
            // example, (id, 0, 20, 10) calls getFriendLogModelWithOffsetAndLimitByTargetIds(id,
            // 20, 10).
            List<FriendLogModel> friendLogModels =
                    param.startTime > 0 ?
                            databaseHelper.getFriendLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(param.id, param.startTime, param.lastLoadedPosition, param.count) :
                            databaseHelper.getFriendLogModelWithOffsetAndLimitByTargetIds(param.id, param.lastLoadedPosition, param.count);

            return resultCompete(new TargetFriendsLogsServiceTask.Result(friendLogModels));
        } catch (SQLException e) {
            // If the task was already cancelled, the error is not logged and no recovery runs.
            if (isCancelled()) return resultCancelled();

            e.printStackTrace();

            // Tasks are stopped before FixCacheServiceTask starts, and this task still reports
            // cancelled rather than an error.
            TasksService.stopAllTasks();

            FixCacheServiceTask.run();

            return resultCancelled();
        }
    }

    public static class Result {
        List<FriendLogModel> logModels;

        public Result(List<FriendLogModel> logModels) {
            this.logModels = logModels;
        }

        public List<FriendLogModel> getFriendLogModels() {
            return logModels;
        }
    }

    /**
     * Request parameters for one page. The fields are private and set only by the constructor, and
     * they are read by the enclosing task's asyncWorkLocal.
     */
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
