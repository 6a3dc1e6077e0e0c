/*
 * Binds the views of a FragmentFreeCookies to its fields and wires the action view's click to its
 * action method; unbind reverses this and may run only once per binding.
 */
package com.ru.notifications.vk.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.ru.notifications.vk.R;

public class FragmentFreeCookies_ViewBinding implements Unbinder {
  private FragmentFreeCookies target;

  /**
   * Kept apart from the target so unbind can still detach the click listener after the target's
   * fields are cleared.
   */
  private View actionView;

  public FragmentFreeCookies_ViewBinding(final FragmentFreeCookies target, View source) {
    this.target = target;

    // Each findRequiredView lookup throws if the id is absent from the source hierarchy, and the
    // quoted description names the field in that error message.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.actionContainer = Utils.findRequiredView(source, R.id.actionContainer, "field 'actionContainer'");
    target.adViewTop = Utils.findRequiredViewAsType(source, R.id.adViewTop, "field 'adViewTop'", AdView.class);
    target.adViewBottom = Utils.findRequiredViewAsType(source, R.id.adViewBottom, "field 'adViewBottom'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'action'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", AppCompatTextView.class);
    actionView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action();
      }
    });
    target.appBrainContainer = Utils.findRequiredViewAsType(source, R.id.appBrainContainer, "field 'appBrainContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentFreeCookies target = this.target;
    // A second call finds target null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.actionContainer = null;
    target.adViewTop = null;
    target.adViewBottom = null;
    target.action = null;
    target.appBrainContainer = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
