/*
 * Produces a value on demand: each provide() call passes the stored context and key to
 * ValueFactory.createForKey, so nothing is created until asked and nothing is cached here.
 */
package com.my.tracker.obfuscated;

import android.content.Context;

/**
 * Supplies the value created for {@code key}.
 */
public final class StringContextSupplier implements ValueProvider {
    public final String key;
    public final Context context;

    public StringContextSupplier(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    @Override
    public final Object provide() {
        return ValueFactory.createForKey(this.context, this.key);
    }
}
