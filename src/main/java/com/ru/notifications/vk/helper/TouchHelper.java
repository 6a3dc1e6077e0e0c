/*
 * Blocks touches on a view by installing itself as the view's touch listener, where onTouch
 * consumes every event by returning true; enableTouch removes the listener again.
 */
package com.ru.notifications.vk.helper;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class TouchHelper implements View.OnTouchListener {


  /**
   * Held weakly, so once the view is collected get returns null and the resulting exception in
   * either method is swallowed.
   */
  private WeakReference<View> view;

  private boolean touchEnabled = true;


  public TouchHelper(View view) {
    this.view = new WeakReference<>(view);
  }


  public void disableTouch() {
    if (touchEnabled) {
      try {
        touchEnabled = false;
        view.get().setOnTouchListener(this);
      } catch (Exception ignored) {

      }
    }
  }

  public void enableTouch() {
    try {
      touchEnabled = true;
      view.get().setOnTouchListener(null);
    } catch (Exception ignored) {
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
