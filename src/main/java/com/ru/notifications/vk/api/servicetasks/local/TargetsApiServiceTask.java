/*
 * Returns the list from getAllTargetModel as the task result. The DatabaseHelper is injected in
 * onPreExecute, before asyncWorkLocal uses it.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.target.TargetModel;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class TargetsApiServiceTask extends BaseServiceTask<Object, Object, Object, Object, List<TargetModel>> {
    public static final String TAG = "TargetsApiServiceTask";
    @Inject
    DatabaseHelper databaseHelper;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    protected ServiceTask<Object, Object, Object, Object, List<TargetModel>>.BaseServiceTaskResult asyncWorkLocal(Object param) throws ServiceTask.ContextLostException {
        try {
            return resultCompete(databaseHelper.getAllTargetModel());
        } catch (SQLException e) {
            // On a database error, a task that is not cancelled prints the error, stops tasks,
            // starts FixCacheServiceTask, and still reports cancelled.
            if (isCancelled()) return resultCancelled();

            e.printStackTrace();

            TasksService.stopAllTasks();

            FixCacheServiceTask.run();

            return resultCancelled();
        }
    }
}
