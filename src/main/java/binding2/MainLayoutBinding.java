/*
 * View binding for the main layout, holding the root frame, the bottom navigation bar, a separator
 * view and the content container.
 */
package binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutBinding implements ViewBinding {
    public final FrameLayout container;
    public final FrameLayout root;
    public final BottomNavigationView bottomNavigation;
    public final View separator;

    /**
     * The parameter order differs from the field order, so callers must pass the root first and
     * the container last.
     */
    public MainLayoutBinding(FrameLayout root, BottomNavigationView bottomNavigation, View separator, FrameLayout container) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.separator = separator;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        // Returns the root frame, not the inner container.
        return root;
    }
}
