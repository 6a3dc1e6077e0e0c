/*
 * Exchanges the input string for a session through authCode and, on success, saves the returned
 * targets, flag, user, update times and OAuth data. onPreExecute must inject the dependencies
 * before asyncWorkLocal reads them. The JSON reply is either an error object, mapped to an Error
 * by code, or a response object, which is applied only when all six required keys are present.
 * Failures are turned into errors, a cancellation or a retry, and any unmatched outcome returns
 * the unknown error.
 */
package com.ru.notifications.vk.api.servicetasks.auth;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.utils.Delay;

import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.SQLException;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

public class AuthCodeApiServiceTask extends BaseServiceTask<String, Object, Object, AuthCodeApiServiceTask.Error, Boolean> {

    @Inject
    OAuthData oauthData;

    @Inject
    AppSettingsData appSettingsData;

    @Inject
    UserData userData;

    @Inject
    LastUpdateData lastUpdateData;

    @Inject
    PUData puData;

    @Inject
    DatabaseHelper databaseHelper;

    /**
     * Error payload. Server error 2 alone sets dialogError, error 22 alone sets timeError, and
     * every other error path leaves both false.
     */
    public static class Error {
        private final String message;
        private final boolean dialogError;
        private final boolean timeError;

        public Error(String message, boolean dialogError, boolean timeError) {
            this.message = message;
            this.dialogError = dialogError;
            this.timeError = timeError;
        }

        public String getMessage() {
            return message;
        }

        public boolean isDialogError() {
            return dialogError;
        }

        public boolean isTimeError() {
            return timeError;
        }
    }

    public static final String TAG = "AuthCodeApiServiceTask";

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Sets the @Inject fields. Without this, the first read of appSettingsData in
        // asyncWorkLocal would hit a null field.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    protected ServiceTask<String, Object, Object, Error, Boolean>.BaseServiceTaskResult asyncWorkLocal(String input) throws ServiceTask.ContextLostException {
        // With proxy use on, a proxy is chosen before each attempt, including every recursive
        // retry, and passed to authCode through getProxyModel.
        if (appSettingsData.isUseProxy()) useProxy(appSettingsData.getRandomProxy());
        try {
            if (isCancelled()) return resultCancelled();
            Response response = authCode(appSettingsData, getProxyModel(), input);
            // Cancellation is checked again once the request returns, so a cancelled task never
            // parses or stores the reply.
            if (isCancelled()) return resultCancelled();
            if (response != null && response.body() != null) {
                String jsonStr = response.body().string();
                // A missing or empty body, or a JSON value that is not an object, drops to the
                // unknown-error result.
                if (jsonStr != null && jsonStr.length() > 0) {
                    Object json = new JSONTokener(jsonStr).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jsonObj = (JSONObject) json;
                        // The error key is checked before response. A non-numeric code makes
                        // getInt throw JSONException, which also ends in the unknown error.
                        if (jsonObj.has("error") && !jsonObj.isNull("error")) {
                            int error = jsonObj.getInt("error");
                            switch (error) {
                                case 2: {
                                    String message = getMessage(jsonObj);
                                    return resultError(new Error(message, true, false));
                                }
                                case 22: {
                                    String message = getMessage(jsonObj);
                                    return resultError(new Error(message, false, true));
                                }
                                case 24: {
                                    // wait and retry the same request
                                    Delay.thread(appSettingsData.getWaitTimeout());
                                    // Repeats the whole method with the same input after the
                                    // configured wait.
                                    return asyncWorkLocal(input);
                                }
                                default: {
                                    String message = getMessage(jsonObj);
                                    return resultError(new Error(message, false, false));
                                }
                            }
                        } else if (jsonObj.has("response") && !jsonObj.isNull("response")) {
                            JSONObject responseJsonObj = jsonObj.getJSONObject("response");
                            // If any of the six keys is missing or null, nothing is written and
                            // the method ends with the unknown error.
                            if (responseJsonObj.has("user") && !responseJsonObj.isNull("user") &&
                                    responseJsonObj.has("token") && !responseJsonObj.isNull("token") &&
                                    responseJsonObj.has("targets") && !responseJsonObj.isNull("targets") &&
                                    responseJsonObj.has("last_targets_update") && !responseJsonObj.isNull("last_targets_update") &&
                                    responseJsonObj.has("last_user_update") && !responseJsonObj.isNull("last_user_update") &&
                                    responseJsonObj.has("pu") && !responseJsonObj.isNull("pu")) {
                                JSONArray targetsJsonArray = responseJsonObj.getJSONArray("targets");
                                if (targetsJsonArray != null) {
                                    // Targets are created or updated in the database one at a
                                    // time. A SQLException here leaves earlier targets saved and
                                    // skips the remaining updates.
                                    for (int i = 0; i < targetsJsonArray.length(); i++) {
                                        TargetModel target = TargetModel.fromJson(targetsJsonArray.getJSONObject(i));
                                        databaseHelper.createOrUpdateTargetModel(target);
                                    }
                                    puData.setPU(responseJsonObj.optBoolean("pu"));
                                    userData.fillFromJson(responseJsonObj.getJSONObject("user"));
                                    lastUpdateData.setLastUserUpdate(responseJsonObj.getLong("last_user_update"));
                                    lastUpdateData.setLastTargetsUpdated(responseJsonObj.getLong("last_targets_update"));
                                    oauthData.fillFromJson(responseJsonObj);
                                    // The Boolean result on success is false.
                                    return resultCompete(false);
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
            return resultError(new Error(getContext().getString(R.string.internet_fail), false, false));
        } catch (IOException e) {
            e.printStackTrace();
            return resultError(new Error(getContext().getString(R.string.internet_fail), false, false));
        } catch (ServerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            if (isCancelled()) return resultCancelled();
            e.printStackTrace();
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        } catch (ServerInBlackListException e) {
            e.printStackTrace();
            if (!isUseProxy()) {
                appSettingsData.setUseProxy(true);
                return asyncWorkLocal(input);
            }
        }
        return resultError(new Error(getContext().getString(R.string.err_unknown), false, false));
    }
}
