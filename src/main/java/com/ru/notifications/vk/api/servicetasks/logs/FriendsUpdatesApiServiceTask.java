/*
 * Fetches friend-log changes since the stored friends timestamp, retries on failure, and writes
 * the entries to the local database. It uses the same shared-flag scheme as the balance task.
 * run() sets the static in-progress flag, or reload if a request is already running, and queues
 * the task. asyncWork loops until it gets a usable response, is cancelled, or fails five times in
 * a row. afterAsyncWork resets the flags and can request one follow-up update. Unlike the balance
 * task, it sends and stores only one timestamp and touches no user data.
 */
package com.ru.notifications.vk.api.servicetasks.logs;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.FriendLogModel;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateFriendsLogsScheme;
import com.ru.notifications.vk.utils.Delay;

import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class FriendsUpdatesApiServiceTask extends BaseServiceTask<Object, Object, Object, String, FriendsUpdatesApiServiceTask.Result> {

    public static final String TAG = "BalanceUpdatesApiServiceTask";

    @Inject
    OAuthData oauthData;
    @Inject
    UserData userData;
    @Inject
    LastUpdateData lastUpdateData;
    @Inject
    AppSettingsData appSettingsData;
    @Inject
    DatabaseHelper databaseHelper;

    /**
     * Static, so every instance shares it; true from run() until afterAsyncWork handles a result.
     */
    private static boolean requestInProgress = false;
    /**
     * Records a run() call made during a request; consumed by afterAsyncWork on completion.
     */
    private static boolean reload            = false;

    public static boolean isRequestInProgress() {
        return requestInProgress;
    }

    public static void disableReload() {
        reload = false;
    }

    /**
     * Does nothing when not signed in. A call during a running request sets reload and still
     * queues the task.
     */
    public static void run(OAuthData oauthData) {
        if (!oauthData.isSigned()) return;

        if (requestInProgress) reload = true;

        requestInProgress = true;
        TasksService.addServiceTask(FriendsUpdatesApiServiceTask.class, TAG, false);
    }

    /**
     * Consecutive failures in one run; the fifth ends the run with err_server.
     */
    private int serverFailsCount;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Fills the @Inject fields that asyncWork reads.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<Object, Object, Object, String, Result>.BaseServiceTaskResult asyncWork(Object params) {
        serverFailsCount = 0;

        try {
            while (!isCancelled()) {
                // A proxy is applied on every pass while the setting is on.
                if (appSettingsData.isUseProxy()) {
                    useProxy(appSettingsData.getRandomProxy());
                }

                try {
                    if (isCancelled()) return resultCancelled();

                    // Only the friends-logs timestamp is sent; it is advanced only after a usable
                    // response is handled.
                    Response response = getFriendsUpdates(
                            appSettingsData,
                            getProxyModel(),
                            oauthData.getAccessToken(),
                            userData.getId(),
                            lastUpdateData.getLastFriendsLogsUpdate());

                    if (isCancelled()) return resultCancelled();

                    // Failures 1 to 4 wait and retry; the fifth returns err_server.
                    if (response == null || response.body() == null) {
                        if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                        delay();
                        continue;
                    }

                    String jsonString = response.body().string();
                    if (jsonString == null || jsonString.length() <= 0) {
                        if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                        delay();
                        continue;
                    }

                    Object json = new JSONTokener(jsonString).nextValue();

                    if (json instanceof JSONObject) {
                        JSONObject errorJson = (JSONObject) json;
                        // An error field wins over any response field in the same object.
                        if (errorJson.has("error") && !errorJson.isNull("error")) {
                            int error = errorJson.getInt("error");

                            // проверка токена
                            if (error == 2) {
                                // Logout and the notification are skipped when already signed out;
                                // the run is cancelled either way.
                                if (oauthData.isSigned()) {
                                    LogoutController.logout(getContext());
                                    NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(errorJson));
                                }

                                return resultCancelled();
                            }

                            // проверка времени
                            if (error == 22) {
                                // Notifies, closes the main activity and ends as cancelled.
                                NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(errorJson));
                                MainActivity.kill(getContext());

                                return resultCancelled();
                            }

                            // ожидание и повторный запуск запроса заново
                            if (error == 24) {
                                Delay.thread(appSettingsData.getWaitTimeout());
                                // After the wait, the loop restarts through a nested asyncWork
                                // call. That call resets serverFailsCount, and its result is
                                // returned as this run's result.
                                return asyncWork(params);
                            }

                            // Any other error code is counted as a failure.
                            if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                            delay();
                            continue;
                        }

                        if (!errorJson.has("response") || errorJson.isNull("response")) {
                            if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                            delay();
                            continue;
                        }

                        JSONObject responseJson = errorJson.getJSONObject("response");

                        // Only this timestamp is required; a response without it counts as a
                        // failure.
                        if (responseJson.has("last_friends_logs_update") && !responseJson.isNull("last_friends_logs_update")) {
                            JSONArray friendsLogsJson = null;
                            if (responseJson.has("friends_logs") && !responseJson.isNull("friends_logs"))
                                friendsLogsJson = responseJson.getJSONArray("friends_logs");

                            if (isCancelled()) return resultCancelled();

                            List<FriendLogModel> friendsLogsModelList = new ArrayList<>();
                            boolean friendsLogsUpdateList = false;
                            if (responseJson.has("friends_logs_update_list") && !responseJson.isNull("friends_logs_update_list")) {
                                boolean b = responseJson.getBoolean("friends_logs_update_list");

                                if (b) {
                                    // The table is cleared here, as soon as the flag is read. This
                                    // happens before friends_logs is parsed and before the
                                    // cancellation check below, so a parse failure or cancellation
                                    // after this leaves the table empty until a later run.
                                    databaseHelper.clearAllFriendLogModel();

                                    friendsLogsUpdateList = true;
                                }
                            }

                            // Without a friends_logs array, nothing is written and the Result
                            // holds an empty list.
                            if (friendsLogsJson != null) {
                                friendsLogsModelList = new ArrayList<>();
                                // Every entry is parsed before any is written, so a malformed
                                // entry throws JSONException before these writes.
                                for (int i = 0; i < friendsLogsJson.length(); i++) {
                                    FriendLogModel friendsLogModel = FriendLogModel.fromJson(friendsLogsJson.getJSONObject(i));
                                    friendsLogsModelList.add(friendsLogModel);
                                }

                                if (isCancelled()) return resultCancelled();

                                for (FriendLogModel friendLogModel : friendsLogsModelList) {
                                    databaseHelper.createOrUpdateFriendLogModel(friendLogModel);
                                }
                            }

                            // Advanced only after all writes succeed. A SQLException leaves the
                            // old value, so a later run requests the same entries again.
                            lastUpdateData.setLastFriendsLogsUpdated(responseJson.getLong("last_friends_logs_update"));

                            // reload is the static flag as read now; afterAsyncWork marks the
                            // Result again if it is set by then.
                            return resultCompete(new Result(
                                    friendsLogsModelList,
                                    friendsLogsUpdateList,
                                    getLastFriendsLogCreated(),
                                    reload)
                            );
                        }

                        if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                        delay();
                        continue;
                    }

                    // Reached when the top-level JSON is not an object; counted, then the bottom
                    // delay() runs.
                    if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    serverFailsCount = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    serverFailsCount = 0;
                } catch (ServerException e) {
                    e.printStackTrace();
                    if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                } catch (DeadTokenException e) {
                    if (isCancelled()) return resultCancelled();

                    e.printStackTrace();

                    LogoutController.logout(getContext());

                    return resultCancelled();
                } catch (SQLException e) {
                    if (isCancelled()) return resultCancelled();

                    e.printStackTrace();

                    TasksService.stopAllTasks();
                    FixCacheServiceTask.run();

                    return resultCancelled();
                } catch (ServerInBlackListException e) {
                    e.printStackTrace();

                    // Retries once at once through a proxy; if a proxy was already in use, the run
                    // fails with err_unknown.
                    if (!appSettingsData.isUseProxy()) {
                        appSettingsData.setUseProxy(true);
                        continue;
                    }
                    return resultError(getContext().getString(R.string.err_unknown));
                }

                delay();
            }

            return resultCancelled();
        } catch (ServiceTask.ContextLostException e) {
            return resultCancelled();
        }
    }

    /**
     * Read after the writes; null when getLastFriendLogModel returns no row.
     */
    private Long getLastFriendsLogCreated() throws SQLException, ServiceTask.ContextLostException {
        FriendLogModel lastFriendLogModel = databaseHelper.getLastFriendLogModel();
        if (lastFriendLogModel != null) return lastFriendLogModel.getCreated();
        return null;
    }

    /**
     * Counts 1 to 4 return true; the fifth consecutive failure returns false.
     */
    private boolean incServerFails() {
        serverFailsCount += 1;

        return serverFailsCount < 5;
    }

    @Override
    protected void afterAsyncWork(ServiceTask<Object, Object, Object, String, Result>.BaseServiceTaskResult result) throws ServiceTask.ContextLostException {
        super.afterAsyncWork(result);

        if (result == null) return;

        if (result instanceof ServiceTask.ServiceTaskResultComplete) {
            ServiceTask.ServiceTaskResultComplete resultComplete = (ServiceTask.ServiceTaskResultComplete) result;
            Result updateResult = (Result) resultComplete.getResultObject();

            requestInProgress = false;

            // A run() during this request triggers one more update through
            // UpdateFriendsLogsScheme, with 100 passed as given, and marks the Result.
            if (reload) {
                reload = false;

                updateResult.reload = true;
                resultComplete.setResultObject(updateResult);

                UpdateFriendsLogsScheme.sendUpdateRequest(getContext(), 100);
            }
        } else if (result instanceof ServiceTask.ServiceTaskResultError) {
            // An error drops a pending reload, so no follow-up request happens after a failure.
            reload = false;
            requestInProgress = false;
        } else {
            // Cancellation keeps a pending reload for the next completed run.
            requestInProgress = false;
        }
    }

    public static class Result {
        private List<FriendLogModel> friendsLogModels;
        /**
         * True when the local table was cleared, so friendsLogModels is the full set rather than
         * only changes.
         */
        private boolean friendsLogsUpdateList;
        private Long lastFriendsLogCreated;
        private boolean reload;

        public Result(List<FriendLogModel> friendsLogModels, boolean friendsLogsUpdateList, Long lastFriendsLogCreated, boolean reload) {
            this.friendsLogModels = friendsLogModels;
            this.friendsLogsUpdateList = friendsLogsUpdateList;
            this.lastFriendsLogCreated = lastFriendsLogCreated;
            this.reload = reload;
        }

        public List<FriendLogModel> getFriendLogModels() {
            return friendsLogModels;
        }

        public boolean isFriendsLogsUpdateList() {
            return friendsLogsUpdateList;
        }

        public Long getLastFriendsLogCreated() {
            return lastFriendsLogCreated;
        }

        public boolean isReload() {
            return reload;
        }
    }
}
