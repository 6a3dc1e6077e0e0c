/*
 * Receives a string and hands it, with the key fixed at construction, to one of two static wu1
 * methods: kind 0 calls b and any other kind calls a.
 */
package app.background;

import yads.cv1;
import yads.wu1;

public final class StringCallbackAdapter implements cv1 {
    public final int kind;
    public final wu1 source;
    public final java.lang.String key;

    public StringCallbackAdapter(wu1 source, java.lang.String key, int kind) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public final void a(String value) {
        switch (this.kind) {
            case 0:
                wu1.b(this.source, this.key, value);
                return;
            default:
                wu1.a(this.source, this.key, value);
                return;
        }
    }
}
