package com.ru.notifications.vk.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.R;

/**
 * ButterKnife binding for seven views of FragmentTarget. All are required, so the layout must
 * contain each id or construction throws.
 */
public class FragmentTarget_ViewBinding implements Unbinder {
  private FragmentTarget target;

  public FragmentTarget_ViewBinding(FragmentTarget target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // abShadow, stub, loading and headerContainer are bound as plain View, with no cast.
    target.abShadow = Utils.findRequiredView(source, R.id.abShadow, "field 'abShadow'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stub = Utils.findRequiredView(source, R.id.stub, "field 'stub'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.headerContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'headerContainer'");
  }

  @Override
  public void unbind() {
    FragmentTarget target = this.target;
    // Unbinding twice throws. Afterwards the fragment holds none of these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.abShadow = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.stub = null;
    target.loading = null;
    target.headerContainer = null;
  }
}
