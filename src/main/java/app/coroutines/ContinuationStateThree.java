/*
 * Stores the value given to invokeSuspend in result, ORs the top bit into label, then calls
 * context.execute again with null and itself and returns what execute returns.
 */
package app.coroutines;

public final class ContinuationStateThree extends sv.c_2 {

    public Object result;
    public int label;
    public final ApiRequestContext context;

    public ContinuationStateThree(ApiRequestContext apiRequestContext,
                                  sv.c_2 continuation) {
        super(continuation);
        this.context = apiRequestContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.context.execute(null, this);
    }
}
