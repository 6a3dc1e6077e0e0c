/*
 * Persists a single boolean flag under REQUESTED in a private preferences file named after this
 * class, with a process-wide static cache so reads after the first skip the preferences lookup.
 */
package com.ru.notifications.vk.ownsecurity;

import android.content.Context;
import android.content.SharedPreferences;

public class AutostartCheckerData {

  public static final String REQUESTED = "REQUESTED";

  private static final String PREFS_FILENAME = AutostartCheckerData.class.getSimpleName();

  private static Boolean requested;

  private final SharedPreferences prefs;

  private AutostartCheckerData(Context context) {
    prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
  }

  public static AutostartCheckerData create(Context context) {
    return new AutostartCheckerData(context);
  }

  public boolean isRequested() {
    if (requested == null) requested = prefs.getBoolean(REQUESTED, false);
    return requested;
  }

  public void setRequested(boolean requested) {
    // Writes only when the cache is empty or the value changes; calling setRequested(true) twice
    // gives one synchronous commit.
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
