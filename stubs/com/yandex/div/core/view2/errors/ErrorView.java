// Stand-in for the Yandex Div SDK's error view (not served here): only the member the app calls.
// Nothing in this build shows a Div error view, so its click does nothing.
package com.yandex.div.core.view2.errors;

import android.view.View;

public class ErrorView {
    /** The click on the error view. */
    public static void c(ErrorView errorView, View view) {
    }
}
