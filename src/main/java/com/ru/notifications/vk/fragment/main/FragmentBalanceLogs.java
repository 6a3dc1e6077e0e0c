/*
 * Shows the user's balance history as a paged list under a header, filled first from local storage
 * and then refreshed from the network. onViewInflated shows the loading view and then does one of
 * two things: if logs were never fetched it asks the activity for the first update, otherwise it
 * reads page 0 locally through balanceLogsInterface. populate fills the adapter, sets
 * loadCacheComplete and asks the activity for a network refresh, whose results
 * balanceUpdatesApiInterface merges into the list. loadCacheComplete decides whether a network
 * result is merged or instead triggers a local reload. After each data change the options menu is
 * rebuilt, so the clear-history item follows whether the adapter holds logs.
 */
package com.ru.notifications.vk.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import by.soldeto.lib.helper.DrawableHelper;
import by.soldeto.lib.helper.input.Keyboard;
import by.soldeto.lib.helper.recyclerview.EdgeChanger;
import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.annotation.InjectScheme;
import by.soldeto.schemeinjector.annotation.ProvideSchemeParams;
import by.soldeto.schemeinjector.holder.SchemeParams;

import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.PurchaseActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.adapter.BalanceLogsAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.api.servicetasks.clearlogs.ClearLogsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.BalanceLogsInjectableServiceTaskInterface;
import com.ru.notifications.vk.api.servicetasks.local.BalanceLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.BalanceUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.LogoutApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.proxy.AppStartServiceTask;
import com.ru.notifications.vk.api.servicetasks.vk.VkWallRepostApiServiceTask;
import com.ru.notifications.vk.controller.LogoutController;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.models.BalanceLogModel;
import com.ru.notifications.vk.dialog.AskDialog;
import com.ru.notifications.vk.dialog.AskNeutralDialog;
import com.ru.notifications.vk.helper.LoadingWheel;
import com.ru.notifications.vk.scheme.LoadingWheelScheme;
import com.ru.notifications.vk.scheme.UserUpdateListenerScheme;

import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;
import ru.soldeto.servicetask.TasksService;
import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;

public class FragmentBalanceLogs extends BaseFragment {

