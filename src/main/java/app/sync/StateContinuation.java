/*
 * Continuation for DelayHandler.delayThenEmpty: on resume it stores the result, sets the sign bit
 * of stateLabel, and calls delayThenEmpty again with itself as the continuation.
 */
package app.sync;

import coroutine.BaseContinuation;

public final class StateContinuation extends BaseContinuation {

    public final DelayHandler source;

    public int stateLabel;

    public Object result;

    public StateContinuation(DelayHandler delay, BaseContinuation continuation) {
        super(continuation);
        this.source = delay;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        stateLabel |= Integer.MIN_VALUE;
        return this.source.delayThenEmpty(null, this);
    }
}
