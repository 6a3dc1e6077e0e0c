/*
 * Base page for a ViewPager whose lifecycle PagesPagerAdapter drives. The adapter gets the page's
 * view from onCreateView and then hands it to onViewCreated. onViewCreated binds ButterKnife and
 * the two injectors to this page, as the constructor flags allow. onDestroy releases whatever was
 * set up and drops the view. The other callbacks are empty hooks for subclasses.
 */
package com.ru.notifications.vk.adapter.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.soldeto.schemeinjector.SchemeInjector;

import com.ru.notifications.vk.activity.base.BaseActivity;

import ru.soldeto.servicetask.ServiceTaskInjector;

public class Page implements ViewPagerPageInterface {

    private final BaseActivity activity;

    private final boolean useButterKnifeBinder;

    private final boolean useServiceTaskInjector;

    private ServiceTaskInjector serviceTaskInjector;

    private final boolean useSchemeInjector;

    private SchemeInjector schemeInjector;

    private View view;

    private Unbinder unbinder;

    public Page(BaseActivity activity, boolean useButterKnifeBinder, boolean useServiceTaskInjector, boolean useSchemeInjector) {
        this.activity = activity;
        this.useButterKnifeBinder = useButterKnifeBinder;
        this.useServiceTaskInjector = useServiceTaskInjector;
        this.useSchemeInjector = useSchemeInjector;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRequestUpdate() {

    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Returns null here, but instantiateItem adds the result straight to the container, so a
     * subclass must return a real view.
     */
    @Override
    public View onCreateView(Object additionalData) {
        return null;
    }

    @Override
    public void onViewCreated(View view){
        this.view = view;
        // Binding and injection wait until the view exists because ButterKnife binds against it.
        // The service injector receives the application, while the scheme injector receives the
        // activity itself.
        if(useButterKnifeBinder) {
            unbinder = ButterKnife.bind(this, view);
        }
        if(useServiceTaskInjector){
            serviceTaskInjector = ServiceTaskInjector.getInstance(activity.getApplication(), this).inject();
        }
        if(useSchemeInjector){
            schemeInjector = SchemeInjector.getInstance(activity, this).inject();
        }
    }

    @Override
    public void onDestroy() {
        // Each resource is released and then nulled, so a second call does nothing more than clear
        // the view. So does a call on a page whose view was never created.
        if(serviceTaskInjector != null) {
            serviceTaskInjector.release();
            serviceTaskInjector = null;
        }
        if(schemeInjector != null) {
            schemeInjector.release();
            schemeInjector = null;
        }

        if(unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        view = null;
    }
}
