/*
 * Hosts the app's main screen: a bottom navigation bar over a stack of fragments for targets,
 * logs, friends logs and the account balance, which is chosen at start from the sign-in state, the
 * last-update timestamps and the bundle. Static helpers start or raise the activity with extras,
 * which onNewIntent and onCreateFragments turn into a dialog or a screen. Fragments ask for data
 * refreshes through the four OnRequestUpdateListener callbacks. Each refresh is either debounced
 * on its own Handler or deferred through a reload flag that onResume turns into clearing a
 * first-update guard. Background service tasks report back through the callback fields, which show
 * error dialogs, cancel notifications and re-run checkAd. onCreate injects and resets state before
 * super.onCreate, onInjected starts the startup tasks, and onDestroy unregisters, dismisses and
 * cancels everything it started.
 */
package com.ru.notifications.vk.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import by.soldeto.lib.helper.layout.Inflater;
import by.soldeto.lib.shout.Shout;
import by.soldeto.schemeinjector.annotation.InjectScheme;
import by.soldeto.schemeinjector.annotation.ProvideSchemeParams;
import by.soldeto.schemeinjector.holder.SchemeParams;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.KeyHashHelper;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.base.BaseActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.api.servicetasks.logs.BalanceUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.FriendsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.LogsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.TargetsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.FreeCookiesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.SendPushTokenApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.proxy.AppStartServiceTask;
import com.ru.notifications.vk.api.servicetasks.purchase.PurchasesValidateApiServiceTask;
import com.ru.notifications.vk.controller.PushUpdatesTimeController;
import com.ru.notifications.vk.controller.RateAppAlarmManagerController;
import com.ru.notifications.vk.data.AppIntroData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.RateAppPreferences;
import com.ru.notifications.vk.db.models.BalanceLogModel;
import com.ru.notifications.vk.dialog.AskDialog;
import com.ru.notifications.vk.dialog.GetCookiesDialog;
import com.ru.notifications.vk.dialog.MessageDialog;
import com.ru.notifications.vk.dialog.RateAppDialog;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.fragment.FragmentAuthSdk;
import com.ru.notifications.vk.fragment.main.FragmentBalanceLogs;
import com.ru.notifications.vk.fragment.main.FragmentFriendsLogs;
import com.ru.notifications.vk.fragment.main.FragmentLogs;
import com.ru.notifications.vk.fragment.main.FragmentSplash;
import com.ru.notifications.vk.fragment.main.FragmentTarget;
import com.ru.notifications.vk.fragment.main.FragmentTargetFriends;
import com.ru.notifications.vk.fragment.main.FragmentTargets;
import com.ru.notifications.vk.helper.GooglePlayServicesHelper;
import com.ru.notifications.vk.helper.LoadingWheel;
import com.ru.notifications.vk.ownsecurity.AutostartChecker;
import com.ru.notifications.vk.ownsecurity.AutostartCheckerData;
import com.ru.notifications.vk.ownsecurity.BattaryIgnoreOptimizationCheckerData;
import com.ru.notifications.vk.scheme.AuthListenerScheme;
import com.ru.notifications.vk.scheme.BackToMainScheme;
import com.ru.notifications.vk.scheme.LoadingWheelScheme;
import com.ru.notifications.vk.scheme.UpdateBalanceLogsScheme;
import com.ru.notifications.vk.scheme.UpdateFriendsLogsScheme;
import com.ru.notifications.vk.scheme.UpdateLogsScheme;
import com.ru.notifications.vk.scheme.UpdateTargetsScheme;
import com.ru.notifications.vk.timetracker.RateAppActivityLifecycleController;
import com.ru.notifications.vk.utils.IntentHelper;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;
import ru.soldeto.servicetask.TasksService;
import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;

