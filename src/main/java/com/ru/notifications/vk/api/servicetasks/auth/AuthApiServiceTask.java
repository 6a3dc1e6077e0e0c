/*
 * Sends one authentication request with the input string and, on success, stores the returned
 * targets, flags, user and session data. onPreExecute injects the dependencies, so asyncWorkLocal
 * can only run after it. asyncWorkLocal parses the JSON reply. An error object becomes an Error
 * with a message and two flags. A response object that has all six required keys updates the
 * database and the injected data holders, then completes. Network, database and blacklist failures
 * become an error, a cancellation or a retry, and any other outcome ends in the unknown-error
 * result.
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

public class AuthApiServiceTask extends BaseServiceTask<String, Object, Object, AuthApiServiceTask.Error, Object> {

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
     * Payload returned through resultError. dialogError is set only for server error 2 and
     * timeError only for error 22; both are false on every other error path.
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

    public static final String TAG = "AuthApiServiceTask";

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Fills the @Inject fields through the app component; asyncWorkLocal reads every one of
        // them, so this must come first.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    protected ServiceTask<String, Object, Object, Error, Object>.BaseServiceTaskResult asyncWorkLocal(String input) throws ServiceTask.ContextLostException {
        // When proxy use is on, a proxy is picked before each attempt, and getProxyModel hands it
        // to auth. Recursive retries pass through here again and pick again.
        if (appSettingsData.isUseProxy()) useProxy(appSettingsData.getRandomProxy());
        try {
            if (isCancelled()) return resultCancelled();
            Response response = auth(appSettingsData, getProxyModel(), input);
            // A cancel that arrives while the request is in flight closes the unread body before
            // the task returns as cancelled.
            if (isCancelled()) {
                if (response != null && response.body() != null) response.body().close();
                return resultCancelled();
            }
            if (response != null && response.body() != null) {
                String jsonStr = response.body().string();
                // A missing or empty body, a JSON value that is not an object, or an object with
                // neither key set all fall through to the unknown-error result at the end.
                if (jsonStr != null && jsonStr.length() > 0) {
                    Object json = new JSONTokener(jsonStr).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject jsonObj = (JSONObject) json;
                        // A non-null error key wins over response. If its value is not a number,
                        // getInt throws JSONException, which also ends in the unknown error.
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
                                    // Re-enters with the same input after the wait, so the proxy
                                    // choice and the cancellation checks run again.
                                    return asyncWorkLocal(input);
                                }
                                default: {
                                    String message = getMessage(jsonObj);
                                    return resultError(new Error(message, false, false));
                                }
                            }
                        } else if (jsonObj.has("response") && !jsonObj.isNull("response")) {
                            JSONObject responseJsonObj = jsonObj.getJSONObject("response");
                            // Every one of the six keys must be present and non-null. If any is
                            // missing, nothing is stored and the method returns the unknown error.
                            if (responseJsonObj.has("user") && !responseJsonObj.isNull("user") &&
                                    responseJsonObj.has("token") && !responseJsonObj.isNull("token") &&
                                    responseJsonObj.has("targets") && !responseJsonObj.isNull("targets") &&
                                    responseJsonObj.has("last_targets_update") && !responseJsonObj.isNull("last_targets_update") &&
                                    responseJsonObj.has("last_user_update") && !responseJsonObj.isNull("last_user_update") &&
                                    responseJsonObj.has("pu") && !responseJsonObj.isNull("pu")) {
                                JSONArray targetsJsonArray = responseJsonObj.getJSONArray("targets");
                                if (targetsJsonArray != null) {
                                    // Targets are saved one by one before the other holders
                                    // change. A SQLException partway through leaves the earlier
                                    // targets saved and the user and OAuth data untouched.
                                    for (int i = 0; i < targetsJsonArray.length(); i++) {
                                        TargetModel target = TargetModel.fromJson(targetsJsonArray.getJSONObject(i));
                                        databaseHelper.createOrUpdateTargetModel(target);
                                    }
                                    puData.setPU(responseJsonObj.optBoolean("pu"));
                                    userData.fillFromJson(responseJsonObj.getJSONObject("user"));
                                    lastUpdateData.setLastUserUpdate(responseJsonObj.getLong("last_user_update"));
                                    lastUpdateData.setLastTargetsUpdated(responseJsonObj.getLong("last_targets_update"));

                                    // Receives the whole response object, not just the token
                                    // value.
                                    oauthData.fillFromJson(responseJsonObj);
                                    // Success carries the value false as its result.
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
