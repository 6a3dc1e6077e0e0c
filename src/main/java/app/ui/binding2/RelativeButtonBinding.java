/*
 * View binding that pairs a RelativeLayout root with an AppCompatButton supplied by the caller.
 * The layout is returned as the root view, and no lookup or null check is done.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

public final class RelativeButtonBinding implements ViewBinding {

    public final RelativeLayout root;
    public final AppCompatButton button;

    public RelativeButtonBinding(RelativeLayout root, AppCompatButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
