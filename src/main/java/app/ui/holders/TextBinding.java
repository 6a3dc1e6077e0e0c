/*
 * View binding pairing a RelativeLayout root with a title text view; getRoot returns that root.
 */
package app.ui.holders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {

    public final RelativeLayout root;
    public final AppCompatTextView title;

    public TextBinding(RelativeLayout root, AppCompatTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
