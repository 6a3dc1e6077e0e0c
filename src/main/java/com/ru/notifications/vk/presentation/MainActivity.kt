/*
 * Turns incoming intents, including the two declared link schemes, into navigation commands and
 * dialogs, and runs the view-model collectors that drive banners, messages, settings and account
 * state. Each dialog request that arrives while paused is parked in a pending field and replayed
 * from onResume, so fragment transactions run only when the activity can take them; onDestroy
 * clears most of those fields. The Cicerone navigator is attached in onResumeFragments and removed
 * in onPause, while handleIntent calls it directly. handleIntent runs from onCreate and
 * onNewIntent: it first shows any title/text message, then branches on the parsed link screen.
 */
package com.ru.notifications.vk.presentation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.airbnb.deeplinkdispatch.DeepLink
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.base.presentation.base.BaseActivity
import com.ru.notifications.vk.core.model.userauthorizationupdatedata.UserAuthorizationUpdateDataModel
import com.ru.notifications.vk.databinding.ActivityMainBinding
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment
import authdialog.UserAuthorizationDialog as UserAuthorizationUpdateDialogFragment
import com.ru.notifications.vk.feature.userauthorization.update.presentation.fragment.UserAuthorizationUpdateDialogFragment.Companion.InstantiateObject
import com.ru.notifications.vk.R
import com.yandex.mobile.ads.banner.BannerAdView
import activitydi.activityModule
import app.ads.AdsViewModel
import app.dialog.handleDialogAction
import app.navigation2.CollectAccountState
import app.navigation2.CollectAuthUpdates
import app.navigation2.CollectBannerState
import app.navigation2.CollectDialogRequests
import app.navigation2.CollectErrorDialogs
import app.navigation2.CollectPopupMessages
import app.navigation2.CollectSettingsState
import app.navigation2.CollectSnackbarMessages
import app.navigation2.CollectToastMessages
import app.navigation2.NavigationCommandApplier
import app.util4.DeepLinkScreen
import app.base.BackPressHandler
import callbacks.BackPressCallback
import navigation.NavGraphFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import parsing.ResponseTypeFactory
import shareddi.sharedModule
import viewbinding.ActivityViewBindingDelegate
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Replace

/**
 * Both patterns carry the same query parameters; handleIntent itself reads only title, text and
 * code from them, plus a destination extra that the patterns do not declare.
 */
@DeepLink(
    "nabludatel://?new_balance={new_balance}&model={model}&authorization={authorization}&code={code}&title={title}&text={text}&ad_show_count={ad_show_count}&package={package}",
    "nabludatelvk://?new_balance={new_balance}&model={model}&authorization={authorization}&code={code}&title={title}&text={text}&ad_show_count={ad_show_count}&package={package}"
)
class MainActivity : BaseActivity(listOf(activityModule, sharedModule)) {

    companion object {
        /**
         * A server message that carries an action link (the message and link of a
         * "VersionNotSupported" answer): shown through showActionDialog.
         */
        @JvmStatic
        fun showMessageDialog(activity: MainActivity, message: String, action: String) {
            activity.showActionDialog(message, action)
        }
    }

    /**
     * The flag is needed beside the info because the info may itself be null; onResume replays the
     * parked call with it.
     */
    private var isAuthorizationPending = false
    private var pendingAuthorizationInfo: String? = null
    private var isUpdateDialogPending = false
    /**
     * Non-null means an update sheet waits for onResume. When a show and a dismiss are both
     * parked, onResume shows the sheet whichever came last.
     */
    private var pendingUpdateData: UserAuthorizationUpdateDataModel? = null
    /**
     * Non-null holds the info of a balance dialog requested while paused, shown from onResume.
     */
    private var pendingBalanceInfo: String? = null

    val viewModel: AdsViewModel by viewModel()
    private val navigatorHolder: NavigatorHolder by inject()
    private val router: Router by inject()
    /**
     * Created on first use with no locking, so it must only be touched on the main thread;
     * onResumeFragments registers it and handleIntent calls it directly.
     */
    val navigator: NavigationCommandApplier by lazy(LazyThreadSafetyMode.NONE) {
        NavigationCommandApplier(this)
    }

