/*
 * View binding that holds a CoordinatorLayout root, two FrameLayout containers and a RecyclerView,
 * all passed in through the constructor. getRoot returns the CoordinatorLayout for the caller to
 * attach, and the child views are reached through the fields.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorLayoutBinding implements ViewBinding {
   public final CoordinatorLayout root;
   public final FrameLayout topContainer;
   public final FrameLayout bottomContainer;
   public final RecyclerView recyclerView;

   public CoordinatorLayoutBinding(CoordinatorLayout root, FrameLayout topContainer, FrameLayout bottomContainer, RecyclerView recyclerView) {
      this.root = root;
      this.topContainer = topContainer;
      this.bottomContainer = bottomContainer;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
