/*
 * Asks the server to delete one kind of log (actions, friends actions or balance actions), either
 * for one target or for all targets, and on confirmed success removes the matching rows from the
 * local database. onPreExecute must run before asyncWork, because it fills the injected settings,
 * token, user, update-tracking and database fields that asyncWork reads. A numeric "error" code in
 * the reply picks the recovery: logout, a forced targets refresh, a delayed retry, or a plain
 * error message. Network, database, token and blacklist exceptions each have their own path, and
 * every other unhandled outcome ends in the generic unknown-error result.
 */
package com.ru.notifications.vk.api.servicetasks.clearlogs;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateTargetsScheme;
import com.ru.notifications.vk.utils.Delay;

import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.SQLException;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

/**
 * Takes an InstantiateObject as input; the Boolean result is set to true only when the server
 * reply carries "success": true.
 */
public class ClearLogsApiServiceTask extends BaseServiceTask<ClearLogsApiServiceTask.InstantiateObject, Object, Object, String, Boolean> {
    public static final String TAG = "ClearLogsApiServiceTask";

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
     * Type codes are sent with the request and, after success, choose which local table to clear;
     * any other value is still sent, but on success no local rows are removed.
     */
    public final static int TYPE_ACTIONS = 1;
    public final static int TYPE_FRIENDS_ACTIONS = 2;
    public final static int TYPE_BALANCE_ACTIONS = 3;

    /**
     * Request parameters: a null targetId clears every local row of the chosen type, and a
     * non-null one deletes only that target's rows. lastLogCreated is only forwarded to
     * deleteLogs.
     */
    public static class InstantiateObject {
        private final String targetId;
        private final int type;
        private final long lastLogCreated;

        public InstantiateObject(String targetId, int type, long lastLogCreated) {
            this.targetId = targetId;
            this.type = type;
            this.lastLogCreated = lastLogCreated;
        }

        public String getTargetId() {
            return targetId;
        }

        public int getType() {
            return type;
        }

