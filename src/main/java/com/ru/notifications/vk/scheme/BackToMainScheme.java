/*
 * Returns the activity to its main screen whenever the TAG shout arrives. The injected OAuthData
 * decides whether the targets fragment or the sign-in fragment is swapped in, and the ad check
 * runs afterwards either way.
 */
package com.ru.notifications.vk.scheme;

import android.app.Activity;
import android.content.Context;

import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.InjectionScheme;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.base.BaseActivity;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.fragment.FragmentAuthSdk;
import com.ru.notifications.vk.fragment.main.FragmentTargets;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class BackToMainScheme extends InjectionScheme<Shout> {

    public static final String TAG = BackToMainScheme.class.getSimpleName();

    @Inject
    OAuthData oauthData;

    private Shout shout;

    public static void sendBackToMain(Context context) {
        Shout.sendShout(context, TAG);
    }

    @Override
    public Shout onInitializeField(final Activity activity, Field field, Object... args) {

        // Injection has to happen before the listener can fire, since onReceiveShout reads
        // oauthData.
        App.INSTANCE.getAppComponent().inject(this);

        shout = Shout.create(activity, TAG, new ShoutListener() {

            @Override
            public void onReceiveShout() {
                // Signed in leads to FragmentTargets, otherwise FragmentAuthSdk; the activity must
                // be both a BaseActivity and a MainActivity for these casts to succeed.
                if (oauthData.isSigned()) {
                    ((BaseActivity) activity).swapMainFragment(FragmentTargets.newInstance());
                } else {
                    if (oauthData.isSigned()) {
                        ((BaseActivity) activity).swapMainFragment(FragmentTargets.newInstance());
                    } else {
                        ((BaseActivity) activity).swapMainFragment(FragmentAuthSdk.newInstance());
                    }
                }

                ((MainActivity) activity).checkAd();
            }

        });

        return shout;
    }

    @Override
    public void onRelease(Object... objects) {
        // Nulling the field after release keeps a second onRelease call from releasing the same
        // Shout twice.
        if (shout != null) {
            shout.release();
            shout = null;
        }
    }

}
