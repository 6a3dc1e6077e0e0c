/*
 * Shows short or long toasts for a stored Context and keeps only the latest one: every show call
 * cancels the previous toast first, so rapid calls replace each other instead of queueing.
 */
package com.ru.notifications.vk.helper;

import android.content.Context;
import android.widget.Toast;

public class Toaster {


  private final Context context;

  /**
   * Holds the last toast shown; it is null until the first show call and is still set after
   * cancel.
   */
  private Toast toast;

  private Toaster(Context context) {
    this.context = context;
  }

  public static Toaster create(Context context) {
    return new Toaster(context);
  }


  public void showToast(String text) {
    cancel();
    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
    toast.show();
  }

  public void showToast(int id) {
    showToast(context.getString(id));
  }

  public void showToastLong(int id) {
    showToastLong(context.getString(id));
  }

  public void cancel() {
    if (toast != null) {
      toast.cancel();
    }
  }

  public void showToastLong(String text) {
    cancel();
    toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
    toast.show();
  }


}
