/*
 * Holds a list and an int kind, and serves either as a tabbed-card input or as an event callback.
 * getTabs passes the list through DivTabsBinder.b, a() hands it with the A0 argument to x_2.a, and
 * invoke chooses its target by kind.
 */
package app.callbacks;

import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.x_2;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.List;

import m1.h0_2;

import yads.cd2;
import yads.fe1;
import yads.wm0;

public final class TabsAction implements q_2, BaseDivTabbedCardUi.Input, fe1, p1.i_2 {
    public final int kind;
    public final List tabs;

    @Override
    public final void a(Object obj) {
        x_2.a(this.tabs, (A0) obj);
    }

    public TabsAction(List list, int i) {
        this.kind = i;
        this.tabs = list;
    }

    @Override
    public final List getTabs() {
        return DivTabsBinder.b(this.tabs);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 2 passes the list to wm0.a and kind 3 delivers it through onCues; any other kind
        // only calls getClass on the argument, which throws NullPointerException for null and does
        // nothing else.
        switch (this.kind) {
            case 2:
                wm0.a(this.tabs, (cd2) obj);
                return;
            case 3:
                List list = this.tabs;
                ((h0_2) obj).onCues(list);
                return;
            default:
                ((u1.b_2) obj).getClass();
                return;
        }
    }

    /**
     * Fixes kind at 4, so invoke takes its default branch for objects built this way.
     */
    public TabsAction(u1.a_2 source, List list) {
        this.tabs = list;
        this.kind = 4;
    }
}
