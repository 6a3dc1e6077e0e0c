/*
 * Runs the start-up work in the background: it trims three database log tables, fetches the app's
 * settings, and then pings the server until it gets a usable reply. asyncWork first deletes the
 * excess rows from the general, balance and friend log tables. Any SQL failure there stops every
 * task and queues a cache repair instead. It then asks for settings from one of two sources,
 * chosen by the github flag, and switches once to the other source on failure. pingServer loops,
 * alternating between direct and proxied requests after bad replies. It ends with a Result, an
 * error after five counted failures, or a cancel on logout or a time error.
 */
package com.ru.notifications.vk.api.servicetasks.proxy;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.data.UserMessageData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.db.models.BalanceLogModel;
import com.ru.notifications.vk.db.models.FriendLogModel;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.utils.Delay;

import java.io.IOException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.sql.SQLException;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.soldeto.servicetask.ServiceTask;
import ru.soldeto.servicetask.TasksService;

/**
 * The fields github, allChecked and serverFailsCount carry state across retries within a run, and
 * this class never resets them.
 */
public class AppStartServiceTask extends BaseServiceTask<Object, Object, Object, String, AppStartServiceTask.Result> {

    /**
     * Also used as the task's tag when run() queues it.
     */
    public static final String TAG = "AppStartServiceTask";

    /**
     * Each of the three log tables is cut down to this many rows at start; see the worked example
     * in asyncWork.
     */
    public static final long MAX_LOGS_COUNT = 1000L;
    public static final long MAX_BALANCE_LOGS_COUNT = 1000L;
    public static final long MAX_FRIENDS_LOGS_COUNT = 1000L;

    /**
     * github picks which settings source getAppSettings queries; allChecked becomes true once both
     * sources have been tried, which ends the settings retry loop.
     */
    private boolean github = true, allChecked = false;
    /**
     * Counts failures across all pingServer attempts, including those made after the recursive
     * retry for code 24; the fifth one ends the run with an error.
     */
    private int serverFailsCount = 0;

    @Inject
    AppSettingsData appSettingsData;
    @Inject
    DatabaseHelper databaseHelper;
    @Inject
    UserMessageData userMessageData;
    @Inject
    SettingsData settingsData;
    @Inject
    OAuthData oAuthData;
    @Inject
    UserData userData;
    @Inject
    PUData puData;

