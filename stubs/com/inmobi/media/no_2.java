// Stand-in for no_2 of InMobi ads SDK (vendor-obfuscated internal), which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.inmobi.media;

public class no_2 {}
