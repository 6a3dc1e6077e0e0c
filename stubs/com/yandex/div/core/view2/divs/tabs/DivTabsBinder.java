// Stand-in for a DivKit class bundled with Yandex Mobile Ads (not served), with only the members app.callbacks.CallbackAdapter, BooleanAction and TabsAction use.
// Does nothing: no ads, no tracking, no media.
package com.yandex.div.core.view2.divs.tabs;

public class DivTabsBinder {
    /** No tabs are built: the list is handed back as it is. */
    public static java.util.List<?> a(java.util.ArrayList<?> tabs) {
        return tabs;
    }

    /** No tabs are built: the list is handed back as it is. */
    public static java.util.List<?> b(java.util.List<?> tabs) {
        return tabs;
    }
}
