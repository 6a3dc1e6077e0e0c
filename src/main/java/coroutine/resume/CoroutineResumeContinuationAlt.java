/*
 * Holds resume state for SubscriptionListHandler.buildSubscriptionModels, storing the resumed
 * value and calling that method again with this object.
 */
package coroutine.resume;

import subscriptions.SubscriptionKey;

public final class CoroutineResumeContinuationAlt extends sv.c_2 {
    public SubscriptionKey key;
    public int label;
    public final SubscriptionListHandler owner;
    public Object result;

    public CoroutineResumeContinuationAlt(SubscriptionListHandler subscriptionListHandler, sv.c_2 continuation) {
        super(continuation);
        this.owner = subscriptionListHandler;
    }

    @Override // sv.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label without clearing the rest (for example, 1 becomes 0x80000001)
        // before handing this object back with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildSubscriptionModels(null, this);
    }
}
