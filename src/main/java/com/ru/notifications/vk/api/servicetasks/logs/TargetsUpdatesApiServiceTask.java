/*
 * Fetches target changes from the server since the last stored update time, saves them to the
 * local database, then reconciles local targets against the server's enabled and disabled id lists
 * and returns a Result. A static entry point queues the task through TasksService, and static
 * flags are shared between that entry point, other callers and the running task. When a request is
 * already running, callers can make it skip list reconciliation or keep given settings for a
 * target, which sets a reload flag. afterAsyncWork clears the shared state on completion and, if
 * reload was set, schedules another update request.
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
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.db.models.target.TargetSettings;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateTargetsScheme;
import com.ru.notifications.vk.utils.Delay;

import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

/**
 * Only asyncWork and afterAsyncWork do work here. Every flag below is static, so all instances and
 * callers on any thread see the same request state.
 */
public class TargetsUpdatesApiServiceTask extends BaseServiceTask<Object, Object, Object, String, TargetsUpdatesApiServiceTask.Result> {

    public final static String TAG = "TargetsUpdatesApiServiceTask";

    /**
     * Injected fields are filled in onPreExecute. They must not be read before that point.
     */
    @Inject
    OAuthData oauthData;
    @Inject
    UserData userData;
    @Inject
    AppSettingsData appSettingsData;
    @Inject
    LastUpdateData lastUpdateData;
    @Inject
    SetUserTokenData setUserTokenData;
    @Inject
    DatabaseHelper databaseHelper;

    /**
     * Keyed by target id. It holds settings that must replace the server's settings for that
     * target while a request is running. Entries are added by configIdSkipTargetUpdate and cleared
     * only by a completed run in afterAsyncWork.
     */
    private static final Map<String, TargetSettings> skipTargetSettingsUpdate = Collections.synchronizedMap(new HashMap<>());
    /**
     * Set by run() before the task is queued, and cleared by afterAsyncWork for complete, error
     * and cancelled results alike.
     */
    private static volatile boolean requestInProgress = false;
    /**
     * When true, the running task stops deleting or editing local targets and sets reload instead.
     * Another request then sees the caller's changes.
     */
    private static volatile boolean skipTargetListFix = false;
    /**
     * Requests another update once the current one finishes. It is set when run() is called during
     * a request, or by the reconciliation steps, and consumed by afterAsyncWork.
     */
    private static volatile boolean reload = false;
    /**
     * Set to true by asyncWork after each successful response, and reset to false only by
     * setFirstLoad.
     */
    private static volatile boolean firstLoadComplete;

    /**
     * Consecutive failures of the current run, reset at the start of asyncWork and after network
     * IOExceptions. See incServerFails for the limit.
     */
    private int serverFailsCount;

    public static void setFirstLoad() {
        firstLoadComplete = false;
    }

    public static void setNotFirstLoad() {
        firstLoadComplete = true;
    }

    public static boolean isFirstLoadComplete() {
        return firstLoadComplete;
    }

    /**
     * Returns whether a request is running. Only in that case the flag is set, so that request
     * stops altering local targets. When nothing is running, the flag is cleared and false is
     * returned.
     */
    public static boolean configSkipTargetListFix() {
        if (requestInProgress) {
            skipTargetListFix = true;
            return true;
        } else {
            skipTargetListFix = false;
            return false;
        }
    }

    /**
     * While a request is running, this records the given settings for the id so they override
     * whatever the server sends for it, and returns true. Otherwise it drops any stored entry for
     * the id and returns false.
     */
    public static boolean configIdSkipTargetUpdate(String id, TargetSettings settings) {
        if (requestInProgress) {
            skipTargetSettingsUpdate.remove(id);
            skipTargetSettingsUpdate.put(id, settings);
            return true;
        } else {
            skipTargetSettingsUpdate.remove(id);
            return false;
        }
    }

    /**
     * Lets other code cancel a pending rerun. afterAsyncWork then does not schedule another
     * request.
     */
    public static void disableReload() {
        reload = false;
    }

