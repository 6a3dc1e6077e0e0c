/*
 * View binding for a header: a RelativeLayout root, an inner RelativeLayout content and a title
 * text view. getRoot returns the root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {

    public final RelativeLayout root;
    public final RelativeLayout content;
    public final AppCompatTextView title;

    public HeaderBinding(RelativeLayout root, RelativeLayout content, AppCompatTextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
