// Stand-in for p_2, an R8-renamed internal class of the Material date picker that the served Material jar
// does not have under this name: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.google.android.material.datepicker;

public class p_2 {
    /** Click handler the app's ClickDispatcher calls: does nothing here. */
    public void d() {
    }
}
