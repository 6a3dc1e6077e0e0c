/*
 * Deletes one target on the server by its id for the signed-in user and, on success, removes it
 * from the local database and schedules refreshes. onPreExecute must run first because it injects
 * the token, user, settings, last-update and database fields that asyncWork reads. asyncWork can
 * route the request through a random proxy and parses the JSON reply. It turns server error codes,
 * network failures, dead tokens, database failures and blacklisting into a retry, logout, app
 * shutdown, cache repair, cancellation or an error result carrying a message string.
 */
package com.ru.notifications.vk.api.servicetasks.target;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.FriendsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.TargetsUpdatesApiServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateLogsScheme;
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

public class DeleteTargetApiServiceTask extends BaseServiceTask<String, Object, Object, String, String> {
    public static final String TAG = "DeleteTargetApiServiceTask";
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

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The injected fields are null until this runs, and asyncWork reads appSettingsData on its
        // first line.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<String, Object, Object, String, String>.BaseServiceTaskResult asyncWork(String target) throws ServiceTask.ContextLostException {
        // The proxy is set before the request so that getProxyModel below passes it on. Each
        // recursive retry runs this check again and may pick a different random proxy.
        if (appSettingsData.isUseProxy())
            useProxy(appSettingsData.getRandomProxy());
        try {
            if (isCancelled()) {
                return resultCancelled();
            }
            Response response = deleteTarget(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), target);
            // If the task is cancelled while the request is in flight, the response is still
            // closed before returning so that its connection is released.
            if (isCancelled()) {
                if (response != null) {
                    response.close();
                }
                return resultCancelled();
            }
            // A missing body, empty text or a reply that is not a JSON object falls through to the
            // generic err_unknown result at the end.
            if (response != null && response.body() != null) {
                String responseString = response.body().string();
                if (responseString != null && responseString.length() > 0) {
                    Object json = new JSONTokener(responseString).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) json;
                        // If the error value is not numeric, getInt throws JSONException, which is
                        // caught below and also ends in err_unknown.
                        if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                            switch (jsonObject.getInt("error")) {
                                // Sleeps for the configured wait timeout, then recurses with the
                                // same target id. Each further code 24 reply sleeps and recurses
                                // again.
                                case 24:
                                    // wait and retry
                                    Delay.thread(appSettingsData.getWaitTimeout());
                                    return asyncWork(target);
                                case 5:
                                    // Zeroing the last targets update time and requesting an
                                    // update makes the local target list reload. The server
                                    // message is then returned as the error.
                                    lastUpdateData.setLastTargetsUpdated(0);
                                    UpdateTargetsScheme.sendUpdateRequest(getContext(), 0);
                                    return resultError(getMessage(jsonObject));
                                case 22:
                                    // Shows a notification with the server message and closes the
                                    // main activity. The result is reported as a cancellation, not
                                    // an error.
                                    NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
                                    MainActivity.kill(getContext());
                                    return resultCancelled();
                                case 2:
                                    // Logs the user out before notifying, and reports
                                    // cancellation.
                                    LogoutController.logout(getContext());
                                    NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
                                    return resultCancelled();
                                default:
                                    return resultError(getMessage(jsonObject));
                            }
                        } else {
                            // Success needs a response object that holds a non-null update_friends
                            // key. A response without that key falls through to err_unknown, even
                            // though no error was reported.
                            if (jsonObject.has("response") && !jsonObject.isNull("response")) {
                                JSONObject responseObject = jsonObject.getJSONObject("response");
                                if (responseObject.has("update_friends") && !responseObject.isNull("update_friends")) {
                                    // The local delete sits between two configSkipTargetListFix
                                    // calls. Keep it between them when changing this block.
                                    TargetsUpdatesApiServiceTask.configSkipTargetListFix();
                                    databaseHelper.deleteTargetModelById(target);
                                    TargetsUpdatesApiServiceTask.configSkipTargetListFix();
                                    // Both update requests are scheduled after the row is deleted,
                                    // so the refreshed logs and targets are built without it.
                                    UpdateLogsScheme.sendUpdateRequest(getContext(), 0);
                                    UpdateTargetsScheme.sendUpdateRequest(getContext(), 0);
                                    // optBoolean is true only for a boolean true or the string
                                    // true. For example, an update_friends value of 1 reads as
                                    // false, and the friends update is skipped.
                                    if (responseObject.optBoolean("update_friends")) {
                                        FriendsUpdatesApiServiceTask.run(oauthData);
                                    }
                                    return resultCompete();
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return resultError(getContext().getString(R.string.internet_fail));
        } catch (IOException e) {
            e.printStackTrace();
            return resultError(getContext().getString(R.string.internet_fail));
        } catch (DeadTokenException e) {
            // A dead token on a task that is already cancelled only cancels; otherwise the user is
            // logged out.
            if (isCancelled()) {
                return resultCancelled();
            }
            e.printStackTrace();
            LogoutController.logout(getContext());
            return resultCancelled();
        } catch (ServerException e) {
            // Server errors, like JSON errors, are only logged and fall through to err_unknown.
            e.printStackTrace();
        } catch (SQLException e) {
            if (isCancelled()) {
                return resultCancelled();
            }
            e.printStackTrace();
            // A database failure stops every running task and starts the cache repair task. The
            // delete is reported as cancelled, not failed.
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        } catch (ServerInBlackListException e) {
            e.printStackTrace();
            // If this attempt did not go through a proxy, the stored setting is switched on and
            // the request is repeated; the retry then picks a proxy at the top. Example: the
            // direct attempt is blacklisted, the setting is turned on and the retry goes through a
            // random proxy. If that attempt is blacklisted too, this check fails and err_unknown
            // is returned.
            if (!isUseProxy()) {
                appSettingsData.setUseProxy(true);
                return asyncWork(target);
            }
        }
        return resultError(getContext().getString(R.string.err_unknown));
    }
}
