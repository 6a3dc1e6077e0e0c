/*
 * A Runnable that calls one static wk_2 method on its target: kind 0 calls c, 1 calls b, 2 calls
 * a, and any other kind calls d.
 */
package app.background;

import yads.wk_2;

public final class StateRunnable implements Runnable {

    public final int kind;

    public final wk_2 target;

    public StateRunnable(wk_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                wk_2.c(this.target);
                return;
            case 1:
                wk_2.b(this.target);
                return;
            case 2:
                wk_2.a(this.target);
                return;
            default:
                wk_2.d(this.target);
        }
    }
}
