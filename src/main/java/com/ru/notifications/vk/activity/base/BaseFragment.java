/*
 * Base for the app's navigation fragments. onCreateView inflates the layout from onInflateLayout,
 * calls disableTouch, hides the keyboard, optionally binds views and runs the injectors, then
 * hands the view to onViewInflated. It tracks pause state and looks up its own index in the
 * hosting BaseActivity's weak-referenced fragment list to tell whether it is selected.
 * onDestroyView releases what onCreateView set up, and the NavigationListener callbacks are empty
 * defaults for subclasses.
 */
package com.ru.notifications.vk.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.soldeto.lib.helper.input.Keyboard;
import by.soldeto.schemeinjector.SchemeInjector;

import com.fondesa.lyra.Lyra;
import com.ru.notifications.vk.helper.TouchHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import ru.soldeto.servicetask.ServiceTaskInjector;

public abstract class BaseFragment extends Fragment implements NavigationListener {

    /**
     * True between onPause and the next onResume or onCreateView.
     */
    private boolean isFragmentOnPause;
    private final boolean useButterKnifeBinder;
    private final boolean useServiceTaskInjector;
    private final boolean useSchemeInjector;
    private Unbinder unbinder;
    private SchemeInjector schemeInjector;
    private ServiceTaskInjector serviceTaskInjector;
    private TouchHelper touchHelper;
    private View view;

    /**
     * Each flag enables one setup step in onCreateView; the no-argument constructor enables all
     * three.
     */
    public BaseFragment(boolean useButterKnifeBinder, boolean useServiceTaskInjector, boolean useSchemeInjector) {
        this.useButterKnifeBinder = useButterKnifeBinder;
        this.useServiceTaskInjector = useServiceTaskInjector;
        this.useSchemeInjector = useSchemeInjector;
    }

    public BaseFragment() {
        this.useButterKnifeBinder = true;
        this.useServiceTaskInjector = true;
        this.useSchemeInjector = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isFragmentOnPause = false;
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view.
        view = inflater.inflate(onInflateLayout(), container, false);

        touchHelper = new TouchHelper(view);
        touchHelper.disableTouch();

        Keyboard.hide(getActivity());

        if (useButterKnifeBinder) {
            unbinder = ButterKnife.bind(this, view);
        }
        if (useServiceTaskInjector) {
            serviceTaskInjector = ServiceTaskInjector
                    .getInstance(getActivity().getApplication(), this)
                    .inject();
        }
        if (useSchemeInjector) {
            schemeInjector = SchemeInjector
                    .getInstance(getActivity(), this)
                    .inject();
        }

        // Runs last, so subclasses see bound views and injected members.
        onViewInflated(view, savedInstanceState);

        return view;
    }

    public boolean isFragmentVisible(BaseActivity activity, BaseFragment fragment) {
        Integer fragmentPosition = getFragmentPosition(activity, fragment);

        return fragmentPosition == null ? false : fragmentPosition == getFragmentPosition(activity, fragment) && !isFragmentOnPause();
    }

    /**
     * False when this fragment is not in the activity's list or no fragment is selected; otherwise
     * the indexes are compared, e.g. list index 2 with selected position 2 gives true.
     */
    public boolean isFragmentSelected(BaseActivity activity, BaseFragment fragment) {
        Integer fragmentPosition = getFragmentPosition(activity, fragment);

        if(fragmentPosition == null){
            return false;
        }

        return activity.getSelectedFragmentPosition() != null && activity.getSelectedFragmentPosition() == fragmentPosition;
    }

    /**
     * Matches by toString rather than identity, skipping entries whose weak reference is null or
     * cleared; returns the first matching index, or null when none matches or the activity is
     * null.
     */
    private Integer getFragmentPosition(BaseActivity activity, BaseFragment fragment) {
        Integer result = null;

        if (activity != null) {
            List<WeakReference<BaseFragment>> fragments = activity.getFragments();
            BaseFragment baseFragment;

            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) == null || fragments.get(i).get() == null) {
                    continue;
                }

                baseFragment = fragments.get(i).get();

                if (fragment.toString().equals(baseFragment.toString())) {
                    result = i;
                    break;
                }
            }
        }

        return result;
    }

    public abstract int onInflateLayout();

    public abstract void onViewInflated(View view, Bundle savedInstanceState);

    public boolean isFragmentOnPause() {
        return isFragmentOnPause;
    }

    @Override
    public void onPause() {
        super.onPause();

        isFragmentOnPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        isFragmentOnPause = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lyra writes the fragment's state into the same bundle after the superclass has written
        // its own.
        Lyra.instance().saveState(this, outState);
    }

    @Override
    public void onDestroyView() {
        // Releases in reverse order of setup and nulls each field, so the next onCreateView
        // creates new instances.
        if (touchHelper != null) {
            touchHelper.enableTouch();
            touchHelper = null;
        }
        if (schemeInjector != null) {
            schemeInjector.release();
            schemeInjector = null;
        }
        if (serviceTaskInjector != null) {
            serviceTaskInjector.release();
            serviceTaskInjector = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    @Override
    public void onFragmentShow(Activity activity) {

    }

    @Override
    public void onFragmentHide() {

    }

    @Override
    public void onFragmentShowFromBackStack(Activity activity) {

    }
}
