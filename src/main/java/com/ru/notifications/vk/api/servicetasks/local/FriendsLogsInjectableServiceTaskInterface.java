/*
 * Pages through the locally stored friend logs by running FriendsLogsServiceTask, optionally
 * filtered by target ids. The first request asks for 10 rows from offset zero and later requests
 * ask for 30. onComplete advances the offset by each non-empty result and pins the start time to
 * the created time of the first row received. That time then makes later requests use the
 * time-anchored query.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.models.FriendLogModel;

import java.util.List;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;

public class FriendsLogsInjectableServiceTaskInterface<SERVICE_TASK_TYPE extends FriendsLogsServiceTask, RESULT_TYPE extends List<FriendLogModel>> extends InjectableServiceTaskInterface<FriendsLogsServiceTask, FriendsLogsServiceTask.Initialize, Object, Object, Object, List<FriendLogModel>> {
    private long[] ids;
    private int page;
    private long startTime;
    private long lastLoadedPosition;

    /**
     * A null or empty list gives an empty array; a null element would throw NullPointerException
     * when it is unboxed.
     */
    public static long[] arrayListLongToLongArray(List<Long> input) {
        if (input == null || input.size() == 0) return new long[0];

        long[] output = new long[input.size()];

        for(int i = 0; i < input.size(); ++i)
            output[i] = input.get(i);

        return output;
    }

    public FriendsLogsInjectableServiceTaskInterface() {
        super();
    }

    public void requestFirstPage() {
        page = 0;
        startTime = 0;
        lastLoadedPosition = 0;
        // ids is passed as it stands; FriendsLogsServiceTask reads its length, so setIds must be
        // called first, with an empty array meaning no target filter.
        runLocal(new FriendsLogsServiceTask.Initialize(ids, startTime, lastLoadedPosition, 10));
    }

    public void requestNextPage() {
        ++page;
        runLocal(new FriendsLogsServiceTask.Initialize(ids, startTime, lastLoadedPosition, 30));
    }

    public int getPage() {
        return page;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }

    @Override
    public void onComplete(boolean isSuccessful, FriendsLogsServiceTask.Initialize initializeObject, List<FriendLogModel> result) {
        super.onComplete(isSuccessful, initializeObject, result);
        if (result != null && result.size() > 0) {
            // For example, a 10-row first page followed by a 30-row page moves the offset from 10
            // to 40.
            lastLoadedPosition += result.size();

            if (startTime == 0) {
                startTime = result.get(0).getCreated();
            }

        }
    }
}
