// Stand-in for MaxNativeAd of AppLovin MAX mediation SDK, which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {}
