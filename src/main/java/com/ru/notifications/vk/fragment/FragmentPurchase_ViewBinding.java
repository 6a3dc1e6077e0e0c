/*
 * Connects a FragmentPurchase to its inflated layout. The constructor looks up three views and
 * stores them in the fragment's fields. It then finds five clickable views, keeps each one here,
 * and attaches a listener that calls the matching fragment method. unbind reverses both steps,
 * nulling the fragment's fields and detaching every listener, and it may run only once per
 * binding.
 */
package com.ru.notifications.vk.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class FragmentPurchase_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private FragmentPurchase target;

  /**
   * Each of the five view fields is held only so that unbind can remove its click listener.
   */
  private View cookiesPack4View;

  private View cookiesPack3View;

  private View cookiesPack2View;

  private View cookiesPack1View;

  private View hideAdView;

  public FragmentPurchase_ViewBinding(final FragmentPurchase target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a missing view stops binding at once instead of leaving a null field behind.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.hideAdContainer = Utils.findRequiredView(source, R.id.hideAdContainer, "field 'hideAdContainer'");
    view = Utils.findRequiredView(source, R.id.cookiesPack4, "method 'cookiesPack4'");
    cookiesPack4View = view;
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cookiesPack4();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookiesPack3, "method 'cookiesPack3'");
    cookiesPack3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cookiesPack3();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookiesPack2, "method 'cookiesPack2'");
    cookiesPack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cookiesPack2();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookiesPack1, "method 'cookiesPack1'");
    cookiesPack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cookiesPack1();
      }
    });
    view = Utils.findRequiredView(source, R.id.hideAd, "method 'hideAd'");
    hideAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideAd();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPurchase target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.loading = null;
    target.hideAdContainer = null;

    // Each listener is removed before its view is dropped, so the views no longer hold anonymous
    // listeners that capture the fragment.
    cookiesPack4View.setOnClickListener(null);
    cookiesPack4View = null;
    cookiesPack3View.setOnClickListener(null);
    cookiesPack3View = null;
    cookiesPack2View.setOnClickListener(null);
    cookiesPack2View = null;
    cookiesPack1View.setOnClickListener(null);
    cookiesPack1View = null;
    hideAdView.setOnClickListener(null);
    hideAdView = null;
  }
}
