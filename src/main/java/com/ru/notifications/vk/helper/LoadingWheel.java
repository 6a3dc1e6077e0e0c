/*
 * Wraps a non-cancelable, title-less Android Dialog that shows the loading layout over a
 * transparent window background; callers get one through create, call show and hide while work
 * runs, and call dismiss when done.
 */
package com.ru.notifications.vk.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import by.soldeto.lib.helper.layout.Inflater;

import com.ru.notifications.vk.R;

public class LoadingWheel {

  private final Dialog dialog;

  private LoadingWheel(Context context, String title) {
    View view = Inflater.inflate(context, R.layout.loading);
    dialog = new Dialog(context);
    dialog.setCancelable(false);
    // Window features must be requested before setContentView, because Android rejects feature
    // requests once content has been set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (title != null) dialog.setTitle(title);
    dialog.setContentView(view);
    dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public static LoadingWheel create(Context context, String title) {
    return new LoadingWheel(context, title);
  }

  public static LoadingWheel create(Context context) {
    return new LoadingWheel(context, null);
  }


  public void show() {
    if (dialog != null) dialog.show();
  }

  public void hide() {
    if (dialog != null) dialog.hide();
  }

  public void dismiss() {
    if (dialog != null) dialog.dismiss();
  }

}
