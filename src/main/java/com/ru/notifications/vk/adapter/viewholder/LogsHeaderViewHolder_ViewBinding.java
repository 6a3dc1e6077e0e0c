/*
 * Binds the header's date TextView from its layout and nulls it on unbind. A missing or mistyped
 * date view fails at construction, and calling unbind twice throws IllegalStateException.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class LogsHeaderViewHolder_ViewBinding implements Unbinder {
  private LogsHeaderViewHolder target;

  public LogsHeaderViewHolder_ViewBinding(LogsHeaderViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    LogsHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
