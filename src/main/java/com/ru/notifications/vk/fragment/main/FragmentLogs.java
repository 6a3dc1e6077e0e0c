/*
 * Shows a paged list of log entries, either for all targets or only for the target ids passed in
 * the arguments, loading pages from a local task and merging results from a remote update task.
 * onViewInflated wires the app bar, the refresh indicator and the RecyclerView. It then either
 * asks the activity for a first log update, when none has finished yet, or requests the first
 * cached page. Local pages go through populate, which sets loadCacheComplete; only after that flag
 * is set do remote results replace or add items, and before it they trigger a reload. The options
 * menu is rebuilt after each load, so the clear-history action appears only while the adapter has
 * logs and at most one id is set.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import by.soldeto.lib.helper.DrawableHelper;
import by.soldeto.lib.helper.array.SweetList;
import by.soldeto.lib.helper.input.Keyboard;
import by.soldeto.lib.helper.recyclerview.EdgeChanger;
import by.soldeto.schemeinjector.annotation.InjectScheme;

import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.adapter.LogsAdapter;
import com.ru.notifications.vk.api.servicetasks.clearlogs.ClearLogsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.LogsInjectableServiceTaskInterface;
import com.ru.notifications.vk.api.servicetasks.local.LogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.LogsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.proxy.AppStartServiceTask;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.dialog.AskDialog;
import com.ru.notifications.vk.helper.LoadingWheel;
import com.ru.notifications.vk.scheme.LoadingWheelScheme;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;
import ru.soldeto.servicetask.TasksService;
import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;

public class FragmentLogs extends BaseFragment {
    public static final String TAG = FragmentLogs.class.getSimpleName();
    /**
     * Passed to FragmentSettings when the home icon opens settings from the all-targets view.
     */
    public static final int POSITION = 1;
    /**
     * Argument key for the title; when it is absent, initActionBar uses the default logs title.
     */
    public static final String TITLE = "TITLE";
    /**
     * Argument key for the target id array; the array length (0, 1 or more) chooses the menu,
     * clear and navigation behaviour throughout.
     */
    public static final String IDS = "IDS";
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.abShadow)
    View abShadow;
    @BindView(R.id.stub)
    View stub;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.headerContainer)
    View headerContainer;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectScheme(LoadingWheelScheme.class)
    LoadingWheel loadingWheel;
    @BindView(R.id.stubTextView)
    TextView stubTextView;
    /**
     * Set by FragmentLogs_MembersInjector in onCreate; getLastLogsUpdate() of 0 is treated as no
     * finished remote update.
     */
    @Inject
    LastUpdateData lastUpdateData;
    private MenuItem infoMenuItem;
    private MenuItem clearLogsTargetMenuItem;
    private LogsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set in onAttach and onFragmentShowFromBackStack and cleared in onDetach, so the callbacks
     * check it for null before using it.
     */
    private MainActivity activity;
    //Listeners and runnables
    private final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Moves the bottom navigation by the same distance the app bar collapses, so both
            // slide away together.
            if (activity != null) activity.getBottomNavigationViewContainer().setTranslationY(
                    -verticalOffset
            );
            // Works out to 1 - offset / ab_size; for example, if ab_size were 56 px and
            // verticalOffset -28, this gives 1 - 28 / 0.56 / 100 = 0.5. A fully collapsed bar
            // gives 0, so the shadows fade out.
            float percent = 1.0f - (-verticalOffset) / (getResources().getDimension(R.dimen.ab_size) / 100.0f) / 100.0f;
            if (activity != null) activity.getBottomNavigationShadow().setAlpha(percent);
            if (abShadow != null) abShadow.setAlpha(percent);
        }
    };
    /**
     * Posted after new items arrive while the list sat at position 0, so the view keeps following
     * the top.
     */
    public Runnable scrollToTopRunnable = () -> {
        if (recyclerView != null && layoutManager != null) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    };
    private AskDialog askDialog;
    /**
     * True once the first local page is populated; until then, remote update results only show the
     * loading view and reload. Reset in onDestroyView.
     */
    private boolean loadCacheComplete = false;
    //ServiceTasks
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "AppStartServiceTask")
    private InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, Object, Object> appStartInterface = new InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, Object, Object>() {
        @Override
        public void onStart(boolean firstStart, Object aObject) {
            super.onStart(firstStart, aObject);
            // Switches to the UI thread before touching the refresh indicator.
            if (activity != null)
                activity.runOnUiThread(() -> {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(true);
                });
        }
    };
    /**
     * The uniqueId matches the string onViewInflated passes to
     * TasksService.isServiceTaskInQueueOrWork.
     */
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "LogsUpdatesApiServiceTask")
    private InjectableServiceTaskInterface<LogsUpdatesApiServiceTask, Object, Object, Object, String, LogsUpdatesApiServiceTask.Result> updatesApiInterface = new InjectableServiceTaskInterface<LogsUpdatesApiServiceTask, Object, Object, Object, String, LogsUpdatesApiServiceTask.Result>() {
        @Override
        public void onStart(boolean firstStart, Object aObject) {
            super.onStart(firstStart, aObject);
            // The spinner is shown only after the cached page has loaded; before that, the full
            // loading view is already visible.
            if (loadCacheComplete && activity != null)
                activity.runOnUiThread(() -> {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(true);
                });
        }

        @Override
        public void onComplete(boolean firstStart, Object aObject, LogsUpdatesApiServiceTask.Result result) {
            super.onComplete(firstStart, aObject, result);
            if (loadCacheComplete) {
                // Read before the adapter changes, so it tells whether the user was at the top
                // before the new items arrived.
                int firstVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(result.isReload());
                // A full-list update replaces the first page; otherwise the new models are added,
                // and the list scrolls to position 0 if it was at the top and at least one model
                // arrived.
                if (result.isLogsUpdateList()) {
                    if (adapter != null) {
                        adapter.setModelsFirstPage(result.getLogModels(), false);
                        checkShowNoItems();
                    }
                } else {
                    if (adapter != null) {
                        adapter.addNewModels(result.getLogModels());
                        checkShowNoItems();
                    }
                    if (firstVisibleIndex == 0 && recyclerView != null) {
                        if (result.getLogModels() != null && result.getLogModels().size() > 0) {
                            // Removing first keeps at most one pending scroll.
                            recyclerView.removeCallbacks(scrollToTopRunnable);
                            recyclerView.post(scrollToTopRunnable);
                        }
                    }
                }
            } else {
                // The result arrived before the cache page, so the loading view is shown and the
                // first local page requested; its populate then sets loadCacheComplete.
                loadingVisible(true);
                reload();
            }
            // Turning the flag off and on makes onCreateOptionsMenu run again, so the clear action
            // matches the adapter's current contents.
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }

        @Override
        public void onError(boolean firstStart, Object aObject, String error) {
            super.onError(firstStart, aObject, error);
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * setIds in onViewInflated limits this local task to the argument ids, and its page counter
     * decides whether populate replaces or appends.
     */
    @ServiceTaskConfiguration(localOnly = true)
    private LogsInjectableServiceTaskInterface<LogsServiceTask, List<LogModel>> logsInterface = new LogsInjectableServiceTaskInterface<LogsServiceTask, List<LogModel>>() {
        @Override
        public void onComplete(boolean firstStart, LogsServiceTask.Initialize initObject, List<LogModel> listGroup) {
            super.onComplete(firstStart, initObject, listGroup);
            populate(listGroup);
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }
    };
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "ClearLogsApiServiceTask")
    private InjectableServiceTaskInterface<ClearLogsApiServiceTask, ClearLogsApiServiceTask.InstantiateObject, Object, Object, String, Boolean> clearLogsApiInterface = new InjectableServiceTaskInterface<ClearLogsApiServiceTask, ClearLogsApiServiceTask.InstantiateObject, Object, Object, String, Boolean>() {
        @Override
        public void onComplete(boolean firstStart, ClearLogsApiServiceTask.InstantiateObject initObject, Boolean value) {
            super.onComplete(firstStart, initObject, value);
            if (value) {
                // With no ids every model is cleared, and with one id only that target's models.
                // With more ids nothing is removed locally, but the clear action is never offered
                // then.
                if (getIds().length == 0) {
                    if (adapter != null)
                        adapter.clearModels();
                } else if (getIds().length == 1) {
                    if (adapter != null)
                        adapter.clearModelsByTargetId(getIds()[0]);
                }
                if (adapter != null) {
                    checkShowNoItems();
                    // Reloads from page 0 so the list matches the cleared storage.
                    reload();
                }
            } else {
                // A false result only shows a toast; the wheel is dismissed in both cases.
                App.toast(R.string.unknown_error);
            }
            if (loadingWheel != null)
                loadingWheel.dismiss();
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }

        @Override
        public void onError(boolean firstStart, ClearLogsApiServiceTask.InstantiateObject initObject, String e) {
            if (loadingWheel != null)
                loadingWheel.dismiss();
            // The error string is shown as is, and the menu is not rebuilt on this path.
            App.toast(e);
        }
    };

    /**
     * The title is stored only when non-null, so initActionBar can use containsKey to fall back to
     * the default title.
     */
    public static BaseFragment newInstance(String title, List<String> ids) {
        Bundle bundle = new Bundle();
        if (title != null)
            bundle.putString(TITLE, title);
        bundle.putStringArray(IDS, LogsInjectableServiceTaskInterface.arrayListStringToStingArray(ids));
        FragmentLogs fragment = new FragmentLogs();
        fragment.setArguments(bundle);
        fragment.setRetainInstance(false);
        return fragment;
    }

    /**
     * No title and no ids: the all-targets view, with the tune icon that opens settings.
     */
    public static BaseFragment newInstance() {
        return newInstance(null, new ArrayList<>());
    }

    /**
     * Single-target view; SweetList().a(id) builds the one-element list.
     */
    public static BaseFragment newInstance(String title, String id) {
        return newInstance(title, new SweetList().a(id));
    }

    /**
     * Requires the arguments set by one of the newInstance methods.
     */
    public String[] getIds() {
        return getArguments().getStringArray(IDS);
    }

    @Override
    public int onInflateLayout() {
        return R.layout.fragment_logs;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = MainActivity.get(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills lastUpdateData before onViewInflated reads it.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        // Only the selected fragment takes over the toolbar; others do it later in
        // onFragmentShowFromBackStack.
        if (isFragmentSelected(activity, this))
            initActionBar(view);
        // Must run before any reload, so the first local page is already filtered by these ids.
        logsInterface.setIds(getIds());
        stubTextView.setText(R.string.empty_logs);
        // Removing before adding ensures a re-inflated view never registers the listener twice.
        appbar.removeOnOffsetChangedListener(onOffsetChangedListener);
        appbar.addOnOffsetChangedListener(onOffsetChangedListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            appbar.setOutlineProvider(null);
        initSwipeRefreshLayout();
        // Must run before loadingVisible, which returns early while the adapter is null.
        initRecyclerView();
        loadingVisible(true);
        // Zero means no remote update has finished yet, so the activity is asked for a first
        // update instead of reading the cache. If the update task is already queued or working,
        // setFirstUpdateLogs is called first. Its completion then reloads, because
        // loadCacheComplete is still false.
        if (lastUpdateData.getLastLogsUpdate() == 0) {
            if (!TasksService.isServiceTaskInQueueOrWork(LogsUpdatesApiServiceTask.class, "LogsUpdatesApiServiceTask")) {
                activity.requestFirstUpdateLogs();
            } else {
                activity.setFirstUpdateLogs();
                activity.requestFirstUpdateLogs();
            }
        } else
            reload();
    }

    private void loadingVisible(boolean loadingVisible) {
        // Does nothing when the views are gone or the adapter does not exist yet.
        if (recyclerView == null || stub == null || loading == null) return;
        if (adapter == null) return;
        if (loadingVisible) {
            recyclerView.setVisibility(View.GONE);
            stub.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
        } else {
            // When not loading, either the list or the empty stub is shown, depending on whether
            // the adapter holds any models.
            if (adapter.getModels() != null && adapter.getModels().size() > 0) {
                stub.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                stub.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Same empty/non-empty switch as loadingVisible(false), but it leaves the loading view alone
     * and assumes the adapter and views exist.
     */
    private void checkShowNoItems() {
        if (adapter.getModels() != null && adapter.getModels().size() > 0) {
            stub.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            stub.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void initSwipeRefreshLayout() {
        // Pull-to-refresh is off; the indicator changes only through setRefreshing calls from task
        // callbacks.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorAccent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and above, the indicator's end offset adds activity_horizontal_margin to
            // ab_tab_size.
            swipeRefreshLayout.setProgressViewOffset(false, 0, (int) (activity.getResources().getDimension(R.dimen.activity_horizontal_margin) + activity.getResources().getDimension(R.dimen.ab_tab_size)));
        } else {
            swipeRefreshLayout.setProgressViewOffset(false, 0, (int) activity.getResources().getDimension(R.dimen.ab_tab_size));
        }
    }

    private void initRecyclerView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            EdgeChanger.setEdgeGlowColor(recyclerView, ContextCompat.getColor(activity, R.color.edge));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Clicking entries with action id -4 or 3 opens activity dialogs, other ids do nothing,
        // and reaching the end of the list requests the next local page.
        adapter = new LogsAdapter(recyclerView, headerContainer, logModel -> {
            switch (logModel.getActionId()) {
                case -4:
                    activity.showGetCookiesDialog();
                case 3:
                    activity.showMessageDialog(getString(R.string.app_name), LogModel.createHintMessage(logModel));
                    break;
            }
        }).setRequestLoadNextListener(() -> loadNextPage());
        recyclerView.setAdapter(adapter);
    }

    public void populate(List<LogModel> logModels) {
        // Page 0 replaces the adapter contents, marks the cache as loaded and asks for a remote
        // update; later pages are appended.
        if (logsInterface.getPage() == 0) {
            if (adapter != null && logModels != null)
                adapter.setModelsFirstPage(logModels, true);
            loadCacheComplete = true;
            activity.requestFirstUpdateLogs();
        } else if (adapter != null) {
            adapter.addModels(logModels);
        }
        loadingVisible(false);
        // The indicator stays on while either remote task is queued or working.
        swipeRefreshLayout.setRefreshing(updatesApiInterface.isServiceTaskInQueueOrWork() || appStartInterface.isServiceTaskInQueueOrWork());
    }

    private void reload() {
        // Restarts the local task at page 0, so populate takes the replace branch.
        logsInterface.requestFirstPage();
    }

    private void loadNextPage() {
        logsInterface.requestNextPage();
    }

    @Override
    public void onDestroyView() {
        // Drops any pending scroll before the view goes away.
        if (recyclerView != null)
            recyclerView.removeCallbacks(scrollToTopRunnable);
        if (appbar != null)
            appbar.removeOnOffsetChangedListener(onOffsetChangedListener);
        if (askDialog != null) {
            askDialog.dismiss();
            askDialog = null;
        }
        super.onDestroyView();
        layoutManager = null;
        // Reset so a re-created view waits for its cache page again before applying remote
        // results.
        loadCacheComplete = false;
    }

    @Override
    public void onDestroy() {
        // The adapter outlives the view and is released only here.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        super.onDestroy();
    }

    private void initActionBar(View parent) {
        if (activity != null && parent != null) {
            activity
                    .setToolBar(((Toolbar) parent.findViewById(R.id.toolbar)))
                    .setActionBarTitle(getArguments().containsKey(TITLE) ? getArguments().getString(TITLE) : activity.getString(R.string.ab_logs))
                    .setActionBarTitleTextViewColorResId(R.color.ab_title_color)
                    .setActionBarColorResId(R.color.ab_color)
                    .showActionBar();
            // No ids: the main logs tab (menu item 1) with a tune icon. Otherwise a back arrow is
            // shown, and the bottom item follows the fragment in the stack: friends logs 2,
            // balance logs 3, else 0.
            if (getIds().length == 0) {
                activity.setMenuItemSelected(1);
                activity.setHomeIconColoredResId(R.drawable.zzz_tune, R.color.actionBarIconColor);
            } else {
                activity.setHomeIconColoredResId(R.drawable.zzz_arrow_left, R.color.actionBarIconColor);
                if (activity.isFragmentInStack(FragmentFriendsLogs.class)) {
                    activity.setMenuItemSelected(2);
                } else {
                    if (activity.isFragmentInStack(FragmentBalanceLogs.class)) {
                        activity.setMenuItemSelected(3);
                    } else {
                        activity.setMenuItemSelected(0);
                    }
                }
            }
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first, because toggling setHasOptionsMenu calls this many times.
        menu.clear();
        infoMenuItem = menu.add(0, 99, 0, R.string.info).setIcon(DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_info, R.color.actionBarIconColor));
        infoMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Clear is offered only when the adapter has logs and there are at most one id.
        if (adapter != null && adapter.hasLogs()) {
            if (getIds().length == 0 || getIds().length == 1) {
                clearLogsTargetMenuItem = menu.add(0, 100, 0, R.string.clear_history).setIcon(DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_clear, R.color.actionBarIconColor));
                clearLogsTargetMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home opens settings, once, in the all-targets view, and acts as back in a target
            // view.
            if (getIds().length == 0) {
                if (!activity.isFragmentInStack(FragmentSettings.class))
                    activity.addFragment(FragmentSettings.newInstance(FragmentLogs.POSITION));
            } else {
                activity.onBackPressed();
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            if (!activity.isFragmentInStack(FragmentSettings.class))
                activity.addFragment(FragmentSettings.newInstance(FragmentLogs.POSITION));
            return true;
        } else if (clearLogsTargetMenuItem != null && item.getItemId() == clearLogsTargetMenuItem.getItemId()) {
            // Clearing is refused while the app-start task runs or before any remote update has
            // finished; a toast tells the user why.
            if (!appStartInterface.isServiceTaskInQueueOrWork()) {
                if (lastUpdateData.getLastLogsUpdate() > 0) {
                    if (askDialog != null)
                        askDialog.dismiss();
                    // Any open dialog is dismissed first, so only one confirmation is shown.
                    askDialog = AskDialog.show(
                            activity,
                            getString(R.string.delete_logs),
                            () -> {
                                askDialog.dismiss();
                                if (getIds().length == 0) {
                                    // The first log's created time is passed to the clear task;
                                    // when the adapter is empty, confirming does nothing.
                                    LogModel firstLogModel = adapter.getFirstLog();
                                    if (firstLogModel != null) {
                                        loadingWheel.show();
                                        clearLogsApiInterface.run(new ClearLogsApiServiceTask.InstantiateObject(null, 1, firstLogModel.getCreated()));
                                    }
                                } else if (getIds().length == 1) {
                                    LogModel firstLogModel = adapter.getFirstLog();
                                    if (firstLogModel != null) {
                                        loadingWheel.show();
                                        clearLogsApiInterface.run(new ClearLogsApiServiceTask.InstantiateObject(getIds()[0], 1, firstLogModel.getCreated()));
                                    }
                                }
                            }
                    );
                } else {
                    App.toast(R.string.wait_first_load);
                }
            } else {
                App.toast(R.string.wait_loading);
            }
            return true;
        } else if (infoMenuItem != null && item.getItemId() == infoMenuItem.getItemId()) {
            activity.showMessageDialog(getString(R.string.app_name), getString(R.string.info_actions));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Nulled so a stale item id is not matched after the menu is gone.
        clearLogsTargetMenuItem = null;
    }

    @Override
    public void onFragmentShowFromBackStack(Activity activity) {
        // Restores the activity reference and toolbar state when the fragment returns from the
        // back stack.
        this.activity = (MainActivity) activity;
        Keyboard.hide(activity);
        initActionBar(getView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume after the cache page has loaded asks the activity for another update.
        if (loadCacheComplete && activity != null)
            activity.requestFirstUpdateLogs();
    }
}
