/*
 * Sends and receives a signal with no payload on a channel named by this class's simple name.
 * Building the receiving side is left to ShoutScheme, which gets that same TAG through
 * getSchemeParams.
 */
package com.ru.notifications.vk.scheme;

import android.content.Context;

import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.holder.SchemeParams;

public class UserUpdateListenerScheme
        extends ShoutScheme{
    public static final String TAG = UserUpdateListenerScheme.class.getSimpleName();

    /**
     * Post function
     *
     * @param context
     */
    public static void sendUpdate(Context context) {
        // Only the receivers registered under TAG by createSchemeParams get this signal.
        Shout.sendShout(context, TAG);
    }

    /**
     * Create init params for scheme
     *
     * @param shoutListener
     */
    public static SchemeParams createSchemeParams(ShoutListener shoutListener) {
        return getSchemeParams(TAG,shoutListener);
    }
}
