/*
 * Java view binding for the targets filter layout. inflate builds the view tree from
 * fragment_targets_history_filter, and bind then finds the action button, the list, the
 * pull-to-refresh layout and the toolbar by id. The fields are final and set once in the private
 * constructor, so a binding can only come from bind, which throws when any of the four views is
 * missing.
 */
package com.ru.notifications.vk.feature.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ru.notifications.vk.feature.veldanix.R;

/**
 * View binding of fragment_targets_history_filter, the targets filter screen.
 */
public final class FragmentVeldaNixBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final MaterialButton actionButton;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SwipeRefreshLayout swipeRefreshLayout;
   @NonNull
   public final Toolbar toolbar;

   private FragmentVeldaNixBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton actionButton,
         @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
         @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.recyclerView = recyclerView;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentVeldaNixBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed only for layout params, and the attach happens on the next lines.
      // attachToParent true with a null parent therefore throws there.
      View root = inflater.inflate(R.layout.fragment_targets_history_filter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentVeldaNixBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so after a failed lookup it still names the missing
      // view for the exception message.
      int id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
         id = R.id.recycler_view;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView != null) {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
               id = R.id.toolbar;
               Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
               if (toolbar != null) {
                  // The cast assumes the layout's root is a RelativeLayout; any other root type
                  // makes it throw ClassCastException.
                  return new FragmentVeldaNixBinding((RelativeLayout) rootView, actionButton,
                        recyclerView, swipeRefreshLayout, toolbar);
               }
            }
         }
      }
      // This is reached only after the first missing view. getResourceName turns the id into its
      // package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
