package com.ru.notifications.vk.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

/**
 * ButterKnife binding for four required views of FragmentTargets. A missing id makes the
 * constructor throw.
 */
public class FragmentTargets_ViewBinding implements Unbinder {
  private FragmentTargets target;

  public FragmentTargets_ViewBinding(FragmentTargets target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stub = Utils.findRequiredView(source, R.id.stub, "field 'stub'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTargets target = this.target;
    // A second unbind throws. Afterwards the fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stub = null;
    target.loading = null;
    target.swipeRefreshLayout = null;
  }
}
