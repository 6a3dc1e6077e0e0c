/*
 * Loads one page of friend logs from the local database for
 * FriendsLogsInjectableServiceTaskInterface. onPreExecute injects the DatabaseHelper first.
 * asyncWorkLocal picks one of four queries from two tests: whether startTime is set and whether
 * any target ids were given. A database failure stops all tasks, starts a cache repair and reports
 * cancelled.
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

public class FriendsLogsServiceTask extends BaseServiceTask<FriendsLogsServiceTask.Initialize, Object, Object, Object, List<FriendLogModel>> {
    public static final String TAG = FriendsLogsServiceTask.class.getSimpleName();

    public static class Initialize {
        /**
         * An empty array means no target filter; ids must not be null, because its length is read
         * unconditionally.
         */
        private long[] ids;
        private long startTime;
        private long lastLoadedPosition;
        private int count;

        public Initialize(long[] ids, long startTime, long lastLoadedPosition, int count) {
            super();
            this.ids = ids;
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
    public ServiceTask<Initialize, Object, Object, Object, List<FriendLogModel>>.BaseServiceTaskResult asyncWorkLocal(Initialize initializeObject) throws ServiceTask.ContextLostException {
        try {

            // For example, startTime 0 with no ids gives the plain offset/limit query, and a set
            // startTime with ids gives the time-anchored query filtered by those targets.
            return resultCompete(initializeObject.startTime > 0 ? ( initializeObject.ids.length == 0 ?
                    databaseHelper.getFriendLogModelFromSelectedTimeWithOffsetAndLimit(initializeObject.startTime, initializeObject.lastLoadedPosition, 30L) :
                    databaseHelper.getFriendLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(initializeObject.ids, initializeObject.startTime, initializeObject.lastLoadedPosition, initializeObject.count) ) :
                    ( initializeObject.ids.length == 0 ?
                            databaseHelper.getFriendLogModelWithOffsetAndLimit(initializeObject.lastLoadedPosition, initializeObject.count) :
                            databaseHelper.getFriendLogModelWithOffsetAndLimitByTargetIds(initializeObject.ids, initializeObject.lastLoadedPosition, initializeObject.count) ) );
        } catch (SQLException sqlException) {
            // A task that is already cancelled returns at once, without logging, stopping other
            // tasks or starting a repair.
            if (isCancelled()) return resultCancelled();
            sqlException.printStackTrace();
            TasksService.stopAllTasks();
            // The cache repair runs after every task is stopped, and the page is reported as
            // cancelled rather than as an error.
            FixCacheServiceTask.run();
            return resultCancelled();
        }
    }
}
