/*
 * A Callable whose kind picks one of two jobs. Kind 0 returns fr2.a applied to a display, a point
 * and an fr2. Any other kind wraps the callable and completer in a kind-12 DispatchRunnable,
 * submits it to the executor's b, and returns submit's result, so the callable runs later on that
 * executor rather than inside call().
 */
package app.background;

import android.graphics.Point;
import android.view.Display;

import java.util.concurrent.Callable;

import yads.fr2;

public final class ResultCallable implements Callable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ResultCallable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                return fr2.a((Display)this.first, (Point)this.second, (fr2)this.third);
            default:
                kb.e_2 executor = (kb.e_2)this.first;
                Callable callable = (Callable)this.second;
                y8.f_2 completer = (y8.f_2)this.third;
                return executor.b.submit(new DispatchRunnable(12, callable, completer));
        }
    }
}
