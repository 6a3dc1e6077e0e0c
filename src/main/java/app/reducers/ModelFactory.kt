/*
 * Maps a fixed integer index, chosen once per ModelFactory, to one value each time the factory is
 * invoked. The values are user-facing error messages, UI state objects, list holders, a timestamp,
 * a package-keyed map of settings intents, or kotlinx.serialization serializers for string lists,
 * one singleton object and six sealed API model hierarchies. Because the class is a () -> Any?
 * function, it can be handed anywhere a no-argument supplier is expected, but the caller must cast
 * the result to the type its index yields. The factory keeps no result between calls, so each
 * invocation evaluates its branch again and every constructor call in it yields a new instance.
 */
package app.reducers

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import app.adapter.Group
import app.errors.ErrorMessage
import app.history2.AccountAccessLostActionHistoryApiModel
import app.history2.AccountAccessRestoredActionHistoryApiModel
import app.history2.ActionHistoryRoot
import app.history2.ActivatedBannedActionHistoryApiModel
import app.history2.ActivatedDeletedActionHistoryApiModel
import app.history2.CanAccessClosedActionHistoryApiModel
import app.history2.CanNotAccessClosedActionHistoryApiModel
import app.history2.ClosedIsClosedActionHistoryApiModel
import app.history2.DeactivatedBannedActionHistoryApiModel
import app.history2.DeactivatedDeletedActionHistoryApiModel
import app.history2.DisableSubscriptionActionHistoryApiModel
import app.history2.EnableSubscriptionActionHistoryApiModel
import app.history2.ExpireSubscriptionActionHistoryApiModel
import app.history2.FirstNameActionHistoryApiModel
import app.history2.JsonClassDiscriminatorImpl
import app.history2.LastNameActionHistoryApiModel
import app.history2.MaidenNameChangeActionHistoryApiModel
import app.history2.MaidenNameRemoveActionHistoryApiModel
import app.history2.MaidenNameSetActionHistoryApiModel
import app.history2.JsonClassDiscriminatorImpl as ModelAnnotationImpl
import app.history2.NicknameChangeActionHistoryApiModel
import app.history2.NicknameRemoveActionHistoryApiModel
import app.history2.NicknameSetActionHistoryApiModel
import app.history2.OfflineOnlineActionHistoryApiModel
import app.history2.OfflineSwapActionHistoryApiModel
import app.history2.OnlineActionHistoryApiModel
import app.history2.OnlineInvisibleActionHistoryApiModel
import app.history2.OnlineSwapOnlineApplicationOnlineActionHistoryApiModel
import app.history2.OpenedIsClosedActionHistoryApiModel
import app.history2.PhotoActionHistoryApiModel
import app.history2.ScreenNameChangeActionHistoryApiModel
import app.history2.ScreenNameRemoveActionHistoryApiModel
import app.history2.ScreenNameSetActionHistoryApiModel
import app.history2.SexActionHistoryApiModel
import app.history2.StatusAudioActionHistoryApiModel
import app.history2.StatusAudioStopStatusAudioActionHistoryApiModel
import app.history2.StatusChangeActionHistoryApiModel
import app.history2.StatusRemoveActionHistoryApiModel
import app.history2.StatusSetActionHistoryApiModel
import app.lanneria.AccountAccessLostSolroTo
import app.lanneria.AccountAccessRestoredSolroTo
import app.lanneria.AddSolroToApiModel
import app.lanneria.AddHiddenSolroToApiModel
import app.lanneria.DisableSubscriptionSolroToApiModel
import app.lanneria.EnableSubscriptionSolroToApiModel
import app.lanneria.ExpireSubscriptionSolroToApiModel
import app.lanneria.SolroToApiModel
import app.lanneria.HideSolroToApiModel
import app.lanneria.RemoveSolroToApiModel
import app.lanneria.ShowSolroToApiModel
import app.lanneria.TargetAccessLostSolroToApiModel
import app.lanneria.TargetAccessRestoredHistory
import app.subscriptions.SubscriptionsErrorMessage
import app.subscriptions.SubscriptionsIdle
import app.util.ValueFactory
import api.models.ActionSubscriptionWriteOffBalanceChangeApiModel
import api.models.AdvertisingDisableBalanceHistoryApiModel
import api.models.AdvertisingEnabledBalanceHistoryApiModel
import api.models.BalanceChangeBalanceHistoryApiModel
import api.models.BalanceHistoryApiModel
import api.models.BalanceHistoryListDeleteParameters
import api.models.FriendWriteOffBalanceChangeApiModel
import api.models.GroupWriteOffBalanceChangeApiModel
import api.models.ReplenishmentAdvertisingBalanceHistoryApiModel
import api.models.ReplenishmentBalanceChangeBalanceHistoryApiModel
import api.models.ReplenishmentGiftBalanceHistoryApiModel
import api.models.ReplenishmentPayedBalanceHistoryApiModel
import api.models.StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
import api.models.SubscriptionWriteOffBalanceChangeBalanceHistoryApiModel