    /**
     * Does nothing when the user is not signed in. A second call while a request is running sets
     * reload, so one more request follows the current one.
     */
    public static void run(OAuthData oauthData) {
        if (oauthData.isSigned()) {
            if (requestInProgress) {
                reload = true;
            }
            requestInProgress = true;
            TasksService.addServiceTask(TargetsUpdatesApiServiceTask.class, TAG, false);
        }
    }

    /**
     * Returns true only when the target's id appears in none of the four server arrays. Entries
     * that cannot be read as strings are logged and skipped. If all four arrays are empty, every
     * target counts as not in the list.
     */
    public static boolean isTargetNotInList(TargetModel targetModel, JSONArray enIds, JSONArray disIds, JSONArray enFrIds, JSONArray disFrIds) {
        for (int j = 0; j < enIds.length(); j++) {
            try {
                if (enIds.getString(j).equals(targetModel.getId())) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int j = 0; j < disIds.length(); j++) {
            try {
                if (disIds.getString(j).equals(targetModel.getId())) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int j = 0; j < enFrIds.length(); j++) {
            try {
                if (enFrIds.getString(j).equals(targetModel.getId())) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int j = 0; j < disFrIds.length(); j++) {
            try {
                if (disFrIds.getString(j).equals(targetModel.getId())) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return true;
    }

    /**
     * Linear scan of the disabled-ids array. Unreadable entries are skipped, so an empty array
     * always gives false.
     */
    public static boolean isTargetDisabled(TargetModel targetModel, JSONArray disIds) {
        for (int j = 0; j < disIds.length(); j++) {
            try {
                if (disIds.getString(j).equals(targetModel.getId())) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Same scan as isTargetDisabled, but over the friends-disabled array.
     */
    public static boolean isTargetDisabledFriends(TargetModel targetModel, JSONArray disFrIds) {
        for (int j = 0; j < disFrIds.length(); j++) {
            try {
                if (disFrIds.getString(j).equals(targetModel.getId())) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Linear scan of local models by id. It is used to detect server ids that have no local row
     * yet.
     */
    public static boolean isTargetInList(String id, List<TargetModel> targetModels) {
        for (int i = 0; i < targetModels.size(); i++) {
            if (id.equals(targetModels.get(i).getId())) {
                return true;
            }
        }

        return false;
    }


    public static boolean isRequestInProgress() {
        return requestInProgress;
    }

    /**
     * Dependency injection happens here, so asyncWork can use the injected fields.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        App.INSTANCE.getAppComponent().inject(TargetsUpdatesApiServiceTask.this);
    }

    @Override
    public ServiceTask<Object, Object, Object, String, Result>.BaseServiceTaskResult asyncWork(Object objects) {
        serverFailsCount = 0;

        try {
            // A proxy is picked on every pass, so after a blacklist error switches proxy use on,
            // the next pass already uses one.
            while (!isCancelled()) {
                if (appSettingsData.isUseProxy()) {
                    useProxy(appSettingsData.getRandomProxy());
                }
                try {
                    if (isCancelled()) return resultCancelled();

                    // The stored last update time is sent with the request. A full update below
                    // stores 0 here, so the follow-up request asks from 0.
                    Response response = getTargetsUpdates(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), lastUpdateData.getLastTargetsUpdate());

                    // The response is closed before returning so a cancelled run does not keep it
                    // open.
                    if (isCancelled()) {
                        if (response != null) response.close();
                        return resultCancelled();
                    }

                    if (response != null && response.body() != null) {
                        String str = response.body().string();

                        if (str != null && str.length() > 0) {
                            Object object = new JSONTokener(str).nextValue();

                            if (object instanceof JSONObject) {
                                JSONObject jsonObject = (JSONObject) object;

                                // Only a non-null "error" member counts as an error. An error code
                                // outside the three cases below leaves the switch and is counted
                                // by incServerFails.
                                if (jsonObject.has("error") && (jsonObject.has("error") && !jsonObject.isNull("error"))) {

                                    switch (jsonObject.getInt("error")) {
                                        // Code 24 waits for the configured timeout, then restarts
                                        // asyncWork recursively. That restart also resets
                                        // serverFailsCount to 0.
                                        case 24:
                                            Delay.thread(appSettingsData.getWaitTimeout());
                                            return asyncWork(objects);

                                        // When the user is still signed in, this logs out, posts a
                                        // notification with the server's message and stops.
                                        // Otherwise it falls through to the code 22 handling.
                                        case 2:
                                            if (oauthData.isSigned()) {
                                                LogoutController.logout(getContext());
                                                NotificationsController.sendUnauthorizedUserNewsNotification(getContext(),
                                                        getContext().getString(R.string.app_name),
                                                        getMessage(jsonObject));
                                                return resultCancelled();
                                            }
                                            // not signed: handled like error 22

                                        case 22:
                                            // Posts a notification with the server's message and
                                            // closes the main activity. The run ends as cancelled,
                                            // not as an error.
                                            NotificationsController.sendErrorTimeNotification(getContext(),
                                                    getContext().getString(R.string.app_name),
                                                    getMessage(jsonObject));
                                            MainActivity.kill(getContext());
                                            return resultCancelled();
                                    }
                                } else {
                                    if (jsonObject.has("response") && !jsonObject.isNull("response")) {

                                        JSONObject responseObject = jsonObject.getJSONObject("response");

                                        // org.json treats a missing key as null, so this also
                                        // requires has_user_token to be present. Without it, or
                                        // without last_targets_update, the response counts as a
                                        // server failure.
                                        if (responseObject.has("last_targets_update") && !responseObject.isNull("last_targets_update") && !responseObject.isNull("has_user_token")) {
                                            JSONArray targetsArray = null;

                                            // When "targets" is absent, nothing is saved, but the
                                            // id lists below are still used for reconciliation.
                                            if (responseObject.has("targets") && !responseObject.isNull("targets")) {
                                                targetsArray = responseObject.getJSONArray("targets");
                                            }

                                            JSONArray enabledIdsArray;

                                            // Each missing id list becomes an empty array. A
                                            // missing list therefore behaves like a server list
                                            // with no ids, both in the deletion check and in the
                                            // full-update checks.
                                            if (responseObject.has("targets_enabled_ids") && !responseObject.isNull("targets_enabled_ids")) {
                                                enabledIdsArray = responseObject.getJSONArray("targets_enabled_ids");
                                            } else {
                                                enabledIdsArray = new JSONArray();
                                            }

                                            JSONArray disabledIdsArray;

                                            if (responseObject.has("targets_disabled_ids") && !responseObject.isNull("targets_disabled_ids")) {
                                                disabledIdsArray = responseObject.getJSONArray("targets_disabled_ids");
                                            } else {
                                                disabledIdsArray = new JSONArray();
                                            }

                                            JSONArray enabledFriendsIdsArray;

                                            if (responseObject.has("targets_enabled_friends_ids") && !responseObject.isNull("targets_enabled_friends_ids")) {
                                                enabledFriendsIdsArray = responseObject.getJSONArray("targets_enabled_friends_ids");
                                            } else {
                                                enabledFriendsIdsArray = new JSONArray();
                                            }

                                            JSONArray disabledFriendsIdsArray;

                                            if (responseObject.has("targets_disabled_friends_ids") && !responseObject.isNull("targets_disabled_friends_ids")) {
                                                disabledFriendsIdsArray = responseObject.getJSONArray("targets_disabled_friends_ids");
                                            } else {
                                                disabledFriendsIdsArray = new JSONArray();
                                            }

                                            List<Long> targetsUpdateList = new ArrayList<>();

                                            // A non-numeric entry makes getLong throw
                                            // JSONException. That is caught below and counted as a
                                            // server failure.
                                            if (responseObject.has("targets_updated_ids")) {
                                                if (!responseObject.isNull("targets_updated_ids")) {
                                                    JSONArray jsonArray = responseObject.getJSONArray("targets_updated_ids");

                                                    if (jsonArray != null) {
                                                        if (jsonArray.length() > 0) {
                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                targetsUpdateList.add(jsonArray.getLong(i));
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            if (targetsArray != null) {
                                                for (int i = 0; i < targetsArray.length(); i++) {
                                                    TargetModel targetModel = TargetModel.fromJson(targetsArray.getJSONObject(i));

                                                    // Settings recorded through configIdSkipTargetUpdate
                                                    // replace the server's settings before saving. The
                                                    // user's pending change therefore survives this
                                                    // response.
                                                    if (skipTargetSettingsUpdate.containsKey(targetModel.getId())) {
                                                        targetModel.setSettings(skipTargetSettingsUpdate.get(targetModel.getId()));
                                                    }

                                                    databaseHelper.createOrUpdateTargetModel(targetModel);
                                                }
                                            }

                                            // local targets differ from the server lists: the next request fetches everything
                                            boolean fullUpdate = false;

                                            // This list is read after the server targets are saved
                                            // and before reconciliation. Targets deleted below
                                            // stay in it and are returned in Result, while disable
                                            // changes on its objects do show up.
                                            List<TargetModel> targetModels = databaseHelper.getAllTargetModel();

                                            // When a caller asked to skip the list fix, nothing is
                                            // reconciled and the stored update time is not
                                            // advanced. The rerun therefore asks again from the
                                            // same time.
                                            if (skipTargetListFix) {
                                                reload = true;
                                            } else {

                                                // For each local target, the first matching branch
                                                // wins. It deletes targets unknown to the server and
                                                // clears enabled or friends-enabled flags the server
                                                // lists as disabled. When a local flag is off but
                                                // the server does not list it as disabled, it stops
                                                // and requests a full update. The skip flag is
                                                // checked again before each change, because a caller
                                                // may set it during the loop.
                                                for (TargetModel targetModel : targetModels) {
                                                    if (skipTargetListFix) {
                                                        reload = true;
                                                        break;
                                                    }

                                                    if (isTargetNotInList(targetModel, enabledIdsArray, disabledIdsArray, enabledFriendsIdsArray, disabledFriendsIdsArray)) {
                                                        if (!skipTargetListFix) {
                                                            databaseHelper.deleteTargetModel(targetModel);
                                                        } else {
                                                            reload = true;
                                                            break;
                                                        }
                                                    } else if (targetModel.isEnabled() && isTargetDisabled(targetModel, disabledIdsArray)) {
                                                        if (!skipTargetListFix) {
                                                            if (skipTargetSettingsUpdate.containsKey(targetModel.getId())) {
                                                                targetModel.setSettings(skipTargetSettingsUpdate.get(targetModel.getId()));
                                                            }

                                                            targetModel.setEnabled(false);
                                                            databaseHelper.createOrUpdateTargetModel(targetModel);
                                                        } else {
                                                            reload = true;
                                                            break;
                                                        }
                                                    } else if (!targetModel.isEnabled() && !isTargetDisabled(targetModel, disabledIdsArray)) {
                                                        fullUpdate = true;
                                                        break;
                                                    } else if (targetModel.isEnabledFriends() && isTargetDisabledFriends(targetModel, disabledFriendsIdsArray)) {
                                                        if (!skipTargetListFix) {
                                                            if (skipTargetSettingsUpdate.containsKey(targetModel.getId())) {
                                                                targetModel.setSettings(skipTargetSettingsUpdate.get(targetModel.getId()));
                                                            }

                                                            targetModel.setEnabledFriends(false);
                                                            databaseHelper.createOrUpdateTargetModel(targetModel);
                                                        } else {
                                                            reload = true;
                                                            break;
                                                        }
                                                    } else if (!targetModel.isEnabledFriends() && !isTargetDisabledFriends(targetModel, disabledFriendsIdsArray)) {
                                                        fullUpdate = true;
                                                        break;
                                                    }
                                                }

                                                // Each server id list is checked against the local
                                                // snapshot. Any id with no local row triggers a full
                                                // update, unless the skip flag was set meanwhile,
                                                // which sets reload instead. An id that cannot be
                                                // read counts as present, so it never forces a full
                                                // update.
                                                if (!fullUpdate) {
                                                    for (int i = 0; i < enabledIdsArray.length(); i++) {
                                                        if (skipTargetListFix) {
                                                            reload = true;
                                                            break;
                                                        }

                                                        boolean inList;

                                                        try {
                                                            inList = isTargetInList(enabledIdsArray.getString(i), targetModels);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            inList = true;
                                                        }

                                                        if (!inList) {
                                                            if (!skipTargetListFix) {
                                                                fullUpdate = true;
                                                            } else {
                                                                reload = true;
                                                            }
                                                            break;
                                                        }
                                                    }

                                                    for (int i = 0; i < enabledFriendsIdsArray.length(); i++) {
                                                        if (skipTargetListFix) {
                                                            reload = true;
                                                            break;
                                                        }

                                                        boolean inList;

                                                        try {
                                                            inList = isTargetInList(enabledFriendsIdsArray.getString(i), targetModels);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            inList = true;
                                                        }

                                                        if (!inList) {
                                                            if (!skipTargetListFix) {
                                                                fullUpdate = true;
                                                            } else {
                                                                reload = true;
                                                            }
                                                            break;
                                                        }
                                                    }

                                                    for (int i = 0; i < disabledIdsArray.length(); i++) {
                                                        if (skipTargetListFix) {
                                                            reload = true;
                                                            break;
                                                        }

                                                        boolean inList;

                                                        try {
                                                            inList = isTargetInList(disabledIdsArray.getString(i), targetModels);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            inList = true;
                                                        }

                                                        if (!inList) {
                                                            if (!skipTargetListFix) {
                                                                fullUpdate = true;
                                                            } else {
                                                                reload = true;
                                                            }
                                                            break;
                                                        }
                                                    }

                                                    for (int i = 0; i < disabledFriendsIdsArray.length(); i++) {
                                                        if (skipTargetListFix) {
                                                            reload = true;
                                                            break;
                                                        }

                                                        boolean inList;

                                                        try {
                                                            inList = isTargetInList(disabledFriendsIdsArray.getString(i), targetModels);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            inList = true;
                                                        }

                                                        if (!inList) {
                                                            if (!skipTargetListFix) {
                                                                fullUpdate = true;
                                                            } else {
                                                                reload = true;
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }

                                                // A full update stores 0 as the last update time and
                                                // sets reload, so the follow-up request starts from
                                                // 0. Otherwise the server's last_targets_update is
                                                // stored and the next request asks only for later
                                                // changes.
                                                if (fullUpdate) {
                                                    lastUpdateData.setLastTargetsUpdated(0L);

                                                    reload = true;
                                                } else {
                                                    lastUpdateData.setLastTargetsUpdated(responseObject.getLong("last_targets_update"));
                                                }
                                            }

                                            // Database changes above are already written.
                                            // Cancelling here only skips the token flag,
                                            // firstLoadComplete and the result.
                                            if (isCancelled()) return resultCancelled();

                                            boolean hasUserToken = responseObject.getBoolean("has_user_token");

                                            setUserTokenData.setSetUserTokenData(hasUserToken);

                                            firstLoadComplete = true;

                                            // The result carries the current static reload value.
                                            // afterAsyncWork may still set it to true if reload is
                                            // set by then.
                                            return resultCompete(new Result(targetsUpdateList, targetModels, hasUserToken, reload));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Reached for an empty body, a non-object JSON value, an unhandled error code
                    // or a response missing the required fields. With the limit of five, four such
                    // failures retry after delay() and the fifth returns err_server.
                    if (!incServerFails()) {
                        return resultError(getContext().getResources().getString(R.string.err_server));
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    serverFailsCount = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                    serverFailsCount = 0;
                } catch (ServerException e) {
                    e.printStackTrace();
                    if (!incServerFails()) {
                        return resultError(getContext().getResources().getString(R.string.err_server));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    if (!incServerFails()) {
                        return resultError(getContext().getResources().getString(R.string.err_server));
                    }
                } catch (SQLException e) {
                    // A database failure stops every queued task, starts FixCacheServiceTask and
                    // ends this run as cancelled rather than as an error.
                    if (isCancelled()) return resultCancelled();

                    e.printStackTrace();

                    TasksService.stopAllTasks();
                    FixCacheServiceTask.run();

                    return resultCancelled();
                } catch (DeadTokenException e) {
                    if (isCancelled()) return resultCancelled();

                    e.printStackTrace();

                    // The request threw DeadTokenException, so the user is logged out and the run
                    // ends without an error result.
                    LogoutController.logout(getContext());

                    return resultCancelled();
                } catch (ServerInBlackListException e) {
                    e.printStackTrace();

                    // A blacklist response switches proxy use on once and retries at once.
                    // `continue` skips delay(). If a proxy was already in use, the run ends with
                    // err_unknown.
                    if (appSettingsData.isUseProxy()) {
                        return resultError(getContext().getString(R.string.err_unknown));
                    }

                    appSettingsData.setUseProxy(true);
                    continue;
                }


                delay();
            }

            return resultCancelled();
        } catch (ContextLostException e) {
            return resultCancelled();
        }
    }

    /**
     * Pre-increments the count, so the results are 1 to true, 4 to true and 5 to false: the fifth
     * failure in a row ends the run.
     */
    private boolean incServerFails() {
        return ++serverFailsCount < 5;
    }

    @Override
    protected void afterAsyncWork(ServiceTask<Object, Object, Object, String, Result>.BaseServiceTaskResult result) throws ContextLostException {
        if (result != null) {
            if (result instanceof ServiceTask.ServiceTaskResultComplete) {
                ServiceTask.ServiceTaskResultComplete result1 = (ServiceTask.ServiceTaskResultComplete) result;

                Result r = (Result) result1.getResultObject();

                skipTargetSettingsUpdate.clear();
                requestInProgress = false;
                skipTargetListFix = false;

                if (reload) {
                    reload = false;
                    r.reload = true;
                    result1.setResultObject(r);

                    UpdateTargetsScheme.sendUpdateRequest(getContext(), 100);
                }
            } else if (result instanceof ServiceTask.ServiceTaskResultError) {
                reload = false;
                requestInProgress = false;
            } else {
                requestInProgress = false;
            }
        }
    }

    /**
     * Output of a complete run: the updated ids from the server, the local target snapshot, the
     * token flag and whether another update was scheduled.
     */
    public static class Result {
        private final List<Long> targetsUpdateList;
        private final List<TargetModel> targetModels;
        private boolean hasUserToken;
        /**
         * Not final, so afterAsyncWork can set it after construction.
         */
        private boolean reload;

        public Result(List<Long> targetsUpdateList, List<TargetModel> targetModels, boolean hasUserToken, boolean reload) {
            this.targetsUpdateList = targetsUpdateList;
            this.targetModels = targetModels;
            this.hasUserToken = hasUserToken;
            this.reload = reload;
        }

        public List<Long> getTargetsUpdateList() {
            return targetsUpdateList;
        }

        public List<TargetModel> getTargetModels() {
            return targetModels;
        }

        public boolean isHasUserToken() {
            return hasUserToken;
        }

        public boolean isReload() {
            return reload;
        }

        /**
         * Linear search by id. It returns null when the id is absent or when no model list was
         * given.
         */
        public TargetModel getTargetModel(String targetId) {
            if (targetModels != null) {
                for (TargetModel targetModel : targetModels) {
                    if (targetModel.getId().equals(targetId)) {
                        return targetModel;
                    }
                }
            }

            return null;
        }
    }
}
