/*
 * Kotlin coroutine continuation for AuthorizationController.refreshAuthorization. When the
 * coroutine machinery calls invokeSuspend, it saves the value, sets the sign bit of label and
 * re-enters refreshAuthorization with null and itself.
 */
package account.data;

public final class AccountStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AuthorizationController owner;

    public AccountStateContinuation(AuthorizationController vikAuth, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = vikAuth;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshAuthorization(null, this);
    }
}
