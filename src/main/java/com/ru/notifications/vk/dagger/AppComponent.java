/*
 * Declares the application-wide Dagger graph that joins the database, preferences, power, alarm
 * and application modules. It fills the @Inject members of the app's activities, fragments,
 * receivers, services and service tasks. A caller builds one component and passes each object to
 * the inject overload for that object's exact type, and Dagger then sets the object's injected
 * fields from the modules' providers. Bindings marked @Singleton in those modules are held by the
 * component, so objects injected through the same component instance share one copy of each, such
 * as one DatabaseHelper and one wake lock.
 */
package com.ru.notifications.vk.dagger;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.BootCompleteBroadcastReceiver;
import com.ru.notifications.vk.NotificationIntentBroadcastReceiver;
import com.ru.notifications.vk.activity.FragmentFreeCookies;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.PurchaseActivity;
import com.ru.notifications.vk.api.servicetasks.auth.AuthApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.auth.AuthCodeApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.ClearCachesServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.api.servicetasks.clearlogs.ClearLogsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.BalanceLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.FriendsLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.LogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.TargetFriendsLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.TargetLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.TargetsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.BalanceUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.FriendsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.LogsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.TargetsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.FreeCookiesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.LogoutApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.SendPushTokenApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.proxy.AppStartServiceTask;
import com.ru.notifications.vk.api.servicetasks.purchase.PurchasesValidateApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.setusertoken.SetUserTokenApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.AddTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.DeleteTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.DisableTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.DisableTargetFriendsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetFriendsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.TargetSettingsApiServiceTask;
import com.ru.notifications.vk.broadcastreceiver.RateAppAlarmBroadcastReceiver;
import com.ru.notifications.vk.dagger.module.AlarmManagerModule;
import com.ru.notifications.vk.dagger.module.ApplicationModule;
import com.ru.notifications.vk.dagger.module.DatabaseModule;
import com.ru.notifications.vk.dagger.module.PowerManagerModule;
import com.ru.notifications.vk.dagger.module.PreferencesModule;
import com.ru.notifications.vk.firebase.MyFirebaseInstanceIDService;
import com.ru.notifications.vk.firebase.MyFirebaseMessagingService;
import com.ru.notifications.vk.fragment.FragmentAuthSdk;
import com.ru.notifications.vk.fragment.FragmentPurchase;
import com.ru.notifications.vk.fragment.FragmentSetUserToken;
import com.ru.notifications.vk.fragment.main.FragmentBalanceLogs;
import com.ru.notifications.vk.fragment.main.FragmentFriendsLogs;
import com.ru.notifications.vk.fragment.main.FragmentLogs;
import com.ru.notifications.vk.fragment.main.FragmentSettings;
import com.ru.notifications.vk.fragment.main.FragmentTarget;
import com.ru.notifications.vk.fragment.main.FragmentTargetFriends;
import com.ru.notifications.vk.fragment.main.FragmentTargets;
import com.ru.notifications.vk.scheme.BackToMainScheme;
import com.ru.notifications.vk.timetracker.RateAppActivityLifecycleController;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        DatabaseModule.class,
        PreferencesModule.class,
        PowerManagerModule.class,
        AlarmManagerModule.class,
        ApplicationModule.class
})
public interface AppComponent {

    // Members injection resolves on the declared parameter type: Dagger sets @Inject members of
    // that class and its superclasses but never those of subclasses, so each concrete class that
    // needs injection gets its own overload.
    void inject(App app);

    void inject(FragmentFreeCookies fragmentFreeCookies);
    // Broadcast receivers are instantiated by the platform, not by Dagger, so their injected
    // fields stay unset until this method is called with them.
    void inject(BootCompleteBroadcastReceiver receiver);
    void inject(NotificationIntentBroadcastReceiver receiver);

    void inject(MainActivity activity);
    void inject(PurchaseActivity activity);


    // Each service task has its own overload. A new task class with @Inject fields needs a
    // matching method here. Without one, passing it to inject either fails to compile or, if it
    // extends a listed type, fills only that supertype's fields and leaves its own null.
    void inject(AuthApiServiceTask task);
    void inject(AuthCodeApiServiceTask task);
    void inject(ClearCachesServiceTask task);
    void inject(FixCacheServiceTask task);
    void inject(ClearLogsApiServiceTask task);
    void inject(BalanceLogsServiceTask task);
    void inject(FriendsLogsServiceTask task);
    void inject(LogsServiceTask task);
    void inject(TargetFriendsLogsServiceTask task);
    void inject(TargetLogsServiceTask task);
    void inject(TargetsApiServiceTask task);
    void inject(BalanceUpdatesApiServiceTask task);
    void inject(FriendsUpdatesApiServiceTask task);
    void inject(LogsUpdatesApiServiceTask task);
    void inject(TargetsUpdatesApiServiceTask task);
    void inject(FreeCookiesApiServiceTask task);
    void inject(LogoutApiServiceTask task);
    void inject(SendPushTokenApiServiceTask task);
    void inject(AppStartServiceTask task);
    void inject(PurchasesValidateApiServiceTask task);
    void inject(SetUserTokenApiServiceTask task);
    void inject(AddTargetApiServiceTask task);
    void inject(DeleteTargetApiServiceTask task);
    void inject(DisableTargetApiServiceTask task);
    void inject(DisableTargetFriendsApiServiceTask task);
    void inject(EnableTargetApiServiceTask task);
    void inject(EnableTargetFriendsApiServiceTask task);
    void inject(TargetSettingsApiServiceTask task);

    void inject(RateAppAlarmBroadcastReceiver receiver);

    // The Firebase services are also created by the platform, so they get their dependencies only
    // through these calls.
    void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService);
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    // Fragments can be recreated by the framework, so each new instance needs its own inject call.
    // The singletons it receives are the same objects as before as long as the same component is
    // used.
    void inject(FragmentAuthSdk fragmentAuthSdk);
    void inject(FragmentPurchase fragmentPurchase);
    void inject(FragmentSetUserToken fragmentSetUserToken);

    void inject(FragmentBalanceLogs fragmentBalanceLogs);
    void inject(FragmentFriendsLogs fragmentFriendsLogs);
    void inject(FragmentLogs fragmentLogs);
    void inject(FragmentSettings fragmentSettings);
    void inject(FragmentTarget fragmentTarget);
    void inject(FragmentTargetFriends fragmentTargetFriends);
    void inject(FragmentTargets fragmentTargets);

    // These two are not platform components, yet they are listed here so their injected members
    // get filled after they are constructed.
    void inject(BackToMainScheme scheme);

    void inject(RateAppActivityLifecycleController controller);
}
