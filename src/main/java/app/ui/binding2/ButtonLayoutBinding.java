/*
 * Binds a layout whose root is a RelativeLayout and which contains a button with id R.id.button.
 * The button is looked up at any depth below the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.util.CoreUtils;
import com.ru.notifications.vk.feature.userauthorization.R;
import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {

    public final RelativeLayout root;
    public final AppCompatButton button;

    public ButtonLayoutBinding(RelativeLayout root, AppCompatButton button) {
        this.root = root;
        this.button = button;
    }

    public static ButtonLayoutBinding bind(View rootView) {

        int id = R.id.button;
        AppCompatButton button = (AppCompatButton) CoreUtils.findViewByIdRecursive(id, rootView);

        // A missing button fails fast with a NullPointerException that names the resource, rather
        // than producing a binding that holds null.
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout view = (RelativeLayout) rootView;

        return new ButtonLayoutBinding(view, button);
    }

    @Override
    public View getRoot() {
        return root;
    }

}
