// Stand-in for a Start.io (StartApp) ad SDK internal class (the SDK is not served), with only the member
// app.dialog.MultiActionLambda kind 12 calls. Collects nothing.
package com.startapp.sdk.internal;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public class x9_2 {
    /** Reads an input method's details for the SDK's device info: none are collected. */
    public static Object a(InputMethodManager manager, InputMethodInfo info) {
        return null;
    }
}
