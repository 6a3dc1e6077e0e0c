/*
 * Holds resume state for ModelCollector.collectTarget, storing the resumed value and calling
 * collectTarget again with this object as its continuation.
 */
package coroutine.resume;

import app.flow.ModelCollector;

public final class CoroutineResumeContinuation extends sv.c_2 {
    public int label;
    public final ModelCollector owner;
    public Object result;

    public CoroutineResumeContinuation(ModelCollector modelCollector, qv.c_2 continuation) {
        super(continuation);
        this.owner = modelCollector;
    }

    @Override // sv.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit and keeps the lower bits: for example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument; only this object links the call to its stored state.
        return this.owner.collectTarget(null, this);
    }
}
