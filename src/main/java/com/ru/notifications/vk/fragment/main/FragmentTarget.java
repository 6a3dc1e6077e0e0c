/*
 * Shows the log entries of one target, whose id comes from the ID argument, in a paged
 * RecyclerView with a loading view, an empty-state stub and a swipe-refresh spinner. Local pages
 * come through targetLogsInterface. reload asks for page zero, the adapter asks for later pages
 * through loadNextPage, and populate puts each result into the adapter. The first local page sets
 * loadCacheComplete and asks the activity for a first updates run. updatesApiInterface results are
 * then filtered to this target, while any result that arrives before the cache is loaded triggers
 * a local reload instead. The clear-history menu action runs clearLogsApiInterface, and a
 * successful clear empties the adapter and reloads.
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
import by.soldeto.schemeinjector.annotation.InjectScheme;

import com.google.android.material.appbar.AppBarLayout;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.adapter.TargetAdapter;
import com.ru.notifications.vk.api.servicetasks.clearlogs.ClearLogsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.TargetLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.LogsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.proxy.AppStartServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.TargetLogsInjectableServiceTaskInterface;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.dialog.AskDialog;
import com.ru.notifications.vk.helper.LoadingWheel;
import com.ru.notifications.vk.scheme.LoadingWheelScheme;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;
import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;

/**
 * Expects to be attached to a MainActivity, since onAttach and onFragmentShowFromBackStack cast or
 * convert the host to it and most callbacks call its methods.
 */
public class FragmentTarget extends BaseFragment {
    public final static String TAG = FragmentTarget.class.getSimpleName();
    public final static String TITLE = "TITLE";
    public final static String ID = "ID";
    public final static int POSITION = 0;

