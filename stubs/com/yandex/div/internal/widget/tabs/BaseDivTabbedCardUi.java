// Stand-in for a DivKit class bundled with Yandex Mobile Ads (not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package com.yandex.div.internal.widget.tabs;

public class BaseDivTabbedCardUi {
    public interface Input {
        java.util.List<?> getTabs();
    }
}
