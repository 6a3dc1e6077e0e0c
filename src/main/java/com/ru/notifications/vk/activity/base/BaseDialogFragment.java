/*
 * Base dialog fragment that, once its view exists, hides the keyboard, optionally binds
 * ButterKnife views and runs the service-task and scheme injectors, then calls disableTouch
 * through a TouchHelper on the view. onDestroyView undoes each of these steps in reverse and nulls
 * the fields, so a recreated view starts from a clean state. Three constructor flags choose which
 * optional steps run.
 */
package com.ru.notifications.vk.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.soldeto.lib.helper.input.Keyboard;
import by.soldeto.schemeinjector.SchemeInjector;

import com.ru.notifications.vk.helper.TouchHelper;

import ru.soldeto.servicetask.ServiceTaskInjector;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    private final boolean useButterKnifeBinder;
    private final boolean useServiceTaskInjector;
    private final boolean useSchemeInjector;

    private Unbinder unbinder;
    private SchemeInjector schemeInjector;
    private ServiceTaskInjector serviceTaskInjector;
    private TouchHelper touchHelper;

    private View view;

    /**
     * Each flag turns one setup step on or off; the no-argument constructor enables all three.
     */
    public BaseDialogFragment(boolean useButterKnifeBinder, boolean useServiceTaskInjector, boolean useSchemeInjector) {
        this.useButterKnifeBinder = useButterKnifeBinder;
        this.useServiceTaskInjector = useServiceTaskInjector;
        this.useSchemeInjector = useSchemeInjector;
    }

    public BaseDialogFragment() {
        this.useButterKnifeBinder = true;
        this.useServiceTaskInjector = true;
        this.useSchemeInjector = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the view made by the dialog superclass; it may be null when the dialog has no
        // content view.
        view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Keyboard.hide(getActivity());

        if(useButterKnifeBinder) {
            unbinder = ButterKnife.bind(this, view);
        }
        if(useServiceTaskInjector) {
            // getActivity is non-null here, since the view is only created while the fragment is
            // attached.
            serviceTaskInjector = ServiceTaskInjector
                    .getInstance(getActivity().getApplication(), this)
                    .inject();
        }
        if(useSchemeInjector) {
            schemeInjector = SchemeInjector
                    .getInstance(getActivity(), this)
                    .inject();
        }

        touchHelper = new TouchHelper(view);
        touchHelper.disableTouch();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Touch is enabled again first, then the injectors and the binder are released in reverse
        // order of setup.
        if(touchHelper != null){
            touchHelper.enableTouch();
            touchHelper = null;
        }
        if(schemeInjector != null){
            schemeInjector.release();
            schemeInjector = null;
        }
        if(serviceTaskInjector != null){
            serviceTaskInjector.release();
            serviceTaskInjector = null;
        }
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroyView();
    }
}
