// Stand-in for ComponentRelativeLayout of Mintegral/MBridge ads SDK dynamic view, which is not served here: only the members that
// app/history/items/ClickDispatcher.java calls. No ads, no tracking.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentRelativeLayout {
    /** Click handler the app's ClickDispatcher calls: does nothing here (no ad is shown or tracked). */
    public static void a(ComponentRelativeLayout target, View view) {
    }
}
