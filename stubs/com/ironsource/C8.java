// Stand-in for an ironSource ad SDK internal class (the SDK is not served), named by
// app.dialog.MultiActionLambda kind 11. Holds nothing; no ads, no tracking.
package com.ironsource;

public class C8 {
}
