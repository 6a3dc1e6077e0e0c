/*
 * Delivers the device's push token to the server for the signed-in user and keeps retrying until
 * the server confirms or a limit stops it. run queues the task with TasksService only when Google
 * Play services are available, the user is signed in, and a token exists that has not been
 * delivered. asyncWork checks sign-in and delivery again when it starts. Each loop pass may pick a
 * random proxy, sends the token and reads the JSON reply: success completes, auth and clock errors
 * cancel, and code 24 waits and restarts. Malformed or unknown replies count toward a limit of
 * five server failures, while network errors reset the count and retry after delay().
 */
package com.ru.notifications.vk.api.servicetasks.profile;

import android.content.Context;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.helper.GooglePlayServicesHelper;
import com.ru.notifications.vk.utils.Delay;

import java.io.IOException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.soldeto.servicetask.TasksService;

public class SendPushTokenApiServiceTask extends BaseServiceTask {

	public static final String TAG = "SendPushTokenApiServiceTask";

	/**
	 * All three conditions must hold; otherwise nothing is queued and no error is reported.
	 */
	public static void run(Context context, OAuthData oauthData, PushData pushData) {
		if (GooglePlayServicesHelper.isGooglePlayServicesAvailable(context)) {
			if (oauthData.isSigned()) {
				if (pushData.getPushDeviceToken() != null && !pushData.getPushDeviceTokenDelivered()) {
					TasksService.addServiceTask(SendPushTokenApiServiceTask.class, TAG, true);
				}
			}
		}
	}

	/**
	 * Server-side failures in the current asyncWork call. The count is reset when asyncWork starts
	 * and on network errors, and incServerFails ends retrying when it reaches five.
	 */
	private int serverFailsCount = 0;

	@Inject
	OAuthData oauthData;

	@Inject
	PushData pushData;

	@Inject
	AppSettingsData appSettingsData;

	@Inject
	UserData userData;


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		App.INSTANCE.getAppComponent().inject(this);
	}

	@Override
	public BaseServiceTaskResult asyncWork(Object arg) throws ContextLostException {

		// Because code 24 restarts asyncWork recursively, the restarted call begins with a fresh
		// count of zero.
		serverFailsCount = 0;

		if (!oauthData.isSigned()) { //ели не авторизован, то нечего и делать
			return resultCancelled();
		}

		if (pushData.getPushDeviceTokenDelivered()) { //если токен уже доставлен, то можно закрываться и не дергать ресурсы
			return resultCancelled();
		}

		// Each pass that neither returns nor continues ends with delay(), so retries are spaced
		// out; a cancel exits the loop to the cancelled result.
		while (!isCancelled()) {

			if (appSettingsData.isUseProxy()) {
				useProxy(appSettingsData.getRandomProxy());
			}

			try {

				if (isCancelled()) {
					return resultCancelled();
				}

				Response response = sendPushToken(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), pushData.getPushDeviceToken());

				if (isCancelled()) {
					if (response != null) {
						response.close();
					}
					return resultCancelled();
				}

				if (response != null && response.body() != null) {
					String body = response.body().string();
					if (body != null && body.length() > 0) {
						Object json = new JSONTokener(body).nextValue();
						if (json instanceof JSONObject) {
							JSONObject page = (JSONObject) json;
							if (page.has("response") && !page.isNull("response")) {
								JSONObject response_object = page.getJSONObject("response");
								if (response_object.has("success") && !response_object.isNull("success") && response_object.optBoolean("success")) {
									return resultCompete();
								} else if (response_object.has("error") && response_object.has("error") && !response_object.isNull("error")) {
									switch (response_object.getInt("error")) {
										case 2: // user unauthorized

											// Logout and the notification happen only if the user
											// is still signed in, so a user who is already logged
											// out gets no notification.
											if (oauthData.isSigned()) {
												LogoutController.logout(getContext());
												NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(response_object));
											}

											return resultCancelled();

										case 22: // server time is incorrect

											NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(response_object));
											MainActivity.kill(getContext());
											return resultCancelled();

										case 24: // waitTimeout

											Delay.thread(appSettingsData.getWaitTimeout());
											// Waits for the configured timeout and then restarts
											// asyncWork without the usual delay(); the restart
											// also repeats the sign-in and delivery checks.
											return asyncWork(arg);

										default:
											// Worked example: four failures raise the count to 4,
											// and each returns true and retries after delay(). The
											// fifth raises it to 5, and because 5 < 5 is false the
											// server error is returned.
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
				// Network failures never end the loop by themselves; they clear the server failure
				// count and retry until success or cancellation.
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
			} catch (ServerInBlackListException e) {
				e.printStackTrace();
				// The first blacklisting turns the proxy setting on and skips delay(), so the next
				// pass retries at once through a random proxy. If the setting is already on, the
				// task ends with the unknown error.
				if (!appSettingsData.isUseProxy()) {
					appSettingsData.setUseProxy(true);
					continue;
				} else {
					return resultError(getContext().getString(R.string.err_unknown));
				}
			}

			delay();
		}

		return resultCancelled();
	}

	/**
	 * Counts one failure and returns whether another attempt is allowed: true after failures 1 to
	 * 4, false from the fifth on.
	 */
	private boolean incServerFails() {
		serverFailsCount++;
		return serverFailsCount < 5;
	}
}
