/*
 * Binds the views of a FragmentTargetFriends and later releases them. The constructor looks up
 * each view by id in the source view and assigns it to the matching field, with the quoted field
 * name used in the error raised when an id is missing. unbind sets the same fields back to null.
 */
package com.ru.notifications.vk.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.R;

public class FragmentTargetFriends_ViewBinding implements Unbinder {
  private FragmentTargetFriends target;

  public FragmentTargetFriends_ViewBinding(FragmentTargetFriends target, View source) {
    this.target = target;

    // The view is cast to AppBarLayout. A missing view or a view of the wrong type fails here, at
    // bind time.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.abShadow = Utils.findRequiredView(source, R.id.abShadow, "field 'abShadow'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stub = Utils.findRequiredView(source, R.id.stub, "field 'stub'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.headerContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer'");
  }

  @Override
  public void unbind() {
    FragmentTargetFriends target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.abShadow = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.stub = null;
    target.loading = null;
    // Clearing every bound field drops the fragment's references to views that no longer exist.
    target.headerContainer = null;
  }
}