    /**
     * Pairs destination ids with title resource ids. Every NavGraphFactory.create call in
     * handleIntent gets this map, and its second argument is one of these values.
     */
    private val destinationTitles: HashMap<Int, Int> = hashMapOf(
        R.id.nav_home to 2131820554,
        R.id.nav_about to 2131820544,
        R.id.nav_basket to 2131820547,
        R.id.nav_closed_apps to 2131820548,
        R.id.nav_settings to 2131820550
    )

    /**
     * Reads the first child of the content frame, so it resolves only after a layout has been set;
     * reading it earlier fails in bind.
     */
    val viewBinding: ActivityMainBinding by ActivityViewBindingDelegate { activity: MainActivity ->
        ActivityMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    /**
     * Each collector gets its own coroutine, suspended while the activity is below STARTED, so one
     * collector that suspends does not hold back the others.
     */
    init {
        lifecycleScope.launchWhenStarted {
            CollectBannerState(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectDialogRequests(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectErrorDialogs(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectPopupMessages(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectSettingsState(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectToastMessages(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectSnackbarMessages(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectAuthUpdates(this@MainActivity)
        }
        lifecycleScope.launchWhenStarted {
            CollectAccountState(this@MainActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpNavigation()
        // A saved state means the activity is being recreated, so handleIntent keeps the restored
        // screen instead of resetting navigation.
        val keepCurrentScreen = savedInstanceState != null
        handleIntent(intent, keepCurrentScreen)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent to a running activity does not reset the stack for CODE,
        // BALANCE_REPLENISHMENT, AUTHORIZATION or unmatched links; DEFAULT and BALANCE still
        // replace the screen.
        handleIntent(intent, keepCurrentScreen = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Only from API 33, where POST_NOTIFICATIONS is a runtime permission; the empty callback
        // ignores the result.
        requestNotificationPermissionIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        if (isAuthorizationPending) {
            showUserAuthorizationDialog(pendingAuthorizationInfo)
        }
        // A parked update model is shown; only when there is none is a parked dismiss carried out.
        pendingUpdateData?.let { showAuthorizationUpdateDialog(it) } ?: run {
            if (isUpdateDialogPending) {
                dismissAuthorizationUpdateDialog()
            }
        }
        pendingBalanceInfo?.let { showGarvaToDialog(it) }
        // refreshPowerState is skipped on the first resume after creation and runs on every later
        // one, such as a return from another app.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            viewModel.refreshPowerState()
        }
    }

    /**
     * Reset to true in onDestroy so a recreated instance skips its first refresh too.
     */
    private var isFirstResume = true

    override fun onPause() {
        // Detached before super.onPause so no screen change is applied while fragment commits may
        // no longer be allowed; Cicerone holds router commands until onResumeFragments sets a
        // navigator again.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        pendingAuthorizationInfo = null
        pendingUpdateData = null
        isAuthorizationPending = false
        pendingBalanceInfo = null
        isFirstResume = true
        // Only the first child is checked; it is cast to BannerAdView and destroyed before the
        // container is emptied.
        val container = viewBinding.bannerContainer
        container.getChildAt(0)?.let {
            (it as BannerAdView).destroy()
            container.removeAllViews()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // A host fragment that is a BackPressHandler and reports it cannot handle back swallows
        // the press; otherwise it goes to the dispatcher, where setUpNavigation's callback is
        // registered.
        if (navHostFragment is BackPressHandler<*> && !navHostFragment.canHandleBack) {
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    private fun setUpNavigation() {
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least STARTED and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    private fun requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askPermission("android.permission.POST_NOTIFICATIONS") {
            }
        }
    }

    fun showActionDialog(message: String, action: String) {
        // No negative button and not cancelable, so the only way out is the positive button, which
        // passes action to handleDialogAction.
        val title = getString(R.string.app_name)
        val positiveText = getString(2132017993)
        showDialogOnce(
            this,
            // Keyed by the message, so the same request from several collectors shows once.
            key = message,
            title = title,
            message = message,
            positiveButtonText = positiveText,
            negativeButtonText = null,
            isCancelable = false,
            onConfirm = { handleDialogAction(this, action) }
        )
    }

    fun showUserAuthorizationDialog(info: String?) {
        // While paused, the request is parked for onResume; a second request while paused
        // overwrites the first info.
        if (paused) {
            isAuthorizationPending = true
            pendingAuthorizationInfo = info
            return
        }
        isAuthorizationPending = false
        pendingAuthorizationInfo = null
        val fragmentManager = supportFragmentManager
        // An authorization sheet already shown under this tag wins and the new info is dropped.
        fragmentManager.findFragmentByTag("com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment")
            ?.let { return }
        val dialog = UserAuthorizationDialogFragment().apply {
            arguments = Bundle().apply {
                putString("info", info)
            }
        }
        // Shown at once, so the lookup above finds a sheet that an earlier request just showed.
        dialog.showNow(
            fragmentManager,
            "com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment"
        )
    }

    fun showAuthorizationUpdateDialog(data: UserAuthorizationUpdateDataModel) {
        if (paused) {
            pendingUpdateData = data
            return
        }
        pendingUpdateData = null
        isUpdateDialogPending = false
        val message = data.text
        val serverModel = data.server
        val fragmentManager = supportFragmentManager
        // Same tag that dismissAuthorizationUpdateDialog looks up; an existing sheet makes this
        // request a no-op.
        fragmentManager.findFragmentByTag("hp.g")?.let { return }
        val dialog = UserAuthorizationUpdateDialogFragment()
        // bundleOf only accepts values a Bundle can hold, so InstantiateObject must be Parcelable,
        // Serializable or another supported type.
        dialog.arguments = bundleOf("instantiate_object" to InstantiateObject(message, serverModel))
        dialog.isCancelable = true
        dialog.show(fragmentManager, "hp.g")
    }

    fun dismissAuthorizationUpdateDialog() {
        if (paused) {
            isUpdateDialogPending = true
            return
        }
        isUpdateDialogPending = false
        // Any throwable from the lookup or the dismiss is recorded to Crashlytics instead of
        // ending the activity.
        try {
            val dialog =
                supportFragmentManager.findFragmentByTag("hp.g") as? UserAuthorizationUpdateDialogFragment
            dialog?.dismissAllowingStateLoss()
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    fun showGarvaToDialog(info: String?) {
        // While paused, the info is parked and onResume replays this call with it.
        if (paused) {
            pendingBalanceInfo = info
            return
        }
        pendingBalanceInfo = null
        val fragmentManager = supportFragmentManager
        // If a balance sheet is already shown, this request is dropped.
        fragmentManager.findFragmentByTag("com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment")
            ?.let { return }
        val dialog = GarvaToAdvertisingDialogFragment().apply {
            arguments = Bundle().apply {
                putString("info", info)
            }
            isCancelable = true
        }
        dialog.show(
            fragmentManager,
            "com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment"
        )
    }

    fun handleIntent(intent: Intent?, keepCurrentScreen: Boolean) {
        // A link's parameters reach the activity as extras, as the deep-link library hands them
        // (beside the extras the intent already carries); once, so a recreated activity does not
        // get back the extras removed below.
        intent?.data?.takeIf { it.isHierarchical && !intent.getBooleanExtra(DeepLink.IS_DEEP_LINK, false) }?.let { uri ->
            uri.queryParameterNames.forEach { if (!intent.hasExtra(it)) intent.putExtra(it, uri.getQueryParameter(it)) }
            intent.putExtra(DeepLink.IS_DEEP_LINK, true)
        }
        // getExtras returns a copy taken after the link parameters were added, so values read from
        // it below survive the removals.
        val extras = intent?.extras

        if (intent != null) {
            val title = extras?.getString("title", null)
            val text = extras?.getString("text", null)

            // Removed so a recreated activity or a repeated handleIntent does not show the message
            // again.
            intent.removeExtra("title")
            intent.removeExtra("text")

            // Missing or empty text shows nothing; a missing title falls back to the app name.
            if (!text.isNullOrEmpty()) {
                showDialogOnce(
                    this,
                    title = title ?: getString(R.string.app_name),
                    message = text,
                    positiveButtonText = getString(2132017499),
                    negativeButtonText = null,
                    isCancelable = true,
                    onConfirm = null
                )
            }

        }
        // The "nabludatel" scheme is tried first, then "nabludatelvk".
        val deepLinkModel = intent?.let { ResponseTypeFactory.parseDeepLink(it, "nabludatel") }
            ?: intent?.let { ResponseTypeFactory.parseDeepLink(it, "nabludatelvk") }
        // A null model, from a null intent or a match for neither scheme, falls to else.
        when (deepLinkModel?.deepLinkScreen) {
            DeepLinkScreen.CODE -> {
                // Resets to the home title's destination only on a fresh start; on recreation or a
                // new intent the current screen stays.
                if (!keepCurrentScreen) {
                    navigator.applyCommands(
                        arrayOf(BackTo(null), Replace(NavGraphFactory.create(destinationTitles, 2131820554)))
                    )
                }
                val destination = extras?.getString("destination")
                val code = extras?.getString("code")
                // The code sheet needs destination equal to "code" and a non-null code; any code
                // sheet already shown is dismissed first so the newest code replaces it.
                if (destination == "code" && code != null) {
                    val fragmentManager = supportFragmentManager
                    (fragmentManager.findFragmentByTag("com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment") as? UserAuthorizationCodeDialogFragment)?.dismissAllowingStateLoss()

                    val dialog = UserAuthorizationCodeDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("code", code)
                        }
                    }
                    dialog.show(
                        fragmentManager,
                        "com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment"
                    )
                }
            }

            DeepLinkScreen.DEFAULT -> {
                // Always clears back to the root and replaces it, even when keepCurrentScreen is
                // true.
                navigator.applyCommands(
                    arrayOf(BackTo(null), Replace(NavGraphFactory.create(destinationTitles, 2131820554)))
                )
            }

            DeepLinkScreen.BALANCE -> {
                // Uses the title value that destinationTitles pairs with R.id.nav_settings, where
                // the other branches use the one paired with R.id.nav_home.
                navigator.applyCommands(
                    arrayOf(BackTo(null), Replace(NavGraphFactory.create(destinationTitles, 2131820550)))
                )
            }

            DeepLinkScreen.BALANCE_REPLENISHMENT -> {
                if (!keepCurrentScreen) {
                    navigator.applyCommands(
                        arrayOf(BackTo(null), Replace(NavGraphFactory.create(destinationTitles, 2131820554)))
                    )
                }
                val fragmentManager = supportFragmentManager
                // Shown with null info and only if no balance sheet is already under this tag.
                if (fragmentManager.findFragmentByTag("com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment") == null) {
                    val dialog = GarvaToAdvertisingDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("info", null)
                        }
                        isCancelable = true
                    }
                    dialog.show(
                        fragmentManager,
                        "com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment"
                    )
                }
            }

            DeepLinkScreen.AUTHORIZATION -> {
                if (!keepCurrentScreen) {
                    navigator.applyCommands(
                        arrayOf(BackTo(null), Replace(NavGraphFactory.create(destinationTitles, 2131820554)))
                    )
                }
                val fragmentManager = supportFragmentManager
                // Shown with null info and only when no authorization sheet exists; unlike
                // showUserAuthorizationDialog it is not deferred while paused.
                if (fragmentManager.findFragmentByTag("com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment") == null) {
                    val dialog = UserAuthorizationDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("info", null)
                        }
                    }
                    dialog.show(
                        fragmentManager,
                        "com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment"
                    )
                }
            }

            else -> {
                // Unmatched links and intents without one still land on the home destination on a
                // fresh start.
                if (!keepCurrentScreen) {
                    navigator.applyCommands(
                        arrayOf(BackTo(null), Replace(NavGraphFactory.create(destinationTitles, 2131820554)))
                    )
                }
            }
        }
    }
}
