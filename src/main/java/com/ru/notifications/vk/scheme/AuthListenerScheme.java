/*
 * Delivers the outcome of a VK sign-in to the auth fragment on screen. sendComplete and sendError
 * broadcast a bundle through Shout under TAG, and the listener created in onInitializeField for
 * the same TAG routes it to FragmentAuthSdk. onRelease releases that Shout and drops the
 * reference.
 */
package com.ru.notifications.vk.scheme;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.InjectionScheme;

import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.fragment.FragmentAuthSdk;
import com.vk.sdk.VKAccessToken;

import java.lang.reflect.Field;

public class AuthListenerScheme extends InjectionScheme<Shout> {

  public static final String TAG = AuthListenerScheme.class.getSimpleName();

  private static final String ERROR_MESSAGE = "ERROR_MESSAGE";
  public static final String RESULT = "RESULT";
  private static final int ERROR = 0;
  private static final int COMPLETE = 1;

  private Shout shout;

  public static void sendComplete(Context context) {
    Bundle bundle = new Bundle();
    bundle.putInt(RESULT, COMPLETE);
    Shout.sendBundle(context, TAG, bundle);
  }

  public static void sendError(Context context) {
    Bundle bundle = new Bundle();
    bundle.putInt(RESULT, ERROR);
    Shout.sendBundle(context, TAG, bundle);
  }

  @Override
  public Shout onInitializeField(final Activity activity, Field field, Object... args) {

    shout = Shout.create(activity, TAG, new ShoutListener() {

      @Override
      public void onReceiveBundle(Bundle bundle) {

        // Assumes the hosting activity is a MainActivity; the result is dropped when the selected
        // fragment is not a FragmentAuthSdk.
        BaseFragment currentFragment = ((MainActivity) activity).getSelectedFragment();

        if (currentFragment != null && currentFragment instanceof FragmentAuthSdk) {

          FragmentAuthSdk fragmentAuthSdk = (FragmentAuthSdk) currentFragment;

          // getInt yields 0 when RESULT is missing, which equals ERROR, so such a bundle takes the
          // error path.
          switch (bundle.getInt(RESULT)) {
            case COMPLETE:
              fragmentAuthSdk.onAccessTokenReady(VKAccessToken.currentToken().accessToken);
              break;
            case ERROR:
              // sendError puts no ERROR_MESSAGE in its bundle, so getString returns null here for
              // bundles sent by it.
              fragmentAuthSdk.onAuthError(bundle.getString(ERROR_MESSAGE));
              break;
            default:
              break;
          }

        }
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
  }

}
