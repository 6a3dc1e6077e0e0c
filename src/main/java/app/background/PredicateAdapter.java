/*
 * Wraps one of five static jx1 tests as an i12 predicate over j02 items. Kind chooses the test,
 * and source is always passed as its first argument.
 */
package app.background;

import yads.i12;
import yads.j02;
import yads.jx1;

public final class PredicateAdapter implements i12 {
    public final int kind;
    public final jx1 source;

    public PredicateAdapter(jx1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean a(j02 item) {
        switch (this.kind) {
            case 0:
                return jx1.a(this.source, item);
            case 1:
                return jx1.d(this.source, item);
            case 2:
                return jx1.e(this.source, item);
            case 3:
                return jx1.c(this.source, item);
        }
        // Any kind outside 0 to 3 uses b.
        return jx1.b(this.source, item);
    }
}
