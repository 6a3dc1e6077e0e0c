/*
 * Holds the resume value and a label for the collector's onAuthorizationResult, and invokeSuspend
 * re-enters that method with null and this object.
 */
package account.data;

public final class AccountSyncContinuation extends sv.c_2 {
    public Object result;
    public int label;
    public final AuthStateCollector owner;

    public AccountSyncContinuation(AuthStateCollector accountAuthSyncer, qv.c_2 continuation) {
        super(continuation);
        this.owner = accountAuthSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.onAuthorizationResult(null, this);
    }
}
