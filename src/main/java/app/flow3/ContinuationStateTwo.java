/*
 * Stores the value given to invokeSuspend in result, ORs the top bit into label, then calls
 * dispatcher.d with itself and returns its result.
 */
package app.flow3;

import app.flow2.y_2;

public final class ContinuationStateTwo extends sv.c_2 {
    public int label;
    public Object result;
    public final y_2 dispatcher;

    public ContinuationStateTwo(y_2 dispatcher,
                                qv.c_2 continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result =
                obj;
        this.label |= 0x80000000;
        return this.dispatcher.d(this);
    }
}
