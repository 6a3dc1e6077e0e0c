/*
 * Assembles one shared set of preference holders, system services and a database helper, and hands
 * them to the app's activities, fragments, services, broadcast receivers and service tasks by
 * setting their fields. A caller gets a Builder from builder(), must supply an ApplicationModule,
 * may supply the other four modules, and calls build(). The constructor then runs initialize(),
 * which wraps each factory in a DoubleCheck provider, so every dependency is created on first use
 * and reused for the life of the component. Each public inject overload forwards to a private
 * inject method that reads those providers and passes the values to the target type's
 * MembersInjector setters, so all targets share the same instances.
 */
package com.ru.notifications.vk.dagger;

import android.app.AlarmManager;
import android.app.Application;
import android.os.PowerManager;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.App_MembersInjector;
import com.ru.notifications.vk.BootCompleteBroadcastReceiver;
import com.ru.notifications.vk.BootCompleteBroadcastReceiver_MembersInjector;
import com.ru.notifications.vk.NotificationIntentBroadcastReceiver;
import com.ru.notifications.vk.NotificationIntentBroadcastReceiver_MembersInjector;
import com.ru.notifications.vk.activity.FragmentFreeCookies;
import com.ru.notifications.vk.activity.FragmentFreeCookies_MembersInjector;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.MainActivity_MembersInjector;
import com.ru.notifications.vk.activity.PurchaseActivity;
import com.ru.notifications.vk.activity.PurchaseActivity_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.auth.AuthApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.auth.AuthApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.auth.AuthCodeApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.auth.AuthCodeApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.cache.ClearCachesServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.ClearCachesServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask;
import com.ru.notifications.vk.api.servicetasks.cache.FixCacheServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.clearlogs.ClearLogsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.clearlogs.ClearLogsApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.local.BalanceLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.BalanceLogsServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.local.FriendsLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.FriendsLogsServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.local.LogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.LogsServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.local.TargetFriendsLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.TargetFriendsLogsServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.local.TargetLogsServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.TargetLogsServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.local.TargetsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.local.TargetsApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.logs.BalanceUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.BalanceUpdatesApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.logs.FriendsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.FriendsUpdatesApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.logs.LogsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.LogsUpdatesApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.logs.TargetsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.logs.TargetsUpdatesApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.profile.FreeCookiesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.FreeCookiesApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.profile.LogoutApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.LogoutApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.profile.SendPushTokenApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.profile.SendPushTokenApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.proxy.AppStartServiceTask;
import com.ru.notifications.vk.api.servicetasks.proxy.AppStartServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.purchase.PurchasesValidateApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.purchase.PurchasesValidateApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.setusertoken.SetUserTokenApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.setusertoken.SetUserTokenApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.target.AddTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.AddTargetApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.target.DeleteTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.DeleteTargetApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.target.DisableTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.DisableTargetApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.target.DisableTargetFriendsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.DisableTargetFriendsApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetFriendsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.EnableTargetFriendsApiServiceTask_MembersInjector;
import com.ru.notifications.vk.api.servicetasks.target.TargetSettingsApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.target.TargetSettingsApiServiceTask_MembersInjector;
import com.ru.notifications.vk.broadcastreceiver.RateAppAlarmBroadcastReceiver;
import com.ru.notifications.vk.broadcastreceiver.RateAppAlarmBroadcastReceiver_MembersInjector;
import com.ru.notifications.vk.controller.PushUpdatesTimeController;
import com.ru.notifications.vk.controller.PushUpdatesTimeController_Factory;
import com.ru.notifications.vk.dagger.module.AlarmManagerModule;
import com.ru.notifications.vk.dagger.module.AlarmManagerModule_AlarmManagerFactory;
import com.ru.notifications.vk.dagger.module.ApplicationModule;
import com.ru.notifications.vk.dagger.module.ApplicationModule_ProvidesApplicationFactory;
import com.ru.notifications.vk.dagger.module.DatabaseModule;
import com.ru.notifications.vk.dagger.module.DatabaseModule_DatabaseHelperFactory;
import com.ru.notifications.vk.dagger.module.PowerManagerModule;
import com.ru.notifications.vk.dagger.module.PowerManagerModule_ProvideLastUpdateDataFactory;
import com.ru.notifications.vk.dagger.module.PowerManagerModule_ProvidePowerManagerFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvideAppIntroDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvideLastUpdateDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvideNotificationSettingsFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvideOAuthDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvidePUDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvideProxyDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvidePurchaseListDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvidePushDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvideUserDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_ProvideUserMessageDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_SetUserTokenDataFactory;
import com.ru.notifications.vk.dagger.module.PreferencesModule_SettingsDataFactory;
import com.ru.notifications.vk.data.AppIntroData;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PurchaseListData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.RateAppPreferences;
import com.ru.notifications.vk.data.RateAppPreferences_Factory;
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.data.UserMessageData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;
import com.ru.notifications.vk.firebase.MyFirebaseInstanceIDService;
import com.ru.notifications.vk.firebase.MyFirebaseMessagingService;
import com.ru.notifications.vk.firebase.MyFirebaseMessagingService_MembersInjector;
import com.ru.notifications.vk.fragment.FragmentAuthSdk;
import com.ru.notifications.vk.fragment.FragmentAuthSdk_MembersInjector;
import com.ru.notifications.vk.fragment.FragmentPurchase;
import com.ru.notifications.vk.fragment.FragmentPurchase_MembersInjector;
import com.ru.notifications.vk.fragment.FragmentSetUserToken;
import com.ru.notifications.vk.fragment.FragmentSetUserToken_MembersInjector;
import com.ru.notifications.vk.fragment.main.FragmentBalanceLogs;
import com.ru.notifications.vk.fragment.main.FragmentBalanceLogs_MembersInjector;
import com.ru.notifications.vk.fragment.main.FragmentFriendsLogs;
import com.ru.notifications.vk.fragment.main.FragmentFriendsLogs_MembersInjector;
import com.ru.notifications.vk.fragment.main.FragmentLogs;
import com.ru.notifications.vk.fragment.main.FragmentLogs_MembersInjector;
import com.ru.notifications.vk.fragment.main.FragmentSettings;
import com.ru.notifications.vk.fragment.main.FragmentSettings_MembersInjector;
import com.ru.notifications.vk.fragment.main.FragmentTarget;
import com.ru.notifications.vk.fragment.main.FragmentTargetFriends;
import com.ru.notifications.vk.fragment.main.FragmentTargetFriends_MembersInjector;
import com.ru.notifications.vk.fragment.main.FragmentTarget_MembersInjector;
import com.ru.notifications.vk.fragment.main.FragmentTargets;
import com.ru.notifications.vk.fragment.main.FragmentTargets_MembersInjector;
import com.ru.notifications.vk.scheme.BackToMainScheme;
import com.ru.notifications.vk.scheme.BackToMainScheme_MembersInjector;
import com.ru.notifications.vk.timetracker.RateAppActivityLifecycleController;
import com.ru.notifications.vk.timetracker.RateAppActivityLifecycleController_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned only inside initialize(), which only the constructor calls, so
 * each field is set exactly once per component and is never null by the time any inject method can
 * run.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: every other provider except pushUpdatesTimeControllerProvider and
   * provideLastUpdateDataProvider2 is created with this provider as its input. The Application
   * from ApplicationModule is therefore passed into every preference holder, the alarm and power
   * managers, and the database helper.
   */
  private Provider<Application> providesApplicationProvider;
  /**
   * App, MainActivity, RateAppActivityLifecycleController and RateAppAlarmBroadcastReceiver are
   * the four targets given this value, and all of them receive the same RateAppPreferences object.
   */
  private Provider<RateAppPreferences> rateAppPreferencesProvider;
  /**
   * Injected into App, both activities, the receivers, several fragments and many service tasks.
   * Because the provider caches, all of them hold one OAuthData object, so a change made through
   * one target is visible to the others.
   */
  private Provider<OAuthData> provideOAuthDataProvider;
  /**
   * Shared by MainActivity, the log and target fragments and every network service task that also
   * receives the database helper, apart from AppStartServiceTask.
   */
  private Provider<LastUpdateData> provideLastUpdateDataProvider;
  private Provider<AppIntroData> provideAppIntroDataProvider;
  /**
   * Read by MainActivity, FragmentSettings, FragmentAuthSdk, MyFirebaseMessagingService, both
   * notification-related broadcast receivers and ClearCachesServiceTask, all through the same
   * instance.
   */
  private Provider<NotificationSettings> provideNotificationSettingsProvider;
  /**
   * Holds the PUData object named as it stands; MainActivity, PurchaseActivity, FragmentPurchase,
   * FragmentAuthSdk and the auth, cache, app-start and purchase-validation tasks receive it.
   */
  private Provider<PUData> providePUDataProvider;
  private Provider<PushData> providePushDataProvider;
  /**
   * Only MainActivity and MyFirebaseMessagingService receive this controller, and they receive the
   * same object, so anything one of them records in it is seen by the other.
   */
  private Provider<PushUpdatesTimeController> pushUpdatesTimeControllerProvider;
  /**
   * Given to MainActivity, RateAppActivityLifecycleController and RateAppAlarmBroadcastReceiver;
   * all three get the same AlarmManager reference.
   */
  private Provider<AlarmManager> alarmManagerProvider;
  /**
   * Given to MainActivity and FragmentSettings, and also the input from which the wake lock in
   * provideLastUpdateDataProvider2 is made.
   */
  private Provider<PowerManager> providePowerManagerProvider;
  /**
   * This field yields AppSettingsData, not a separately named proxy type; every
   * injectAppSettingsData call in this component reads it, and it is used for nothing else.
   */
  private Provider<AppSettingsData> provideProxyDataProvider;
  private Provider<UserData> provideUserDataProvider;
  /**
   * Only service tasks receive the DatabaseHelper; no activity, fragment, receiver or Firebase
   * service is given it. All those tasks share the one helper this provider caches.
   */
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<SettingsData> settingsDataProvider;
  /**
   * Received by ClearCachesServiceTask and AppStartServiceTask only.
   */
  private Provider<UserMessageData> provideUserMessageDataProvider;
  /**
   * Shared by FragmentTargets, FragmentSetUserToken, SetUserTokenApiServiceTask,
   * TargetsUpdatesApiServiceTask and ClearCachesServiceTask.
   */
  private Provider<SetUserTokenData> setUserTokenDataProvider;
  /**
   * Only PurchaseActivity and PurchasesValidateApiServiceTask receive this, and they get the same
   * PurchaseListData object.
   */
  private Provider<PurchaseListData> providePurchaseListDataProvider;
  /**
   * Despite its name, this provides a PowerManager.WakeLock made from the cached PowerManager. Its
   * only consumer is MyFirebaseMessagingService, and each injected service instance gets the same
   * WakeLock object.
   */
  private Provider<PowerManager.WakeLock> provideLastUpdateDataProvider2;

  /**
   * Private so that a component can be made only through Builder.build(), which first fills in the
   * four optional modules; initialize() reads them from the builder and would otherwise be handed
   * nulls.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: the returned Builder starts with every module unset, and build()
   * decides which ones get default instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create() call captures the provider value held by the field at
   * that moment. providesApplicationProvider must be assigned first, since every later factory
   * except the push-time controller receives it. The wake-lock provider must come after
   * providePowerManagerProvider; moved above it, it would capture null and fail on first get().
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider makes the first get() call the wrapped factory under a lock and caches
    // the result; later calls return that cached object. For example, MainActivity and
    // LogoutApiServiceTask both call provideOAuthDataProvider.get() and receive one identical
    // OAuthData.
    this.providesApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));

    // RateAppPreferences is built through its own factory with no module, taking only the
    // Application, so replacing a module on the builder does not change how it is made.
    this.rateAppPreferencesProvider =
        DoubleCheck.provider(RateAppPreferences_Factory.create(providesApplicationProvider));

    // builder.preferencesModule is never null here because build() substitutes a new
    // PreferencesModule when none was supplied; the same module instance is handed to all twelve
    // preference factories below.
    this.provideOAuthDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideOAuthDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    // Like the other preference holders, LastUpdateData is not created here; the factory runs on
    // the first get(), which happens during the first injection that asks for it.
    this.provideLastUpdateDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideLastUpdateDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    this.provideAppIntroDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideAppIntroDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    this.provideNotificationSettingsProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideNotificationSettingsFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    this.providePUDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidePUDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    this.providePushDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidePushDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    // Takes no inputs and uses no module, so the controller depends on nothing else in this
    // component and is created on the first injection of MainActivity or
    // MyFirebaseMessagingService.
    this.pushUpdatesTimeControllerProvider =
        DoubleCheck.provider(PushUpdatesTimeController_Factory.create());

    // The alarm manager is obtained through AlarmManagerModule using the Application; a module
    // passed to the builder replaces the default one used here.
    this.alarmManagerProvider =
        DoubleCheck.provider(
            AlarmManagerModule_AlarmManagerFactory.create(
                builder.alarmManagerModule, providesApplicationProvider));

    // Besides its direct consumers, this cached PowerManager feeds the wake-lock provider assigned
    // at the end of initialize(), so both are tied to the same PowerManager.
    this.providePowerManagerProvider =
        DoubleCheck.provider(
            PowerManagerModule_ProvidePowerManagerFactory.create(
                builder.powerManagerModule, providesApplicationProvider));

    // The factory's name says proxy data, but its product is AppSettingsData, stored in the field
    // typed Provider<AppSettingsData>.
    this.provideProxyDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideProxyDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    this.provideUserDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideUserDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    // The DatabaseHelper factory uses DatabaseModule and the Application; because of DoubleCheck,
    // the helper is constructed once, on the first service task injection that needs it, and then
    // reused by all the others.
    this.databaseHelperProvider =
        DoubleCheck.provider(
            DatabaseModule_DatabaseHelperFactory.create(
                builder.databaseModule, providesApplicationProvider));

    // SettingsData is received by ClearCachesServiceTask, FreeCookiesApiServiceTask,
    // AppStartServiceTask and FragmentFreeCookies.
    this.settingsDataProvider =
        DoubleCheck.provider(
            PreferencesModule_SettingsDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    this.provideUserMessageDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvideUserMessageDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    this.setUserTokenDataProvider =
        DoubleCheck.provider(
            PreferencesModule_SetUserTokenDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    // Last of the preference holders; all twelve share builder.preferencesModule and the
    // Application provider, so replacing that one module changes how every one of them is made.
    this.providePurchaseListDataProvider =
        DoubleCheck.provider(
            PreferencesModule_ProvidePurchaseListDataFactory.create(
                builder.preferencesModule, providesApplicationProvider));

    // Depends on providePowerManagerProvider rather than on the Application, so the first get()
    // here also creates the PowerManager if nothing has requested it yet.
    this.provideLastUpdateDataProvider2 =
        DoubleCheck.provider(
            PowerManagerModule_ProvideLastUpdateDataFactory.create(
                builder.powerManagerModule, providePowerManagerProvider));
  }

  /**
   * Each public inject overload implements AppComponent and forwards to a private method of
   * matching name; the private methods return the instance, but the public ones discard it, so
   * callers see the effect only through the target's fields.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(MainActivity activity) {
    // MainActivity receives ten dependencies, more than any other UI target here, including the
    // alarm and power managers and the push-time controller it shares with the messaging service.
    injectMainActivity(activity);
  }

  @Override
  public void inject(AddTargetApiServiceTask task) {
    injectAddTargetApiServiceTask(task);
  }

  @Override
  public void inject(SendPushTokenApiServiceTask task) {
    injectSendPushTokenApiServiceTask(task);
  }

  @Override
  public void inject(AuthApiServiceTask task) {
    injectAuthApiServiceTask(task);
  }

  @Override
  public void inject(AuthCodeApiServiceTask task) {
    injectAuthCodeApiServiceTask(task);
  }

  @Override
  public void inject(ClearCachesServiceTask task) {
    // The cache-clearing task is given every preference holder from PreferencesModule except
    // PurchaseListData, plus the database helper.
    injectClearCachesServiceTask(task);
  }

  @Override
  public void inject(FixCacheServiceTask task) {
    injectFixCacheServiceTask(task);
  }

  @Override
  public void inject(BalanceUpdatesApiServiceTask task) {
    injectBalanceUpdatesApiServiceTask(task);
  }

  @Override
  public void inject(FreeCookiesApiServiceTask task) {
    injectFreeCookiesApiServiceTask(task);
  }

  @Override
  public void inject(LogoutApiServiceTask task) {
    injectLogoutApiServiceTask(task);
  }

  @Override
  public void inject(AppStartServiceTask task) {
    injectAppStartServiceTask(task);
  }

  @Override
  public void inject(PurchasesValidateApiServiceTask task) {
    injectPurchasesValidateApiServiceTask(task);
  }

  @Override
  public void inject(DeleteTargetApiServiceTask task) {
    injectDeleteTargetApiServiceTask(task);
  }

  @Override
  public void inject(DisableTargetApiServiceTask task) {
    injectDisableTargetApiServiceTask(task);
  }

  @Override
  public void inject(EnableTargetApiServiceTask task) {
    injectEnableTargetApiServiceTask(task);
  }

  @Override
  public void inject(TargetSettingsApiServiceTask task) {
    injectTargetSettingsApiServiceTask(task);
  }

  @Override
  public void inject(EnableTargetFriendsApiServiceTask task) {
    injectEnableTargetFriendsApiServiceTask(task);
  }

  @Override
  public void inject(DisableTargetFriendsApiServiceTask task) {
    injectDisableTargetFriendsApiServiceTask(task);
  }

  @Override
  public void inject(PurchaseActivity activity) {
    injectPurchaseActivity(activity);
  }

  /**
   * The body is empty, so calling this sets no fields on the service; it exists only to satisfy
   * the AppComponent overload.
   */
  @Override
  public void inject(MyFirebaseInstanceIDService service) {}

  @Override
  public void inject(FragmentSettings settings) {
    injectFragmentSettings(settings);
  }

  @Override
  public void inject(MyFirebaseMessagingService service) {
    // Only this target receives the wake lock.
    injectMyFirebaseMessagingService(service);
  }

  @Override
  public void inject(FragmentAuthSdk sdk) {
    injectFragmentAuthSdk(sdk);
  }

  @Override
  public void inject(FragmentTarget target) {
    injectFragmentTarget(target);
  }

  @Override
  public void inject(FragmentTargets targets) {
    injectFragmentTargets(targets);
  }

  @Override
  public void inject(FragmentBalanceLogs logs) {
    injectFragmentBalanceLogs(logs);
  }

  @Override
  public void inject(BackToMainScheme scheme) {
    // BackToMainScheme receives only OAuthData.
    injectBackToMainScheme(scheme);
  }

  @Override
  public void inject(BootCompleteBroadcastReceiver receiver) {
    injectBootCompleteBroadcastReceiver(receiver);
  }

  @Override
  public void inject(NotificationIntentBroadcastReceiver receiver) {
    injectNotificationIntentBroadcastReceiver(receiver);
  }

  @Override
  public void inject(FriendsUpdatesApiServiceTask task) {
    injectFriendsUpdatesApiServiceTask(task);
  }

  @Override
  public void inject(FragmentFriendsLogs logs) {
    injectFragmentFriendsLogs(logs);
  }

  @Override
  public void inject(FragmentTargetFriends friends) {
    injectFragmentTargetFriends(friends);
  }

  @Override
  public void inject(FragmentLogs logs) {
    injectFragmentLogs(logs);
  }

  @Override
  public void inject(FragmentPurchase purchase) {
    injectFragmentPurchase(purchase);
  }

  @Override
  public void inject(FriendsLogsServiceTask task) {
    injectFriendsLogsServiceTask(task);
  }

  @Override
  public void inject(LogsServiceTask task) {
    injectLogsServiceTask(task);
  }

  @Override
  public void inject(TargetFriendsLogsServiceTask task) {
    injectTargetFriendsLogsServiceTask(task);
  }

  @Override
  public void inject(TargetLogsServiceTask task) {
    injectTargetLogsServiceTask(task);
  }

  @Override
  public void inject(ClearLogsApiServiceTask task) {
    injectClearLogsApiServiceTask(task);
  }

  @Override
  public void inject(TargetsApiServiceTask task) {
    injectTargetsApiServiceTask(task);
  }

  @Override
  public void inject(BalanceLogsServiceTask task) {
    injectBalanceLogsServiceTask(task);
  }

  @Override
  public void inject(FragmentFreeCookies cookies) {
    injectFragmentFreeCookies(cookies);
  }

  @Override
  public void inject(RateAppActivityLifecycleController controller) {
    injectRateAppActivityLifecycleController(controller);
  }

  @Override
  public void inject(RateAppAlarmBroadcastReceiver receiver) {
    injectRateAppAlarmBroadcastReceiver(receiver);
  }

  @Override
  public void inject(FragmentSetUserToken token) {
    injectFragmentSetUserToken(token);
  }

  @Override
  public void inject(SetUserTokenApiServiceTask task) {
    injectSetUserTokenApiServiceTask(task);
  }

  @Override
  public void inject(TargetsUpdatesApiServiceTask task) {
    injectTargetsUpdatesApiServiceTask(task);
  }

  @Override
  public void inject(LogsUpdatesApiServiceTask task) {
    injectLogsUpdatesApiServiceTask(task);
  }

  /**
   * Setters run in this order, so if neither value has been requested before, RateAppPreferences
   * is created before OAuthData; each get() returns the cached object on later calls.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
    App_MembersInjector.injectOAuthData(instance, provideOAuthDataProvider.get());
    return instance;
  }

  /**
   * The first call here to any still-unused provider triggers that object's creation. On a fresh
   * component, injecting MainActivity first therefore creates LastUpdateData, AppIntroData,
   * NotificationSettings and the rest in the order of these lines.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    MainActivity_MembersInjector.injectAppIntroData(instance, provideAppIntroDataProvider.get());
    MainActivity_MembersInjector.injectNotificationSettings(
        instance, provideNotificationSettingsProvider.get());
    MainActivity_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    MainActivity_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    MainActivity_MembersInjector.injectPushData(instance, providePushDataProvider.get());
    MainActivity_MembersInjector.injectPushUpdatesTimeController(instance, pushUpdatesTimeControllerProvider.get());
    MainActivity_MembersInjector.injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
    MainActivity_MembersInjector.injectAlarmManager(instance, alarmManagerProvider.get());
    MainActivity_MembersInjector.injectPowerManager(instance, providePowerManagerProvider.get());
    return instance;
  }

  /**
   * Receives the five values common to the target-editing tasks: OAuthData, AppSettingsData,
   * UserData, LastUpdateData and the DatabaseHelper. Delete, Disable, Enable, settings and
   * friends-toggle tasks get the same five.
   */
  private AddTargetApiServiceTask injectAddTargetApiServiceTask(AddTargetApiServiceTask instance) {
    AddTargetApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    AddTargetApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    AddTargetApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    AddTargetApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    AddTargetApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * Gets PushData in place of LastUpdateData and receives no database helper, unlike the
   * target-editing tasks.
   */
  private SendPushTokenApiServiceTask injectSendPushTokenApiServiceTask(SendPushTokenApiServiceTask instance) {
    SendPushTokenApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    SendPushTokenApiServiceTask_MembersInjector.injectPushData(instance, providePushDataProvider.get());
    SendPushTokenApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    SendPushTokenApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  /**
   * Same set as the target tasks plus PUData; AuthCodeApiServiceTask below receives exactly the
   * same six values.
   */
  private AuthApiServiceTask injectAuthApiServiceTask(AuthApiServiceTask instance) {
    AuthApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    AuthApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    AuthApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    AuthApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    AuthApiServiceTask_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    AuthApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private AuthCodeApiServiceTask injectAuthCodeApiServiceTask(AuthCodeApiServiceTask instance) {
    AuthCodeApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    AuthCodeApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    AuthCodeApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    AuthCodeApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    AuthCodeApiServiceTask_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    AuthCodeApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * Receives twelve values, the widest set of any target in this component.
   */
  private ClearCachesServiceTask injectClearCachesServiceTask(ClearCachesServiceTask instance) {
    ClearCachesServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectPushData(instance, providePushDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectAppIntroData(instance, provideAppIntroDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectSettingsData(instance, settingsDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectUserMessageData(instance, provideUserMessageDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectNotificationSettings(instance, provideNotificationSettingsProvider.get());
    ClearCachesServiceTask_MembersInjector.injectSetUserTokenData(instance, setUserTokenDataProvider.get());
    ClearCachesServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * Gets only LastUpdateData, PushData and the database helper, with no OAuthData or
   * AppSettingsData.
   */
  private FixCacheServiceTask injectFixCacheServiceTask(FixCacheServiceTask instance) {
    FixCacheServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    FixCacheServiceTask_MembersInjector.injectPushData(instance, providePushDataProvider.get());
    FixCacheServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private BalanceUpdatesApiServiceTask injectBalanceUpdatesApiServiceTask(BalanceUpdatesApiServiceTask instance) {
    BalanceUpdatesApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    BalanceUpdatesApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    BalanceUpdatesApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    BalanceUpdatesApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    BalanceUpdatesApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * The only network task besides the cache and app-start tasks that is given SettingsData; it
   * receives no database helper.
   */
  private FreeCookiesApiServiceTask injectFreeCookiesApiServiceTask(FreeCookiesApiServiceTask instance) {
    FreeCookiesApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    FreeCookiesApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    FreeCookiesApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    FreeCookiesApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    FreeCookiesApiServiceTask_MembersInjector.injectSettingsData(instance, settingsDataProvider.get());
    return instance;
  }

  /**
   * Logout gets only OAuthData, UserData and AppSettingsData, and no database helper or
   * LastUpdateData.
   */
  private LogoutApiServiceTask injectLogoutApiServiceTask(LogoutApiServiceTask instance) {
    LogoutApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    LogoutApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    LogoutApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    return instance;
  }

  /**
   * Seven values, without LastUpdateData; shares UserMessageData with only the cache-clearing
   * task.
   */
  private AppStartServiceTask injectAppStartServiceTask(AppStartServiceTask instance) {
    AppStartServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    AppStartServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    AppStartServiceTask_MembersInjector.injectUserMessageData(instance, provideUserMessageDataProvider.get());
    AppStartServiceTask_MembersInjector.injectSettingsData(instance, settingsDataProvider.get());
    AppStartServiceTask_MembersInjector.injectOAuthData(instance, provideOAuthDataProvider.get());
    AppStartServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    AppStartServiceTask_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    return instance;
  }

  /**
   * The only service task given PurchaseListData, which it shares with PurchaseActivity through
   * the same cached instance.
   */
  private PurchasesValidateApiServiceTask injectPurchasesValidateApiServiceTask(PurchasesValidateApiServiceTask instance) {
    PurchasesValidateApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    PurchasesValidateApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    PurchasesValidateApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    PurchasesValidateApiServiceTask_MembersInjector.injectPurchaseListData(instance, providePurchaseListDataProvider.get());
    PurchasesValidateApiServiceTask_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    return instance;
  }

  private DeleteTargetApiServiceTask injectDeleteTargetApiServiceTask(DeleteTargetApiServiceTask instance) {
    DeleteTargetApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    DeleteTargetApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    DeleteTargetApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    DeleteTargetApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    DeleteTargetApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private DisableTargetApiServiceTask injectDisableTargetApiServiceTask(DisableTargetApiServiceTask instance) {
    DisableTargetApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    DisableTargetApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    DisableTargetApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    DisableTargetApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    DisableTargetApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private EnableTargetApiServiceTask injectEnableTargetApiServiceTask(EnableTargetApiServiceTask instance) {
    EnableTargetApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    EnableTargetApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    EnableTargetApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    EnableTargetApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    EnableTargetApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private TargetSettingsApiServiceTask injectTargetSettingsApiServiceTask(TargetSettingsApiServiceTask instance) {
    TargetSettingsApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    TargetSettingsApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    TargetSettingsApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    TargetSettingsApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    TargetSettingsApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private EnableTargetFriendsApiServiceTask injectEnableTargetFriendsApiServiceTask(EnableTargetFriendsApiServiceTask instance) {
    EnableTargetFriendsApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    EnableTargetFriendsApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    EnableTargetFriendsApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    EnableTargetFriendsApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    EnableTargetFriendsApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private DisableTargetFriendsApiServiceTask injectDisableTargetFriendsApiServiceTask(DisableTargetFriendsApiServiceTask instance) {
    DisableTargetFriendsApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    DisableTargetFriendsApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    DisableTargetFriendsApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    DisableTargetFriendsApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    DisableTargetFriendsApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * Receives PurchaseListData, OAuthData and PUData, the same holders used by
   * PurchasesValidateApiServiceTask, so both see the same purchase list.
   */
  private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
    PurchaseActivity_MembersInjector.injectPurchaseListData(instance, providePurchaseListDataProvider.get());
    PurchaseActivity_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    PurchaseActivity_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    return instance;
  }

  /**
   * Gets the same PowerManager instance as MainActivity.
   */
  private FragmentSettings injectFragmentSettings(FragmentSettings instance) {
    FragmentSettings_MembersInjector.injectNotificationSettings(instance, provideNotificationSettingsProvider.get());
    FragmentSettings_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    FragmentSettings_MembersInjector.injectPowerManager(instance, providePowerManagerProvider.get());
    return instance;
  }

  /**
   * The WakeLock comes from provideLastUpdateDataProvider2 and is the same object for every
   * service instance injected by this component. The push-time controller is the one MainActivity
   * also holds.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectPushData(instance, providePushDataProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectNotificationSettings(instance, provideNotificationSettingsProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectWakeLock(instance, provideLastUpdateDataProvider2.get());
    MyFirebaseMessagingService_MembersInjector.injectPushUpdatesTimeController(instance, pushUpdatesTimeControllerProvider.get());
    return instance;
  }

  /**
   * Receives OAuthData, PushData, NotificationSettings and PUData; no network settings or database
   * helper.
   */
  private FragmentAuthSdk injectFragmentAuthSdk(FragmentAuthSdk instance) {
    FragmentAuthSdk_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    FragmentAuthSdk_MembersInjector.injectPushData(instance, providePushDataProvider.get());
    FragmentAuthSdk_MembersInjector.injectNotificationSettings(instance, provideNotificationSettingsProvider.get());
    FragmentAuthSdk_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    return instance;
  }

  /**
   * FragmentTarget, FragmentFriendsLogs, FragmentTargetFriends and FragmentLogs each receive only
   * LastUpdateData.
   */
  private FragmentTarget injectFragmentTarget(FragmentTarget instance) {
    FragmentTarget_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    return instance;
  }

  /**
   * Adds SetUserTokenData to LastUpdateData, sharing it with FragmentSetUserToken and the token
   * and target-update tasks.
   */
  private FragmentTargets injectFragmentTargets(FragmentTargets instance) {
    FragmentTargets_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    FragmentTargets_MembersInjector.injectSetUserTokenData(instance, setUserTokenDataProvider.get());
    return instance;
  }

  private FragmentBalanceLogs injectFragmentBalanceLogs(FragmentBalanceLogs instance) {
    FragmentBalanceLogs_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    FragmentBalanceLogs_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    return instance;
  }

  private BackToMainScheme injectBackToMainScheme(BackToMainScheme instance) {
    BackToMainScheme_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    return instance;
  }

  /**
   * Both boot and notification-intent receivers get OAuthData and NotificationSettings only, in
   * opposite setter order, which has no effect once both objects exist.
   */
  private BootCompleteBroadcastReceiver injectBootCompleteBroadcastReceiver(BootCompleteBroadcastReceiver instance) {
    BootCompleteBroadcastReceiver_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    BootCompleteBroadcastReceiver_MembersInjector.injectNotificationSettings(instance, provideNotificationSettingsProvider.get());
    return instance;
  }

  private NotificationIntentBroadcastReceiver injectNotificationIntentBroadcastReceiver(NotificationIntentBroadcastReceiver instance) {
    NotificationIntentBroadcastReceiver_MembersInjector.injectNotificationSettings(instance, provideNotificationSettingsProvider.get());
    NotificationIntentBroadcastReceiver_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    return instance;
  }

  /**
   * Same five values as the target-editing tasks.
   */
  private FriendsUpdatesApiServiceTask injectFriendsUpdatesApiServiceTask(FriendsUpdatesApiServiceTask instance) {
    FriendsUpdatesApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    FriendsUpdatesApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    FriendsUpdatesApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    FriendsUpdatesApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    FriendsUpdatesApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private FragmentFriendsLogs injectFragmentFriendsLogs(FragmentFriendsLogs instance) {
    FragmentFriendsLogs_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    return instance;
  }

  private FragmentTargetFriends injectFragmentTargetFriends(FragmentTargetFriends instance) {
    FragmentTargetFriends_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    return instance;
  }

  private FragmentLogs injectFragmentLogs(FragmentLogs instance) {
    FragmentLogs_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    return instance;
  }

  private FragmentPurchase injectFragmentPurchase(FragmentPurchase instance) {
    FragmentPurchase_MembersInjector.injectPuData(instance, providePUDataProvider.get());
    return instance;
  }

  /**
   * The local log tasks here and below receive only the database helper, with no preference
   * holders.
   */
  private FriendsLogsServiceTask injectFriendsLogsServiceTask(FriendsLogsServiceTask instance) {
    FriendsLogsServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private LogsServiceTask injectLogsServiceTask(LogsServiceTask instance) {
    LogsServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private TargetFriendsLogsServiceTask injectTargetFriendsLogsServiceTask(TargetFriendsLogsServiceTask instance) {
    TargetFriendsLogsServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private TargetLogsServiceTask injectTargetLogsServiceTask(TargetLogsServiceTask instance) {
    TargetLogsServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * Same five values as the target-editing tasks.
   */
  private ClearLogsApiServiceTask injectClearLogsApiServiceTask(ClearLogsApiServiceTask instance) {
    ClearLogsApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    ClearLogsApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    ClearLogsApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    ClearLogsApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    ClearLogsApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private TargetsApiServiceTask injectTargetsApiServiceTask(TargetsApiServiceTask instance) {
    TargetsApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  private BalanceLogsServiceTask injectBalanceLogsServiceTask(BalanceLogsServiceTask instance) {
    BalanceLogsServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * FragmentFreeCookies shares SettingsData and UserData with FreeCookiesApiServiceTask.
   */
  private FragmentFreeCookies injectFragmentFreeCookies(FragmentFreeCookies instance) {
    FragmentFreeCookies_MembersInjector.injectSettingsData(instance, settingsDataProvider.get());
    FragmentFreeCookies_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    return instance;
  }

  /**
   * The only target that receives the Application object itself; the others get objects derived
   * from it.
   */
  private RateAppActivityLifecycleController injectRateAppActivityLifecycleController(RateAppActivityLifecycleController instance) {
    RateAppActivityLifecycleController_MembersInjector.injectApplication(instance, providesApplicationProvider.get());
    RateAppActivityLifecycleController_MembersInjector.injectAlarmManager(instance, alarmManagerProvider.get());
    RateAppActivityLifecycleController_MembersInjector.injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
    return instance;
  }

  /**
   * Shares RateAppPreferences and AlarmManager with RateAppActivityLifecycleController.
   */
  private RateAppAlarmBroadcastReceiver injectRateAppAlarmBroadcastReceiver(RateAppAlarmBroadcastReceiver instance) {
    RateAppAlarmBroadcastReceiver_MembersInjector.injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
    RateAppAlarmBroadcastReceiver_MembersInjector.injectAlarmManager(instance, alarmManagerProvider.get());
    return instance;
  }

  private FragmentSetUserToken injectFragmentSetUserToken(FragmentSetUserToken instance) {
    FragmentSetUserToken_MembersInjector.injectOAuthData(instance, provideOAuthDataProvider.get());
    FragmentSetUserToken_MembersInjector.injectSetUserTokenData(instance, setUserTokenDataProvider.get());
    return instance;
  }

  /**
   * Receives no database helper or LastUpdateData.
   */
  private SetUserTokenApiServiceTask injectSetUserTokenApiServiceTask(SetUserTokenApiServiceTask instance) {
    SetUserTokenApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    SetUserTokenApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    SetUserTokenApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    SetUserTokenApiServiceTask_MembersInjector.injectSetUserTokenData(instance, setUserTokenDataProvider.get());
    return instance;
  }

  /**
   * The target-editing set of five plus SetUserTokenData; this is the only update task given that
   * holder.
   */
  private TargetsUpdatesApiServiceTask injectTargetsUpdatesApiServiceTask(TargetsUpdatesApiServiceTask instance) {
    TargetsUpdatesApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    TargetsUpdatesApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    TargetsUpdatesApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    TargetsUpdatesApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    TargetsUpdatesApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    TargetsUpdatesApiServiceTask_MembersInjector.injectSetUserTokenData(instance, setUserTokenDataProvider.get());
    return instance;
  }

  /**
   * Same five values as the target-editing tasks.
   */
  private LogsUpdatesApiServiceTask injectLogsUpdatesApiServiceTask(LogsUpdatesApiServiceTask instance) {
    LogsUpdatesApiServiceTask_MembersInjector.injectOauthData(instance, provideOAuthDataProvider.get());
    LogsUpdatesApiServiceTask_MembersInjector.injectUserData(instance, provideUserDataProvider.get());
    LogsUpdatesApiServiceTask_MembersInjector.injectLastUpdateData(instance, provideLastUpdateDataProvider.get());
    LogsUpdatesApiServiceTask_MembersInjector.injectAppSettingsData(instance, provideProxyDataProvider.get());
    LogsUpdatesApiServiceTask_MembersInjector.injectDatabaseHelper(instance, databaseHelperProvider.get());
    return instance;
  }

  /**
   * Collects modules before a component is built; each setter stores its argument and returns this
   * builder, so calls can be chained in any order.
   */
  public static final class Builder {
    /**
     * DatabaseModule, PreferencesModule, PowerManagerModule and AlarmManagerModule may stay unset;
     * build() then replaces each with a fresh instance made by its no-argument constructor.
     */
    private DatabaseModule databaseModule;

    private PreferencesModule preferencesModule;

    private PowerManagerModule powerManagerModule;

    private AlarmManagerModule alarmManagerModule;

    /**
     * The one required module, since it supplies the Application from which nearly every other
     * dependency is created.
     */
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Fills unset optional modules in place, so the builder's fields change as a side effect.
     * Calling build() twice gives two separate components that share module objects but each hold
     * their own cached instances, for example two distinct OAuthData objects.
     */
    public AppComponent build() {
      // Checked first: with no ApplicationModule the message is the module's canonical name
      // followed by " must be set", and no defaults are filled for the other modules.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (alarmManagerModule == null) {
        this.alarmManagerModule = new AlarmManagerModule();
      }
      if (powerManagerModule == null) {
        this.powerManagerModule = new PowerManagerModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // The builder itself is passed to the constructor; initialize() reads its module fields
      // once, so changing the builder afterward does not affect this component.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so null can never
     * replace a module; a second call with a non-null module overwrites the first.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder powerManagerModule(PowerManagerModule powerManagerModule) {
      this.powerManagerModule = Preconditions.checkNotNull(powerManagerModule);
      return this;
    }

    public Builder alarmManagerModule(AlarmManagerModule alarmManagerModule) {
      this.alarmManagerModule = Preconditions.checkNotNull(alarmManagerModule);
      return this;
    }

    /**
     * Must be called before build(); passing null fails here with NullPointerException rather than
     * later in build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
