/*
 * Carries the state of a suspended persistUser call. invokeSuspend stores the resumed value, sets
 * the top bit of label and calls persistUser again with itself.
 */
package app.auth3;

import app.data.mapping.ActionCollector;

public final class SuspendContinuation extends sv.c_2 {

    public final ActionCollector owner;

    public Object result;
    public int label;

    public SuspendContinuation(ActionCollector owner, qv.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label = label | 0x80000000;
        return owner.persistUser(null, this);
    }
}
