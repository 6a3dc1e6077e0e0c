/*
 * View binding that holds a coordinator layout, two frame layouts and a RecyclerView, all passed
 * in by the caller. It does no view lookup itself and reports the coordinator as its root view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {

    public final CoordinatorLayout coordinator;
    public final FrameLayout headerContainer;
    public final FrameLayout footerContainer;
    public final RecyclerView recycler;

    /**
     * Stores the four views exactly as given and checks none of them for null.
     */
    public ListScreenBinding(CoordinatorLayout coordinator, FrameLayout headerContainer, FrameLayout footerContainer, RecyclerView recycler) {
        this.coordinator = coordinator;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return coordinator;
    }
}
