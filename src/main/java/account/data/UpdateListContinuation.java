/*
 * Resume state for InitCollector.handleRetry, with a slot for an InitializationApiModel that this
 * class never writes. invokeSuspend saves the result, sets the top bit of label and calls
 * handleRetry(null, this).
 */
package account.data;

import app.initialization.InitializationApiModel;

public final class UpdateListContinuation extends sv.c_2 {
    public int label;
    public Object result;
    public final InitCollector owner;
    public InitializationApiModel value;

    public UpdateListContinuation(InitCollector appConfigInteractor, qv.c_2 continuation) {
        super(continuation);
        this.owner = appConfigInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleRetry(null, this);
    }
}
