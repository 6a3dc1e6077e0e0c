// Stand-in for Google Play services' Continuation (play-services-tasks is not on the build path) (not served), with only the members svg.SvgTranscoder uses.
// Does nothing real: no media, no ads, no tracking.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
