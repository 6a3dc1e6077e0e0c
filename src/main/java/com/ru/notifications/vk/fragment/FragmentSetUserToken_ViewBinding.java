/*
 * Binds FragmentSetUserToken's scroll view, WebView and loading view from its inflated layout,
 * checking the first two against their expected classes, and clears the same three fields in
 * unbind. unbind throws if called a second time, since the first call nulls target.
 */
package com.ru.notifications.vk.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class FragmentSetUserToken_ViewBinding implements Unbinder {
  private FragmentSetUserToken target;

  public FragmentSetUserToken_ViewBinding(FragmentSetUserToken target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", WebView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    FragmentSetUserToken target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.text = null;
    target.loading = null;
  }
}