    public static final String TAG = FragmentBalanceLogs.class.getSimpleName();
    /**
     * Passed to the activity to mark this screen's menu item as selected, and to
     * FragmentSettings.newInstance when the home icon is pressed.
     */
    public static final int POSITION = 3;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.headerContainer)
    View headerContainer;
    @BindView(R.id.loading)
    View loading;

    /**
     * Set in onAttach, cleared in onDetach and reassigned in onFragmentShowFromBackStack; task
     * callbacks check it for null because they can arrive while it is unset.
     */
    private MainActivity activity;
    private LinearLayoutManager layoutManager;
    private BalanceLogsAdapter adapter;

    @Inject
    LastUpdateData lastUpdateData;
    @Inject
    UserData userData;

    private AskDialog askDialog;

    /**
     * Builds the fragment with an empty argument bundle and without instance retention, so it is
     * recreated rather than kept across configuration changes.
     */
    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        BaseFragment fragment = new FragmentBalanceLogs();
        fragment.setArguments(bundle);
        fragment.setRetainInstance(false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so lastUpdateData and userData are set before onViewInflated reads
        // them.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @InjectScheme(value = UserUpdateListenerScheme.class, tag = "updateListener")
    private Shout updateListener;

    /**
     * Supplies the params for the updateListener scheme; on each shout the adapter refreshes its
     * user data, and an AdapterLostException is only printed, not rethrown.
     */
    @ProvideSchemeParams("updateListener")
    private SchemeParams updateListener() {
        return UserUpdateListenerScheme.createSchemeParams(new ShoutListener() {
            @Override
            public void onReceiveShout() {
                if (adapter != null) {
                    try {
                        adapter.updateUserData();
                    } catch (BaseViewHolder.AdapterLostException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = MainActivity.get(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        // The action bar is set up only when this fragment is the selected one; otherwise
        // onFragmentShowFromBackStack does it when the fragment returns to view.
        if (isFragmentSelected(activity, this)) initActionBar(view);

        // Removing before adding keeps a single registration if the view is inflated again on the
        // same app bar.
        appbar.removeOnOffsetChangedListener(onOffsetChangedListener);
        appbar.addOnOffsetChangedListener(onOffsetChangedListener);


        // Removes the app bar's outline-based shadow; the separate abShadow view, faded by
        // onOffsetChangedListener, takes its place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbar.setOutlineProvider(null);
        }

        initSwipeRefreshLayout();
        initRecyclerView();

        loadingVisible(true);

        // A zero timestamp means balance logs were never fetched, so there is no local page to
        // show yet. If the update task is already queued or running, the activity is first told
        // through setFirstUpdateBalanceLogs, then the same request is made. Otherwise reload reads
        // page 0 locally, and populate then asks for the network refresh.
        if (lastUpdateData.getLastBalanceLogsUpdate() == 0) {
            if (!TasksService.isServiceTaskInQueueOrWork(BalanceUpdatesApiServiceTask.class, "BalanceUpdatesApiServiceTask")) {
                activity.requestFirstUpdateBalanceLogs();
            } else {
                activity.setFirstUpdateBalanceLogs();
                activity.requestFirstUpdateBalanceLogs();
            }
        } else {
            reload();
        }
    }

    /**
     * Guarded against null views because task callbacks can call this after the view is gone.
     * INVISIBLE rather than GONE keeps both views in the layout while they swap.
     */
    private void loadingVisible(boolean visible) {
        if (swipeRefreshLayout == null || loading == null) return;
        if (visible) {
            swipeRefreshLayout.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
        }
    }

    private void initSwipeRefreshLayout() {
        // Pull-to-refresh is disabled; the spinner only shows progress that task callbacks set in
        // code.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorAccent));
        // Pushes the spinner's end position below the tab bar; from API 23 the horizontal margin
        // is added on top of the tab size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, (int) (activity.getResources().getDimension(R.dimen.activity_horizontal_margin) + activity.getResources().getDimension(R.dimen.ab_tab_size)));
        } else {
            swipeRefreshLayout.setProgressViewOffset(false, 0, (int) activity.getResources().getDimension(R.dimen.ab_tab_size));
        }
    }


    private void initRecyclerView() {
        // Below API 21 the overscroll glow is recoloured through EdgeChanger.
        if (Build.VERSION.SDK_INT < 21) EdgeChanger.setEdgeGlowColor(recyclerView, ContextCompat.getColor(activity,R.color.edge));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The gift action is refused with a toast while the app-start task is queued or running.
        // Buy brings the purchase screen to the front. Repost shows the loading wheel until
        // vkWallRepostApiInterface reports back.
        adapter = new BalanceLogsAdapter(recyclerView, headerContainer, userData, new BalanceLogsAdapter.Listener() {
            @Override
            public void onGiftClicked() {
                if (!appStartInterface.isServiceTaskInQueueOrWork()) {
                    activity.requestFreeCookiesServiceTask(true);
                } else {
                    App.toast(R.string.wait_loading);
                }
            }

            @Override
            public void onBuyClicked() {
                PurchaseActivity.reorderToTop(activity);
            }

            @Override
            public void onRepostClicked() {
                loadingWheel.show();
                vkWallRepostApiInterface.run();
            }
        });
        // The adapter calls this to get the next local page, which populate appends because its
        // page is no longer 0.
        adapter.setRequestLoadNextListener(() -> loadNextPage());

        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs locally only. On completion it closes any open dialog and the loading wheel before
     * LogoutController ends the session.
     */
    @ServiceTaskConfiguration(localOnly = true)
    private InjectableServiceTaskInterface<LogoutApiServiceTask, Object, Object, Object, Object, Object> logoutApiInterface
            = new InjectableServiceTaskInterface<LogoutApiServiceTask, Object, Object, Object, Object, Object>() {
        @Override
        public void onComplete(boolean useCache, Object instantiateObject, Object result) {
            super.onComplete(useCache, instantiateObject, result);

            if (askDialog != null) askDialog.dismiss();
            if (loadingWheel != null) loadingWheel.dismiss();
            LogoutController.logout(getContext());
        }
    };

    /**
     * Shares the AppStartServiceTask id and is not cancelled on release. Its start is only
     * mirrored in the spinner, and the spinner update goes through runOnUiThread so views are
     * touched on the main thread.
     */
    @ServiceTaskConfiguration(uniqueId = "AppStartServiceTask", cancelOnRelease = false)
    private InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, Object, Object> appStartInterface
            = new InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, Object, Object>() {
        @Override
        public void onStart(boolean useCache, Object instantiateObject) {
            super.onStart(useCache, instantiateObject);
            if (activity != null) activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    };

    /**
     * Receives local pages. After populate, the menu flag is turned off and back on so that
     * onCreateOptionsMenu runs again and adds or drops the clear item according to
     * adapter.hasLogs().
     */
    @ServiceTaskConfiguration(localOnly = true)
    private BalanceLogsInjectableServiceTaskInterface<BalanceLogsServiceTask, List<BalanceLogModel>> balanceLogsInterface
            = new BalanceLogsInjectableServiceTaskInterface<BalanceLogsServiceTask, List<BalanceLogModel>>() {
        @Override
        public void onComplete(boolean useCache, BalanceLogsServiceTask.Initialize instantiateObject, List<BalanceLogModel> result) {
            super.onComplete(useCache, instantiateObject, result);
            populate(result);
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }
    };

    /**
     * Receives network balance updates under a shared unique id. It keeps running when released,
     * so results can arrive after this view has been rebuilt.
     */
    @ServiceTaskConfiguration(uniqueId = "BalanceUpdatesApiServiceTask", cancelOnRelease = false)
    private InjectableServiceTaskInterface<BalanceUpdatesApiServiceTask, Object, Object, Object, Object, BalanceUpdatesApiServiceTask.Result> balanceUpdatesApiInterface
            = new InjectableServiceTaskInterface<BalanceUpdatesApiServiceTask, Object, Object, Object, Object, BalanceUpdatesApiServiceTask.Result>() {
        @Override
        public void onStart(boolean useCache, Object instantiateObject) {
            super.onStart(useCache, instantiateObject);
            // Before the local cache is shown the loading view covers the list, so the spinner is
            // only started once loadCacheComplete is true.
            if (loadCacheComplete && activity != null) activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
                }
            });
        }

        @Override
        public void onComplete(boolean useCache, Object instantiateObject, BalanceUpdatesApiServiceTask.Result result) {
            super.onComplete(useCache, instantiateObject, result);
            if (loadCacheComplete) {
                // Read before the adapter changes, so it reflects whether the user was at the top
                // before new rows arrived.
                int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(result.isReload());
                // A full update list replaces the first page (flag false, unlike the true passed
                // from populate). Otherwise new models are added, and the list scrolls to the top
                // only if the user was already there. For example, with position 0 visible and 2
                // new logs, a scroll is posted.
                if (result.isBalanceLogsUpdateList()) {
                    if (adapter != null)
                        adapter.setModelsFirstPage(result.getBalanceLogModels(), false);
                } else {
                    if (adapter != null) adapter.addNewModels(result.getBalanceLogModels());
                    if (firstCompletelyVisiblePosition == 0) {
                        if (recyclerView != null) {
                            if (result.getBalanceLogModels() != null && result.getBalanceLogModels().size() > 0) {
                                // Cancelling a pending scroll first keeps at most one scroll
                                // queued when updates arrive close together.
                                recyclerView.removeCallbacks(scrollToTopRunnable);
                                recyclerView.post(scrollToTopRunnable);
                            }
                        }
                    }
                }
            } else {
                // When the cache was not yet shown, the list is not merged; page 0 is read again
                // from the local store instead, and populate will then ask the activity for
                // another update.
                loadingVisible(true);
                reload();
            }
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }

        @Override
        public void onError(boolean useCache, Object instantiateObject, Object errorObject) {
            super.onError(useCache, instantiateObject, errorObject);

            // Only the spinner is reset on error; the list keeps its current models.
            if (swipeRefreshLayout != null)  swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Posted to the recycler view after new logs arrive at the top, and removed in onDestroyView
     * so it cannot run against a destroyed view.
     */
    public Runnable scrollToTopRunnable = new Runnable() {
        @Override
        public void run() {
            if (recyclerView == null || layoutManager == null) return;
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    };

    /**
     * False until the first local page is populated, and reset in onDestroyView so a rebuilt view
     * goes through the local load again. It also gates the only use of layoutManager in
     * balanceUpdatesApiInterface, which onDestroyView sets to null.
     */
    private boolean loadCacheComplete = false;
    /**
     * On page 0 a non-null list replaces the adapter's models. Even with a null list, page 0 still
     * marks the cache as loaded and asks the activity for a network update. Later pages are
     * appended. Finally the loading view is hidden, and the spinner stays on while either network
     * task is queued or running.
     */
    public void populate(List<BalanceLogModel> balanceLogModels) {
        if (balanceLogsInterface.getPage() == 0) {
            if (adapter != null && balanceLogModels != null)
                adapter.setModelsFirstPage(balanceLogModels, true);
            loadCacheComplete = true;
            activity.requestFirstUpdateBalanceLogs();
        } else {
            if (adapter != null)
                adapter.addModels(balanceLogModels);
        }
        loadingVisible(false);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(balanceUpdatesApiInterface.isServiceTaskInQueueOrWork() || appStartInterface.isServiceTaskInQueueOrWork());
    }

    private void reload() {
        // Asks the local task for page 0; its result comes back through populate.
        balanceLogsInterface.requestFirstPage();
    }

    private void loadNextPage() {
        // Asks the local task for the page after the last one it returned; populate appends it.
        balanceLogsInterface.requestNextPage();
    }

    @Override
    public void onDestroyView() {
        // Dialogs, queued scrolls and the offset listener are released before super so none of
        // them outlive the bound views.
        if (askDialog != null) {
            askDialog.dismiss();
            askDialog = null;
        }
        if (askNeutralDialog != null) {
            askNeutralDialog.dismiss();
            askNeutralDialog = null;
        }
        if (recyclerView != null) {
            recyclerView.removeCallbacks(scrollToTopRunnable);
        }
        if (appbar != null) {
            appbar.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
        super.onDestroyView();

        // logoutMenuItem is cleared here, while the other two menu references are cleared in
        // onDestroyOptionsMenu.
        logoutMenuItem = null;
        layoutManager = null;

        loadCacheComplete = false;
    }

    @Override
    public void onDestroy() {
        // The adapter is released when the fragment is destroyed, not with the view;
        // initRecyclerView creates a new one each time the view is inflated.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        super.onDestroy();
    }

    private void initActionBar(View view) {
        if (activity != null && view != null) {
            // Selects this screen's menu item and styles the toolbar through the activity's
            // chained setters, then shows it.
            activity.setMenuItemSelected(FragmentBalanceLogs.POSITION)
                    .setToolBar((Toolbar) view.findViewById(R.id.toolbar)).
                            setHomeIconColoredResId(R.drawable.zzz_tune, R.color.actionBarIconColor)
                    .setActionBarTitle(activity.getString(R.string.account))
                    .setActionBarTitleTextViewColorResId(R.color.ab_title_color)
                    .setActionBarColorResId(R.color.ab_color)
                    .showActionBar();
            // Enables onCreateOptionsMenu for this fragment.
            setHasOptionsMenu(true);
        }
    }

    private MenuItem logoutMenuItem;
    private MenuItem clearLogsTargetMenuItem;
    private MenuItem infoMenuItem;
    private AskNeutralDialog askNeutralDialog;


    /**
     * Item ids for the menu items built in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int LOGOUT = 1;
    private static final int INFO = 2;
    private static final int CLEAR = 3;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means each rebuild after a data change leaves only this fragment's items,
        // with none repeated.
        menu.clear();

        infoMenuItem = menu.add(Menu.NONE, INFO, 0, R.string.info).setIcon(
                DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_info, R.color.actionBarIconColor));
        infoMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        logoutMenuItem = menu.add(Menu.NONE, LOGOUT, 0, R.string.logout).setIcon(
                DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_logout, R.color.actionBarIconColor));
        logoutMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        // Info and logout are always shown; clear history is added only when the adapter has logs,
        // with order 1 so it follows the other two.
        if(adapter != null && adapter.hasLogs()) {
            clearLogsTargetMenuItem = menu.add(Menu.NONE, CLEAR, 1, R.string.clear_history).setIcon(
                    DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_clear, R.color.actionBarIconColor));
            clearLogsTargetMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * On success the adapter is emptied and page 0 reloaded from the local store; a false result
     * shows a generic error. Both paths rebuild the menu and close the wheel.
     */
    @ServiceTaskConfiguration(uniqueId = "ClearLogsApiServiceTask", cancelOnRelease = false)
    private InjectableServiceTaskInterface<ClearLogsApiServiceTask, ClearLogsApiServiceTask.InstantiateObject, Object, Object, String, Boolean> clearLogsApiInterface
            = new InjectableServiceTaskInterface<ClearLogsApiServiceTask, ClearLogsApiServiceTask.InstantiateObject, Object, Object, String, Boolean>() {
        @Override
        public void onComplete(boolean isLoadedFromCache, ClearLogsApiServiceTask.InstantiateObject instantiateObject, Boolean result) {
            super.onComplete(isLoadedFromCache, instantiateObject, result);
            if (result) {
                if (adapter != null) adapter.clearModels();
                reload();
            } else {
                App.toast(R.string.unknown_error);
            }
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
            if (loadingWheel != null) loadingWheel.dismiss();
        }

        @Override
        public void onError(boolean isLoadedFromCache, ClearLogsApiServiceTask.InstantiateObject instantiateObject, String errorObject) {
            // The error text from the task is shown as is in a toast.
            if (loadingWheel != null) loadingWheel.dismiss();
            App.toast(errorObject);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
           // Settings is added only if it is not already in the back stack, so repeated taps do
           // not stack copies.
           if(!activity.isFragmentInStack(FragmentSettings.class)) activity.addFragment(FragmentSettings.newInstance(FragmentBalanceLogs.POSITION));
           return true;
        } else if (item.getItemId() == LOGOUT) {

            // Both dialog choices close the activity's wheel, show this fragment's wheel, stop the
            // spinner and stop all tasks before the local logout. They differ only in the boolean
            // passed to runLocal.
            if (askNeutralDialog != null) askNeutralDialog.dismiss();
            askNeutralDialog = AskNeutralDialog.show(activity, R.string.ask_logout, new AskNeutralDialog.Listener() {
                @Override
                public void onClickPositive() {
                    activity.dismissLoadingWheel();
                    loadingWheel.show();
                    swipeRefreshLayout.setRefreshing(false);
                    TasksService.stopAllTasks();
                    logoutApiInterface.runLocal(true);
                }

                @Override
                public void onClickNeutral() {
                    activity.dismissLoadingWheel();
                    loadingWheel.show();
                    swipeRefreshLayout.setRefreshing(false);
                    TasksService.stopAllTasks();
                    logoutApiInterface.runLocal(false);
                }
            });
            return true;
        } else if (item.getItemId() == CLEAR) {
            // Clearing is refused while the app-start task is queued or running, and also until
            // getLastLogsUpdate reports a completed load.
            if (appStartInterface.isServiceTaskInQueueOrWork()) {
                App.toast(R.string.wait_loading);
            } else {
                if (lastUpdateData.getLastLogsUpdate() > 0) {
                    if (askDialog != null) askDialog.dismiss();
                    askDialog = AskDialog.show(activity, getString(R.string.delete_logs), () -> {
                        askDialog.dismiss();
                        // The request is built from the first log's creation value; if the adapter
                        // has no first log, the dialog just closes and no request is sent.
                        BalanceLogModel firstLog = adapter.getFirstLog();
                        if (firstLog != null) {
                            loadingWheel.show();
                            clearLogsApiInterface.run(new ClearLogsApiServiceTask.InstantiateObject(null, 3, firstLog.getCreated()));
                        }
                    });
                } else {
                    App.toast(R.string.wait_first_load);
                }
            }
            return true;
        } else if (item.getItemId() == INFO) {
            // Unlike the other items, info does not return true here and falls through to super
            // after showing the dialog.
            activity.showMessageDialog(getString(R.string.app_name), getString(R.string.info_balance));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyOptionsMenu() {
        // Drops references to menu items that no longer exist once the menu is destroyed.
        super.onDestroyOptionsMenu();
        clearLogsTargetMenuItem = null;
        infoMenuItem = null;
    }

    @InjectScheme(LoadingWheelScheme.class)
    LoadingWheel loadingWheel;

    /**
     * Sends the wall repost. The result string is shown in a message dialog, and an error string
     * is shown as a toast; both paths close the loading wheel.
     */
    @ServiceTaskConfiguration(uniqueId = "VkWallRepostApiServiceTask", cancelOnRelease = false)
    private InjectableServiceTaskInterface<VkWallRepostApiServiceTask, String, Object, Object, String, String> vkWallRepostApiInterface
            = new InjectableServiceTaskInterface<VkWallRepostApiServiceTask, String, Object, Object, String, String>() {

        @Override
        public void onComplete(boolean isLoadedFromCache, String instantiateObject, String result) {
            super.onComplete(isLoadedFromCache, instantiateObject, result);

            if(loadingWheel != null) loadingWheel.hide();

            if(activity != null)  activity.showMessageDialog(getString(R.string.app_name),result);
        }

        @Override
        public void onError(boolean isLoadedFromCache, String instantiateObject, String errorObject) {
            if (loadingWheel != null) loadingWheel.dismiss();
            App.toast(errorObject);
        }
    };

    @Override
    public void onFragmentShowFromBackStack(Activity activity) {
        // Rebinds the activity, hides the keyboard and rebuilds this screen's action bar when the
        // fragment returns from the back stack.
        this.activity = (MainActivity) activity;
        Keyboard.hide(activity);
        initActionBar(getView());
    }


    private final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses,
            // so the bottom navigation moves down by the same distance.
            if (activity != null)
                activity.getBottomNavigationViewContainer().setTranslationY(-verticalOffset);
            // Reduces to 1 minus the collapsed distance over ab_size. For example, with ab_size
            // 168px and offset -84, 84 / 1.68 / 100 = 0.5, so both shadows are at half alpha; at
            // -168 they reach 0.
            float value = 1- (-verticalOffset) / (getResources().getDimension(R.dimen.ab_size) / 100) / 100;
            if (activity != null)
                activity.getBottomNavigationShadow().setAlpha(value);
            if (abShadow != null)
                abShadow.setAlpha(value);
        }
    };

    @BindView(R.id.abShadow)
    View abShadow;

    @Override
    public void onResume() {
        super.onResume();

        // Once the local cache is shown, each resume asks the activity for a fresh network update.
        if(loadCacheComplete && activity != null) activity.requestFirstUpdateBalanceLogs();

    }

    @Override
    public int onInflateLayout() {
        // Layout inflated for this screen; the @BindView fields refer to views in it.
        return R.layout.fragment_balance_logs;
    }
}