/**
 * index is the only state and cannot change after construction, so one instance always selects the
 * same branch. A negative index, or any value above 28, is not rejected; it falls through to the
 * final else branch, which builds the same string-list serializer as indices 5 to 8, 12, 20 and
 * 21.
 */
class ModelFactory(private val index: Int) : () -> Any? {
    /**
     * The return type is Any? so that branches of unrelated types can share one signature. The
     * caller knows the concrete type only from the index it chose: for example, index 10 yields a
     * boxed Long and index 16 a HashMap<String, Intent>. A wrong cast fails at the caller, not
     * here.
     */
    override fun invoke(): Any? {
        // Branches are matched by exact index value, and several indices build the same kind of
        // value. Indices 2, 3, 24 and 25 all construct a Group, and 15 and 26 both call
        // ValueFactory.create(20), so editing one branch leaves its twins unchanged.
        return when (index) {
            // Index 0 wraps the generic retry text in StaticCancellableMessage. Indices 13 and 27
            // carry the same text but in SubscriptionsErrorMessage and ErrorMessage, so editing
            // the text here leaves the other two unchanged.
            0 -> StaticCancellableMessage("Неизвестная ошибка. Попробуй еще раз!")
            // EmptyState is used without a constructor call, so this branch builds nothing new on
            // each call.
            1 -> EmptyState
            // A new Group is constructed on every call, just as for indices 3, 24 and 25.
            2 -> Group()
            3 -> Group()
            // Builds a polymorphic serializer for the ActionHistoryRoot hierarchy. The string is
            // its serial name, the first array lists 36 subclasses and the second their
            // serializers, which the library pairs by position, so a new subclass must go into
            // both arrays at the same index. The last array holds the class annotations given to
            // the serializer's descriptor. ModelAnnotationImpl, used at the later sealed branches,
            // is this same JsonClassDiscriminatorImpl class under an import alias, so all six
            // sealed serializers carry one annotation type that differs only in its argument.
            4 -> SealedClassSerializer(
                "com.ru.notifications.vk.core.api.model.actionhistory.ActionHistoryApiModel",
                ActionHistoryRoot::class,
                arrayOf(
                    AccountAccessLostActionHistoryApiModel::class,
                    AccountAccessRestoredActionHistoryApiModel::class,
                    ActivatedBannedActionHistoryApiModel::class,
                    ActivatedDeletedActionHistoryApiModel::class,
                    CanAccessClosedActionHistoryApiModel::class,
                    CanNotAccessClosedActionHistoryApiModel::class,
                    ClosedIsClosedActionHistoryApiModel::class,
                    DeactivatedBannedActionHistoryApiModel::class,
                    DeactivatedDeletedActionHistoryApiModel::class,
                    DisableSubscriptionActionHistoryApiModel::class,
                    EnableSubscriptionActionHistoryApiModel::class,
                    ExpireSubscriptionActionHistoryApiModel::class,
                    FirstNameActionHistoryApiModel::class,
                    LastNameActionHistoryApiModel::class,
                    MaidenNameChangeActionHistoryApiModel::class,
                    MaidenNameRemoveActionHistoryApiModel::class,
                    MaidenNameSetActionHistoryApiModel::class,
                    NicknameChangeActionHistoryApiModel::class,
                    NicknameRemoveActionHistoryApiModel::class,
                    NicknameSetActionHistoryApiModel::class,
                    OfflineOnlineActionHistoryApiModel::class,
                    OfflineSwapActionHistoryApiModel::class,
                    OnlineActionHistoryApiModel::class,
                    OnlineInvisibleActionHistoryApiModel::class,
                    OnlineSwapOnlineApplicationOnlineActionHistoryApiModel::class,
                    OpenedIsClosedActionHistoryApiModel::class,
                    PhotoActionHistoryApiModel::class,
                    ScreenNameChangeActionHistoryApiModel::class,
                    ScreenNameRemoveActionHistoryApiModel::class,
                    ScreenNameSetActionHistoryApiModel::class,
                    SexActionHistoryApiModel::class,
                    StatusAudioActionHistoryApiModel::class,
                    StatusAudioStopStatusAudioActionHistoryApiModel::class,
                    StatusChangeActionHistoryApiModel::class,
                    StatusRemoveActionHistoryApiModel::class,
                    StatusSetActionHistoryApiModel::class
                ),
                arrayOf(
                    AccountAccessLostActionHistoryApiModel.serializer(),
                    AccountAccessRestoredActionHistoryApiModel.serializer(),
                    ActivatedBannedActionHistoryApiModel.serializer(),
                    ActivatedDeletedActionHistoryApiModel.serializer(),
                    CanAccessClosedActionHistoryApiModel.serializer(),
                    CanNotAccessClosedActionHistoryApiModel.serializer(),
                    ClosedIsClosedActionHistoryApiModel.serializer(),
                    DeactivatedBannedActionHistoryApiModel.serializer(),
                    DeactivatedDeletedActionHistoryApiModel.serializer(),
                    DisableSubscriptionActionHistoryApiModel.serializer(),
                    EnableSubscriptionActionHistoryApiModel.serializer(),
                    ExpireSubscriptionActionHistoryApiModel.serializer(),
                    FirstNameActionHistoryApiModel.serializer(),
                    LastNameActionHistoryApiModel.serializer(),
                    MaidenNameChangeActionHistoryApiModel.serializer(),
                    MaidenNameRemoveActionHistoryApiModel.serializer(),
                    MaidenNameSetActionHistoryApiModel.serializer(),
                    NicknameChangeActionHistoryApiModel.serializer(),
                    NicknameRemoveActionHistoryApiModel.serializer(),
                    NicknameSetActionHistoryApiModel.serializer(),
                    OfflineOnlineActionHistoryApiModel.serializer(),
                    OfflineSwapActionHistoryApiModel.serializer(),
                    OnlineActionHistoryApiModel.serializer(),
                    OnlineInvisibleActionHistoryApiModel.serializer(),
                    OnlineSwapOnlineApplicationOnlineActionHistoryApiModel.serializer(),
                    OpenedIsClosedActionHistoryApiModel.serializer(),
                    PhotoActionHistoryApiModel.serializer(),
                    ScreenNameChangeActionHistoryApiModel.serializer(),
                    ScreenNameRemoveActionHistoryApiModel.serializer(),
                    ScreenNameSetActionHistoryApiModel.serializer(),
                    SexActionHistoryApiModel.serializer(),
                    StatusAudioActionHistoryApiModel.serializer(),
                    StatusAudioStopStatusAudioActionHistoryApiModel.serializer(),
                    StatusChangeActionHistoryApiModel.serializer(),
                    StatusRemoveActionHistoryApiModel.serializer(),
                    StatusSetActionHistoryApiModel.serializer()
                ),
                arrayOf<Annotation>(JsonClassDiscriminatorImpl(2))
            )
            // Indices 5 to 8 each build a new serializer for a list of strings. Decoding through
            // it yields an ArrayList<String>, and null elements are not accepted because the
            // element serializer is the non-null StringSerializer.
            5 -> ArrayListSerializer(StringSerializer)
            6 -> ArrayListSerializer(StringSerializer)
            7 -> ArrayListSerializer(StringSerializer)
            8 -> ArrayListSerializer(StringSerializer)
            // Index 9 uses a different text from indices 0, 13 and 27 and wraps it in
            // ErrorMessage.
            9 -> ErrorMessage(
                "Неизвестная ошибка, перезапусти приложение."
            )
            // Reads the wall clock at the moment of the call, not when the factory was built, so
            // two invocations of one instance can return different values. The Long is boxed
            // because the return type is Any?.
            10 -> System.currentTimeMillis()
            // Returns the shared Unit object, which carries no data.
            11 -> Unit
            // Index 12 repeats the string-list serializer of indices 5 to 8.
            12 -> ArrayListSerializer(StringSerializer)
            // Same text as index 0, but in the subscriptions error type.
            13 -> SubscriptionsErrorMessage(
                "Неизвестная ошибка. Попробуй еще раз!"
            )
            // SubscriptionsIdle is returned by reference; nothing is constructed here.
            14 -> SubscriptionsIdle
            // Indices 15 and 26 both delegate to ValueFactory.create with the same argument, 20,
            // and pass whatever it returns straight to the caller.
            15 -> ValueFactory.create(20)
            // Index 16 returns a HashMap from package name to an Intent that names an explicit
            // component by package and class, so the activity each Intent targets is fixed here.
            // This branch does not check whether that component exists on the device.
            16 -> {
                // Manufacturer autostart and battery settings screens, keyed by package name;
                // a later entry replaces an earlier one with the same key
                val intents = HashMap<String, Intent>()
                // Of the 34 put calls in this block, 16 reuse a key set earlier, so the returned
                // map holds 18 entries. For this first key, the Intent built on the next line
                // replaces the one built here.
                intents["com.miui.securitycenter"] = Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.securitycenter.autostart.AutoStartManagementActivity"))
                intents["com.miui.securitycenter"] = Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))
                intents["com.miui.appmanager"] = Intent().setComponent(ComponentName("com.miui.appmanager", "com.miui.appmanager.ApplicationsDetailsActivity"))
                intents["com.miui.powercenter"] = Intent().setComponent(ComponentName("com.miui.powercenter", "com.miui.powercenter.PowerSettings"))
                // The next four puts share one key, so only the fourth remains after this block.
                intents["com.coloros.safecenter"] = Intent().setComponent(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"))
                intents["com.coloros.safecenter"] = Intent().setComponent(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.MainActivity"))
                intents["com.coloros.safecenter"] = Intent().setComponent(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"))
                intents["com.coloros.safecenter"] = Intent().setComponent(ComponentName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity"))
                // Three puts share this key and only the third is kept.
                intents["com.coloros.oppoguardelf"] = Intent().setComponent(ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerAppsBgSetting"))
                intents["com.coloros.oppoguardelf"] = Intent().setComponent(ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"))
                intents["com.coloros.oppoguardelf"] = Intent().setComponent(ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"))
                intents["com.vivo.permissionmanager"] = Intent().setComponent(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"))
                intents["com.letv.android.letvsafe"] = Intent().setComponent(ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"))
                // Three puts share this key; only the third is kept.
                intents["com.huawei.systemmanager"] = Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"))
                intents["com.huawei.systemmanager"] = Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"))
                intents["com.huawei.systemmanager"] = Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"))
                // This key and the next one each get three puts whose activity class names match
                // pairwise, and each key keeps only its third Intent.
                intents["com.samsung.android.sm"] = Intent().setComponent(ComponentName("com.samsung.android.sm", "com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity"))
                intents["com.samsung.android.sm"] = Intent().setComponent(ComponentName("com.samsung.android.sm", "com.samsung.android.sm.battery.ui.BatteryActivity"))
                intents["com.samsung.android.sm"] = Intent().setComponent(ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"))
                intents["com.samsung.android.lool"] = Intent().setComponent(ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.usage.CheckableAppListActivity"))
                intents["com.samsung.android.lool"] = Intent().setComponent(ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"))
                intents["com.samsung.android.lool"] = Intent().setComponent(ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"))
                // Four puts share this key. The fourth wins, so the stored Intent for this key is
                // the one that also carries a data URI.
                intents["com.asus.mobilemanager"] = Intent().setComponent(ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"))
                intents["com.asus.mobilemanager"] = Intent().setComponent(ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings"))
                intents["com.asus.mobilemanager"] = Intent().setComponent(ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"))
                // setData is chained onto the Intent returned by setComponent, so the stored value
                // has both an explicit component and a data URI. Because the component is
                // explicit, the URI travels with the Intent as data but does not change which
                // activity is addressed.
                intents["com.asus.mobilemanager"] = Intent().setComponent(ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"))
                    .setData(Uri.parse("mobilemanager://function/entry/AutoStart"))
                // Two puts share this key; the second is kept.
                intents["com.iqoo.secure"] = Intent().setComponent(ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"))
                intents["com.iqoo.secure"] = Intent().setComponent(ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"))
                // From here on every key appears once, so each of these six Intents is kept as
                // written.
                intents["com.oppo.safe"] = Intent().setComponent(ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"))
                intents["com.htc.pitroad"] = Intent().setComponent(ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"))
                intents["com.evenwell.powersaving.g3"] = Intent().setComponent(ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"))
                intents["com.oneplus.security"] = Intent().setComponent(ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"))
                intents["com.transsion.phonemanager"] = Intent().setComponent(ComponentName("com.transsion.phonemanager", "com.itel.autobootmanager.activity.AutoBootMgrActivity"))
                intents["com.dewav.dwappmanager"] = Intent().setComponent(ComponentName("com.dewav.dwappmanager", "com.dewav.dwappmanager.memory.SmartClearupWhiteList"))

                // Each invocation constructs a new mutable map, so a caller that edits the result
                // changes only its own copy. HashMap gives no iteration order, so code that walks
                // the entries cannot rely on the insertion order above.
                intents
            }
            // Index 17 serializes the BalanceChangeBalanceHistoryApiModel hierarchy with seven
            // subclasses. These are the three replenishment classes that index 22 handles alone,
            // followed by the four write-off classes that index 23 handles alone. Index 18 lists
            // the same seven again, so these four lists overlap and editing one does not update
            // the others.
            17 -> SealedClassSerializer(
                "com.ru.notifications.vk.core.api.model.balancehistory.BalanceChangeBalanceHistoryApiModel",
                BalanceChangeBalanceHistoryApiModel::class,
                arrayOf(
                    ReplenishmentAdvertisingBalanceHistoryApiModel::class,
                    ReplenishmentGiftBalanceHistoryApiModel::class,
                    ReplenishmentPayedBalanceHistoryApiModel::class,
                    ActionSubscriptionWriteOffBalanceChangeApiModel::class,
                    FriendWriteOffBalanceChangeApiModel::class,
                    GroupWriteOffBalanceChangeApiModel::class,
                    StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel::class
                ),
                arrayOf(
                    ReplenishmentAdvertisingBalanceHistoryApiModel.serializer(),
                    ReplenishmentGiftBalanceHistoryApiModel.serializer(),
                    ReplenishmentPayedBalanceHistoryApiModel.serializer(),
                    ActionSubscriptionWriteOffBalanceChangeApiModel.serializer(),
                    FriendWriteOffBalanceChangeApiModel.serializer(),
                    GroupWriteOffBalanceChangeApiModel.serializer(),
                    StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel.serializer()
                ),
                arrayOf<Annotation>(ModelAnnotationImpl(10))
            )
            // Index 18 covers the widest balance hierarchy, BalanceHistoryApiModel, with nine
            // pairs. The two advertising classes come first, then the seven classes of index 17 in
            // the same order. It is the only serializer here whose subclasses include the
            // advertising enable and disable models.
            18 -> SealedClassSerializer(
                "com.ru.notifications.vk.core.api.model.balancehistory.BalanceHistoryApiModel",
                BalanceHistoryApiModel::class,
                arrayOf(
                    AdvertisingDisableBalanceHistoryApiModel::class,
                    AdvertisingEnabledBalanceHistoryApiModel::class,
                    ReplenishmentAdvertisingBalanceHistoryApiModel::class,
                    ReplenishmentGiftBalanceHistoryApiModel::class,
                    ReplenishmentPayedBalanceHistoryApiModel::class,
                    ActionSubscriptionWriteOffBalanceChangeApiModel::class,
                    FriendWriteOffBalanceChangeApiModel::class,
                    GroupWriteOffBalanceChangeApiModel::class,
                    StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel::class
                ),
                arrayOf(
                    AdvertisingDisableBalanceHistoryApiModel.serializer(),
                    AdvertisingEnabledBalanceHistoryApiModel.serializer(),
                    ReplenishmentAdvertisingBalanceHistoryApiModel.serializer(),
                    ReplenishmentGiftBalanceHistoryApiModel.serializer(),
                    ReplenishmentPayedBalanceHistoryApiModel.serializer(),
                    ActionSubscriptionWriteOffBalanceChangeApiModel.serializer(),
                    FriendWriteOffBalanceChangeApiModel.serializer(),
                    GroupWriteOffBalanceChangeApiModel.serializer(),
                    StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel.serializer()
                ),
                arrayOf<Annotation>(ModelAnnotationImpl(11))
            )
            // Index 19 serializes the singleton BalanceHistoryListDeleteParameters.INSTANCE.
            // ObjectSerializer writes it as an empty structure, and decoding returns that same
            // INSTANCE rather than a new object. Unlike the sealed serializers, it gets an empty
            // annotation array.
            19 -> ObjectSerializer(
                "com.ru.notifications.vk.core.api.model.balancehistory.BalanceHistoryListDeleteParametersApiModel",
                BalanceHistoryListDeleteParameters.INSTANCE,
                arrayOf<Annotation>()
            )
            // Indices 20 and 21, like every index not matched by a branch, fall back to the
            // string-list serializer.
            20 -> ArrayListSerializer(StringSerializer)
            21 -> ArrayListSerializer(StringSerializer)
            // Index 22 is the narrowest balance hierarchy: the three replenishment subclasses,
            // listed in the same relative order as at indices 17 and 18.
            22 -> SealedClassSerializer(
                "com.ru.notifications.vk.core.api.model.balancehistory.ReplenishmentBalanceChangeBalanceHistoryApiModel",
                ReplenishmentBalanceChangeBalanceHistoryApiModel::class,
                arrayOf(
                    ReplenishmentAdvertisingBalanceHistoryApiModel::class,
                    ReplenishmentGiftBalanceHistoryApiModel::class,
                    ReplenishmentPayedBalanceHistoryApiModel::class
                ),
                arrayOf(
                    ReplenishmentAdvertisingBalanceHistoryApiModel.serializer(),
                    ReplenishmentGiftBalanceHistoryApiModel.serializer(),
                    ReplenishmentPayedBalanceHistoryApiModel.serializer()
                ),
                arrayOf<Annotation>(ModelAnnotationImpl(15))
            )
            // Index 23 covers the four write-off subclasses, which are also the last four entries
            // at indices 17 and 18, in the same order.
            23 -> SealedClassSerializer(
                "com.ru.notifications.vk.core.api.model.balancehistory.SubscriptionWriteOffBalanceChangeBalanceHistoryApiModel",
                SubscriptionWriteOffBalanceChangeBalanceHistoryApiModel::class,
                arrayOf(
                    ActionSubscriptionWriteOffBalanceChangeApiModel::class,
                    FriendWriteOffBalanceChangeApiModel::class,
                    GroupWriteOffBalanceChangeApiModel::class,
                    StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel::class
                ),
                arrayOf(
                    ActionSubscriptionWriteOffBalanceChangeApiModel.serializer(),
                    FriendWriteOffBalanceChangeApiModel.serializer(),
                    GroupWriteOffBalanceChangeApiModel.serializer(),
                    StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel.serializer()
                ),
                arrayOf<Annotation>(ModelAnnotationImpl(19))
            )
            // Indices 24 and 25 repeat the Group branch of indices 2 and 3.
            24 -> Group()
            25 -> Group()
            // Same call as index 15.
            26 -> ValueFactory.create(20)
            // Same text as indices 0 and 13, here in the general ErrorMessage type that index 9
            // also uses.
            27 -> ErrorMessage(
                "Неизвестная ошибка. Попробуй еще раз!"
            )
            // Index 28, the last explicit branch, serializes the SolroToApiModel hierarchy with 12
            // subclass and serializer pairs. As with the other sealed serializers, the library
            // matches the two arrays by position. A subclass not listed here cannot be encoded or
            // decoded through this serializer.
            28 -> SealedClassSerializer(
                "com.ru.notifications.vk.core.api.model.solroto.SolroToApiModel",
                SolroToApiModel::class,
                arrayOf(
                    AccountAccessLostSolroTo::class,
                    AccountAccessRestoredSolroTo::class,
                    AddSolroToApiModel::class,
                    AddHiddenSolroToApiModel::class,
                    DisableSubscriptionSolroToApiModel::class,
                    EnableSubscriptionSolroToApiModel::class,
                    ExpireSubscriptionSolroToApiModel::class,
                    HideSolroToApiModel::class,
                    RemoveSolroToApiModel::class,
                    ShowSolroToApiModel::class,
                    TargetAccessLostSolroToApiModel::class,
                    TargetAccessRestoredHistory::class
                ),
                arrayOf(
                    AccountAccessLostSolroTo.serializer(),
                    AccountAccessRestoredSolroTo.serializer(),
                    AddSolroToApiModel.serializer(),
                    AddHiddenSolroToApiModel.serializer(),
                    DisableSubscriptionSolroToApiModel.serializer(),
                    EnableSubscriptionSolroToApiModel.serializer(),
                    ExpireSubscriptionSolroToApiModel.serializer(),
                    HideSolroToApiModel.serializer(),
                    RemoveSolroToApiModel.serializer(),
                    ShowSolroToApiModel.serializer(),
                    TargetAccessLostSolroToApiModel.serializer(),
                    TargetAccessRestoredHistory.serializer()
                ),
                arrayOf<Annotation>(ModelAnnotationImpl(27))
            )
            else -> ArrayListSerializer(StringSerializer)
        }
    }
}
