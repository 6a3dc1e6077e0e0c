package com.ru.notifications.vk.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import by.soldeto.lib.helper.DrawableHelper;
import by.soldeto.lib.helper.input.Keyboard;
import by.soldeto.lib.helper.recyclerview.EdgeChanger;
import by.soldeto.schemeinjector.annotation.InjectScheme;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.PurchaseActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.adapter.NotificationsSettingsPagerAdapter;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetFriendsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.TargetSettingsApiServiceTask;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.db.models.target.TargetSettings;
import com.ru.notifications.vk.dialog.AskDialog;
import com.ru.notifications.vk.helper.LoadingWheel;
import com.ru.notifications.vk.scheme.LoadingWheelScheme;

import java.util.ArrayList;
import java.util.List;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;
import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;

/**
 * Settings screen for one target, taken from the MODEL argument. The notifications and logs pages
 * list actions, and on save every unchecked action is sent as disabled for that target.
 */
public class FragmentTargetSettings extends BaseFragment {

    public static final String TAG = FragmentTargetSettings.class.getSimpleName();
    private static final String MODEL = "MODEL";
    /**
     * Index of the bottom-bar item that is marked selected while this screen is shown.
     */
    private static final int POSITION = 0;
    private MenuItem saveMenuItem;
    @BindView(R.id.smartTabLayout) SmartTabLayout smartTabLayout;
    @BindView(R.id.pager) ViewPager pager;
    private MainActivity activity;
    private NotificationsSettingsPagerAdapter adapter;
    @InjectScheme(LoadingWheelScheme.class) LoadingWheel loadingWheel;
    /**
     * cancelOnRelease = false lets the save request outlive the view, so the callbacks null-check
     * fields that onDestroyView or onDetach may have cleared.
     */
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "TargetSettingsApiServiceTask")
    private InjectableServiceTaskInterface<TargetSettingsApiServiceTask, TargetSettingsApiServiceTask.Initialize, Object, Object, String, TargetSettings> targetSettingsApiInterface =
            new InjectableServiceTaskInterface<TargetSettingsApiServiceTask, TargetSettingsApiServiceTask.Initialize, Object, Object, String, TargetSettings>() {
                @Override
                public void onComplete(boolean success, TargetSettingsApiServiceTask.Initialize initialize, TargetSettings result) {
                    super.onComplete(success, initialize, result);
                    // A finished save closes the screen. The wheel is dismissed only in onError,
                    // where the screen stays open.
                    activity.back();
                }

                @Override
                public void onError(boolean success, TargetSettingsApiServiceTask.Initialize initialize, String error) {
                    super.onError(success, initialize, error);
                    if (loadingWheel != null) {
                        loadingWheel.dismiss();
                    }

                    if (activity != null) {
                        App.toast(error);
                    }
                }
            };
    private AskDialog askDialog;
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "EnableTargetApiServiceTask")
    private InjectableServiceTaskInterface<EnableTargetApiServiceTask, String, Object,
            Object, EnableTargetApiServiceTask.Error, TargetModel> enableTargetApiInterface = new InjectableServiceTaskInterface<EnableTargetApiServiceTask, String, Object, Object, EnableTargetApiServiceTask.Error, TargetModel>() {
        @Override
        public void onComplete(boolean success, String initialize, TargetModel model) {
            super.onComplete(success, initialize, model);
            // Results for any other target id are ignored, so a task started for a different
            // target does not touch this screen.
            if (TextUtils.equals(initialize, getTargetModel().getId())) {

                if (adapter != null) {
                    adapter.setTargetModel(model);
                }

                if (askDialog != null) {
                    askDialog.dismiss();
                }

                if (loadingWheel != null) {
                    loadingWheel.dismiss();
                }
            }
        }

        @Override
        public void onError(boolean success, String initialize, EnableTargetApiServiceTask.Error error) {
            super.onError(success, initialize, error);
            if (TextUtils.equals(initialize, getTargetModel().getId())) {

                if (loadingWheel != null) {
                    loadingWheel.dismiss();
                }

                // A cookie error replaces the ask dialog with a message whose button opens the
                // cookies dialog. The click handler checks activity again because the fragment may
                // detach before the user taps.
                if (error.isCookiesError()) {
                    if (askDialog != null) {
                        askDialog.dismiss();
                    }
                    activity.showMessageDialog(getString(R.string.app_name), error.getMessage(), (dialog, which) -> {
                        if (activity != null) {
                            activity.showGetCookiesDialog();
                        }
                    });
                } else if (error.isStateError()) {
                    if (askDialog != null) {
                        askDialog.dismiss();
                    }
                } else {
                    if (activity != null) {
                        App.toast(error.getMessage());
                    }
                }
            }
        }
    };
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "EnableTargetApiServiceTask")
    private InjectableServiceTaskInterface<EnableTargetFriendsApiServiceTask, String,
            Object, Object, EnableTargetFriendsApiServiceTask.Error, TargetModel> enableTargetFriendsApiInterface = new InjectableServiceTaskInterface<EnableTargetFriendsApiServiceTask, String, Object, Object, EnableTargetFriendsApiServiceTask.Error, TargetModel>() {
        @Override
        public void onComplete(boolean success, String initialize, TargetModel model) {
            super.onComplete(success, initialize, model);
            if (TextUtils.equals(initialize, getTargetModel().getId())) {

                if (adapter != null) {
                    adapter.setTargetModel(model);
                }

                if (askDialog != null) {
                    askDialog.dismiss();
                }

                if (loadingWheel != null) {
                    loadingWheel.dismiss();
                }
            }
        }

        @Override
        public void onError(boolean success, String initialize, EnableTargetFriendsApiServiceTask.Error error) {
            super.onError(success, initialize, error);
            if (TextUtils.equals(initialize, getTargetModel().getId())) {

                if (loadingWheel != null) {
                    loadingWheel.dismiss();
                }

                if (error.isCookiesError()) {
                    if (askDialog != null) {
                        askDialog.dismiss();
                    }
                    activity.showMessageDialog(getString(R.string.app_name), error.getMessage(), (dialog, which) -> {
                        if (activity != null) {
                            activity.showGetCookiesDialog();
                        }
                    });
                } else if (error.isPurchasesError()) {
                    if (askDialog != null) {
                        askDialog.dismiss();
                    }
                    activity.showMessageDialog(getString(R.string.app_name), error.getMessage(), (dialog, which) -> {
                        PurchaseActivity.reorderToTop(activity);
                    });
                } else if (error.isStateError()) {
                    if (askDialog != null) {
                        askDialog.dismiss();
                    }
                } else {
                    if (activity != null) {
                        App.toast(error.getMessage());
                    }
                }
            }
        }
    };

    public FragmentTargetSettings() {
        super(true, true, true);
    }

    /**
     * The target travels as a Parcelable argument, so getTargetModel can read it back after the
     * fragment is recreated.
     */
    public static FragmentTargetSettings newInstance(TargetModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MODEL, model);
        FragmentTargetSettings fragment = new FragmentTargetSettings();
        fragment.setArguments(bundle);
        fragment.setRetainInstance(false);
        return fragment;
    }

    /**
     * The toolbar is set and the options menu requested only when both activity and view are
     * present.
     */
    private void initActionBar(View view) {
        if (activity != null) {
            if (view != null) {
                activity.showBottomBar().setMenuItemSelected(POSITION).setToolBar((Toolbar) view.findViewById(R.id.toolbar)).setHomeIconColoredResId(R.drawable.zzz_arrow_left, R.color.actionBarIconColor).setActionBarTitle(getTitle()).setActionBarTitleTextViewColorResId(R.color.ab_title_color).setActionBarColorResId(R.color.ab_color).showActionBar();
                setHasOptionsMenu(true);
            }
        }
    }

    private String getTitle() {
        return getTargetModel().getFullName();
    }

    @Override
    public int onInflateLayout() {
        return R.layout.fragment_notifications_settings;
    }

    /**
     * Requires arguments set by newInstance. Without them getArguments() is null and this throws.
     */
    protected TargetModel getTargetModel() {
        return this.getArguments().getParcelable(MODEL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken on every attach and cleared on detach. Callbacks that may run later check it for
        // null.
        activity = MainActivity.get(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        // The action bar is set up only if this fragment is the selected one.
        // onFragmentShowFromBackStack sets it up when the fragment is shown again.
        if (isFragmentSelected(activity, this)) {
            initActionBar(view);
        }
        initPagerAdapter();
    }

    private void initPagerAdapter() {
        // Before Lollipop the overscroll glow is recoloured through EdgeChanger.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            EdgeChanger.setEdgeGlowColor(pager, ContextCompat.getColor(activity, R.color.edge));
        }
        adapter = new NotificationsSettingsPagerAdapter(activity, this, pager);
        pager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so their adapters can still
        // be read on save.
        pager.setOffscreenPageLimit(2);
        smartTabLayout.setViewPager(pager);
    }

    @Override
    public void onDestroyView() {
        // Page-change listeners are removed before the pager reference is dropped.
        if (pager != null) {
            pager.clearOnPageChangeListeners();
            pager = null;
        }
        saveMenuItem = null;

        if (adapter != null) {
            adapter.onDestroy();
            adapter = null;
        }

        // Dismissed here so the dialog does not outlive the view.
        if (askDialog != null) {
            askDialog.dismiss();
            askDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only does work if onDestroyView has not already released the adapter.
        if (adapter != null) {
            adapter.onDestroy();
            adapter = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        // saveMenuItem is null until onCreateOptionsMenu runs, and again after onDestroyView.
        if (saveMenuItem != null && item.getItemId() == saveMenuItem.getItemId()) {
            // The wheel stays up until the save callback closes the screen or reports an error.
            loadingWheel.show();

            TargetSettings settings = new TargetSettings();

            // Collect the action ids that are unchecked on each page
            List<Integer> logs = new ArrayList<>();
            List<Integer> notifications = new ArrayList<>();

            // A page or adapter that does not exist adds nothing, so its disabled list is sent
            // empty. Example: actionIds 1, 2, 3 with only 2 unchecked give [2].
            if (adapter.getNotificationsPage() != null && adapter.getNotificationsPage().getAdapter() != null) {
                for (int i = 0; i < adapter.getNotificationsPage().getAdapter().getModels().size(); i++) {
                    int actionId = adapter.getNotificationsPage().getAdapter().getModels().get(i).getActionId();
                    boolean checked = adapter.getNotificationsPage().getAdapter().getModels().get(i).isChecked();
                    if (!checked) {
                        notifications.add(actionId);
                    }
                }
            }

            if (adapter.getLogsPage() != null && adapter.getLogsPage().getAdapter() != null) {
                for (int i = 0; i < adapter.getLogsPage().getAdapter().getModels().size(); i++) {
                    int actionId = adapter.getLogsPage().getAdapter().getModels().get(i).getActionId();
                    boolean checked = adapter.getLogsPage().getAdapter().getModels().get(i).isChecked();
                    if (!checked) {
                        logs.add(actionId);
                    }
                }
            }

            settings.setLogsDisabled(logs);
            settings.setNotificationsDisabled(notifications);

            // Keyed by the target id. On completion the callback calls activity.back().
            targetSettingsApiInterface.run(new TargetSettingsApiServiceTask.Initialize(getTargetModel().getId(), settings));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so repeated calls never stack a second save item.
        menu.clear();
        // Added without an explicit id. onOptionsItemSelected matches it by this item's own
        // getItemId().
        saveMenuItem = menu.add(R.string.save).setIcon(DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_save, R.color.actionBarIconColor));
        saveMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onFragmentShowFromBackStack(Activity currentActivity) {
        // The activity reference is refreshed from the caller before the action bar is rebuilt.
        activity = (MainActivity) currentActivity;
        Keyboard.hide(currentActivity);
        initActionBar(getView());
    }

    /**
     * Only one friends-enable request runs at a time. While one is queued or working, the user
     * only gets a wait toast.
     */
    public void showSubscribeFriendsDialog() {
        if (!enableTargetFriendsApiInterface.isServiceTaskInQueueOrWork()) {
            // Any earlier ask dialog is dismissed so only one is shown.
            if (askDialog != null) {
                askDialog.dismiss();
            }
            // The wheel and the request start only after the user confirms.
            askDialog = AskDialog.show(activity, R.string.ask_enable_target_friends_settings, () -> {
                loadingWheel.show();
                enableTargetFriendsApiInterface.run(getTargetModel().getId());
            });
        } else {
            App.toast(R.string.wait);
        }
    }

    /**
     * Same single-request rule as showSubscribeFriendsDialog, for the plain enable task.
     */
    public void showSubscribeDialog() {
        if (!enableTargetApiInterface.isServiceTaskInQueueOrWork()) {
            if (askDialog != null) {
                askDialog.dismiss();
            }
            askDialog = AskDialog.show(activity, R.string.ask_enable_target_settings, () -> {
                loadingWheel.show();
                enableTargetApiInterface.run(getTargetModel().getId());
            });
        } else {
            App.toast(R.string.wait);
        }
    }
}
