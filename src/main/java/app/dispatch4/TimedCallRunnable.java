/*
 * Runnable that stores a w_2 target, an int index and a long offset, and when run calls one of two
 * target methods. The constructor overload fixes the kind: kind 0 calls b(index, offset), and kind
 * 1 calls a(offset, index). The argument order therefore decides which target method runs.
 */
package app.dispatch4;

import com.maticoo.sdk.video.exo.video.w_2;

public final class TimedCallRunnable implements Runnable {

    public final int kind;
    public final w_2 target;
    public final long offset;
    public final int index;

    /**
     * Java overload resolution picks this constructor when the second argument is an int and the
     * third is a long, so a call such as (t, 2, 500L) gives kind 0.
     */
    public TimedCallRunnable(w_2 target, int index, long offset) {
        kind = 0;
        this.target = target;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {

                int index = this.index;
                long offset = this.offset;
                target.b(index, offset);
                return;
            }
            default: {

                long offset = this.offset;
                int index = this.index;
                target.a(offset, index);
            }
        }
    }

    /**
     * This overload puts the long before the int, so a call such as (t, 500L, 2) gives kind 1 and
     * a later call to a.
     */
    public TimedCallRunnable(w_2 target, long offset, int index) {
        kind = 1;
        this.target = target;
        this.offset = offset;
        this.index = index;
    }
}
