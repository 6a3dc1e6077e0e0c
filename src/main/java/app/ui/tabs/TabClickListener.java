/*
 * Click listener that passes each clicked view straight to the static TabView.e.
 */
package app.ui.tabs;

import android.view.View;

import com.yandex.div.internal.widget.tabs.TabView;

public final class TabClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TabView.e(v);
    }
}
