/*
 * Asks the server to disable friends tracking for the given friend id and stores the target record
 * the server returns. onPreExecute injects the token, user, settings, last-update and database
 * fields, and asyncWork then sends the request, optionally through a random proxy. A JSON reply
 * either carries an error code or a target object. An error code leads to a retry, a forced target
 * reload, app shutdown, logout or failure. A target object is saved locally and returned after
 * target and friends-log refreshes are scheduled. Failures are reported as Error values whose flag
 * marks the cases where the local target list was reset.
 */
package com.ru.notifications.vk.api.servicetasks.target;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.TargetsUpdatesApiServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateFriendsLogsScheme;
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
 * Takes a friend id string, completes with the saved TargetModel, and fails with an Error that
 * carries a message and a state flag.
 */
public class DisableTargetFriendsApiServiceTask extends BaseServiceTask<String, Object, Object, DisableTargetFriendsApiServiceTask.Error, TargetModel> {
    public static final String TAG = "DisableTargetApiServiceTask";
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
        // The injected fields stay null until this call, and asyncWork reads appSettingsData
        // first.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public ServiceTask<String, Object, Object, Error, TargetModel>.BaseServiceTaskResult asyncWork(String friendId) throws ServiceTask.ContextLostException {
        // The proxy is chosen before the request so that getProxyModel passes it along. Recursive
        // retries run this again and may pick another random proxy.
        if (appSettingsData.isUseProxy())
            useProxy(appSettingsData.getRandomProxy());
        try {
            if (isCancelled()) {
                return resultCancelled();
            }
            Response response = disableFriendsTarget(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), friendId);
            if (isCancelled()) {
                // When the task is cancelled after the request, only the response body is closed
                // before cancellation is reported.
                if (response != null && response.body() != null)
                    response.body().close();
                return resultCancelled();
            }
            if (response != null && response.body() != null) {
                String responseString = response.body().string();
                if (responseString != null && responseString.length() > 0) {
                    // A reply that is not a JSON object, such as a bare array, and an empty body
                    // both fall through to err_unknown at the end.
                    Object json = new JSONTokener(responseString).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) json;
                        if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                            switch (jsonObject.getInt("error")) {
                                // Sleeps for the configured wait timeout and then recurses with
                                // the same friend id. Each further code 24 reply repeats this.
                                case 24:
                                    // wait and retry
                                    Delay.thread(appSettingsData.getWaitTimeout());
                                    return asyncWork(friendId);
                                case 5:
                                    // Codes 5 and 20 both force a target reload by zeroing the
                                    // last update time and requesting an update, then return an
                                    // Error with stateError true. Every other Error this method
                                    // builds uses false.
                                    lastUpdateData.setLastTargetsUpdated(0);
                                    UpdateTargetsScheme.sendUpdateRequest(getContext(), 0);
                                    return resultError(new Error(getMessage(jsonObject), true));
                                case 22:
                                    // Notifies with the server message, closes the main activity
                                    // and reports cancellation instead of an error.
                                    NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
                                    MainActivity.kill(getContext());
                                    return resultCancelled();
                                case 2:
                                    // Logs the user out, notifies with the server message and
                                    // reports cancellation.
                                    LogoutController.logout(getContext());
                                    NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
                                    return resultCancelled();
                                case 20:
                                    lastUpdateData.setLastTargetsUpdated(0);
                                    UpdateTargetsScheme.sendUpdateRequest(getContext(), 0);
                                    return resultError(new Error(getMessage(jsonObject), true));
                                default:
                                    // Any other code returns the server message with stateError
                                    // false.
                                    return resultError(new Error(getMessage(jsonObject), false));
                            }
                        } else {
                            if (jsonObject.has("response") && !jsonObject.isNull("response")) {
                                JSONObject responseObject = jsonObject.getJSONObject("response");
                                // Success needs a non-null target object inside response. Without
                                // it, the method falls through to err_unknown even when no error
                                // code was sent.
                                if (responseObject.has("target") && !responseObject.isNull("target")) {
                                    JSONObject targetJsonObject = responseObject.getJSONObject("target");
                                    if (targetJsonObject != null) {
                                        // The parsed model is saved between two
                                        // configSkipTargetListFix calls. Target and friends-log
                                        // updates are then scheduled, and the same model instance
                                        // is returned as the result.
                                        TargetModel targetModel = TargetModel.fromJson(targetJsonObject);
                                        TargetsUpdatesApiServiceTask.configSkipTargetListFix();
                                        databaseHelper.createOrUpdateTargetModel(targetModel);
                                        TargetsUpdatesApiServiceTask.configSkipTargetListFix();
                                        UpdateTargetsScheme.sendUpdateRequest(getContext(), 0);
                                        UpdateFriendsLogsScheme.sendUpdateRequest(getContext(), 0);
                                        return resultCompete(targetModel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (UnknownHostException e) {
            // UnknownHostException has to be caught ahead of its superclass IOException. Both
            // yield internet_fail with stateError false.
            e.printStackTrace();
            return resultError(new Error(getContext().getString(R.string.internet_fail), false));
        } catch (IOException e) {
            e.printStackTrace();
            return resultError(new Error(getContext().getString(R.string.internet_fail), false));
        } catch (DeadTokenException e) {
            // On a dead token, a cancelled task only reports cancellation; otherwise the user is
            // logged out first.
            if (isCancelled()) {
                return resultCancelled();
            }
            e.printStackTrace();
            LogoutController.logout(getContext());
            return resultCancelled();
        } catch (JSONException e) {
            // JSON and server errors are only logged and fall through to the err_unknown result.
            e.printStackTrace();
        } catch (ServerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            if (isCancelled()) {
                return resultCancelled();
            }
            e.printStackTrace();
            // A database failure stops every running task and starts cache repair. The request is
            // reported as cancelled.
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        } catch (ServerInBlackListException e) {
            e.printStackTrace();
            // If this task did not go through a proxy, the stored proxy setting is turned on and
            // the request is repeated through a random proxy. A second blacklist reply on that
            // proxied attempt fails this check and ends in err_unknown.
            if (!isUseProxy()) {
                appSettingsData.setUseProxy(true);
                return asyncWork(friendId);
            }
        }
        // Reached after JSON or server errors, unexpected reply shapes, or a blacklist reply on a
        // proxied attempt. The flag is false.
        return resultError(new Error(getContext().getString(R.string.err_unknown), false));
    }

    /**
     * Failure value for this task. The message is either server text or a string resource.
     * stateError is true only for server codes 5 and 20, where the local target list has already
     * been reset and a reload requested.
     */
    public static class Error {
        private final boolean stateError;
        private final String message;

        public Error(String message, boolean stateError) {
            this.message = message;
            this.stateError = stateError;
        }

        public boolean isStateError() {
            return stateError;
        }

        public String getMessage() {
            return message;
        }
    }
}
