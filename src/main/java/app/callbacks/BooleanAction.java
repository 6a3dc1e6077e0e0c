/*
 * Carries a fixed boolean and an int kind, and hands the boolean to whatever target the interface
 * method receives. a() ignores kind and passes the flag, with the argument cast to A0, to x_2.a.
 */
package app.callbacks;

import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.x_2;

import m1.h0_2;

import yads.cd2;
import yads.fe1;
import yads.wm0;

public final class BooleanAction implements q_2, fe1, p1.i_2 {
    public final int kind;
    public final boolean enabled;

    public BooleanAction(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final void a(Object obj) {
        x_2.a(enabled, (A0) obj);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 routes the flag to wm0.a; every other value reports it through
        // onSkipSilenceEnabledChanged on an h0_2, so an argument of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 1:
                wm0.a(this.enabled, (cd2) obj);
                return;
            default:
                boolean value = this.enabled;
                ((h0_2) obj).onSkipSilenceEnabledChanged(value);
                return;
        }
    }
}
