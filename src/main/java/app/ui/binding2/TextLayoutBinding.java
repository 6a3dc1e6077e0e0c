/*
 * View binding that pairs a RelativeLayout root with an AppCompatTextView supplied by the caller.
 * The layout is returned as the root view, and no lookup or null check is done.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {

    public final RelativeLayout root;
    public final AppCompatTextView textView;

    public TextLayoutBinding(RelativeLayout root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