    /**
     * A null title leaves TITLE out of the bundle, so getTitle then returns null. The id is stored
     * even when null, and getTargetId returns it unchanged.
     */
    public static BaseFragment newInstance(String title, String id) {
        Bundle b = new Bundle();
        if (title != null) {
            b.putString(TITLE, title);
        }
        b.putString(ID, id);
        FragmentTarget fragment = new FragmentTarget();
        fragment.setArguments(b);
        fragment.setRetainInstance(false);
        return fragment;
    }

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.abShadow)
    View abShadow;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stub)
    View stub;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.headerContainer)
    View headerContainer;

    private TargetAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Inject
    LastUpdateData lastUpdateData;
    @InjectScheme(LoadingWheelScheme.class)
    LoadingWheel loadingWheel;

    private AskDialog askDialog;
    private MenuItem clearLogsTargetMenuItem;
    private MenuItem infoMenuItem;
    private MainActivity activity;

    /**
     * Reads from the arguments bundle, so it only works on instances created through newInstance,
     * where setArguments has been called.
     */
    public String getTargetId() {
        return getArguments().getString(ID);
    }

    public String getTitle() {
        return getArguments().getString(TITLE);
    }

    @Override
    public int onInflateLayout() {
        return R.layout.fragment_target;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so lastUpdateData is set before the view is inflated and
        // before the clear-history action reads it.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity reference is cleared in onDetach. Service-task callbacks may arrive after
        // that, which is why they check it for null.
        this.activity = MainActivity.get(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewInflated(View view, Bundle savedInstanceState) {
        // The toolbar is only set up when this fragment is the selected one. When it is shown
        // again from the back stack, onFragmentShowFromBackStack sets it up instead.
        if (isFragmentSelected(activity, this)) {
            initActionBar(view);
        }

        // The target id must be set before reload so that page requests are made for this target.
        targetLogsInterface.setId(getTargetId());
        // Removing before adding keeps a single registration when the view is inflated again for
        // the same fragment instance.
        appbar.removeOnOffsetChangedListener(onOffsetChangedListener);
        appbar.addOnOffsetChangedListener(onOffsetChangedListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no outline provider the app bar draws no elevation shadow. abShadow takes its
            // place, and its alpha is driven by onOffsetChangedListener.
            appbar.setOutlineProvider(null);
        }

        //init swipeRefreshLayout
        initSwipeRefreshLayout();

        //init recyclerView
        initRecyclerView();

        //init menu
        setHasOptionsMenu(false);
        // Switching the flag off and then on forces the host to rebuild the options menu, so the
        // clear-history item matches the adapter's current contents. The same pair appears after
        // each service result.
        setHasOptionsMenu(true);

        // The loading view stays up until populate calls loadingVisible(false) with the first
        // local result.
        loadingVisible(true);
        reload();
    }

    /**
     * A null or empty model list shows the stub and hides the list. Any models show the list and
     * hide the stub.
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

    /**
     * Does nothing until all three views and the adapter exist. Passing true hides both the list
     * and the stub. Passing false chooses between them with the same rule as checkShowNoItems.
     */
    private void loadingVisible(boolean b) {
        if (recyclerView != null &&
                stub != null &&
                loading != null &&
                adapter != null) {

            if (b) {
                recyclerView.setVisibility(View.GONE);
                stub.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            } else {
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
    }

    private void initSwipeRefreshLayout() {
        // The user cannot pull to refresh. The spinner only appears through setRefreshing calls
        // made from the service-task callbacks and populate.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorAccent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Marshmallow and later, the spinner's end offset is activity_horizontal_margin
            // plus ab_tab_size. Earlier versions use ab_tab_size alone. The float pixel sum is
            // truncated to int.
            swipeRefreshLayout.setProgressViewOffset(false,
                    0,
                    (int) (
                            activity.getResources().getDimension(R.dimen.activity_horizontal_margin) +
                                    activity.getResources().getDimension(R.dimen.ab_tab_size))
            );
        } else {
            swipeRefreshLayout.setProgressViewOffset(false,
                    0,
                    (int) (
                            activity.getResources().getDimension(R.dimen.ab_tab_size))
            );
        }
    }

    private void initRecyclerView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            EdgeChanger.setEdgeGlowColor(recyclerView, ContextCompat.getColor(activity, R.color.edge));
        }
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Only action ids -4 and 3 react to a click. Any other id is ignored.
        adapter = new TargetAdapter(recyclerView, headerContainer, model -> {
            switch (model.getActionId()) {
                case -4:
                    activity.showGetCookiesDialog();
                    // falls through to also show the hint
                case 3:
                    activity.showMessageDialog(getString(R.string.app_name), LogModel.createHintMessage(model));
                    break;
            }
        }).setRequestLoadNextListener(() -> loadNextPage());

        recyclerView.setAdapter(adapter);
    }

    //Services
    public void populate(List<LogModel> logModelList) {
        if (targetLogsInterface.getPage() == 0) {
            if (adapter != null && logModelList != null) {
                adapter.setModelsFirstPage(logModelList, true);
            }
            loadCacheComplete = true;
            if (activity != null) {
                activity.requestFirstUpdateLogs();
            }
        } else {
            if (adapter != null) {
                adapter.addModels(logModelList);
            }
        }
        if (adapter != null) {
            checkShowNoItems();
        }

        loadingVisible(false);
        // The spinner stays on while either the updates task or the app-start task is queued or
        // running.
        swipeRefreshLayout.setRefreshing(
                updatesApiInterface.isServiceTaskInQueueOrWork() ||
                        appStartInterface.isServiceTaskInQueueOrWork()
        );
    }

    //Service tasks
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "AppStartServiceTask")
    private InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, String, Object> appStartInterface
            = new InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, String, Object>() {
        // The spinner is turned on through runOnUiThread because the view may only be changed on
        // the UI thread. The null check covers a view that has already been destroyed.
        @Override
        public void onStart(boolean willStart, Object b) {
            super.onStart(willStart, b);
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    }
                });
            }
        }

    };

    /**
     * Local-only task. Its result is passed straight to populate, and a null result becomes a null
     * list.
     */
    @ServiceTaskConfiguration(localOnly = true)
    private TargetLogsInjectableServiceTaskInterface<TargetLogsServiceTask, TargetLogsServiceTask.Result> targetLogsInterface
            = new TargetLogsInjectableServiceTaskInterface<TargetLogsServiceTask, TargetLogsServiceTask.Result>() {
        @Override
        public void onComplete(boolean succeed, TargetLogsServiceTask.Initialize initialize, TargetLogsServiceTask.Result result) {
            super.onComplete(succeed, initialize, result);

            List<LogModel> logModelList = result != null ? result.getLogModels() : null;
            populate(logModelList);
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }
    };
    /**
     * Stays false until the first local page has been populated, and is reset in onDestroyView.
     * While it is false, update results cause a reload instead of being merged.
     */
    private boolean loadCacheComplete = false;

    private void reload() {
        targetLogsInterface.requestFirstPage();
    }

    private void loadNextPage() {
        targetLogsInterface.requestNextPage();
    }

    /**
     * Shares the uniqueId-configured task with other screens and is not cancelled on release.
     * Results therefore keep arriving, and each one is filtered down to this fragment's target.
     */
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "LogsUpdatesApiServiceTask")
    private InjectableServiceTaskInterface<LogsUpdatesApiServiceTask, Object, Object, Object, String, LogsUpdatesApiServiceTask.Result> updatesApiInterface
            = new InjectableServiceTaskInterface<LogsUpdatesApiServiceTask, Object, Object, Object, String, LogsUpdatesApiServiceTask.Result>() {
        @Override
        public void onStart(boolean willStart, Object object) {
            super.onStart(willStart, object);
            // Before the cache has loaded, onComplete reloads instead, so the spinner is not shown
            // yet.
            if (loadCacheComplete) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onComplete(boolean succeed, Object o, LogsUpdatesApiServiceTask.Result result) {
            super.onComplete(succeed, o, result);
            if (loadCacheComplete) {
                // Read before the adapter changes, so it reflects whether the user was at the very
                // top before the new logs arrived.
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                if (swipeRefreshLayout != null) {
                    // The spinner stays on when the result reports a reload.
                    swipeRefreshLayout.setRefreshing(result.isReload());
                }
                // A list-type result replaces the adapter's first page with this target's logs.
                // Any other result goes to addNewModels. Both branches call equals on each log's
                // target id, so those ids must not be null.
                if (result.isLogsUpdateList()) {
                    List<LogModel> logs = new ArrayList<>();
                    for (LogModel log : result.getLogModels()) {
                        if (log.getTargetId().equals(getTargetId())) {
                            logs.add(log);
                        }
                    }
                    if (adapter != null) {
                        adapter.setModelsFirstPage(logs, false);
                        checkShowNoItems();
                    }
                }
                else {
                    List<LogModel> logs = new ArrayList<>();
                    for (LogModel log : result.getLogModels()) {
                        if (log.getTargetId().equals(getTargetId())) {
                            logs.add(log);
                        }
                    }

                    if (adapter != null) {
                        adapter.addNewModels(logs);
                        checkShowNoItems();
                    }
                    // Scrolls back to the top only if the first item was fully visible and at
                    // least one log was added. Position 0 therefore means the user had not
                    // scrolled away. Removing before posting keeps at most one scroll pending.
                    if (firstVisibleItemPosition == 0) {
                        if (recyclerView != null) {
                            if (logs.size() > 0) {
                                recyclerView.removeCallbacks(scrollToTopRunnable);
                                recyclerView.post(scrollToTopRunnable);
                            }
                        }
                    }
                }
            } else {
                // An update that finishes before the local cache has loaded restarts the local
                // load. Its own logs are not used.
                loadingVisible(true);
                reload();
            }
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }
    };

    /**
     * On success, the list is cleared and reloaded when the cleared target id is null or equals
     * this fragment's id. Clears made for other targets only rebuild the menu. The loading wheel
     * is dismissed on both completion and error.
     */
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "ClearLogsApiServiceTask")
    private InjectableServiceTaskInterface<ClearLogsApiServiceTask, ClearLogsApiServiceTask.InstantiateObject, Object, Object, String, Boolean> clearLogsApiInterface
            = new InjectableServiceTaskInterface<ClearLogsApiServiceTask, ClearLogsApiServiceTask.InstantiateObject, Object, Object, String, Boolean>() {
        @Override
        public void onComplete(boolean succeed, ClearLogsApiServiceTask.InstantiateObject io, Boolean b) {
            super.onComplete(succeed, io, b);
            if (b) {
                if (io.getTargetId() == null || getTargetId().equals(io.getTargetId())) {
                    if (adapter != null) {
                        adapter.clearModels();
                        checkShowNoItems();
                    }
                    reload();
                }
            } else {
                App.toast(R.string.unknown_error);
            }
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
            loadingWheel.dismiss();
        }

        @Override
        public void onError(boolean succeed, ClearLogsApiServiceTask.InstantiateObject object, String errorMessage) {
            loadingWheel.dismiss();
            App.toast(errorMessage);
        }
    };

    /**
     * The pending scroll and the offset listener are removed while the views still exist.
     * Afterwards, loadCacheComplete is reset so a recreated view waits for its own first local
     * page.
     */
    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(scrollToTopRunnable);
        }
        if (appbar != null) {
            appbar.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
        if (askDialog != null) {
            askDialog.release();
            askDialog = null;
        }
        super.onDestroyView();

        layoutManager = null;
        loadCacheComplete = false;
    }

    @Override
    public void onDestroy() {
        // The adapter is released here, not in onDestroyView.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        super.onDestroy();
    }

    //tools
    private void initActionBar(View view) {
        // Checks are made in order: FragmentFriendsLogs in the stack selects bottom item 2,
        // FragmentBalanceLogs selects item 3, and anything else selects item 0.
        if (activity != null && view != null) {
            activity.setToolBar((Toolbar) view.findViewById(R.id.toolbar))
                    .setActionBarTitle(getArguments().getString(TITLE))
                    .setActionBarTitleTextViewColorResId(R.color.ab_title_color)
                    .setActionBarColorResId(R.color.ab_color)
                    .showActionBar()
                    .setHomeIconColoredResId(R.drawable.zzz_arrow_left, R.color.actionBarIconColor);
            if (activity.isFragmentInStack(FragmentFriendsLogs.class)) {
                activity.setMenuItemSelected(2);
            } else if (activity.isFragmentInStack(FragmentBalanceLogs.class)) {
                activity.setMenuItemSelected(3);
            } else {
                activity.setMenuItemSelected(0);
            }
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is rebuilt from scratch. The info item, id 99, is always present. The
        // clear-history item, id 100, is added only while the adapter has logs.
        menu.clear();
        infoMenuItem = menu.add(Menu.NONE, 99, Menu.NONE, R.string.info)
                .setIcon(DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_info, R.color.actionBarIconColor));
        infoMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (adapter != null && adapter.hasLogs()) {
            clearLogsTargetMenuItem = menu.add(Menu.NONE, 100, Menu.NONE, R.string.clear_history)
                    .setIcon(DrawableHelper.getColoredDrawableResId(activity, R.drawable.zzz_clear, R.color.actionBarIconColor));
            clearLogsTargetMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        else if (item.getItemId() == android.R.id.home) {
            if (!activity.isFragmentInStack(FragmentSettings.class)) {
                activity.onBackPressed();
            }
            return true;
        } else if (clearLogsTargetMenuItem != null && item.getItemId() == clearLogsTargetMenuItem.getItemId()) {
            // Clearing is refused while the app-start task is queued or running, and also until a
            // logs update has been recorded, which is when getLastLogsUpdate returns more than
            // zero. Each refusal shows its own toast.
            if (!appStartInterface.isServiceTaskInQueueOrWork()) {
                if (lastUpdateData.getLastLogsUpdate() > 0) {
                    // Any dialog still open is dismissed before a new one replaces the reference,
                    // so only one confirmation is shown.
                    if (askDialog != null) {
                        askDialog.dismiss();
                    }
                    askDialog = AskDialog.show(activity, getString(R.string.delete_logs), () -> {
                        askDialog.dismiss();
                        // The creation time of the adapter's first log is sent with the clear
                        // request. With no log, the confirm action does nothing and the wheel is
                        // not shown.
                        LogModel logModel = adapter.getFirstLog();
                        if (logModel != null) {
                            loadingWheel.show();
                            clearLogsApiInterface.run(new ClearLogsApiServiceTask.InstantiateObject(getTargetId(), 1, logModel.getCreated()));
                        }
                    });
                } else {
                    App.toast(R.string.wait_first_load);
                }
            } else {
                App.toast(R.string.wait_loading);
            }
            return true;
        } else if (infoMenuItem != null && item.getItemId() == infoMenuItem.getItemId()) {
            // After the info dialog, control falls through, so the result comes from super.
            activity.showMessageDialog(getString(R.string.app_name), getString(R.string.info_actions_single));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Both items are cleared so that a destroyed menu's ids are no longer matched in
        // onOptionsItemSelected.
        clearLogsTargetMenuItem = null;
        infoMenuItem = null;
    }

    //UI

    @Override
    public void onFragmentShowFromBackStack(Activity activity) {
        // Refreshes the cached activity, because onDetach may have cleared it while the fragment
        // was in the back stack.
        this.activity = ((MainActivity) activity);
        Keyboard.hide(activity);
        initActionBar(getView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the first local page has loaded, each resume asks the activity for a fresh updates
        // run.
        if (loadCacheComplete) {
            if (activity != null) {
                activity.requestFirstUpdateLogs();
            }
        }
    }

    public Runnable scrollToTopRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted runnables can run after the view is gone, so the scroll only happens while
            // the views still exist.
            if (
                    recyclerView != null &&
                            layoutManager != null &&
                            recyclerView != null
                    ) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    };

    private final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener
            = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (activity != null) {
                activity.getBottomNavigationViewContainer().setTranslationY(-i);
            }

            // Alpha falls linearly from 1 as the bar collapses. For example, with ab_size of 168
            // px and i = -84, the value is 1 - (84 / 1.68) / 100 = 0.5.
            float alpha = 1f - ((-i) / (FragmentTarget.this.getResources().getDimension(R.dimen.ab_size) / 100f)) / 100f;
            if (activity != null) {
                activity.getBottomNavigationShadow().setAlpha(alpha);
            }
            if (abShadow != null) {
                abShadow.setAlpha(alpha);
            }
        }
    };
}