    /**
     * Entry point for callers; it queues the task class with TasksService under TAG rather than
     * creating an instance here.
     */
    public static void run(){
        TasksService.addServiceTask(AppStartServiceTask.class, AppStartServiceTask.TAG, true);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Fills the @Inject fields that asyncWork reads; they stay null until this line has run.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    protected ServiceTask<Object,Object,Object,String,Result>.BaseServiceTaskResult asyncWork(Object param) throws ContextLostException {
        try{
            // The excess count is passed to the fetch. With 1250 rows the query is asked for 250
            // rows, and each returned row is deleted one at a time, leaving 1000.
            long logsCount = databaseHelper.getLogModelCount();
            if(logsCount > MAX_LOGS_COUNT){
                for(LogModel logModel:databaseHelper.getLogByOffsetLimit(logsCount-MAX_LOGS_COUNT)){
                    databaseHelper.deleteLogModel(logModel);
                }
            }
        }catch (SQLException e){
            // A cancelled task gives up quietly. Otherwise a database error is treated as a broken
            // cache: all tasks are stopped, FixCacheServiceTask is queued, and this task reports
            // itself cancelled rather than as an error.
            if(isCancelled()) return resultCancelled();
            e.printStackTrace();
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        }
        try{
            // Same trimming and the same error handling as above, applied to the balance log and
            // then to the friend log.
            long balanceLogsCount = databaseHelper.getBalanceLogModelCount();
            if(balanceLogsCount > MAX_BALANCE_LOGS_COUNT){
                for(BalanceLogModel balanceLogModel:databaseHelper.getBalanceLogByOffsetLimit(balanceLogsCount-MAX_BALANCE_LOGS_COUNT)){
                    databaseHelper.deleteBalanceLogModel(balanceLogModel);
                }
            }
        }catch (SQLException e){
            if(isCancelled()) return resultCancelled();
            e.printStackTrace();
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        }
        try{
            long friendsLogsCount = databaseHelper.getFriendLogModelCount();
            if(friendsLogsCount > MAX_FRIENDS_LOGS_COUNT){
                for(FriendLogModel friendLogModel:databaseHelper.getFriendLogByOffsetLimit(friendsLogsCount-MAX_FRIENDS_LOGS_COUNT)){
                    databaseHelper.deleteFriendLogModel(friendLogModel);
                }
            }
        }catch (SQLException e){
            if(isCancelled()) return resultCancelled();
            e.printStackTrace();
            TasksService.stopAllTasks();
            FixCacheServiceTask.run();
            return resultCancelled();
        }
        // The settings fetch makes at most two attempts, one per source. Each failure branch calls
        // continueCheck, which flips github. The first failure returns true and retries with the
        // other source; the second sets allChecked and falls through to break. A success also
        // reaches the break.
        while (!isCancelled()){
            try{
                if(isCancelled()) return resultCancelled();
                Response response = getAppSettings(github);
                if(isCancelled()) return resultCancelled();
                if(response != null){
                    if(response.code() == 200){
                        if(response.body() != null){
                            String responseBodyString = response.body().string();
                            if(responseBodyString != null && responseBodyString.length() > 0){
                                // The body goes through decryptInitData before parsing; a null or
                                // empty result counts as a failed attempt.
                                String json = decryptInitData(responseBodyString);
                                if(json != null && json.length() > 0){
                                    // nextValue may yield an array or a plain value, so only a
                                    // JSON object is accepted as settings.
                                    Object initDataJsonObj = new JSONTokener(json).nextValue();
                                    if (initDataJsonObj instanceof JSONObject){
                                        AppSettingsData.SettingsModel settingsModel = AppSettingsData.SettingsModel.fromJson((JSONObject) initDataJsonObj);
                                        appSettingsData.setProxyList(settingsModel.getProxyModels());
                                        appSettingsData.setUrl(settingsModel.getUrl());
                                    }else{
                                        if(continueCheck()) continue;
                                    }
                                }else{
                                    if(continueCheck()) continue;
                                }
                            }else{
                                if(continueCheck()) continue;
                            }
                        }else{
                            if(continueCheck()) continue;
                        }
                    }else{
                        // Only this path closes the response explicitly; on the 200 path, reading
                        // the body with string() closes it.
                        response.close();
                        if(continueCheck()) continue;
                    }
                }else {
                    if(continueCheck()) continue;
                }
            }catch (JSONException e){
                e.printStackTrace();
                if(continueCheck()) continue;
            }catch (UnknownHostException e){
                e.printStackTrace();
                if(continueCheck()) continue;
            }catch (SSLHandshakeException e){
                e.printStackTrace();
                if(continueCheck()) continue;
            }catch (UnknownServiceException e){
                e.printStackTrace();
                if(continueCheck()) continue;
            }catch (IOException e){
                e.printStackTrace();
                if(continueCheck()) continue;
            }catch(ServerException e){
                e.printStackTrace();
                if(continueCheck()) continue;
            }catch(StringIndexOutOfBoundsException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            break;
        }
        // Whatever the settings outcome, pinging starts with direct requests; pingServer toggles
        // this flag on each bad reply.
        appSettingsData.setUseProxy(false);
        if(isCancelled()) return resultCancelled();
        return pingServer();
    }

    /**
     * Increments the shared counter and returns true while fewer than five failures have been
     * counted: calls 1 to 4 return true, and call 5 and later return false.
     */
    private boolean incServerFails() {
        this.serverFailsCount++;
        if(this.serverFailsCount < 5) return true;
        return false;
    }

    /**
     * Switches the source and reports whether to retry. Starting from github true and allChecked
     * false, the first call gives github false and returns true. The second gives github true,
     * sets allChecked and returns false. Later calls keep returning false.
     */
    private boolean continueCheck(){

        github = !github;
        if(github) allChecked = true;

        return !allChecked;
    }

    /**
     * Loops until a reply ends the run. Every bad reply toggles useProxy, so attempts alternate
     * between direct and proxied requests, and delay() runs before each new attempt.
     */
    private ServiceTask<Object,Object,Object,String,Result>.BaseServiceTaskResult pingServer() throws ContextLostException {
        while(true){
            try{
                if(isCancelled()) return resultCancelled();

                // A proxy is picked again on every proxied attempt, not once per run.
                if(appSettingsData.isUseProxy()) {
                    useProxy(appSettingsData.getRandomProxy());
                }

                Response pingServerResponse;
                // Signed-in users send their id and access token with the ping; otherwise only the
                // settings and proxy are passed.
                if(oAuthData.isSigned()) pingServerResponse = init(appSettingsData, getProxyModel(), userData.getId(), oAuthData.getAccessToken());
                else pingServerResponse = init(appSettingsData, getProxyModel());
                if(isCancelled()) return resultCancelled();

                if(pingServerResponse != null && pingServerResponse.body() != null){
                    final String pingServerStringResponse = pingServerResponse.body().string();
                    if(pingServerStringResponse != null && pingServerStringResponse.length() > 0){
                        Object pingServerObject = new JSONTokener(pingServerStringResponse).nextValue();
                        if (pingServerObject instanceof JSONObject){
                            JSONObject pingServerJSONObject = (JSONObject) pingServerObject;
                            // An error field takes priority over a response field in the same
                            // reply.
                            if(pingServerJSONObject.has("error") && !pingServerJSONObject.isNull("error")){
                                int errorCode = pingServerJSONObject.getInt("error");
                                if(errorCode == 2){
                                    // Unauthorized user: log out and notify
                                    LogoutController.logout(getContext());
                                    NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(pingServerJSONObject));
                                    return resultCancelled();
                                }else if(errorCode == 22){
                                    // Verify error time
                                    NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(pingServerJSONObject));
                                    MainActivity.kill(getContext());
                                    return resultCancelled();
                                }else if(errorCode == 24){
                                    // Wait and retry
                                    Delay.thread(appSettingsData.getWaitTimeout());
                                    // Retries through a recursive call after the wait, so
                                    // serverFailsCount and the current useProxy value carry over
                                    // into the new loop.
                                    return pingServer();
                                }else{
                                    // Unknown error, count server failure
                                    if(!incServerFails()){
                                        return resultError(getContext().getResources().getString(R.string.err_server));
                                    }
                                }
                            }else if(pingServerJSONObject.has("response") && !pingServerJSONObject.isNull("response")){
                                JSONObject pingServerJSONObjectResponseData = pingServerJSONObject.getJSONObject("response");
                                // All of these keys must be present and non-null. isNull also
                                // returns true for a missing key, so wait_timeout must be present
                                // too. If any is missing, the else branch switches route and the
                                // loop retries.
                                if(pingServerJSONObjectResponseData.has("last_version")
                                        && !pingServerJSONObjectResponseData.isNull("last_version")
                                        && pingServerJSONObjectResponseData.has("last_build")
                                        && !pingServerJSONObjectResponseData.isNull("last_build")
                                        && pingServerJSONObjectResponseData.has("proxy_encrypted_data")
                                        && !pingServerJSONObjectResponseData.isNull("proxy_encrypted_data")
                                        && pingServerJSONObjectResponseData.has("ad_rewards_count")
                                        && !pingServerJSONObjectResponseData.isNull("ad_rewards_count")
                                        && !pingServerJSONObjectResponseData.isNull("ad_rewards_count")
                                        && !pingServerJSONObjectResponseData.isNull("wait_timeout")){
                                    // DEF_PROXY_LIST must be set before decryptDefProxyList is
                                    // called, because the static decode works on that field.
                                    AppSettingsData.DEF_PROXY_LIST = pingServerJSONObjectResponseData.getString("proxy_encrypted_data");
                                    AppSettingsData.decryptDefProxyList();
                                    appSettingsData.setWaitTimeout(pingServerJSONObjectResponseData.getLong("wait_timeout"));
                                    String message = null;
                                    // A message is returned only when it differs from the stored
                                    // one, so a repeated or absent message gives a null message in
                                    // the Result.
                                    if(pingServerJSONObjectResponseData.has("message")
                                            && !pingServerJSONObjectResponseData.isNull("message")
                                            && (userMessageData.getMessage() == null
                                            || !userMessageData.getMessage().equals(pingServerJSONObjectResponseData.getString("message")))){
                                        message = pingServerJSONObjectResponseData.getString("message");
                                        userMessageData.setMessage(message);
                                    }
                                    settingsData.setAdRewardsCount(pingServerJSONObjectResponseData.getInt("ad_rewards_count"));
                                    // These two keys are not checked above. If one is missing or
                                    // not a boolean, getBoolean throws JSONException, which the
                                    // catch below handles by switching route and counting a
                                    // failure.
                                    settingsData.setAdAppBrainBannerShow(pingServerJSONObjectResponseData.getBoolean("ad_app_brain_banner_show"));
                                    settingsData.setAdAppBrainOfferwallShow(pingServerJSONObjectResponseData.getBoolean("ad_app_brain_offerwall_show"));
                                    // A missing or null pu gives false.
                                    puData.setPU(pingServerJSONObjectResponseData.has("pu")
                                            && !pingServerJSONObjectResponseData.isNull("pu")
                                            && pingServerJSONObjectResponseData.optBoolean("pu"));
                                    // Ends the loop with the message, possibly null, and the
                                    // last_build number.
                                    return resultCompete(new Result(message, pingServerJSONObjectResponseData.getInt("last_build")));
                                }else{
                                    appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                                }
                            }else{
                                appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                            }
                        }else{
                            appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                        }
                    }else{
                        appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                    }
                }else{
                    appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                }
            }catch (DeadTokenException e){
                if(isCancelled()) return resultCancelled();
                e.printStackTrace();
                LogoutController.logout(getContext());
                return resultCancelled();
            }catch (JSONException e){
                e.printStackTrace();
                appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                if(!incServerFails()){
                    return resultError(getContext().getResources().getString(R.string.err_server));
                }
            }catch (UnknownHostException e){
                e.printStackTrace();
                appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                if(!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
            }catch (IOException e){
                e.printStackTrace();
                appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
            }catch(ServerException e){
                e.printStackTrace();
                appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                if(!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
            }catch(ServerInBlackListException e){
                e.printStackTrace();
                appSettingsData.setUseProxy(!appSettingsData.isUseProxy());
                if(!incServerFails()) return resultError(getContext().getResources().getString(R.string.err_server));
            }
            delay();
        }
    }

    /**
     * What a successful ping hands back: the new user message (null if it was unchanged or absent)
     * and the server's last_build value.
     */
    public static class Result {

        private final String message;
        private final Integer lastBuild;

        public Result(String message, Integer lastBuild) {
            this.message = message;
            this.lastBuild = lastBuild;
        }

        public String getMessage() {
            return message;
        }

        public Integer getLastBuild() {
            return lastBuild;
        }
    }
}
