/*
 * Holds suspension state for ApiRequestHandler.request, including an int attempt field and request
 * and response fields. On resume it stores the result, sets the sign bit of state, and calls
 * request with three null arguments and itself.
 */
package galnolia;

public final class ResolveContinuation extends sv.c_2 {
    public int attempt;
    public Object result;
    public String source;
    public int state;
    public String token;
    public tu.b_2 request;
    public wz.a0_2 response;
    public String pageId;
    public final ApiRequestHandler this$0;

    public ResolveContinuation(ApiRequestHandler handler, sv.c_2 continuation) {
        super(continuation);
        this.this$0 = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.request(null, null, null, this);
    }
}
