/*
 * Polls the server for log updates for the signed-in user and stores them in the local database,
 * retrying until it succeeds, gives up or is cancelled. Static flags shared by every instance
 * coordinate runs: run() queues the task and marks a reload if one is already in flight, and
 * afterAsyncWork clears the in-flight flag and turns a marked reload into a new update request.
 * onPreExecute must inject the dependencies before asyncWork, which reads them on every attempt. A
 * successful reply advances the marker kept in LastUpdateData and returns the new logs wrapped in
 * Result.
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
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateLogsScheme;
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

public class LogsUpdatesApiServiceTask extends BaseServiceTask<Object, Object, Object, String, LogsUpdatesApiServiceTask.Result> {
	public static final String TAG = LogsUpdatesApiServiceTask.class.getSimpleName();
	/**
	 * This flag is static, so the in-flight state is shared across all task instances; run() sets
	 * it and only afterAsyncWork clears it.
	 */
	private static boolean requestInProgress;

	private static boolean firstLoadComplete;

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
	 * run() sets this when a request is already in progress. afterAsyncWork consumes it to send
	 * one follow-up update, and an error result drops it.
	 */
	private static boolean reload;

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

	public static void disableReload() {
		reload = false;
	}

	/**
	 * Result carries the logs parsed in this run, whether the full list was replaced, the creation
	 * time of the newest stored log (null when none is stored) and whether a follow-up reload was
	 * scheduled.
	 */
	public static class Result {

		private final List<LogModel> logModels;
		private final boolean logsUpdateList;
		private final Long lastLogCreated;
		/**
		 * This field is not final because afterAsyncWork sets it to true after construction when
		 * it consumes a pending reload.
		 */
		private boolean reload;

		public Result(List<LogModel> logModels, boolean logsUpdateList, Long lastLogCreated, boolean reload) {
			this.logModels = logModels;
			this.logsUpdateList = logsUpdateList;
			this.lastLogCreated = lastLogCreated;
			this.reload = reload;
		}

		public List<LogModel> getLogModels() {
			return logModels;
		}

		public boolean isLogsUpdateList() {
			return logsUpdateList;
		}

		public Long getLastLogCreated() {
			return lastLogCreated;
		}

		public boolean isReload() {
			return reload;
		}
	}

	/**
	 * Nothing happens when the user is not signed in. A second call made before the first run
	 * finishes sets reload.
	 */
	public static void run(OAuthData oauthData) {
		if (oauthData.isSigned()) {
			if (requestInProgress) {
				reload = true;
			}
			requestInProgress = true;
			TasksService.addServiceTask(LogsUpdatesApiServiceTask.class, TAG, false);
		}
	}

	public static boolean isRequestInProgress() {
		return requestInProgress;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The injected fields are null until this runs, and asyncWork uses them straight away.
		App.INSTANCE.getAppComponent().inject(this);
	}

	/**
	 * This counts consecutive server-side failures in the current asyncWork call and is reset at
	 * its start and after network errors.
	 */
	private int serverFailsCount;

	@Override
	public ServiceTask<Object, Object, Object, String, Result>.BaseServiceTaskResult asyncWork(Object callParam) {
		serverFailsCount = 0;
		try {
			// Each pass makes one request. Any path that neither returns nor continues falls
			// through to delay() and tries again.
			while (!isCancelled()) {
				if (appSettingsData.isUseProxy()) {
					useProxy(appSettingsData.getRandomProxy());
				}
				try {
					if (isCancelled()) {
						return resultCancelled();
					}
					Response response = getLogsUpdates(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), lastUpdateData.getLastLogsUpdate());
					if (isCancelled()) {
						if (response != null) {
							response.close();
						}
						return resultCancelled();
					}
					if (response != null && response.body() != null) {
						String responseStr = response.body().string();
						if (responseStr != null && responseStr.length() > 0) {
							Object tmp = new JSONTokener(responseStr).nextValue();
							if (tmp instanceof JSONObject) {
								JSONObject jsonObject = (JSONObject) tmp;
								if (jsonObject.has("error") && jsonObject.has("error") && !jsonObject.isNull("error")) {
									int errorCode = jsonObject.getInt("error");
									switch (errorCode) {
										case 2:
											if (oauthData.isSigned()) {
												LogoutController.logout(getContext());
												NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
												return resultCancelled();
											} else {
												NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
												MainActivity.kill(getContext());
												return resultCancelled();
											}
										case 22:
											NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(jsonObject));
											MainActivity.kill(getContext());
											return resultCancelled();
										case 24:
											// Server asked to wait; retry from scratch after the timeout
											Delay.thread(appSettingsData.getWaitTimeout());
											// Recursing restarts the whole attempt and resets
											// serverFailsCount to 0, so each such reply adds a
											// stack frame instead of counting toward the failure
											// limit.
											return asyncWork(callParam);
										default:
											// Codes not listed above count as a server failure.
											// While under the limit, the switch ends and the loop
											// retries after delay().
											if (!incServerFails()) {
												return resultError(getContext().getResources().getString(R.string.err_server));
											}
									}
								} else if (jsonObject.has("response") && !jsonObject.isNull("response")) {
									jsonObject = jsonObject.getJSONObject("response");
									if (jsonObject.has("last_logs_update") && !jsonObject.isNull("last_logs_update")) {
										JSONArray logsJSONArray = null;
										if (jsonObject.has("logs") && !jsonObject.isNull("logs")) {
											logsJSONArray = jsonObject.getJSONArray("logs");
										}
										if (isCancelled()) {
											return resultCancelled();
										}
										List<LogModel> logModels = new ArrayList<>();
										boolean logUpdateList = false;
										// When logs_update_list is true, every stored log is
										// deleted first, so the table ends up holding only this
										// reply's logs, or none if logs is absent.
										if (jsonObject.has("logs_update_list") && !jsonObject.isNull("logs_update_list") && jsonObject.getBoolean("logs_update_list")) {
											logUpdateList = true;
											databaseHelper.clearAllLogModel();
										}
										if (logsJSONArray != null) {
											for (int i = 0; i < logsJSONArray.length(); i++) {
												// All entries are parsed before any is written, so a
												// JSONException on a bad entry writes nothing from
												// this batch, although the clear above has already
												// happened.
												logModels.add(LogModel.fromJson(logsJSONArray.getJSONObject(i)));
											}
											for (LogModel logModel : logModels) {
												databaseHelper.createOrUpdateLogModel(logModel);
											}
										}
										// The marker advances only after the writes succeed, so if
										// one throws SQLException, the next request starts again
										// from the old point.
										lastUpdateData.setLastLogsUpdate(jsonObject.getLong("last_logs_update"));
										firstLoadComplete = true;
										return resultCompete(new Result(logModels, logUpdateList, getLastLogCreated(), reload));
									} else {
										if (!incServerFails()) {
											return resultError(getContext().getResources().getString(R.string.err_server));
										}
									}
								} else {
									if (!incServerFails()) {
										return resultError(getContext().getResources().getString(R.string.err_server));
									}
								}
							} else {
								if (!incServerFails()) {
									return resultError(getContext().getResources().getString(R.string.err_server));
								}
							}
						} else {
							if (!incServerFails()) {
								return resultError(getContext().getResources().getString(R.string.err_server));
							}
						}
					} else {
						if (!incServerFails()) {
							return resultError(getContext().getResources().getString(R.string.err_server));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (!incServerFails()) {
						return resultError(getContext().getResources().getString(R.string.err_server));
					}
				} catch (UnknownHostException e) {
					e.printStackTrace();
					// Network errors reset the failure count and retry without limit until
					// cancelled, unlike server errors.
					serverFailsCount = 0;
				} catch (IOException e) {
					e.printStackTrace();
					serverFailsCount = 0;
				} catch (ServerException e) {
					e.printStackTrace();
					if (!incServerFails()) {
						return resultError(getContext().getResources().getString(R.string.err_server));
					}
				} catch (DeadTokenException e) {
					if (isCancelled()) {
						return resultCancelled();
					}
					e.printStackTrace();
					LogoutController.logout(getContext());
					return resultCancelled();
				} catch (SQLException e) {
					if (isCancelled()) {
						return resultCancelled();
					}
					e.printStackTrace();
					// A database error stops all queued tasks and starts a cache repair task
					// instead of retrying.
					TasksService.stopAllTasks();
					FixCacheServiceTask.run();
					return resultCancelled();
				} catch (ServerInBlackListException e) {
					e.printStackTrace();
					// The first blacklist reply switches proxy use on in the stored settings and
					// skips the delay. A second one while the proxy is already on ends the task
					// with an error.
					if (!appSettingsData.isUseProxy()) {
						// Retry immediately through a proxy
						appSettingsData.setUseProxy(true);
						continue;
					} else {
						return resultError(getContext().getString(R.string.err_unknown));
					}
				}
				delay();
			}
			return resultCancelled();
		} catch (ContextLostException e) {
			return resultCancelled();
		}
	}

	/**
	 * This returns false on the fifth consecutive failure: counts 1 to 4 allow a retry, and 5 ends
	 * the task with an error.
	 */
	private boolean incServerFails() {
		serverFailsCount++;
		return serverFailsCount < 5;
	}

	/**
	 * The newest stored log is read after this run's writes, so the value reflects the whole
	 * table, not just this batch.
	 */
	private Long getLastLogCreated() throws SQLException, ContextLostException {
		LogModel logModel = databaseHelper.getLastLogModel();
		if (logModel != null) {
			return logModel.getCreated();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void afterAsyncWork(ServiceTask<Object, Object, Object, String, Result>.BaseServiceTaskResult result) throws ContextLostException {
		// Every non-null result clears requestInProgress. A cancelled result keeps any pending
		// reload flag.
		if (result != null) {
			if (result instanceof ServiceTask.ServiceTaskResultComplete) {
				ServiceTask.ServiceTaskResultComplete resultComplete = (ServiceTask.ServiceTaskResultComplete) result;
				Result resultObject = (Result) resultComplete.getResultObject();
				requestInProgress = false;

				if (reload) {
					reload = false;
					resultObject.reload = true;
					resultComplete.setResultObject(resultObject);
					// A pending reload becomes exactly one new update request, and the flag is
					// reset before it is sent.
					UpdateLogsScheme.sendUpdateRequest(getContext(), 100);
				}
			} else if (result instanceof ServiceTask.ServiceTaskResultError) {
				// An error discards the pending reload, so no follow-up request is sent.
				reload = false;
				requestInProgress = false;
			} else {
				requestInProgress = false;
			}
		}
	}
}
