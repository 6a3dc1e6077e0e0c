/*
 * Carries integer update requests across a channel named by this class's simple name.
 * sendUpdateRequest posts an integer on that channel. When the injector initializes a field, it
 * creates a Shout receiver that hands each received integer to the listener packed by
 * createSchemeParams and passed back as the first init argument. onRelease releases the receiver
 * and drops the listener.
 */
package com.ru.notifications.vk.scheme;

import android.app.Activity;
import android.content.Context;

import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.InjectionScheme;
import by.soldeto.schemeinjector.holder.SchemeParams;

import java.lang.reflect.Field;

public class UpdateTargetsScheme
        extends InjectionScheme<Shout> {

    public static final String TAG = UpdateTargetsScheme.class.getSimpleName();

    private Shout shout;
    private OnRequestUpdateListener onRequestUpdateListener;

    /**
     * Post function
     *
     * @param context
     */
    public static void sendUpdateRequest(Context context,int hashCode) {
        // The receiver created in onInitializeField listens on the same TAG, so only that receiver
        // gets this value.
        Shout.sendInteger(context, TAG, hashCode);
    }


    /**
     * Create init params for scheme
     *
     * @param onRequestUpdateListener
     */
    public static SchemeParams createSchemeParams(OnRequestUpdateListener onRequestUpdateListener) {
        return SchemeParams.create(onRequestUpdateListener);
    }

    @Override
    public Shout onInitializeField(final Activity activity, final Field field, Object... args) {
        // args[0] is the listener that createSchemeParams packed; another type throws
        // ClassCastException, and empty args throws ArrayIndexOutOfBoundsException.
        this.onRequestUpdateListener = (OnRequestUpdateListener) args[0];

        this.shout = Shout.create(activity, TAG, new ShoutListener() {
            @Override
            public void onReceiveInteger(int hashCode) {
                // The field is read when each message arrives, not captured at creation, so after
                // onRelease nulls it any late integer is ignored.
                if(onRequestUpdateListener != null)
                    onRequestUpdateListener.onRequestUpdateTargets(hashCode);
            }
        });
        return this.shout;
    }

    @Override
    public void onRelease(Object... args) {
        if (shout != null) {
            shout.release();
            // Clearing the reference keeps a second onRelease call from releasing the same Shout
            // twice.
            shout = null;
        }
        onRequestUpdateListener = null;
    }

    public interface OnRequestUpdateListener {
        void onRequestUpdateTargets(int hashCode);
    }
}
