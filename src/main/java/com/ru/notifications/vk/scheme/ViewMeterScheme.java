/*
 * Attaches a ViewMeter measurement to a view given in the scheme params and detaches it on
 * release. onInitializeField reads the view and callback in the order createSchemeParams packs
 * them. It starts ViewMeter.measure and keeps the global-layout listener it returns, which also
 * becomes the injected field value. onRelease removes that listener from the view's tree observer
 * and clears both references.
 */
package com.ru.notifications.vk.scheme;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import by.soldeto.lib.helper.ViewMeter;
import by.soldeto.schemeinjector.InjectionScheme;
import by.soldeto.schemeinjector.holder.SchemeParams;

import java.lang.reflect.Field;

public class ViewMeterScheme
        extends InjectionScheme{

    @SuppressWarnings("deprecation")
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private View view;

    public static SchemeParams createSchemeParams(View view, ViewMeter.ViewMeterListener viewMeterListener){
        return SchemeParams.create(view, viewMeterListener);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Object onInitializeField(Activity activity, Field field, Object... args) {
        // args[0] must be the View and args[1] the ViewMeterListener, matching the order in
        // createSchemeParams.
        this.view = (View)args[0];
        onGlobalLayoutListener = ViewMeter.measure(view, false, false,(ViewMeter.ViewMeterListener) args[1]);

        return onGlobalLayoutListener;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRelease(Object... args) {
        if(view != null){
            if(onGlobalLayoutListener != null){
                // The observer is fetched fresh here rather than kept, since a stored observer
                // might no longer belong to the view.
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if(viewTreeObserver != null)
                    viewTreeObserver.removeGlobalOnLayoutListener(onGlobalLayoutListener);
                onGlobalLayoutListener = null;
            }
            view = null;
        }
    }
}
