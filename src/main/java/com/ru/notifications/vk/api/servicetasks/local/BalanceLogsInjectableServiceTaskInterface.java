/*
 * Pages through the locally stored balance logs by running BalanceLogsServiceTask. The first
 * request asks for 10 rows from offset zero, and each later request asks for 30 rows from the
 * running offset. onComplete advances the offset by the size of each non-empty result, and on the
 * first one it records the created time of that result's first row. Once recorded, that time goes
 * with every later request, which makes the task use its time-anchored query.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.models.BalanceLogModel;

import java.util.List;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;

public class BalanceLogsInjectableServiceTaskInterface<SERVICE_TASK_TYPE extends BalanceLogsServiceTask, RESULT_TYPE extends List<BalanceLogModel>> extends InjectableServiceTaskInterface<BalanceLogsServiceTask, BalanceLogsServiceTask.Initialize, Object, Object, Object, List<BalanceLogModel>> {
    private int page;
    private long startTime;
    private long lastLoadedPosition;

    public BalanceLogsInjectableServiceTaskInterface() {
        super();
    }

    public void requestFirstPage() {
        page = 0;
        startTime = 0;
        lastLoadedPosition = 0;
        // Resets page, time and offset, so the first request always uses the plain offset query.
        runLocal(new BalanceLogsServiceTask.Initialize(startTime, lastLoadedPosition, 10));
    }

    public void requestNextPage() {
        ++page;
        runLocal(new BalanceLogsServiceTask.Initialize(startTime, lastLoadedPosition, 30));
    }

    public int getPage() {
        return page;
    }


    @Override
    public void onComplete(boolean isSuccessful, BalanceLogsServiceTask.Initialize initializeObject, List<BalanceLogModel> result) {
        super.onComplete(isSuccessful, initializeObject, result);
        if (result != null && result.size() > 0) {
            // For example, results of 10, then 30, then 7 rows move the offset to 10, 40 and 47; a
            // null or empty result changes neither the offset nor the time.
            lastLoadedPosition += result.size();

            if (startTime == 0) {
                startTime = result.get(0).getCreated();
            }

        }
    }
}
