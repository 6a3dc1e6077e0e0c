/*
 * Sends one target's logs-disabled and notifications-disabled flags to the server, reads the reply
 * and stores the settings it returns. onPreExecute injects the account, update-time, app settings
 * and database objects, and asyncWork reads them on the background side. asyncWork may first
 * switch to a random proxy, then calls targetSettings. It turns a JSON error code or a
 * response.target_settings object into a cancelled, error or completed result. On success the
 * settings go to TargetsUpdatesApiServiceTask.configIdSkipTargetUpdate and are written into the
 * matching TargetModel if that target exists locally.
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
import com.ru.notifications.vk.db.models.target.TargetSettings;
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

import ru.soldeto.servicetask.TasksService;

public class TargetSettingsApiServiceTask extends BaseServiceTask<TargetSettingsApiServiceTask.Initialize, Object, Object, String, TargetSettings> {

    public static final String TAG = TargetSettingsApiServiceTask.class.getSimpleName();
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
        // Injection has to happen before asyncWork runs, because asyncWork reads every injected
        // field; the super call comes first so the base setup is kept.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public BaseServiceTaskResult asyncWork(final Initialize initialize) throws ContextLostException {
        //Init proxy
        if (appSettingsData.isUseProxy()) {
            useProxy(appSettingsData.getRandomProxy());
        }
        try {
            // Checked before the request, so a task cancelled while it waited sends nothing.
            if (isCancelled()) return resultCancelled();
            // The server gets the account token, the user id, the target id and both flags from
            // the requested settings; the proxy model set by useProxy, if any, goes along with the
            // call.
            Response response = targetSettings(
                    appSettingsData,
                    getProxyModel(),
                    oauthData.getAccessToken(),
                    userData.getId(),
                    initialize.getId(),
                    initialize.targetSettings.getLogsDisabled(),
                    initialize.targetSettings.getNotificationsDisabled()
            );

            if (isCancelled()) {
                // The response is closed so its connection is released even though the body is
                // never read.
                if (response != null) response.close();
                return resultCancelled();
            }

            if (response != null && response.body() != null) {
                final String responseString = response.body().string();
                if (responseString != null && responseString.length() > 0) {
                    Object json = new JSONTokener(responseString).nextValue();
                    // Only an object holding response or error is handled; any other shape falls
                    // through to the unknown-error result at the end.
                    if (json instanceof JSONObject && (((JSONObject) json).has("response") || ((JSONObject) json).has("error"))) {
                        JSONObject jsonObject = (JSONObject) json;
                        if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                            // The error code picks the reaction: 2 logs the user out and notifies,
                            // 5 resets the last targets update time to 0 and requests a targets
                            // update before failing, 24 waits and retries, 22 notifies and closes
                            // the main activity, and any other code fails with the server message.
                            switch (jsonObject.getInt("error")) {
                                case 2:
                                    LogoutController.logout(getContext());
                                    NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
                                    return resultCancelled();
                                case 5:
                                    lastUpdateData.setLastTargetsUpdated(0L);
                                    UpdateTargetsScheme.sendUpdateRequest(getContext(), 0);
                                    return resultError(getMessage(jsonObject));
                                case 24:
                                    // Sleeps for the configured wait timeout, then repeats the
                                    // whole call with the same input; there is no retry counter,
                                    // so each further code 24 reply waits and retries again.
                                    Delay.thread(appSettingsData.getWaitTimeout());
                                    return asyncWork(initialize);
                                case 22:
                                    NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
                                    MainActivity.kill(getContext());
                                    return resultCancelled();
                                default:
                                    return resultError(getMessage(jsonObject));
                            }
                        } else if (jsonObject.has("response") && !jsonObject.isNull("response")) {
                            jsonObject = jsonObject.getJSONObject("response");
                            if (jsonObject.has("target_settings") && !jsonObject.isNull("target_settings")) {
                                jsonObject = jsonObject.getJSONObject("target_settings");
                                if (jsonObject != null) {
                                    // The nested object is turned back into a string because
                                    // TargetSettings.fromJson takes text.
                                    TargetSettings targetSettings = TargetSettings.fromJson(jsonObject.toString());
                                    // The target id and new settings are handed to
                                    // TargetsUpdatesApiServiceTask before the local row is
                                    // touched.
                                    TargetsUpdatesApiServiceTask.configIdSkipTargetUpdate(initialize.getId(), targetSettings);
                                    TargetModel targetModel = databaseHelper.getTargetModelById(initialize.getId());
                                    // A target missing from the local database is not created; the
                                    // server's settings are still returned as the result.
                                    if (targetModel != null) {
                                        targetModel.setSettings(targetSettings);
                                        databaseHelper.createOrUpdateTargetModel(targetModel);
                                    }
                                    return resultCompete(targetSettings);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON and ServerException are only logged, and both end in the
            // unknown-error result after the try block.
            e.printStackTrace();
        } catch (UnknownHostException e) {
            // Network failures, including a host that cannot be resolved, report the internet
            // failure message.
            e.printStackTrace();
            return resultError(getContext().getString(R.string.internet_fail));
        } catch (IOException e) {
            e.printStackTrace();
            return resultError(getContext().getString(R.string.internet_fail));
        } catch (DeadTokenException e) {
            // A task that was already cancelled returns quietly instead of logging the user out.
            if (isCancelled()) return resultCancelled();
            e.printStackTrace();
            LogoutController.logout(getContext());
            return resultCancelled();
        } catch (ServerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            //Database failure: stop all tasks and repair the cache
            if (isCancelled()) return resultCancelled();
            e.printStackTrace();
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        } catch (ServerInBlackListException e) {
            e.printStackTrace();
            // The first blacklist hit turns proxy use on in app settings and retries through a
            // proxy; if a proxy was already in use, the method falls through to the unknown error.
            if (!isUseProxy()) {
                appSettingsData.setUseProxy(true);
                return asyncWork(initialize);
            }
        }
        return resultError(getContext().getString(R.string.err_unknown));
    }

    /**
     * Input for one call: the target id and the settings to send. asyncWork reads targetSettings
     * directly because it has no getter.
     */
    public static class Initialize {
        private final String id;
        private final TargetSettings targetSettings;

        public Initialize(final String id, final TargetSettings targetSettings) {
            this.id = id;
            this.targetSettings = targetSettings;
        }

        public String getId() {
            return id;
        }
    }
}
