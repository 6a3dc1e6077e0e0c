// Stand-in for Google Play services' Task (play-services-tasks is not on the build path) (not served), with only the members svg.SvgTranscoder and the push-token request use.
// Does nothing real: no media, no ads, no tracking.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();
    public abstract Exception getException();
    public abstract TResult getResult();
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
