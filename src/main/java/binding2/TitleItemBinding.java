/*
 * View binding for a title row. bind wraps an inflated RelativeLayout and looks up its title text
 * view by resource id.
 */
package binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ru.notifications.vk.base.R;

import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
    public final RelativeLayout content;
    public final RelativeLayout root;
    public final AppCompatTextView titleView;

    public static TitleItemBinding bind(View view) {
        // The given view must itself be a RelativeLayout, or the cast throws ClassCastException.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int titleId = R.id.title;
        AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, titleId);
        if (titleView == null) {
            // The message names the missing view by its resource name, which makes a layout
            // lacking R.id.title easy to identify.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(titleId)));
        } else {
            // The same RelativeLayout is passed as both root and content, so the two fields refer
            // to one view.
            return new TitleItemBinding(relativeLayout, relativeLayout, titleView);
        }
    }

    public TitleItemBinding(RelativeLayout root, RelativeLayout content, AppCompatTextView titleView) {
        this.root = root;
        this.content = content;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
