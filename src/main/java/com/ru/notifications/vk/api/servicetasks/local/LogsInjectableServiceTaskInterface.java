/*
 * Pages through the locally stored action logs by running LogsServiceTask with optional string
 * target ids. The first request asks for 10 rows from offset zero and later ones ask for 30 from
 * the running offset. onComplete grows the offset by each non-empty result's size, and on the
 * first such result it keeps the created time of its first row. That time is then sent with every
 * later request.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.models.LogModel;

import java.util.List;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;

public class LogsInjectableServiceTaskInterface<SERVICE_TASK_TYPE extends LogsServiceTask, RESULT_TYPE extends List<LogModel>> extends InjectableServiceTaskInterface<LogsServiceTask, LogsServiceTask.Initialize, Object, Object, Object, List<LogModel>> {
    private String[] ids;
    private int page;
    private long startTime;
    private long lastLoadedPosition;

    /**
     * A null or empty list gives an empty array; otherwise the elements are copied in order, nulls
     * included.
     */
    public static String[] arrayListStringToStingArray(List<String> input) {
        if (input == null || input.size() == 0) return new String[0];

        String[] output = new String[input.size()];

        for(int i = 0; i < input.size(); ++i)
            output[i] = input.get(i);

        return output;
    }

    public LogsInjectableServiceTaskInterface() {
        super();
    }

    public void requestFirstPage() {
        page = 0;
        startTime = 0;
        lastLoadedPosition = 0;
        // Resets paging state; ids keeps whatever setIds last stored, so the target filter
        // survives a reload.
        runLocal(new LogsServiceTask.Initialize(ids, startTime, lastLoadedPosition, 10));
    }

    public void requestNextPage() {
        ++page;
        runLocal(new LogsServiceTask.Initialize(ids, startTime, lastLoadedPosition, 30));
    }

    public int getPage() {
        return page;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    @Override
    public void onComplete(boolean isSuccessful, LogsServiceTask.Initialize initializeObject, List<LogModel> result) {
        super.onComplete(isSuccessful, initializeObject, result);
        if (result != null && result.size() > 0) {
            // For example, after a 10-row first page and a 30-row second page, the next request
            // starts at offset 40 with the pinned start time.
            lastLoadedPosition += result.size();

            if (startTime == 0) {
                startTime = result.get(0).getCreated();
            }
        }
    }
}
