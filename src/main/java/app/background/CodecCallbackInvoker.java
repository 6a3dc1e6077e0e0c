/*
 * An fe1 callback that casts each invoke result to cd2 and passes it, with the held vc2 listener,
 * to one of nine static zm0 methods. The kind fixed at construction picks the method, so one class
 * can serve several callback slots.
 */
package app.background;

import yads.cd2;
import yads.fe1;
import yads.vc2;
import yads.zm0;

public final class CodecCallbackInvoker implements fe1 {

    /**
     * Kinds 0 to 7 pick zm0.a through zm0.h in that order; any other value, negatives included,
     * falls to zm0.i.
     */
    public final int kind;

    public final vc2 listener;

    public CodecCallbackInvoker(vc2 listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    /**
     * A non-null result that is not a cd2 throws ClassCastException before any zm0 method runs.
     */
    @Override
    public final void invoke(Object result) {
        switch (this.kind) {
            case 0:
                zm0.a(this.listener, (cd2)result);
                return;
            case 1:
                zm0.b(this.listener, (cd2)result);
                return;
            case 2:
                zm0.c(this.listener, (cd2)result);
                return;
            case 3:
                zm0.d(this.listener, (cd2)result);
                return;
            case 4:
                zm0.e(this.listener, (cd2)result);
                return;
            case 5:
                zm0.f(this.listener, (cd2)result);
                return;
            case 6:
                zm0.g(this.listener, (cd2)result);
                return;
            case 7:
                zm0.h(this.listener, (cd2)result);
                return;
            default:
                zm0.i(this.listener, (cd2)result);
        }
    }
}
