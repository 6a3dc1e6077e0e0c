package by.soldeto.lib.shout.listeners;

import android.os.Bundle;

/**
 * Empty defaults, so a subclass overrides only the value types it expects; other types are
 * dropped.
 */
public abstract class ShoutListener implements ShoutListenerInterface {
    @Override
    public void onReceiveShout() { }

    @Override
    public void onReceiveInteger(int value) { }

    @Override
    public void onReceiveLong(long value) { }

    @Override
    public void onReceiveBoolean(boolean value) { }

    @Override
    public void onReceiveString(String value) { }

    @Override
    public void onReceiveBundle(Bundle bundle) { }
}
