/*
 * Supplies a LoadingWheel for the activity field being initialised and dismisses it on release, so
 * a wheel that is still showing is closed when the scheme is released.
 */
package com.ru.notifications.vk.scheme;

import android.app.Activity;

import by.soldeto.schemeinjector.InjectionScheme;

import com.ru.notifications.vk.helper.LoadingWheel;

import java.lang.reflect.Field;

public class LoadingWheelScheme extends InjectionScheme {

  private LoadingWheel loadingWheel;

  @Override
  public Object onInitializeField(Activity activity, Field field, Object... args) {
    loadingWheel = LoadingWheel.create(activity);
    return loadingWheel;
  }

  @Override
  public void onRelease(Object... objects) {
    if (loadingWheel != null) {
      loadingWheel.dismiss();
      loadingWheel = null;
    }
  }

}
