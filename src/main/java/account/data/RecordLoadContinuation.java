/*
 * Resume state for ServerSelector.selectServer, which takes only the continuation. invokeSuspend
 * stores the value, sets the sign bit of label and calls selectServer(this).
 */
package account.data;

public final class RecordLoadContinuation extends sv.c_2 {
    public Object result;
    public int label;
    public final ServerSelector owner;

    public RecordLoadContinuation(ServerSelector dateOfBirthActionAdapter, qv.c_2 continuation) {
        super(continuation);
        this.owner = dateOfBirthActionAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.selectServer(this);
    }
}
