package by.soldeto.lib.shout.listeners;

import android.os.Bundle;

/**
 * What a Shout receiver hands on: a bare shout, or one value of the type that was sent.
 */
public interface ShoutListenerInterface {
    void onReceiveShout();

    void onReceiveInteger(int value);

    void onReceiveLong(long value);

    void onReceiveBoolean(boolean value);

    void onReceiveString(String value);

    void onReceiveBundle(Bundle bundle);
}
