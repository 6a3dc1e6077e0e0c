/*
 * Resume state for the static AuthorizationController.fetchAccountToken, with three string slots
 * for session, token and user that this class never writes. Resuming calls fetchAccountToken with
 * the owner, four nulls and itself.
 */
package account.data;

public final class AccountTokenContinuation extends sv.c_2 {
    public int label;
    public Object result;
    public final AuthorizationController owner;

    public String sessionId;
    public String token;
    public String userId;

    public AccountTokenContinuation(AuthorizationController vikAuth, sv.c_2 baseContinuation) {
        super(baseContinuation);
        this.owner = vikAuth;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AuthorizationController.fetchAccountToken(owner, null, null, null, null, this);
    }
}
