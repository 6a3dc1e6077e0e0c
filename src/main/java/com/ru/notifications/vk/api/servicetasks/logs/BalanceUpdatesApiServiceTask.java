/*
 * Fetches balance-log and user changes since the stored timestamps, retries on failure, and writes
 * what it receives to the local database. run() sets a static in-progress flag and queues the task
 * with TasksService. If a request is already in flight, run() also sets the static reload flag.
 * onPreExecute injects the dependencies. asyncWork then loops one request per pass until it gets a
 * usable response, is cancelled, or fails too often. afterAsyncWork clears the shared flags and,
 * if reload was set, requests one more update.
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
import com.ru.notifications.vk.db.models.BalanceLogModel;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateBalanceLogsScheme;
import com.ru.notifications.vk.scheme.UserUpdateListenerScheme;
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

public class BalanceUpdatesApiServiceTask extends BaseServiceTask<Object, Object, Object, String, BalanceUpdatesApiServiceTask.Result> {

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
     * Shared by all instances. It is true from run() until afterAsyncWork handles a result, so a
     * run() call that arrives in between sets reload.
     */
    private static boolean requestInProgress = false;
    /**
     * Set when run() is called during a request. afterAsyncWork consumes it to schedule one
     * follow-up update; an error result or disableReload() clears it.
     */
    private static boolean reload            = false;

    public static boolean isRequestInProgress() {
        return requestInProgress;
    }

    public static void disableReload() {
        reload = false;
    }

    /**
     * Does nothing when not signed in. Otherwise addServiceTask is called in both cases; reload
     * only records that another call arrived while a request was running.
     */
    public static void run(OAuthData oauthData) {
        if (!oauthData.isSigned()) return;

        if (requestInProgress) reload = true;

        requestInProgress = true;
        TasksService.addServiceTask(BalanceUpdatesApiServiceTask.class, TAG, false);
    }

    /**
     * Consecutive failures within one run; once incServerFails pushes it to 5, the run ends with
     * err_server.
     */
    private int serverFailsCount;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The @Inject fields are null until this call fills them, and asyncWork reads all of them.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<Object, Object, Object, String, Result>.BaseServiceTaskResult asyncWork(Object params) {
        // The count is per run; the error-24 path below also resets it to 0.
        serverFailsCount = 0;

        try {
            // Each pass makes one request. Paths ending in continue call delay() themselves,
            // except the error-24 and proxy-switch paths. The catch blocks fall through to the
            // delay() at the bottom.
            while (!isCancelled()) {
                // While proxy use is on, a proxy from getRandomProxy is applied on every pass, so
                // retries can go through different proxies.
                if (appSettingsData.isUseProxy()) {
                    useProxy(appSettingsData.getRandomProxy());
                }

                try {
                    if (isCancelled()) return resultCancelled();

                    // Both stored timestamps are sent with the request. Neither is advanced until
                    // a response with both new timestamps has been handled below.
                    Response response = getBalanceUpdates(
                            appSettingsData,
                            getProxyModel(),
                            oauthData.getAccessToken(),
                            userData.getId(),
                            lastUpdateData.getLastUserUpdate(),
                            lastUpdateData.getLastBalanceLogsUpdate());

                    if (isCancelled()) return resultCancelled();

                    // A missing response or body counts as a failure. Failures 1 to 4 wait and
                    // retry; the fifth returns err_server.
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

                    // nextValue can also yield a JSONArray or a primitive. Anything other than a
                    // JSONObject goes to the failure count at the end of the try block.
                    Object json = new JSONTokener(jsonString).nextValue();

                    if (json instanceof JSONObject) {
                        JSONObject errorJson = (JSONObject) json;
                        // An error field is checked first, so a response field in the same object
                        // is ignored whenever an error is present.
                        if (errorJson.has("error") && !errorJson.isNull("error")) {
                            int error = errorJson.getInt("error");

                            // проверка токена
                            if (error == 2) {
                                // Logout and the notification are skipped if the user is already
                                // signed out. The run ends as cancelled either way.
                                if (oauthData.isSigned()) {
                                    LogoutController.logout(getContext());
                                    NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(errorJson));
                                }

                                return resultCancelled();
                            }

                            // проверка времени
                            if (error == 22) {
                                // Notifies, closes the main activity and ends as cancelled instead
                                // of retrying.
                                NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(errorJson));
                                MainActivity.kill(getContext());

                                return resultCancelled();
                            }

                            // ожидание и повторный запуск запроса заново
                            if (error == 24) {
                                // Blocks this worker thread for the configured timeout in place of
                                // delay().
                                Delay.thread(appSettingsData.getWaitTimeout());
                                // Repeats the request after the wait, with the failure count
                                // reset.
                                serverFailsCount = 0;
                                continue;
                            }

                            // Any other error code is counted like a server failure.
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

                        // Both timestamps must be present. A response missing either one is
                        // treated as a failure and nothing from it is stored.
                        if (responseJson.has("last_balance_logs_update") && !responseJson.isNull("last_balance_logs_update") &&
                                responseJson.has("last_user_update") && !responseJson.isNull("last_user_update")) {
                            JSONArray balanceLogsJson = null;
                            if (responseJson.has("balance_logs") && !responseJson.isNull("balance_logs"))
                                balanceLogsJson = responseJson.getJSONArray("balance_logs");
                            if (responseJson.has("user") && !responseJson.isNull("user")) {
                                JSONObject user = responseJson.getJSONObject("user");

                                // User data is applied and listeners are notified before any log
                                // entry is parsed, so this part stays applied even if a log entry
                                // later fails to parse.
                                userData.fillFromJson(user);

                                UserUpdateListenerScheme.sendUpdate(getContext());
                            }

                            // Stored before the logs are written. If parsing or a write throws
                            // after this, the next request sends the new user timestamp together
                            // with the old logs timestamp.
                            lastUpdateData.setLastUserUpdate(responseJson.getLong("last_user_update"));

                            if (isCancelled()) return resultCancelled();

                            // Stays empty when there is no balance_logs array, so the Result never
                            // holds a null list.
                            List<BalanceLogModel> balanceLogsModelList = new ArrayList<>();
                            boolean balanceLogsUpdateList = false;
                            if (responseJson.has("balance_logs_update_list") && !responseJson.isNull("balance_logs_update_list")) {
                                boolean b = responseJson.getBoolean("balance_logs_update_list");

                                if (b) {
                                    // When the server flags a full list, local logs are wiped
                                    // before writing so the received list replaces them instead
                                    // of merging.
                                    balanceLogsUpdateList = true;
                                }
                            }

                            if (balanceLogsJson != null) {
                                balanceLogsModelList = new ArrayList<>();
                                // Every entry is parsed before any is written, so a malformed
                                // entry throws JSONException before the database is touched.
                                for (int i = 0; i < balanceLogsJson.length(); i++) {
                                    BalanceLogModel balanceLogModel = BalanceLogModel.fromJson(balanceLogsJson.getJSONObject(i));
                                    balanceLogsModelList.add(balanceLogModel);
                                }

                                if (isCancelled()) return resultCancelled();

                                // Clearing comes after the cancellation check, so a run cancelled
                                // at that point leaves the local logs as they were.
                                if (balanceLogsUpdateList) databaseHelper.clearAllBalanceLogModel();

                                for (BalanceLogModel balanceLogModel : balanceLogsModelList) {
                                    databaseHelper.createOrUpdateBalanceLogModel(balanceLogModel);
                                }
                            } else if (balanceLogsUpdateList) {
                                // A full-list flag with no balance_logs array still empties the
                                // local table.
                                databaseHelper.clearAllBalanceLogModel();
                            }

                            // Advanced only after every write succeeds. A SQLException before this
                            // leaves the old value, so a later run asks for the same logs again.
                            lastUpdateData.setLastBalanceLogsUpdate(responseJson.getLong("last_balance_logs_update"));

                            // reload is the static flag as read at this moment; afterAsyncWork
                            // marks the Result again if the flag is set by then.
                            return resultCompete(new Result(
                                            balanceLogsModelList,
                                            balanceLogsUpdateList,
                                            getLastBalanceLogCreated(),
                                            reload)
                            );
                        }

                        if (!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
                        delay();
                        continue;
                    }

                    // Reached when the top-level JSON is not an object; the failure is counted and
                    // the bottom delay() runs.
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

                    // On the first blacklist, proxy use is switched on and the request is retried
                    // at once through a proxy. If a proxy was already in use, the run fails with
                    // err_unknown.
                    if (!appSettingsData.isUseProxy()) {
                        appSettingsData.setUseProxy(true);
                        continue;
                    }
                    return resultError(getContext().getString(R.string.err_unknown));
                }

                delay();
            }

            // Reached only when cancellation is seen at the top of the loop.
            return resultCancelled();
        } catch (ServiceTask.ContextLostException e) {
            return resultCancelled();
        }
    }

    /**
     * Called after the writes, so it reads the table as just updated. Returns null when
     * getLastBalanceLogModel finds no row.
     */
    private Long getLastBalanceLogCreated() throws SQLException, ServiceTask.ContextLostException {
        BalanceLogModel lastBalanceLogModel = databaseHelper.getLastBalanceLogModel();
        if (lastBalanceLogModel != null) return lastBalanceLogModel.getCreated();
        return null;
    }

    /**
     * Counts 1 to 4 return true and allow another try; the fifth consecutive failure returns
     * false.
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

            // If run() was called during this request, the flag is cleared, the Result is marked,
            // and another update is requested through UpdateBalanceLogsScheme with 100 passed as
            // given.
            if (reload) {
                reload = false;

                updateResult.reload = true;
                resultComplete.setResultObject(updateResult);

                UpdateBalanceLogsScheme.sendUpdateRequest(getContext(), 100);
            }
        } else if (result instanceof ServiceTask.ServiceTaskResultError) {
            // An error also drops a pending reload, so no follow-up request is made after a
            // failure.
            reload = false;
            requestInProgress = false;
        } else {
            // Cancelled and other results keep a pending reload, which the next completed run will
            // act on.
            requestInProgress = false;
        }
    }

    /**
     * Callers only read it; reload is written directly by afterAsyncWork in the enclosing class.
     */
    public static class Result {
        private List<BalanceLogModel> balanceLogModels;
        /**
         * True when the local table was cleared before writing, so balanceLogModels is the full
         * set, not only changes.
         */
        private boolean balanceLogsUpdateList;
        /**
         * Null when the table holds no log after the writes.
         */
        private Long lastBalanceLogCreated;
        private boolean reload;

        public Result(List<BalanceLogModel> balanceLogModels, boolean balanceLogsUpdateList, Long lastBalanceLogCreated, boolean reload) {
            this.balanceLogModels = balanceLogModels;
            this.balanceLogsUpdateList = balanceLogsUpdateList;
            this.lastBalanceLogCreated = lastBalanceLogCreated;
            this.reload = reload;
        }

        public List<BalanceLogModel> getBalanceLogModels() {
            return balanceLogModels;
        }

        public boolean isBalanceLogsUpdateList() {
            return balanceLogsUpdateList;
        }

        public Long getLastBalanceLogCreated() {
            return lastBalanceLogCreated;
        }

        public boolean isReload() {
            return reload;
        }
    }
}
