/*
 * ButterKnife binding that finds eight views in the given root view and stores them in
 * FragmentFriendsLogs fields. These include a stub view and its text view alongside the list,
 * refresh layout and loading views. unbind sets every one of those fields back to null and drops
 * the reference to the fragment, after which the binding cannot be used again.
 */
package com.ru.notifications.vk.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.R;

public class FragmentFriendsLogs_ViewBinding implements Unbinder {
  private FragmentFriendsLogs target;

  public FragmentFriendsLogs_ViewBinding(FragmentFriendsLogs target, View source) {
    this.target = target;

    // Lookups run in this order. A missing id or wrong view class throws at that step, leaving the
    // fields assigned before it set and the rest unset.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.abShadow = Utils.findRequiredView(source, R.id.abShadow, "field 'abShadow'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stub = Utils.findRequiredView(source, R.id.stub, "field 'stub'");
    target.stubTextView = Utils.findRequiredViewAsType(source, R.id.stubTextView, "field 'stubTextView'", TextView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.headerContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer'");
  }

  @Override
  public void unbind() {
    FragmentFriendsLogs target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A view added to the constructor needs a
    // matching line in this method.
    target.appbar = null;
    target.abShadow = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.stub = null;
    target.stubTextView = null;
    target.loading = null;
    target.headerContainer = null;
  }
}
