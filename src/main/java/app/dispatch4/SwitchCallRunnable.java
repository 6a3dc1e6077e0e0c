/*
 * Runnable that stores a w_2 target, an f_2 argument and an int kind, and when run passes the
 * argument to one of two target methods. Kind 0 calls d, and any other kind value calls c.
 */
package app.dispatch4;

import com.maticoo.sdk.video.exo.decoder.f_2;
import com.maticoo.sdk.video.exo.video.w_2;

public final class SwitchCallRunnable implements Runnable {

    public final int kind;
    public final w_2 target;
    public final f_2 argument;

    public SwitchCallRunnable(w_2 target, f_2 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.d(argument);
                return;
            default:
                target.c(argument);
        }
    }
}
