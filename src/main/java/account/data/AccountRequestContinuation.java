/*
 * Keeps the resume value and a step label for AuthStateCollector.onAuthorizationResult, and on
 * invokeSuspend calls that method again with itself as the continuation.
 */
package account.data;

public final class AccountRequestContinuation extends sv.c_2 {
    public int label;
    public Object result;
    public final AuthStateCollector owner;

    public AccountRequestContinuation(AuthStateCollector accountAuthSyncer, qv.c_2 continuation) {
        super(continuation);
        this.owner = accountAuthSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set here; the other 31 bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return owner.onAuthorizationResult(null, this);
    }
}