public class MainActivity extends BaseActivity
        implements UpdateTargetsScheme.OnRequestUpdateListener,
        UpdateLogsScheme.OnRequestUpdateListener,
        UpdateBalanceLogsScheme.OnRequestUpdateListener,
        UpdateFriendsLogsScheme.OnRequestUpdateListener {

    /**
     * The simple class name is passed both to the BaseActivity constructor and to kill, so the two
     * identify this activity by the same string.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Delegates to BaseActivity's kill with this class's TAG, so callers need no reference to the
     * running instance.
     */
    public static void kill(Context context) {
        kill(context, TAG);
    }

    /**
     * Filled in by the scheme injector with a BackToMainScheme listener. The static backToMain
     * below only sends the event through that scheme and never touches an instance.
     */
    @InjectScheme(value = BackToMainScheme.class)
    Shout backToMainListener;

    public static void backToMain(Context context) {
        BackToMainScheme.sendBackToMain(context);
    }

    /**
     * Each dialog field keeps the instance currently on screen, so it can be closed before a
     * replacement is shown and released in onDestroy. getCookiesDialog is public and can be
     * reached from outside the class.
     */
    private AskDialog askDialog;
    private RateAppDialog rateAppDialog;
    private MessageDialog messageErrorDialog;
    private MessageDialog messageDialog;
    public GetCookiesDialog getCookiesDialog;

    public static void reorderToTop(Context context) {
        reorderToTop(context, MainActivity.class);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called from a Context
     * that is not an Activity, such as a service or receiver building a notification.
     */
    public static void reorderToTopFromNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Intent extra keys. OPEN_LOGS and OPEN_LOGS_FRIENDS are presence flags, and TITLE, TEXT and
     * TARGET_ID carry string values. onNewIntent reads them from the intent and onCreateFragments
     * reads them from the bundle.
     */
    public static final String OPEN_LOGS = "OPEN_LOGS";

    public static final String OPEN_LOGS_FRIENDS = "OPEN_LOGS_FRIENDS";

    public static final String TITLE = "TITLE";

    public static final String TEXT = "TEXT";

    public static final String TARGET_ID = "TARGET_ID";

    public static void reorderToTopFromUpdateNotification(Context context, String title, String targetId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(OPEN_LOGS, true);
        // TITLE and TARGET_ID are added only as a pair. For example, with title null and targetId
        // "42", only OPEN_LOGS is set, so onCreateFragments opens FragmentLogs instead of
        // FragmentTarget.
        if (title != null && targetId != null) {
            intent.putExtra(TITLE, title);
            intent.putExtra(TARGET_ID, targetId);
        }
        context.startActivity(intent);
    }

    public static void reorderToTopFromUpdateFriendsNotification(Context context, String title, String targetId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(OPEN_LOGS_FRIENDS, true);
        // Same pairing rule as the logs variant. Without both values the friends intent opens
        // FragmentFriendsLogs instead of FragmentTargetFriends.
        if (title != null && targetId != null) {
            intent.putExtra(TITLE, title);
            intent.putExtra(TARGET_ID, targetId);
        }
        context.startActivity(intent);
    }

    public static void reorderToTopFromMessageNotification(Context context, String title, String text) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both keys are put even when the values are null, and hasExtra still reports a key stored
        // with a null value. This intent therefore always takes the message-dialog branch in
        // onNewIntent, ahead of the OPEN_LOGS checks.
        intent.putExtra(TITLE, title);
        intent.putExtra(TEXT, text);
        context.startActivity(intent);
    }

    public static MainActivity get(Context context) {
        // The cast throws ClassCastException if the activity found for this context is another
        // BaseActivity subclass.
        return (MainActivity) BaseActivity.get(context);
    }

    @Subscribe(
            tags = {@Tag("RATE_APP")},
            thread = EventThread.MAIN_THREAD
    )
    public void rateApp(Boolean send) {
        // Invoked through RxBus on the main thread for the RATE_APP tag, only between register in
        // onCreate and unregister in onDestroy. The Boolean argument is not read. Any dialog still
        // open is dismissed first, so at most one rate dialog is shown.
        if (rateAppDialog != null) {
            rateAppDialog.dismiss();
            rateAppDialog = null;
        }
        rateAppDialog = RateAppDialog.show(MainActivity.this, new RateAppDialog.Listener() {
            @Override
            public void onClickNow() {
                // Every choice cancels the scheduled rate alarm. "Now" additionally marks the app
                // as rated and opens the store page.
                RateAppAlarmManagerController.cancel(MainActivity.this, alarmManager);
                rateAppPreferences.setRated(true);
                IntentHelper.openGooglePlayCurrentApp(MainActivity.this);
            }

            @Override
            public void onClickNewer() {
                // Marks the app as rated without opening the store, so the rate flow ends the same
                // way as after rating.
                RateAppAlarmManagerController.cancel(MainActivity.this, alarmManager);
                rateAppPreferences.setRated(true);
            }

            @Override
            public void onClickLater() {
                RateAppAlarmManagerController.cancel(MainActivity.this, alarmManager);
                // Resets the accumulated time in use to 0 and clears the lifecycle start time, so
                // the usage count toward the next prompt starts over.
                rateAppPreferences.setTimeInUse(0L);
                RateAppActivityLifecycleController.clearTimeStart();
            }
        });
    }

    @Inject
    LastUpdateData lastUpdateData;

    @Inject
    OAuthData oauthData;

    @Inject
    PowerManager powerManager;

    @Inject
    AlarmManager alarmManager;

    @Inject
    PushData pushData;

    @Inject
    PUData puData;

    @Inject
    NotificationSettings notificationSettings;

    @Inject
    RateAppPreferences rateAppPreferences;

    @Inject
    PushUpdatesTimeController pushUpdatesTimeController;

    @Inject
    AppIntroData appIntroData;

    @InjectScheme(tag = "updateTargets", value = UpdateTargetsScheme.class)
    Shout updateTargets;

    @InjectScheme(tag = "updateLogs", value = UpdateLogsScheme.class)
    Shout updateLogs;

    @InjectScheme(tag = "updateBalanceLogs", value = UpdateBalanceLogsScheme.class)
    Shout updateBalanceLogs;

    @InjectScheme(tag = "updateFriendsLogs", value = UpdateFriendsLogsScheme.class)
    Shout updateFriendsLogs;

    @ProvideSchemeParams(value = "updateTargets")
    private SchemeParams updateTargets() {
        // Registers this activity as the scheme's listener, so targets update requests arrive in
        // onRequestUpdateTargets.
        return UpdateTargetsScheme.createSchemeParams(this);
    }

    @ProvideSchemeParams(value = "updateLogs")
    private SchemeParams updateLogs() {
        return UpdateLogsScheme.createSchemeParams(this);
    }

    @ProvideSchemeParams(value = "updateBalanceLogs")
    private SchemeParams updateBalanceLogs() {
        return UpdateBalanceLogsScheme.createSchemeParams(this);
    }

    @ProvideSchemeParams(value = "updateFriendsLogs")
    private SchemeParams updateFriendsLogs() {
        return UpdateFriendsLogsScheme.createSchemeParams(this);
    }

    @InjectScheme(AuthListenerScheme.class)
    Shout authListener;

    @InjectScheme(LoadingWheelScheme.class)
    LoadingWheel loadingWheel;

    /**
     * Created in onCreateTopContainer and set to null in onDestroy. Before creation and after
     * destruction they are null, which is why showBottomBar, hideBottomBar and setMenuItemSelected
     * check for null.
     */
    private BottomNavigationView bottomNavigationView;
    private View bottomNavigationViewContainer;
    private View bottomNavigationShadow;
    /**
     * Guards for requestFirstUpdate*: a task runs only while its flag is false, and running it
     * sets the flag. The flags are cleared again by onResume when a reload is pending, by
     * onRequestUpdate* when the matching fragment is not in the stack, and by the clear* methods.
     */
    private boolean firstUpdateTargetsRequested;
    private boolean firstUpdateLogsRequested;
    private boolean firstUpdateBalanceLogsRequested;
    private boolean firstUpdateFriendsLogsRequested;
    /**
     * new Handler() binds to the Looper of the constructing thread, which is the main thread for
     * an activity. Each Handler has exactly one Runnable below, and onDestroy removes it.
     */
    private final Handler updateTargetsHandler = new Handler();
    private final Handler updateLogsHandler = new Handler();
    private final Handler updateBalanceLogsHandler = new Handler();
    private final Handler updateFriendsLogsHandler = new Handler();

    private final BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = item -> {
        // Tapping Targets or Account when that fragment class is already in the stack calls
        // backToMainFragment instead of pushing another instance.
        switch (item.getItemId()) {
            case R.id.action_targets: {
                if (isFragmentInStack(FragmentTargets.class)) {
                    backToMainFragment();
                } else {
                    swapMainFragment(FragmentTargets.newInstance());
                }
                break;
            }
            case R.id.action_logs:
                BaseFragment fragment = getSelectedFragment();
                // When Logs is already the selected fragment, it is replaced with a fresh instance
                // only if its ids array has at least one element. With null or empty ids the tap
                // changes nothing.
                if (fragment != null && fragment instanceof FragmentLogs) {
                    FragmentLogs fragmentLogs = (FragmentLogs) fragment;
                    if (fragmentLogs.getIds() != null && fragmentLogs.getIds().length > 0)
                        swapMainFragment(FragmentLogs.newInstance());
                } else {
                    swapMainFragment(FragmentLogs.newInstance());
                }
                break;
            case R.id.action_friends_logs:
                fragment = getSelectedFragment();
                // Same rule as the Logs item, applied to FragmentFriendsLogs and its ids.
                if (fragment != null && fragment instanceof FragmentFriendsLogs) {
                    FragmentFriendsLogs fragmentFriendsLogs = (FragmentFriendsLogs) fragment;
                    if (fragmentFriendsLogs.getIds() != null && fragmentFriendsLogs.getIds().length > 0)
                        swapMainFragment(FragmentFriendsLogs.newInstance());
                } else {
                    swapMainFragment(FragmentFriendsLogs.newInstance());
                }
                break;
            case R.id.action_account: {
                if (isFragmentInStack(FragmentBalanceLogs.class)) {
                    backToMainFragment();
                } else {
                    swapMainFragment(FragmentBalanceLogs.newInstance());
                }
                break;
            }
        }
        // Returning true for every item, including unknown ids, tells BottomNavigationView to show
        // the tapped item as selected.
        return true;
    };

    /**
     * Each Runnable starts its task with the current oauthData. They run only when posted by
     * onRequestUpdate* after the delay.
     */
    private final Runnable updateTargetsRunnable = () -> TargetsUpdatesApiServiceTask.run(oauthData);
    private final Runnable updateLogsRunnable = () -> LogsUpdatesApiServiceTask.run(oauthData);
    private final Runnable updateBalanceLogsRunnable = () -> BalanceUpdatesApiServiceTask.run(oauthData);
    private final Runnable updateFriendsLogsRunnable = () -> FriendsUpdatesApiServiceTask.run(oauthData);

    static {
        // Runs once when the class is loaded, before any instance exists, so vector drawables from
        // resources are usable by AppCompat in every MainActivity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set by onRequestUpdate* when a request arrives while paused, instead of posting to the
     * Handler. onResume consumes them.
     */
    private boolean reloadTargetsOnResume;
    private boolean reloadLogsOnResume;
    private boolean reloadBalanceLogsOnResume;
    private boolean reloadFriendsLogsOnResume;
    /**
     * Alias of this, used by lambdas, dialogs and notification calls. It is set to null only after
     * super.onDestroy has returned.
     */
    private Activity activity = this;

    /**
     * Token upload callbacks. Only errors are handled, by showing the error message in the error
     * dialog.
     */
    private InjectableServiceTaskInterface<SendPushTokenApiServiceTask, Object, Object, Object, String, Object> sendPushTokenApiServiceTask = new InjectableServiceTaskInterface<SendPushTokenApiServiceTask, Object, Object, Object, String, Object>() {
        @Override
        public void onError(boolean connectionError, Object data, String errorMessage) {
            super.onError(connectionError, data, errorMessage);
            showMessageErrorDialog(getString(R.string.app_name), errorMessage);
        }
    };

    /**
     * Configured with cancelOnRelease false. On completion it re-runs checkAd, which reads
     * oauthData and puData again, so the ad visibility follows the state after validation.
     */
    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "PurchasesValidateApiServiceTask")
    private InjectableServiceTaskInterface<PurchasesValidateApiServiceTask, Object, Object, Object, Object, Object>
            purchasesValidateApiInterface = new InjectableServiceTaskInterface<PurchasesValidateApiServiceTask, Object, Object, Object, Object, Object>() {
        @Override
        public void onComplete(boolean connectionError, Object data, Object result) {
            super.onComplete(connectionError, data, result);
            checkAd();
        }
    };

    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "TargetsUpdatesApiServiceTask")
    private InjectableServiceTaskInterface<TargetsUpdatesApiServiceTask, Object, Object, Object, String, TargetsUpdatesApiServiceTask.Result>
            targetsUpdatesApiInterface = new InjectableServiceTaskInterface<TargetsUpdatesApiServiceTask, Object, Object, Object, String, TargetsUpdatesApiServiceTask.Result>() {
        @Override
        public void onComplete(boolean connectionError, Object data, TargetsUpdatesApiServiceTask.Result result) {
            super.onComplete(connectionError, data, result);
            // After a targets refresh, pending action notifications are cancelled.
            NotificationsController.cancelActionNotifications(activity);
        }

        @Override
        public void onError(boolean connectionError, Object data, String errorMessage) {
            super.onError(connectionError, data, errorMessage);
            showMessageErrorDialog(getString(R.string.app_name), errorMessage);
        }
    };

    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "LogsUpdatesApiServiceTask")
    private InjectableServiceTaskInterface<LogsUpdatesApiServiceTask, Object, Object, Object, String, LogsUpdatesApiServiceTask.Result>
            logsUpdatesApiInterface = new InjectableServiceTaskInterface<LogsUpdatesApiServiceTask, Object, Object, Object, String, LogsUpdatesApiServiceTask.Result>() {
        @Override
        public void onComplete(boolean connectionError, Object data, LogsUpdatesApiServiceTask.Result result) {
            super.onComplete(connectionError, data, result);
            // After a logs refresh, pending action notifications are cancelled, just as for
            // targets.
            NotificationsController.cancelActionNotifications(activity);
        }

        @Override
        public void onError(boolean connectionError, Object data, String errorMessage) {
            super.onError(connectionError, data, errorMessage);
            showMessageErrorDialog(getString(R.string.app_name), errorMessage);
        }
    };

    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "BalanceUpdatesApiServiceTask")
    private InjectableServiceTaskInterface<FriendsUpdatesApiServiceTask, Object, Object, Object, String, FriendsUpdatesApiServiceTask.Result>
            friendsUpdatesApiInterface = new InjectableServiceTaskInterface<FriendsUpdatesApiServiceTask, Object, Object, Object, String, FriendsUpdatesApiServiceTask.Result>() {
        @Override
        public void onComplete(boolean connectionError, Object data, FriendsUpdatesApiServiceTask.Result result) {
            super.onComplete(connectionError, data, result);
            // Friends refreshes cancel the separate friends notifications instead of the action
            // notifications.
            NotificationsController.cancelActionFriendsNotifications(activity);
        }

        @Override
        public void onError(boolean connectionError, Object data, String errorMessage) {
            super.onError(connectionError, data, errorMessage);
            showMessageErrorDialog(getString(R.string.app_name), errorMessage);
        }
    };

    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "BalanceUpdatesApiServiceTask")
    private InjectableServiceTaskInterface<BalanceUpdatesApiServiceTask, Object, Object, Object, String, List<BalanceLogModel>>
            balanceUpdatesApiInterface = new InjectableServiceTaskInterface<BalanceUpdatesApiServiceTask, Object, Object, Object, String, List<BalanceLogModel>>() {
        // Balance refreshes only report errors. Completion needs no handling here.
        @Override
        public void onError(boolean connectionError, Object data, String errorMessage) {
            super.onError(connectionError, data, errorMessage);
            showMessageErrorDialog(getString(R.string.app_name), errorMessage);
        }
    };

    @ServiceTaskConfiguration(cancelOnRelease = false, uniqueId = "AppStartServiceTask")
    private InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, String, AppStartServiceTask.Result>
            appStartInterface = new InjectableServiceTaskInterface<AppStartServiceTask, Object, Object, Object, String, AppStartServiceTask.Result>() {
        @Override
        public void onComplete(boolean connectionError, Object data, AppStartServiceTask.Result result) {
            super.onComplete(connectionError, data, result);
            // Undoes the active task count of 1 set in onCreate once the startup task finishes.
            TasksService.setActiveTasksCount(0);
            // An unsigned user still on the splash screen is moved to FragmentAuthSdk. A signed
            // user or any other screen is left as is.
            if (!oauthData.isSigned() && getSelectedFragment() != null
                    && getSelectedFragment() instanceof FragmentSplash) {
                swapMainFragment(FragmentAuthSdk.newInstance());
            }
            if (result.getMessage() != null)
                showMessageDialog(getString(R.string.app_name), result.getMessage());
            // The intro and the ad check run after every startup completion, while a server
            // message is shown only when one is present.
            showAppIntro();
            checkAd();
        }

        private void showAppIntro() {
            // The flag is cleared before IntroActivity starts, so the intro opens at most once per
            // time the flag is set.
            if (appIntroData.isShowAppIntro()) {
                appIntroData.setShowAppIntro(false);
                startActivity(new Intent(MainActivity.this, IntroActivity.class));
            }
        }

        @Override
        public void onError(boolean connectionError, Object data, String errorMessage) {
            super.onError(connectionError, data, errorMessage);
            showMessageErrorDialog(getString(R.string.app_name), errorMessage);
        }
    };

    /**
     * The Boolean data is the clear argument passed to run by requestFreeCookiesServiceTask.
     */
    private InjectableServiceTaskInterface<FreeCookiesApiServiceTask, Boolean, Object, Object, String, FreeCookiesApiServiceTask.Result>
            freeCookiesApiInterface = new InjectableServiceTaskInterface<FreeCookiesApiServiceTask, Boolean, Object, Object, String, FreeCookiesApiServiceTask.Result>() {
        @Override
        public void onComplete(boolean connectionError, Boolean data, FreeCookiesApiServiceTask.Result result) {
            super.onComplete(connectionError, data, result);
            // Both onComplete and onError dismiss the wheel shown in
            // requestFreeCookiesServiceTask, so every run ends with the wheel hidden.
            loadingWheel.dismiss();
            if (result.isShowAd()) {
                // FragmentFreeCookies is added only if it is not already in the stack, so repeated
                // results do not stack duplicates.
                if (!isFragmentInStack(FragmentFreeCookies.class)) {
                    addFragment(FragmentFreeCookies.newInstance());
                }
            } else {
                // When no ad is offered and FragmentFreeCookies is on top, back() removes it. A
                // message is shown only when it is non-null and non-empty.
                if (getSelectedFragment() != null
                        && getSelectedFragment() instanceof FragmentFreeCookies) {
                    back();
                }
                if (result.getMessage() != null && result.getMessage().length() > 0) {
                    showMessageDialog(getString(R.string.app_name), result.getMessage());
                }
            }
        }

        @Override
        public void onError(boolean connectionError, Boolean data, String errorMessage) {
            super.onError(connectionError, data, errorMessage);
            loadingWheel.dismiss();
            showMessageErrorDialog(getString(R.string.app_name), errorMessage);
        }
    };

    /**
     * Shows the loading wheel before starting the task. The wheel is hidden again in the
     * callback's onComplete or onError.
     */
    public void requestFreeCookiesServiceTask(boolean clear) {
        loadingWheel.show();
        freeCookiesApiInterface.run(clear);
    }

    public void dismissLoadingWheel() {
        loadingWheel.dismiss();
    }

    public MainActivity() {
        super(TAG);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Fitting system windows is turned off only when both containers exist.
        if (getContainer() != null && getContainerTop() != null) {
            getContainer().setFitsSystemWindows(false);
            getContainerTop().setFitsSystemWindows(false);
        }
        NotificationsController.createOngoingNotification(this, oauthData, notificationSettings);
        // Prints the key hash of the app signature to standard output.
        System.out.println(KeyHashHelper.getKeyHash(this, "SHA"));
        // The autostart prompt is shown only when the checker reports a need and it was not
        // requested before. The requested flag is set only inside the confirm callback, so the
        // prompt can appear again on a later start if that callback never ran.
        if (AutostartChecker.check(this)) {
            AutostartCheckerData data = AutostartCheckerData.create(this);
            if (!data.isRequested()) {
                askDialog = AskDialog.show(this, R.string.autostart_perm_ask, () -> {
                    AutostartCheckerData.create(MainActivity.this.activity).setRequested(true);
                    // If the autostart screen could not be opened, an error message is shown
                    // instead. The dialog is then released and its field cleared.
                    if (!AutostartChecker.run(MainActivity.this.activity)) {
                        showMessageDialog(getString(R.string.err),
                                getString(R.string.security_message_error));
                    }
                    askDialog.release();
                    askDialog = null;
                });
            }
        }
        // isIgnoringBatteryOptimizations exists from API 23 (M). The requested flag is set before
        // the check, so this path runs once, even if the app already ignores optimizations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BattaryIgnoreOptimizationCheckerData data = BattaryIgnoreOptimizationCheckerData.create(this);
            if (!data.isRequested()) {
                data.setRequested(true);
                Intent intent = new Intent();
                String packageName = getPackageName();
                if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The request-ignore action expects a package: URI that names this app.
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                }
            }
        }
        if (!GooglePlayServicesHelper.isGooglePlayServicesAvailable(this)) {
            showMessageDialog(getString(R.string.err), getString(R.string.error_google_play_services));
        }
        // Runs on every creation, so the ad state is set even before any task has completed.
        checkAd();
        // A null bundle means a fresh start rather than a recreation. The token is sent right
        // away, and sent again only when the Firebase token reported is non-null and
        // setPushDeviceToken returns true, after which the token is marked undelivered.
        if (savedInstanceState == null) {
            SendPushTokenApiServiceTask.run(activity, oauthData, pushData);
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(MainActivity.this.activity, instanceIdResult -> {
                        String token = instanceIdResult.getToken();
                        if (token != null && pushData.setPushDeviceToken(token)) {
                            pushData.setPushDeviceTokenDelivered(false);
                            SendPushTokenApiServiceTask.run(MainActivity.this.activity, oauthData, pushData);
                        }
                    });
        }
    }

    public void checkAd() {
        // Signed with PU hides the ad, signed without PU shows it, and not signed hides it.
        if (oauthData.isSigned()) {
            if (puData.isPU()) {
                hideAd();
            } else {
                showAd();
            }
        } else {
            hideAd();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from RxBus first, so no RATE_APP event can open a dialog during teardown.
        RxBus.get().unregister(this);
        if (messageErrorDialog != null) {
            messageErrorDialog.dismiss();
            messageErrorDialog = null;
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        if (rateAppDialog != null) {
            rateAppDialog.dismiss();
            rateAppDialog = null;
        }
        if (askDialog != null) {
            askDialog.release();
            askDialog = null;
        }
        if (getCookiesDialog != null) {
            getCookiesDialog.release();
            getCookiesDialog = null;
        }
        // Pending debounced refreshes are removed so none runs after destruction. The reload flags
        // are cleared so a later instance does not inherit them.
        updateTargetsHandler.removeCallbacks(updateTargetsRunnable);
        updateLogsHandler.removeCallbacks(updateLogsRunnable);
        updateBalanceLogsHandler.removeCallbacks(updateBalanceLogsRunnable);
        updateFriendsLogsHandler.removeCallbacks(updateFriendsLogsRunnable);
        reloadTargetsOnResume = false;
        reloadLogsOnResume = false;
        reloadBalanceLogsOnResume = false;
        reloadFriendsLogsOnResume = false;
        // Reloading is disabled for all four update tasks and the tasks service is stopped, so no
        // refresh continues after the screen is gone.
        TargetsUpdatesApiServiceTask.disableReload();
        LogsUpdatesApiServiceTask.disableReload();
        FriendsUpdatesApiServiceTask.disableReload();
        BalanceUpdatesApiServiceTask.disableReload();
        TasksService.stopTasksService(getApplicationContext());
        firstUpdateLogsRequested = false;
        firstUpdateBalanceLogsRequested = false;
        firstUpdateFriendsLogsRequested = false;
        bottomNavigationView = null;
        bottomNavigationViewContainer = null;
        bottomNavigationShadow = null;
        super.onDestroy();
        activity = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field is already set while the
        // base class creates the activity.
        App.INSTANCE.getAppComponent().inject(this);
        pushUpdatesTimeController.clear();
        // Marks one task as active until the app-start callback sets the count back to 0.
        TasksService.setActiveTasksCount(1);
        TargetsUpdatesApiServiceTask.setFirstLoad();
        LogsUpdatesApiServiceTask.setFirstLoad();
        firstUpdateLogsRequested = false;
        firstUpdateBalanceLogsRequested = false;
        firstUpdateFriendsLogsRequested = false;
        reloadTargetsOnResume = false;
        reloadLogsOnResume = false;
        reloadBalanceLogsOnResume = false;
        reloadFriendsLogsOnResume = false;
        super.onCreate(savedInstanceState);
        // RxBus registration happens after super.onCreate and is undone at the start of onDestroy.
        Fabric.with(this, new Crashlytics());
        RxBus.get().register(this);
    }

    @Override
    public void onInjected() {
        // Starts the app-start task, the push token upload and purchase validation. Their results
        // arrive in the callback fields above.
        appStartInterface.run();
        sendPushTokenApiServiceTask.run();
        PurchasesValidateApiServiceTask.run(oauthData);
    }

    @Override
    public List<BaseFragment> onCreateFragments(Bundle savedInstanceState) {
        // If the bundle holds TEXT, a message dialog is shown with its TITLE and TEXT before the
        // fragments are built.
        if (savedInstanceState != null && savedInstanceState.containsKey(TEXT))
            showMessageDialog(savedInstanceState.getString(TITLE), savedInstanceState.getString(TEXT));
        List<BaseFragment> fragments = new ArrayList<>();
        if (oauthData.isSigned()) {
            // A signed user whose logs or friends logs were never updated (a timestamp of 0 or
            // less) always starts on FragmentTargets, whatever the bundle holds.
            if (lastUpdateData.getLastLogsUpdate() <= 0 || lastUpdateData.getLastFriendsLogsUpdate() <= 0) {
                fragments.add(FragmentTargets.newInstance());
            } else if (savedInstanceState != null) {
                // For example, a bundle with OPEN_LOGS and TARGET_ID "7" builds [FragmentTargets,
                // FragmentTarget(title, "7")], so the target screen sits above the targets list.
                // OPEN_LOGS without TARGET_ID gives FragmentLogs alone.
                if (savedInstanceState.containsKey(OPEN_LOGS)) {
                    if (savedInstanceState.containsKey(TARGET_ID)) {
                        fragments.add(FragmentTargets.newInstance());
                        fragments.add(FragmentTarget.newInstance(savedInstanceState.getString(TITLE),
                                savedInstanceState.getString(TARGET_ID)));
                    } else {
                        fragments.add(FragmentLogs.newInstance());
                    }
                } else if (savedInstanceState.containsKey(OPEN_LOGS_FRIENDS)) {
                    if (savedInstanceState.containsKey(TARGET_ID)) {
                        fragments.add(FragmentTargets.newInstance());
                        fragments.add(FragmentTargetFriends.newInstance(savedInstanceState.getString(TITLE),
                                savedInstanceState.getString(TARGET_ID)));
                    } else {
                        fragments.add(FragmentFriendsLogs.newInstance());
                    }
                } else {
                    fragments.add(FragmentTargets.newInstance());
                }
            } else {
                fragments.add(FragmentTargets.newInstance());
            }
        } else {
            // An unsigned user always starts on the splash screen. The app-start callback later
            // swaps it for authentication.
            fragments.add(FragmentSplash.newInstance());
        }
        return fragments;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Branch order matters: TITLE with TEXT wins over OPEN_LOGS. An update intent carrying
            // TITLE and TARGET_ID but no TEXT therefore reaches the OPEN_LOGS branch, which
            // ignores TARGET_ID and shows FragmentLogs.
            if (intent.hasExtra(TITLE) && intent.hasExtra(TEXT)) {
                showMessageDialog(intent.getStringExtra(TITLE), intent.getStringExtra(TEXT));
            } else if (intent.hasExtra(OPEN_LOGS)) {
                // The logs screen opens only for a signed user whose logs were updated at least
                // once. Otherwise the intent is ignored.
                if (oauthData.isSigned() && lastUpdateData.getLastLogsUpdate() > 0) {
                    swapMainFragment(FragmentLogs.newInstance());
                }
            } else if (intent.hasExtra(OPEN_LOGS_FRIENDS)) {
                if (oauthData.isSigned() && lastUpdateData.getLastFriendsLogsUpdate() > 0) {
                    swapMainFragment(FragmentFriendsLogs.newInstance());
                }
            } else if (getSelectedFragment() != null) {
                // A plain intent triggers the first updates. Targets and logs are always
                // requested, while friends and balance logs are requested only when their fragment
                // is selected. Each call is still gated by its guard.
                requestFirstUpdateTargets();
                requestFirstUpdateLogs();
                if (getSelectedFragment() instanceof FragmentFriendsLogs) {
                    requestFirstUpdateFriendsLogs();
                }
                if (getSelectedFragment() instanceof FragmentBalanceLogs) {
                    requestFirstUpdateBalanceLogs();
                }
            }
        } else if (getSelectedFragment() != null) {
            requestFirstUpdateTargets();
            requestFirstUpdateLogs();
            if (getSelectedFragment() instanceof FragmentFriendsLogs) {
                requestFirstUpdateFriendsLogs();
            }
            if (getSelectedFragment() instanceof FragmentBalanceLogs) {
                requestFirstUpdateBalanceLogs();
            }
        }
    }

    public void showMessageDialog(String title, String message) {
        // Dismisses the previous message dialog, so only one message dialog is open at a time.
        // Error dialogs use a separate field and can be shown alongside it.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = MessageDialog.show(activity, title, message, null);
    }

    /**
     * Same replacement rule as the two-argument overload, with a callback for the dialog button.
     */
    public void showMessageDialog(String title, String message, MaterialDialog.SingleButtonCallback onButtonClickListener) {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = MessageDialog.show(activity, title, message, onButtonClickListener);
    }

    public void showMessageErrorDialog(String title, String message) {
        // Replaces any open error dialog, so repeated task failures leave only the latest error on
        // screen.
        if (messageErrorDialog != null) {
            messageErrorDialog.dismiss();
        }
        messageErrorDialog = MessageDialog.show(activity, title, message, null);
    }

    @Override
    public void onRequestUpdateTargets(int delayMillis) {
        // There are three outcomes. If the fragment is not in the stack, the guard is cleared so
        // the next requestFirstUpdateTargets runs at once. If the activity is paused, the reload
        // is deferred to onResume. Otherwise the refresh is debounced.
        if (isFragmentInStack(FragmentTargets.class)) {
            if (isOnPause()) {
                reloadTargetsOnResume = true;
            } else {
                // Removing before posting keeps only the newest request. For example, a request of
                // 1000 ms at t=0 followed by 500 ms at t=200 runs the task once, at t=700.
                updateTargetsHandler.removeCallbacks(updateTargetsRunnable);
                updateTargetsHandler.postDelayed(updateTargetsRunnable, delayMillis);
            }
        } else {
            firstUpdateTargetsRequested = false;
        }
    }

    @Override
    public void onRequestUpdateLogs(int delayMillis) {
        // Log refreshes also apply while FragmentTarget is in the stack, not only FragmentLogs.
        if (isFragmentInStack(FragmentLogs.class) || isFragmentInStack(FragmentTarget.class)) {
            if (isOnPause()) {
                reloadLogsOnResume = true;
            } else {
                updateLogsHandler.removeCallbacks(updateLogsRunnable);
                updateLogsHandler.postDelayed(updateLogsRunnable, delayMillis);
            }
        } else {
            firstUpdateLogsRequested = false;
        }
    }

    @Override
    public void onRequestUpdateBalanceLogs(int delayMillis) {
        // Same three outcomes as onRequestUpdateTargets, applied to the balance screen and its
        // Handler.
        if (isFragmentInStack(FragmentBalanceLogs.class)) {
            if (isOnPause()) {
                reloadBalanceLogsOnResume = true;
            } else {
                updateBalanceLogsHandler.removeCallbacks(updateBalanceLogsRunnable);
                updateBalanceLogsHandler.postDelayed(updateBalanceLogsRunnable, delayMillis);
            }
        } else {
            firstUpdateBalanceLogsRequested = false;
        }
    }

    @Override
    public void onRequestUpdateFriendsLogs(int delayMillis) {
        // Friends refreshes apply while either FragmentFriendsLogs or FragmentTargetFriends is in
        // the stack.
        if (isFragmentInStack(FragmentFriendsLogs.class) || isFragmentInStack(FragmentTargetFriends.class)) {
            if (isOnPause()) {
                reloadFriendsLogsOnResume = true;
            } else {
                updateFriendsLogsHandler.removeCallbacks(updateFriendsLogsRunnable);
                updateFriendsLogsHandler.postDelayed(updateFriendsLogsRunnable, delayMillis);
            }
        } else {
            firstUpdateFriendsLogsRequested = false;
        }
    }

    @Override
    protected void onResume() {
        // A deferred reload does not start a task here. It clears the first-update guard, and this
        // happens before super.onResume, so the next requestFirstUpdate* call runs the task.
        if (reloadTargetsOnResume) {
            reloadTargetsOnResume = false;
            firstUpdateTargetsRequested = false;
        }
        if (reloadLogsOnResume) {
            reloadLogsOnResume = false;
            firstUpdateLogsRequested = false;
        }
        if (reloadBalanceLogsOnResume) {
            reloadBalanceLogsOnResume = false;
            firstUpdateBalanceLogsRequested = false;
        }
        if (reloadFriendsLogsOnResume) {
            reloadFriendsLogsOnResume = false;
            firstUpdateFriendsLogsRequested = false;
        }
        super.onResume();
    }

    public void requestFirstUpdateTargets() {
        // Runs the task directly, not through the Handler, so it is neither delayed nor removed by
        // onDestroy's removeCallbacks. Repeated calls do nothing until the guard is cleared.
        if (!firstUpdateTargetsRequested) {
            firstUpdateTargetsRequested = true;
            TargetsUpdatesApiServiceTask.run(oauthData);
        }
    }

    public void requestFirstUpdateLogs() {
        if (!firstUpdateLogsRequested) {
            firstUpdateLogsRequested = true;
            LogsUpdatesApiServiceTask.run(oauthData);
        }
    }

    public void requestFirstUpdateBalanceLogs() {
        if (!firstUpdateBalanceLogsRequested) {
            firstUpdateBalanceLogsRequested = true;
            BalanceUpdatesApiServiceTask.run(oauthData);
        }
    }

    public void requestFirstUpdateFriendsLogs() {
        if (!firstUpdateFriendsLogsRequested) {
            firstUpdateFriendsLogsRequested = true;
            FriendsUpdatesApiServiceTask.run(oauthData);
        }
    }

    /**
     * Marks the first balance update as done without running it, so a later
     * requestFirstUpdateBalanceLogs does nothing.
     */
    public void setFirstUpdateBalanceLogs() {
        firstUpdateBalanceLogsRequested = true;
    }

    /**
     * Marks the first logs update as done without running it.
     */
    public void setFirstUpdateLogs() {
        firstUpdateLogsRequested = true;
    }

    /**
     * Marks the first friends logs update as done without running it.
     */
    public void setFirstUpdateFriendsLogs() {
        firstUpdateFriendsLogsRequested = true;
    }

    /**
     * Re-arms the logs guard, so the next requestFirstUpdateLogs runs the task again.
     */
    public void clearFirstUpdateLogsRequested() {
        firstUpdateLogsRequested = false;
    }

    /**
     * Re-arms the balance guard for the next requestFirstUpdateBalanceLogs.
     */
    public void clearFirstUpdateBalanceLogsRequested() {
        firstUpdateBalanceLogsRequested = false;
    }

    /**
     * Re-arms the friends logs guard for the next requestFirstUpdateFriendsLogs.
     */
    public void clearFirstUpdateFriendsLogsRequested() {
        firstUpdateFriendsLogsRequested = false;
    }

    @Override
    public View onCreateTopContainer(Activity activity) {
        // Inflates the bottom bar layout, keeps references to the container, shadow and navigation
        // view, and attaches the navigation listener. The container is returned for BaseActivity
        // to place.
        bottomNavigationViewContainer = Inflater.inflate(this.activity, R.layout.bottom_bar_container);
        bottomNavigationShadow = bottomNavigationViewContainer.findViewById(R.id.shadow);
        bottomNavigationView = bottomNavigationViewContainer.findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        return bottomNavigationViewContainer;
    }

    // menuItemIndex: 0 - targets, 1 - logs, 2 - friends logs, 3 - account
    public MainActivity setMenuItemSelected(int menuItemIndex) {
        // The listener is detached while the item changes, so a programmatic selection only
        // updates the highlight and pushes no fragment. For example, index 1 selects action_logs,
        // and an index outside 0 to 3 changes nothing but still returns this.
        if (bottomNavigationView != null) {
            bottomNavigationView.setOnNavigationItemSelectedListener(null);
            switch (menuItemIndex) {
                case 0:
                    if (bottomNavigationView.getSelectedItemId() != R.id.action_targets)
                        bottomNavigationView.setSelectedItemId(R.id.action_targets);
                    break;
                case 1:
                    if (bottomNavigationView.getSelectedItemId() != R.id.action_logs)
                        bottomNavigationView.setSelectedItemId(R.id.action_logs);
                    break;
                case 2:
                    if (bottomNavigationView.getSelectedItemId() != R.id.action_friends_logs)
                        bottomNavigationView.setSelectedItemId(R.id.action_friends_logs);
                    break;
                case 3:
                    if (bottomNavigationView.getSelectedItemId() != R.id.action_account)
                        bottomNavigationView.setSelectedItemId(R.id.action_account);
                    break;
            }
            // Re-attached after the switch so user taps navigate again.
            bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        }
        return this;
    }

    public MainActivity showBottomBar() {
        if (bottomNavigationViewContainer != null) {
            // Any running animation is cancelled first, or it would overwrite the translation set
            // here. A translation of 0 returns the bar to its laid-out position.
            bottomNavigationViewContainer.animate().cancel();
            bottomNavigationViewContainer.setTranslationY(0);
        }
        return this;
    }

    public MainActivity hideBottomBar() {
        if (bottomNavigationViewContainer != null) {
            bottomNavigationViewContainer.animate().cancel();
            // Moves the bar down by main_bottom_bar_height, which pushes it out of view below its
            // laid-out position.
            bottomNavigationViewContainer.setTranslationY(getResources().getDimension(R.dimen.main_bottom_bar_height));
        }
        return this;
    }

    public View getBottomNavigationViewContainer() {
        // Null before onCreateTopContainer and after onDestroy.
        return bottomNavigationViewContainer;
    }

    public View getBottomNavigationShadow() {
        return bottomNavigationShadow;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void showGetCookiesDialog() {
        // Dismisses any open cookies dialog before showing a new one. "Free" requests the free
        // cookies task with clear set to true, and "Buy" raises PurchaseActivity.
        if (getCookiesDialog != null) {
            getCookiesDialog.dismiss();
        }
        getCookiesDialog = GetCookiesDialog.show(activity, new GetCookiesDialog.Listener() {
            @Override
            public void onClickFree() {
                requestFreeCookiesServiceTask(true);
            }

            @Override
            public void onClickBuy() {
                PurchaseActivity.reorderToTop(activity);
            }
        });
    }
}
