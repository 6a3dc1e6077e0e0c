/*
 * Passes single typed values between parts of the same app as package-scoped broadcasts and hands
 * them to a ShoutListener. Static send methods build an Intent whose action is the package name,
 * optionally followed by a unique id, then ".SHOUT". Each puts one typed extra under a fixed key
 * and broadcasts it. Creating an instance registers it at once as a non-exported receiver for the
 * matching action, so senders and receivers meet only when they use the same uniqueId. onReceive
 * turns the first known key it finds into one listener callback, and release unregisters the
 * receiver.
 */
package by.soldeto.lib.shout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import by.soldeto.lib.shout.listeners.ShoutListener;

import java.lang.ref.WeakReference;

public class Shout extends BroadcastReceiver {

    /**
     * Extra keys; onReceive tests them in the order SHOUT, int, long, string, boolean, bundle and
     * stops at the first one present.
     */
    private final static String INT_VALUE = "INT_VALUE";
    private final static String LONG_VALUE = "LONG_VALUE";
    private final static String BOOLEAN_VALUE = "BOOLEAN_VALUE";
    private final static String STRING_VALUE = "STRING_VALUE";
    private final static String BUNDLE_VALUE = "BUNDLE_VALUE";
    private final static String SHOUT = "SHOUT";

    /**
     * Held weakly so the receiver does not keep the Context alive; getContext throws
     * ContextLostException once it has been collected.
     */
    private final WeakReference<Context> context;
    private final String uniqueId;
    private final ShoutListener shoutListener;

    /**
     * Computed once from the Context and uniqueId; it is the only action the registered filter
     * accepts.
     */
    private final String intentId;

    /**
     * Extends Throwable, not Exception, so it is checked and a catch of Exception does not catch
     * it.
     */
    public static class ContextLostException extends Throwable {}

    private Shout(Context context, String uniqueId, ShoutListener shoutListener) {
        this.context = new WeakReference<>(context);
        this.uniqueId = uniqueId;
        this.shoutListener = shoutListener;

        // Must be set before regReceiver, which reads it; for example, package com.example with
        // uniqueId "chat" gives com.example.chat.SHOUT.
        this.intentId = getIntentId(context, uniqueId);

        // The receiver stays registered until release is called.
        regReceiver();
    }

    /**
     * Without a listener the receiver still registers, but received values are dropped.
     */
    public static Shout create(Context context) {
        return new Shout(context, null, null);
    }

    public static Shout create(Context context, String uniqueId) {
        return new Shout(context, uniqueId, null);
    }

    public static Shout create(Context context, ShoutListener shoutListener) {
        return new Shout(context, null, shoutListener);
    }

    public static Shout create(Context context, String uniqueId, ShoutListener shoutListener) {
        return new Shout(context, uniqueId, shoutListener);
    }

