/*
 * Gives typed access to the views of the fragment_history layout. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id, one after another, and builds
 * the binding only when all eight are found. Otherwise it throws a NullPointerException naming the
 * first missing id. Callers then reach the views through the fields instead of searching the tree
 * again, and getRoot returns the layout's root.
 */
package app.history.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.base.view.StickyHeaderFrameLayout;
import com.ru.notifications.vk.feature.history.R;

/**
 * View binding of fragment_history, the list screen shared by the action, friend and group
 * histories.
 */
public final class HistoryBinding implements ViewBinding {
   /**
    * Exposed only through getRoot. bind casts the given view to RelativeLayout, so the layout's
    * root must be one or binding fails with a ClassCastException.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final AppBarLayout appbar;
   @NonNull
   public final FrameLayout expired;
   @NonNull
   public final StickyHeaderFrameLayout header;
   @NonNull
   public final FrameLayout loadingView;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final FrameLayout stub;
   @NonNull
   public final SwipeRefreshLayout swipeRefreshLayout;
   @NonNull
   public final Toolbar toolbar;

   /**
    * Private: instances come only from bind, which passes each view only after checking that it is
    * not null.
    */
   private HistoryBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
         @NonNull FrameLayout expired, @NonNull StickyHeaderFrameLayout header,
         @NonNull FrameLayout loadingView, @NonNull RecyclerView recyclerView,
         @NonNull FrameLayout stub, @NonNull SwipeRefreshLayout swipeRefreshLayout,
         @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.appbar = appbar;
      this.expired = expired;
      this.header = header;
      this.loadingView = loadingView;
      this.recyclerView = recyclerView;
      this.stub = stub;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false returns the layout's own root rather than the parent,
      // and bind needs that root; attaching is then done by hand.
      View root = inflater.inflate(R.layout.fragment_history, parent, false);
      // A null parent with attachToParent true fails here with a NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static HistoryBinding bind(@NonNull View rootView) {
      // id always holds the id currently being looked up. When a lookup returns null, control
      // falls through to the end with that id still set, so the message names it. For example, a
      // layout without loading_view reports loading_view, not any later id.
      int id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar != null) {
         id = R.id.expired;
         FrameLayout expired = ViewBindings.findChildViewById(rootView, id);
         if (expired != null) {
            id = R.id.header;
            StickyHeaderFrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
               id = R.id.loading_view;
               FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
               if (loadingView != null) {
                  id = R.id.recycler_view;
                  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                  if (recyclerView != null) {
                     id = R.id.stub;
                     FrameLayout stub = ViewBindings.findChildViewById(rootView, id);
                     if (stub != null) {
                        id = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefreshLayout != null) {
                           id = R.id.toolbar;
                           Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                           if (toolbar != null) {
                              return new HistoryBinding((RelativeLayout) rootView, appbar, expired,
                                    header, loadingView, recyclerView, stub, swipeRefreshLayout, toolbar);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName gives the id's full resource name (package, type and entry), which points
      // to the view missing from the layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
