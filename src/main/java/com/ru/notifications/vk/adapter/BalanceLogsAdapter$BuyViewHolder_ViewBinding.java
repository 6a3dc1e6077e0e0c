/*
 * Wires the clickable view of the buy row so that a tap calls the holder's clickableView method.
 * The view is kept so that unbind can detach the listener and drop both references.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class BalanceLogsAdapter$BuyViewHolder_ViewBinding implements Unbinder {
  private BalanceLogsAdapter.BuyViewHolder target;

  private View clickableView;

  public BalanceLogsAdapter$BuyViewHolder_ViewBinding(final BalanceLogsAdapter.BuyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'clickableView'");
    clickableView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap calls clickableView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickableView();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
