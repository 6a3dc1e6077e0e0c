/*
 * Relays an integer request to refresh the general logs. sendUpdateRequest sends the number under
 * this class's TAG, and the Shout built in onInitializeField forwards each number it receives to
 * the listener from createSchemeParams.
 */
package com.ru.notifications.vk.scheme;

import android.app.Activity;
import android.content.Context;

import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.InjectionScheme;
import by.soldeto.schemeinjector.holder.SchemeParams;

import java.lang.reflect.Field;

public class UpdateLogsScheme extends InjectionScheme<Shout> {

  public static final String TAG = UpdateLogsScheme.class.getSimpleName();

  private OnRequestUpdateListener onRequestUpdateListener;

  private Shout shout;

  /**
   * The count is passed through unchanged and reaches onRequestUpdateLogs as its number.
   */
  public static void sendUpdateRequest(Context context, int friendsCount) {
    Shout.sendInteger(context, TAG, friendsCount);
  }

  public static SchemeParams createSchemeParams(OnRequestUpdateListener onRequestUpdateListener) {
    return SchemeParams.create(onRequestUpdateListener);
  }

  @Override
  public Shout onInitializeField(Activity activity, Field field, Object... args) {

    // Reads the listener that createSchemeParams packed as args[0]; any other type makes this cast
    // throw.
    onRequestUpdateListener = (OnRequestUpdateListener) args[0];

    shout = Shout.create(activity, TAG, new ShoutListener() {

      @Override
      public void onReceiveInteger(int number) {
        if (onRequestUpdateListener != null) onRequestUpdateListener.onRequestUpdateLogs(number);
      }
    });

    return shout;
  }

  @Override
  public void onRelease(Object... objects) {
    if (shout != null) {
      shout.release();
      shout = null;
    }
    // Dropping the listener after release means the scheme keeps no reference to the caller.
    onRequestUpdateListener = null;
  }

  public interface OnRequestUpdateListener {
    void onRequestUpdateLogs(int number);
  }

}
