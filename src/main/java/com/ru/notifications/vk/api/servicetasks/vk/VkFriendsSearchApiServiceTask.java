/*
 * Loads one page of the current VK account's friends, or of friends matching a search query, as
 * VkFriendModel objects. asyncWorkLocal checks the VK SDK token, then loops until cancelled. Each
 * pass requests a page of 100 and parses response.items into models. It returns on success or on a
 * final error code. Anything else, including parse and network errors, waits with delay and tries
 * again.
 */
package com.ru.notifications.vk.api.servicetasks.vk;

import com.ru.notifications.vk.api.servicetasks.base.BaseServiceTask;
import com.ru.notifications.vk.db.models.VkFriendModel;
import com.vk.sdk.VKAccessToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.soldeto.servicetask.SearchPaginatorInjectableServiceTaskInterface;

public class VkFriendsSearchApiServiceTask extends BaseServiceTask<SearchPaginatorInjectableServiceTaskInterface.SearchPaginatorInitialize, Object, Object, Object, List<VkFriendModel>> {

    public static final String TAG = VkFriendsSearchApiServiceTask.class.getSimpleName();

    @Override
    protected BaseServiceTaskResult asyncWorkLocal(final SearchPaginatorInjectableServiceTaskInterface.SearchPaginatorInitialize initialize) throws ContextLostException {
        // Without a live, unexpired token no request is made and the task fails with no message.
        if (VKAccessToken.currentToken() == null || VKAccessToken.currentToken().isExpired() || VKAccessToken.currentToken().accessToken == null)
            return resultError(null);

        // The loop ends only by returning; if the task is cancelled between attempts, the method
        // reports cancelled below.
        while (!isCancelled()) {
            try {
                Response response = null;

                // A null query means list mode, where getVkFriends pages through all friends;
                // otherwise searchVkFriends filters by the query. Both use the paginator's page
                // and a page size of 100.
                if (initialize.getQuery() != null) {
                    response = searchVkFriends(
                            VKAccessToken.currentToken().accessToken,
                            initialize.getQuery(),
                            initialize.getPage(),
                            100
                    );
                } else {
                    response = getVkFriends(
                            VKAccessToken.currentToken().accessToken,
                            initialize.getPage(),
                            100
                    );
                }

                // Closing an unread response releases its connection when the task was cancelled
                // during the request.
                if (isCancelled()) {
                    if (response != null) response.close();
                    return resultCancelled();
                }
                if (response != null && response.body() != null) {
                    final String responseString = response.body().string();
                    if (responseString != null && responseString.length() > 0) {
                        Object json = new JSONTokener(responseString).nextValue();
                        if (json instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) json;
                            if (jsonObject.has("response") && !jsonObject.isNull("response")) {
                                jsonObject = jsonObject.getJSONObject("response");
                                // An empty items array still completes, with an empty list; a
                                // response object without items falls through and is retried.
                                if (jsonObject.has("items") && !jsonObject.isNull("items")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                                    List<VkFriendModel> vkFriendModels = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each array entry has to be an object; a non-object entry
                                        // throws JSONException, which drops the partial list and
                                        // leads to another attempt.
                                        vkFriendModels.add(VkFriendModel.fromJson(jsonArray.getJSONObject(i)));
                                    }
                                    return resultCompete(vkFriendModels);
                                }
                            } else if (jsonObject.has("error") && !jsonObject.isNull("error")) {
                                jsonObject = jsonObject.getJSONObject("error");
                                if (jsonObject.has("error_code") && !jsonObject.isNull("error_code")) {
                                    if (jsonObject.has("error_code") && !jsonObject.isNull("error_code")) {
                                        int errorCode = jsonObject.getInt("error_code");
                                        // These error codes are final; any other error is retried after a delay
                                        if (errorCode == 7 || errorCode == 15 || errorCode == 17 || errorCode == 24) {
                                            // error_msg is optional; when it is absent the error
                                            // result carries null.
                                            return resultError(jsonObject.has("error_msg") && !jsonObject.isNull("error_msg") ? jsonObject.getString("error_msg") : null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // Parse, IO and server exceptions are logged and fall through to the delay, so
                // they are retried like non-final API errors.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ServerException e) {
                e.printStackTrace();
            }
            // Runs after every attempt that did not return, spacing the retries until the task is
            // cancelled.
            delay();
        }
        return resultCancelled();
    }
}
