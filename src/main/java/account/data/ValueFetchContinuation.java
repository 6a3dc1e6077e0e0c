/*
 * Resume state for InitCollector.handleInit, with an AdvertisingInitializationApiModel slot left
 * unassigned here. On invokeSuspend it records the value, sets the sign bit of label and re-enters
 * handleInit with null and itself.
 */
package account.data;

import app.initialization.AdvertisingInitializationApiModel;

public final class ValueFetchContinuation extends sv.c_2 {
    public int label;
    public Object result;
    public final InitCollector owner;
    public AdvertisingInitializationApiModel value;

    public ValueFetchContinuation(InitCollector appConfigInteractor, qv.c_2 continuation) {
        super(continuation);
        this.owner = appConfigInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleInit(null, this);
    }
}