        public long getLastLogCreated() {
            return lastLogCreated;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Fills the @Inject fields through the app's Dagger component; without this call,
        // asyncWork would read null fields.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<InstantiateObject, Object, Object, String, Boolean>.BaseServiceTaskResult asyncWork(InstantiateObject instantiateObject) throws ServiceTask.ContextLostException {
        // When proxy use is on in settings, a random proxy from the settings is applied before the
        // request is built.
        if (appSettingsData.isUseProxy()) useProxy(appSettingsData.getRandomProxy());
        try {
            if (isCancelled()) return resultCancelled();
            Response response = deleteLogs(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), instantiateObject.getType(), instantiateObject.getTargetId(), instantiateObject.getLastLogCreated());
            // Cancellation is checked again after the network call so a cancelled task neither
            // parses the reply nor touches the database; the body is closed first to release its
            // resources.
            if (isCancelled()) {
                if (response != null && response.body() != null) response.body().close();
                return resultCancelled();
            }
            if (response != null && response.body() != null) {
                // OkHttp's string() reads the whole body and closes it; an empty body falls
                // through to the unknown-error result.
                String loadedString = response.body().string();

                if (loadedString != null && loadedString.length() > 0) {
                    // nextValue may return an array or a primitive, and only an object is handled;
                    // anything else ends in unknown error, while malformed text throws
                    // JSONException.
                    Object json = new JSONTokener(loadedString).nextValue();

                    if (json instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) json;

                        // A non-null "error" takes precedence over "response"; a non-numeric error
                        // value makes getInt throw JSONException.
                        if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                            switch (jsonObject.getInt("error")) {
                                // Code 2 ends the local session, shows a notification carrying the
                                // server message, and reports the task as cancelled rather than
                                // failed.
                                case 2: {
                                    LogoutController.logout(getContext());

                                    NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));

                                    return resultCancelled();
                                }
                                // Code 5 still returns the server message as an error after the
                                // targets refresh has been requested.
                                case 5: {
                                    lastUpdateData.setLastTargetsUpdated(0L); // unblock the update targets scheme
                                    UpdateTargetsScheme.sendUpdateRequest(getContext(), 0); // forced update targets scheme
                                    return resultError(getMessage(jsonObject));
                                }
                                // Code 24 retries the same request through a recursive call, so
                                // each repeated 24 reply adds another wait.
                                case 24: {
                                    Delay.thread(appSettingsData.getWaitTimeout()); // Ждём указанное время

                                    return asyncWork(instantiateObject); // пробуем снова отправить запрос
                                }
                                default: {
                                    return resultError(getMessage(jsonObject));
                                }
                            }
                        } else if (jsonObject.has("response") && !jsonObject.isNull("response")) {
                            jsonObject = jsonObject.getJSONObject("response");

                            // A missing or false "success" skips the local deletion and ends in
                            // unknown error. A "response" that is not an object throws
                            // JSONException.
                            if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                                // Local rows are removed only after the server confirms, so a
                                // failed request leaves the local logs untouched.
                                switch (instantiateObject.getType()) {
                                    case TYPE_ACTIONS: {
                                        if (instantiateObject.getTargetId() == null)
                                            databaseHelper.clearAllLogModel();
                                        else
                                            databaseHelper.deleteLogModelTargetId(instantiateObject.getTargetId());
                                        break;
                                    }
                                    case TYPE_FRIENDS_ACTIONS: {
                                        if (instantiateObject.getTargetId() == null)
                                            databaseHelper.clearAllFriendLogModel();
                                        else
                                            databaseHelper.deleteFriendLogModelTargetId(instantiateObject.getTargetId());
                                        break;
                                    }
                                    case TYPE_BALANCE_ACTIONS: {
                                        if (instantiateObject.getTargetId() == null)
                                            databaseHelper.clearAllBalanceLogModel();
                                        else
                                            databaseHelper.deleteBalanceLogByTargetId(instantiateObject.getTargetId());
                                        break;
                                    }
                                }

                                return resultCompete(true);
                            }
                        }

                    }
                }

            }
        } catch (JSONException e) {
            // Malformed or unexpected JSON is only logged; control falls through to the generic
            // unknown-error result.
            e.printStackTrace();
        } catch (UnknownHostException e) {
            // UnknownHostException must be caught before IOException because it is a subclass of
            // it; both report the same internet-failure message.
            e.printStackTrace();
            return resultError(getContext().getString(R.string.internet_fail));
        } catch (IOException e) {
            e.printStackTrace();
            return resultError(getContext().getString(R.string.internet_fail));
        } catch (DeadTokenException deadTokenException) {
            // A rejected token ends the session and reports cancelled, but unlike error code 2 it
            // sends no notification.
            if (isCancelled()) return resultCancelled();
            deadTokenException.printStackTrace();
            LogoutController.logout(getContext());
            return resultCancelled();
        } catch (ServerException serverException) {
            // Server exceptions are only logged and then end in the unknown-error result.
            serverException.printStackTrace();
        } catch (SQLException sqlException) {
            // A database failure stops every running task and starts the cache repair task; a task
            // that is already cancelled skips both steps.
            if (isCancelled()) return resultCancelled();
            sqlException.printStackTrace();
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        } catch (ServerInBlackListException siblException) {
            siblException.printStackTrace();
            // The first blacklist hit without a proxy turns proxy use on in the saved settings and
            // retries, so the retry picks a random proxy at its start. If a proxy is already in
            // use, the call ends in unknown error.
            if (!isUseProxy()) {
                appSettingsData.setUseProxy(true);
                return asyncWork(instantiateObject);
            }
        }

        // Reached after JSON and server exceptions, after a blacklist hit while already on a
        // proxy, and after any reply without a non-null error or a successful response.
        return resultError(getContext().getString(R.string.err_unknown));
    }
}
