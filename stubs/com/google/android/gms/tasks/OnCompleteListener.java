// Stand-in for Google Play services' OnCompleteListener (play-services-tasks is not on the build path) (not served):
// what a Task calls once it is done.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
