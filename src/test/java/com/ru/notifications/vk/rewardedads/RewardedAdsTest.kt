/*
 * Signs a user in with a code, opens the free balance replenishment sheet from the Profile tab and
 * fires the ad listener's callbacks by hand. It then checks what reaches the test backend, the
 * server-side account balance and the balance of the user the app stores. openSheet finds the
 * sheet as the shown GarvaToAdvertisingDialogFragment, and watch taps its button and returns the
 * listener of the sheet's rewardedAd once that is set. Requests are counted from an index taken
 * before the sheet opens, and Koin's container is stopped after each test.
 */
package com.ru.notifications.vk.rewardedads

import app.userdetails.UserDetailsRepositoryHolder
import android.view.View
import androidx.fragment.app.Fragment
import com.ru.notifications.vk.R
import com.ru.notifications.vk.TestHost
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment
import com.ru.notifications.vk.presentation.MainActivity
import com.yandex.mobile.ads.rewarded.Reward
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.kodein.di.direct
import org.kodein.di.instance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Balance by rewarded ads: the sheet from the Profile tab, the stand-in ad's reward, the claim to the server. */
@RunWith(RobolectricTestRunner::class)
class RewardedAdsTest {
    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    /**
     * A fragment counts as shown when it is added and not hidden, and its view, if it has one, is
     * shown; a fragment with no view passes.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        TestHost.fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && !it.isHidden && (it.view?.isShown ?: true) }

    private val reward = object : Reward {
        override fun getAmount() = 1
        override fun getType() = "coins"
    }

    /** Signs in through the code sheet's own sign-in step (UserAuthorizationFlow: the code to the server, the user into the session). */
    private fun signedIn(code: String): MainActivity {
        val activity = TestHost.launch().get()
        TestHost.signInWithCode(code)
        return activity
    }

    private fun openSheet(activity: MainActivity): GarvaToAdvertisingDialogFragment {
        activity.findViewById<View>(R.id.nav_settings)!!.performClick()
        TestHost.await { TestHost.texts(activity.shown<ProfileFragment>()?.view).contains("Пополнить баланс бесплатно") }
        TestHost.tap(activity.shown<ProfileFragment>()!!.requireView(), "Пополнить баланс бесплатно")
        TestHost.await { TestHost.texts(activity.shown<GarvaToAdvertisingDialogFragment>()?.view).any { it.contains("Осталось просмотров") } }
        return activity.shown()!!
    }

    private fun sheetSays(sheet: GarvaToAdvertisingDialogFragment, text: String) = TestHost.texts(sheet.view).any { it.contains(text) }

    /** Taps "Просмотреть рекламу" and waits for the (stand-in) ad the sheet loads and shows. */
    private fun watch(sheet: GarvaToAdvertisingDialogFragment) = sheet.run {
        TestHost.tap(requireView(), "Просмотреть рекламу")
        // Polls until the sheet's ad has a listener attached, then returns that listener so the
        // test can fire its callbacks.
        TestHost.await { rewardedAd?.adEventListener != null }
        rewardedAd!!.adEventListener!!
    }

    private val replenish = "v1/balance/replenishment/advertising"

    @Test
    fun watchedAdsAreClaimedAndTheServerCreditsTheBalance() {
        val activity = signedIn("111111")
        val account = TestHost.backend.state.accounts.getValue(TestHost.backend.vk.userByCode("111111")!!.id)
        val balance = account.balance
        // An index into the backend's received list, so receivedSince(from) sees only the requests
        // made after this point.
        val from = TestHost.backend.received.size
        val sheet = openSheet(activity)
        // Reads the count from the sheet text: for example, "Осталось просмотров: 3" gives 3.
        val views = Regex("Осталось просмотров: (\\d+)").find(TestHost.texts(sheet.view).joinToString())!!.groupValues[1].toInt()
        // For views = 3 the loop runs with left = 2, 1 and 0. After each reward the sheet shows
        // the new count, and after the last reward it offers the claim button instead.
        for (left in views - 1 downTo 0) {
            watch(sheet).onRewarded(reward)
            TestHost.await { if (left > 0) sheetSays(sheet, "Осталось просмотров: $left.") else sheetSays(sheet, "Получить вознаграждение") }
        }
        // Rewards alone send nothing; only the claim posts to the replenishment path.
        assertEquals(0, TestHost.receivedSince(from).count { it.path == replenish })
        TestHost.tap(sheet.requireView(), "Получить вознаграждение")
        // After the claim, the count shows one less than it started: 3 comes back as "Осталось
        // просмотров: 2.".
        TestHost.await { sheetSays(sheet, "Осталось просмотров: ${views - 1}.") }
        assertEquals(1, TestHost.receivedSince(from).count { it.path == replenish })
        assertEquals(balance + 1, account.balance)
        // the server's answer asks the app to update the balance: the user it keeps shows the new one
        TestHost.await { storedBalance() == balance + 1 }
    }

    /** The balance of the user the app keeps (its database, as the profile reads it). */
    private fun storedBalance(): Long? = runBlocking {
        // Takes the first value of the user repository's flow. It gives null if nothing arrives
        // within 1000 ms, so the await around it keeps polling.
        withTimeoutOrNull(1000) { UserDetailsRepositoryHolder(TestHost.container.kodein.direct.instance())().firstOrNull()?.balance }
    }

    @Test
    fun aClosedAdReportsNothingAndLeavesTheBalance() {
        val activity = signedIn("222222")
        val account = TestHost.backend.state.accounts.getValue(TestHost.backend.vk.userByCode("222222")!!.id)
        val balance = account.balance
        val from = TestHost.backend.received.size
        val sheet = openSheet(activity)
        val text = TestHost.texts(sheet.view).first { it.contains("Осталось просмотров") }
        // Dismissing the ad without a reward drops it: the sheet clears rewardedAd and offers the
        // watch button again.
        watch(sheet).onAdDismissed()
        TestHost.await { sheet.rewardedAd == null && TestHost.texts(sheet.view).contains("Просмотреть рекламу") }
        // The count text, the replenishment requests and the server balance are all unchanged.
        assertEquals(text, TestHost.texts(sheet.view).first { it.contains("Осталось просмотров") })
        assertEquals(0, TestHost.receivedSince(from).count { it.path == replenish })
        assertEquals(balance, account.balance)
    }
}
