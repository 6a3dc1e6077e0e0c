/*
 * Stores the date text view of a date-row holder when the binding is created and clears it in
 * unbind; a second unbind throws because target is already null.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class BalanceLogsAdapter$BalanceLogsHeaderViewHolder_ViewBinding implements Unbinder {
  private BalanceLogsAdapter.BalanceLogsHeaderViewHolder target;

  public BalanceLogsAdapter$BalanceLogsHeaderViewHolder_ViewBinding(
      BalanceLogsAdapter.BalanceLogsHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the date-row layout has no view with this id.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceLogsAdapter.BalanceLogsHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
