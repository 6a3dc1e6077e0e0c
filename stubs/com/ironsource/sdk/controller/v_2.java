// Stand-in for an ironSource ad SDK internal controller (the SDK is not served), with only the members
// app.dialog.MultiActionLambda kind 11 calls. Loads and shows no ads, reports nothing.
package com.ironsource.sdk.controller;

import com.ironsource.C8;

public class v_2 {
    /** Hands an ad event to the controller: there is no controller, so nothing happens. */
    public static Object c(v_2 controller, C8 event) {
        return null;
    }
}
