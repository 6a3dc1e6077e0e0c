/*
 * Binds a fixed token to a wx_2 handler, so each event and state passed to a reaches the handler
 * together with that token.
 */
package app.background;

import yads.c53;
import yads.hl1;
import yads.qn_2;
import yads.wx_2;

public final class ListenerAdapter implements hl1 {
    public final wx_2 handler;
    public final java.lang.Object token;

    public ListenerAdapter(wx_2 handler, java.lang.Object token) {
        this.handler = handler;
        this.token = token;
    }

    @Override
    public final void a(qn_2 event, c53 state) {
        this.handler.a(this.token, event, state);
    }
}
