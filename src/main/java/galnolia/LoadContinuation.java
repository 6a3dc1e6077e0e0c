/*
 * Holds suspension state for InstallationInfoSender.sendInstallationInfo in typed fields. On
 * resume it stores the result, sets the sign bit of state, and calls sendInstallationInfo again
 * with a null first argument and itself.
 */
package galnolia;

public final class LoadContinuation extends sv.c_2 {
    public su.d_2 firstValue;
    public su.d_2 secondValue;
    public String text;
    public long longValue;
    public int intValue;
    public Object result;
    public int state;
    public final InstallationInfoSender this$0;

    public LoadContinuation(InstallationInfoSender sender, sv.c_2 continuation) {
        super(continuation);
        this.this$0 = sender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.sendInstallationInfo(null, this);
    }
}
