/*
 * Keeps final references to the views of one row layout, filled once by the constructor; getRoot
 * returns the outer RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class RowBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final View divider;
    /**
     * A second RelativeLayout, separate from rootView; the plain divider View is the field above.
     */
    public final RelativeLayout divider0;
    public final AppCompatImageView iconView;
    public final FrameLayout iconLayout;
    public final AppCompatTextView titleView;

    /**
     * Parameters follow field order. The first and third are both RelativeLayout, so passing them
     * swapped compiles yet makes getRoot return the inner layout.
     */
    public RowBinding(RelativeLayout
                              relativeLayout,
                      View view,
                      RelativeLayout relativeLayout2,
                      AppCompatImageView appCompatImageView,
                      FrameLayout frameLayout,
                      AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.divider = view;
        this.divider0 = relativeLayout2;
        this.iconView = appCompatImageView;
        this.iconLayout = frameLayout;
        this.titleView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
