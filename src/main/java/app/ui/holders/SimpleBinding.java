/*
 * View binding wrapping one view, where the kind fixed at construction decides how getRoot returns
 * it.
 */
package app.ui.holders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleBinding implements ViewBinding {

    public final int $kind;
    public final View view;

    public SimpleBinding(View view, int kind) {
        this.$kind = kind;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        // Kinds 0, 1 and 2 cast the view to RelativeLayout and throw ClassCastException if it is
        // not one; any other kind returns the view unchanged.
        switch ($kind) {
            case 0:
                return (RelativeLayout) view;
            case 1:
                return (RelativeLayout) view;
            case 2:
                return (RelativeLayout) view;
            default:
                return view;
        }
    }
}
