/*
 * Binds an ItemSwitchViewHolder's views in ButterKnife's generated style. The constructor finds
 * title and switchCompat in the source view, and findRequired calls throw if an id is missing. It
 * wires clickableView to onClick through a debouncing listener. unbind clears the fields and the
 * click listener, and throws IllegalStateException if it is called a second time.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class SettingsAdapter$ItemSwitchViewHolder_ViewBinding implements Unbinder {
  private SettingsAdapter.ItemSwitchViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090056;

  public SettingsAdapter$ItemSwitchViewHolder_ViewBinding(
      final SettingsAdapter.ItemSwitchViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'onClick'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsAdapter.ItemSwitchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.switchCompat = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