    /**
     * Reaches only instances created with the same uniqueId; setPackage limits delivery to this
     * app's package.
     */
    public static void sendInteger(Context context, String uniqueId, int value) {
        Intent intent = createIntent(context, uniqueId);
        intent.putExtra(INT_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendLong(Context context, String uniqueId, long value) {
        Intent intent = createIntent(context, uniqueId);
        intent.putExtra(LONG_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendBoolean(Context context, String uniqueId, boolean value) {
        Intent intent = createIntent(context, uniqueId);
        intent.putExtra(BOOLEAN_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendString(Context context, String uniqueId, String value) {
        Intent intent = createIntent(context, uniqueId);
        intent.putExtra(STRING_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendShout(Context context, String uniqueId) {
        Intent intent = createIntent(context, uniqueId);
        intent.putExtra(SHOUT, true);
        context.sendBroadcast(intent);
    }

    /**
     * A null uniqueId gives the shared package.SHOUT action, which Shout instances created without
     * an id receive.
     */
    public static void sendInteger(Context context, int value) {
        Intent intent = createIntent(context, null);
        intent.putExtra(INT_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendLong(Context context, long value) {
        Intent intent = createIntent(context, null);
        intent.putExtra(LONG_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendBoolean(Context context, boolean value) {
        Intent intent = createIntent(context, null);
        intent.putExtra(BOOLEAN_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendString(Context context, String value) {
        Intent intent = createIntent(context, null);
        intent.putExtra(STRING_VALUE, value);
        context.sendBroadcast(intent);
    }

    public static void sendShout(Context context) {
        Intent intent = createIntent(context, null);
        intent.putExtra(SHOUT, true);
        context.sendBroadcast(intent);
    }

    public static void sendBundle(Context context, Bundle bundle) {
        Intent intent = getIntent(context);
        intent.putExtra(BUNDLE_VALUE, bundle);
        context.sendBroadcast(intent);
    }

    public static void sendBundle(Context context, String uniqueId, Bundle bundle) {
        Intent intent = getIntent(context, uniqueId);
        intent.putExtra(BUNDLE_VALUE, bundle);
        context.sendBroadcast(intent);
    }

    private static Intent createIntent(Context context, String uniqueId) {
        String intentId = getIntentId(context, uniqueId);
        Intent intent = new Intent(intentId);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * Public so that callers can build matching filters; a non-null id adds its own dotted
     * segment, e.g. pkg.SHOUT versus pkg.x.SHOUT.
     */
    public static String getIntentId(Context context, String uniqueId) {
        if (uniqueId != null) {
            return context.getPackageName() + "." + uniqueId + ".SHOUT";
        } else {
            return context.getPackageName() + ".SHOUT";
        }
    }

    public static String getIntentId(Context context) {
        return getIntentId(context, null);
    }

    public static Intent getIntent(Context context, String uniqueId) {
        String intentId = getIntentId(context, uniqueId);
        Intent intent = new Intent(intentId);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static Intent getIntent(Context context) {
        return getIntent(context, null);
    }

    private void regReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(intentId);
        try {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver, matching
            // setPackage on the sending side. If the Context is already gone, registration is
            // skipped and only a stack trace is printed.
            ContextCompat.registerReceiver(getContext(), this, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (ContextLostException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An Intent that carries several keys triggers only the first matching callback; for
        // example, SHOUT takes precedence over INT_VALUE.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey(SHOUT)) {
                    if (shoutListener != null) {
                        shoutListener.onReceiveShout();
                    }
                    return;
                }
                if (bundle.containsKey(INT_VALUE)) {
                    if (shoutListener != null) {
                        shoutListener.onReceiveInteger(bundle.getInt(INT_VALUE));
                    }
                    return;
                }
                if (bundle.containsKey(LONG_VALUE)) {
                    if (shoutListener != null) {
                        shoutListener.onReceiveLong(bundle.getLong(LONG_VALUE));
                    }
                    return;
                }
                if (bundle.containsKey(STRING_VALUE)) {
                    if (shoutListener != null) {
                        shoutListener.onReceiveString(bundle.getString(STRING_VALUE));
                    }
                    return;
                }
                if (bundle.containsKey(BOOLEAN_VALUE)) {
                    if (shoutListener != null) {
                        shoutListener.onReceiveBoolean(bundle.getBoolean(BOOLEAN_VALUE));
                    }
                    return;
                }
                if (bundle.containsKey(BUNDLE_VALUE)) {
                    if (shoutListener != null) {
                        // A Bundle extra that was put as null still reaches the listener as null,
                        // because containsKey is true.
                        shoutListener.onReceiveBundle(intent.getExtras()
                                    .getBundle(BUNDLE_VALUE));
                    }
                }
            }
        }
    }

    /**
     * The outer catch swallows the IllegalArgumentException that Android throws for a receiver
     * that is not registered, so a repeated release does nothing more.
     */
    public void release() {
        try {
            try {
                getContext().unregisterReceiver(this);
            } catch (ContextLostException e) {
                e.printStackTrace();
            }

        } catch (Exception ignored) { }
    }

    /**
     * Throws instead of returning null, so callers must handle a collected Context.
     */
    public Context getContext() throws ContextLostException {
        if (context == null || context.get() == null) {
            throw new ContextLostException();
        } else {
            return context.get();
        }
    }

    public String getIntentId() {
        return intentId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

}
