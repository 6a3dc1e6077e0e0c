/*
 * Resume state for owner.b, with a list slot this class never fills. invokeSuspend keeps the
 * incoming value, sets the sign bit of label and calls owner.b(null, this).
 */
package notifications.errors;

import java.util.List;

public final class ListLoadContinuation extends sv.c_2 {
    public int label;
    public Object result;
    public final ez.k_2 owner;

    public List items;

    public ListLoadContinuation(ez.k_2 targetBriefListLoadErrorEmitter, qv.c_2 continuation) {
        super(continuation);
        this.owner = targetBriefListLoadErrorEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
