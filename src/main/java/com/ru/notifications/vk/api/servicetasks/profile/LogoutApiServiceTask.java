/*
 * Tells the server the user is logging out, as a background task that reports completion in nearly
 * every case. asyncWorkLocal sends the logout request, through a random proxy when the proxy
 * setting is on, with the access token, the user id and the Boolean argument, then reads the JSON
 * reply. An "error" field, a true "response.success", a false success, a network or parse failure
 * and a server exception all end in completion. Only cancellation and a dead token end as
 * cancelled, and a blacklisted server seen without a proxy makes it retry once through one.
 */
package com.ru.notifications.vk.api.servicetasks.profile;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;

import java.io.IOException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LogoutApiServiceTask extends BaseServiceTask<Boolean, Object, Object, Object, Object> {

	public static final String TAG = "LogoutApiServiceTask";


	@Inject
	OAuthData oauthData;

	@Inject
	UserData userData;

	@Inject
	AppSettingsData appSettingsData;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Injects oauthData, userData and appSettingsData, which asyncWorkLocal needs before its
		// first line.
		App.INSTANCE.getAppComponent().inject(this);
	}

	@Override
	protected BaseServiceTaskResult asyncWorkLocal(Boolean arg) throws ContextLostException {

		if (appSettingsData.isUseProxy()) {
			useProxy(appSettingsData.getRandomProxy());
		}

		try {

			if (isCancelled()) {
				return resultCancelled();
			}

			Response response = logout(appSettingsData, getProxyModel(), oauthData.getAccessToken(), userData.getId(), arg);

			// Closes the whole response when cancelled mid-request, before anything is read from
			// it.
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
						if (page.has("error") && !page.isNull("error")) {
							// Any server error counts as finished, exactly like success.
							return resultCompete();
							//TODO: нет нормальной обработки ошибок.
						} else if(page.has("response") && !page.isNull("response")) {
							JSONObject response_object = page.getJSONObject("response");
							if(response_object.has("success") && !response_object.isNull("success") && response_object.optBoolean("success")) {
								return resultCompete();
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DeadTokenException e) {

			// A dead token logs the user out locally unless the task was already cancelled.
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

			// Turns the proxy setting on and repeats the call once. A second blacklisting while on
			// a proxy skips this branch and falls to completion.
			if (!isUseProxy()) {
				appSettingsData.setUseProxy(true);
				return asyncWorkLocal(arg);
			}
		}

		// Every path that did not return earlier, including failures and a false "success",
		// reports completion rather than an error.
		return resultCompete();
	}

}
