/*
 * Keeps one boolean flag the same way as AutostartCheckerData, but in its own preferences file
 * named after this class, so the shared key REQUESTED does not collide between the two.
 */
package com.ru.notifications.vk.ownsecurity;

import android.content.Context;
import android.content.SharedPreferences;

public class BattaryIgnoreOptimizationCheckerData {

  public static final String REQUESTED = "REQUESTED";

  private static final String PREFS_FILENAME = BattaryIgnoreOptimizationCheckerData.class.getSimpleName();

  /**
   * Static, so every instance shares one cached value; null means not yet loaded, and the first
   * isRequested reads it with false as the default.
   */
  private static Boolean requested;

  private final SharedPreferences prefs;

  private BattaryIgnoreOptimizationCheckerData(Context context) {
    prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
  }

  public static BattaryIgnoreOptimizationCheckerData create(Context context) {
    return new BattaryIgnoreOptimizationCheckerData(context);
  }

  public boolean isRequested() {
    if (requested == null) requested = prefs.getBoolean(REQUESTED, false);
    return requested;
  }

  public void setRequested(boolean requested) {
    if (this.requested == null || this.requested != requested) {

      this.requested = requested;

      final SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(REQUESTED, requested);
      editor.commit();

    }
  }

  public void clear() {
    setRequested(false);
  }

}
