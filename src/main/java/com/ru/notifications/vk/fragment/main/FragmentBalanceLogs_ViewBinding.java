/*
 * ButterKnife binding that looks up six views by resource id in the given root view and stores
 * them in FragmentBalanceLogs fields. The constructor does all the lookups at once. unbind later
 * sets those same fields to null so the fragment no longer refers to the views.
 */
package com.ru.notifications.vk.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.R;

public class FragmentBalanceLogs_ViewBinding implements Unbinder {
  private FragmentBalanceLogs target;

  public FragmentBalanceLogs_ViewBinding(FragmentBalanceLogs target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is absent, and the AsType variant also checks the
    // view's class. The quoted text names the field in that error.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.abShadow = Utils.findRequiredView(source, R.id.abShadow, "field 'abShadow'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.headerContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer'");
  }

  @Override
  public void unbind() {
    FragmentBalanceLogs target = this.target;
    // A second unbind fails because target was cleared by the first, so each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding stops holding the
    // fragment even if a later step fails.
    this.target = null;

    target.appbar = null;
    target.abShadow = null;
    target.recyclerView = null;
    target.loading = null;
    target.swipeRefreshLayout = null;
    target.headerContainer = null;
  }
}
