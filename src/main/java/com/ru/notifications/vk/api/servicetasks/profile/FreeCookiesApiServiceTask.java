/*
 * Asks the server for free cookies for the signed-in user on a background task and turns the JSON
 * reply into a Result, an error message or a cancellation. asyncWork sends the request, through a
 * random proxy when the proxy setting is on, with the access token, the user id and the Boolean
 * argument, then reads the body as a JSON object. An "error" code chooses one of five outcomes:
 * logout, a forced targets refresh, closing the main activity, a wait and retry, or an error
 * result. A "response" object yields a Result only when it has "cookies" or a true "show_ad". The
 * injected fields stay null until onPreExecute runs.
 */
package com.ru.notifications.vk.api.servicetasks.profile;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.scheme.UpdateBalanceLogsScheme;
import com.ru.notifications.vk.scheme.UpdateTargetsScheme;
import com.ru.notifications.vk.utils.Delay;

import java.io.IOException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FreeCookiesApiServiceTask extends BaseServiceTask<Boolean, Object, Object, String, FreeCookiesApiServiceTask.Result> {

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
	SettingsData settingsData;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Fills the @Inject fields from the application component; asyncWork reads oauthData,
		// userData, appSettingsData and lastUpdateData, so they must be set before it runs.
		App.INSTANCE.getAppComponent().inject(this);
	}

	@Override
	public BaseServiceTaskResult asyncWork(Boolean arg) throws ContextLostException {

		// The proxy is chosen at the top of every call, so each recursive retry below runs this
		// step again.
		if (appSettingsData.isUseProxy()) {
			useProxy(appSettingsData.getRandomProxy());
		}

		try {

			if (isCancelled()) {
				return resultCancelled();
			}

			Response response = freeCookies(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), arg);

			// A cancel that arrives during the request still closes the body before returning, so
			// the unread response is not left open.
			if (isCancelled()) {
				if (response != null && response.body() != null) {
					response.body().close();
				}
				return resultCancelled();
			}

			if (response != null && response.body() != null) {
				String body = response.body().string();
				if (body != null && body.length() > 0) {
					Object json = new JSONTokener(body).nextValue();
					if (json instanceof JSONObject) {
						JSONObject page = (JSONObject) json;
						if (page.has("error") && !page.isNull("error")) {
							switch (page.getInt("error")) {

								case 2:

									// Code 2: the session is no longer valid, so the user is
									// logged out and told by notification, and the task ends as
									// cancelled rather than as an error.
									LogoutController.logout(getContext());
									NotificationsController.sendUnauthorizedUserNewsNotification(getContext(), getContext().getString(R.string.app_name), getMessage(page));
									return resultCancelled();

								case 5:

									// Code 5: setting the last-targets timestamp to 0 and
									// requesting an update makes targets reload, while the server
									// message is still returned as an error.
									lastUpdateData.setLastTargetsUpdated(0L);
									UpdateTargetsScheme.sendUpdateRequest(getContext(), 0);
									return resultError(getMessage(page));

								case 22:

									NotificationsController.sendErrorTimeNotification(getContext(), getContext().getString(R.string.app_name), getMessage(page));
									MainActivity.kill(getContext());
									return resultCancelled();

								case 24:

									// Code 24: sleeps for the configured wait timeout and then
									// repeats the whole call recursively, so each further 24 reply
									// nests one more call.
									Delay.thread(appSettingsData.getWaitTimeout());
									return asyncWork(arg);

								default:

									return resultError(getMessage(page));

							}
						} else if (page.has("response") && !page.isNull("response")) {
							JSONObject response_object = page.getJSONObject("response");

							Result result = new Result();

							// The message is optional; without it the Result keeps a null message.
							if (response_object.has("message") && !response_object.isNull("message")) {
								result.setMessage(response_object.getString("message"));
							}

							// Only the presence of a non-null "cookies" key matters, and its value
							// is never read. It takes priority over "show_ad" and also requests a
							// balance logs update.
							if (response_object.has("cookies") && !response_object.isNull("cookies")) {
								UpdateBalanceLogsScheme.sendUpdateRequest(getContext(), 0);
								return resultCompete(result);
							} else if (response_object.has("show_ad") && !response_object.isNull("show_ad") && response_object.optBoolean("show_ad")) {
								result.setShowAd(true);
								return resultCompete(result);
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			// A malformed body is logged and falls through to the unknown error result.
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return resultError(getContext().getString(R.string.internet_fail));
		} catch (IOException e) {
			e.printStackTrace();
			return resultError(getContext().getString(R.string.internet_fail));
		} catch (DeadTokenException e) {

			// A dead token during a cancelled run only cancels; otherwise the user is logged out
			// locally.
			if (isCancelled()) {
				return resultCancelled();
			}

			e.printStackTrace();
			LogoutController.logout(getContext());
			return resultCancelled();
		} catch (ServerException e) {
			e.printStackTrace();
		} catch (ServerInBlackListException e) {
			e.printStackTrace();

			// The first blacklisting without a proxy turns the proxy setting on for good and
			// repeats the call through a random proxy. If the task already uses a proxy, it falls
			// through to the unknown error.
			if (!isUseProxy()) {
				appSettingsData.setUseProxy(true);
				return asyncWork(arg);
			}
		}

		return resultError(getContext().getString(R.string.err_unknown));
	}

	/**
	 * Value handed to resultCompete. showAd starts as false, and message stays null when the reply
	 * has none.
	 */
	public static class Result {

		private boolean showAd = false;
		private String message;

		public Result(boolean showAd, String message) {
			this.showAd = showAd;
			this.message = message;
		}

		public Result() {

		}

		public boolean isShowAd() {
			return showAd;
		}

		public void setShowAd(boolean showAd) {
			this.showAd = showAd;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

	}

}
