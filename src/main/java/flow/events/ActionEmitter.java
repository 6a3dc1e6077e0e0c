/*
 * Emit target that ignores the emitted value and dispatches a reload action to the screen store,
 * with the action chosen by kind.
 */
package flow.events;

import app.history.state2.ReloadOrSetRequireReload;
import app.history.state2.ReloadRequest;
import mv.a0_2;

public final class ActionEmitter implements dz.j_2 {
    public final int kind;
    public final ScreenStore target;
    public ActionEmitter(ScreenStore target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, qv.c_2 continuation) {
        // Kind 0 dispatches the shared ReloadRequest. Any other kind dispatches a new
        // ReloadOrSetRequireReload(true). Both branches return the same a0_2.a value.
        switch (kind) {
            case 0:
                target.dispatch(ReloadRequest.INSTANCE);
                return a0_2.a;
            default:
                target.dispatch(new ReloadOrSetRequireReload(true));
                return a0_2.a;
        }
    }
}
