/*
 * Generic Shout holder: getSchemeParams packs an action and a listener, which onInitializeField
 * reads back as args[0] and args[1], so the two must stay in that order.
 */
package com.ru.notifications.vk.scheme;

import android.app.Activity;

import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.InjectionScheme;
import by.soldeto.schemeinjector.holder.SchemeParams;

import java.lang.reflect.Field;

public class ShoutScheme extends InjectionScheme {

  private Shout shout;

  public static SchemeParams getSchemeParams(String action, ShoutListener shoutListener) {
    return SchemeParams.create(action, shoutListener);
  }

  @Override
  public Object onInitializeField(Activity activity, Field field, Object... args) {
    shout = Shout.create(activity, (String) args[0], (ShoutListener) args[1]);
    return shout;
  }

  /**
   * Requires an initialised scheme; before onInitializeField or after onRelease, shout is null and
   * this throws NullPointerException.
   */
  public String getUniqueId() {
    return shout.getUniqueId();
  }

  @Override
  public void onRelease(Object... objects) {
    if (shout != null) {
      shout.release();
      shout = null;
    }
  }

}
