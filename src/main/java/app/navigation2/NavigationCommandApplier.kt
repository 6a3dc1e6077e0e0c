/*
 * Applies Cicerone navigation commands to the activity's FragmentManager, showing each tab as a
 * TabNavigatorFragment in R.id.fragment_container. applyCommands first runs prepareAndApply, which
 * flushes pending transactions, copies the back stack entry names into backStackTags, and then
 * applies the commands in order. applyCommand reads and updates backStackTags to decide whether it
 * must pop before adding. Failures are recorded to Crashlytics instead of being thrown, and
 * pending transactions are executed afterward even if applying failed.
 */
package app.navigation2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ads3.TabEntry
import app.tabs.TabNavigatorFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.R
import com.ru.notifications.vk.base.presentation.tabsnavigator.TabNavigatorFragment.Companion.InstantiateObject
import com.ru.notifications.vk.presentation.MainActivity
import navigation.TabConfig
import com.github.terrakok.cicerone.BackTo as BackCommand
import com.github.terrakok.cicerone.Command as NavigationCommand
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace as ForwardCommand

class NavigationCommandApplier(private val activity: MainActivity) : Navigator {

    private val fragmentManager = activity.supportFragmentManager
    private val fragmentFactory = fragmentManager.fragmentFactory
    private val containerId = R.id.fragment_container
    /**
     * Rebuilt from the FragmentManager at the start of every batch, so it only reflects state
     * within one applyCommands call.
     */
    private val backStackTags: MutableList<String> = mutableListOf()

    /**
     * With a non-empty stack, a ForwardCommand swaps the top entry for the new tab. For example,
     * tags [a, b] plus forward c gives [a, c]. With an empty stack, the tab replaces the container
     * content without adding a back stack entry. A BackCommand pops every entry, and any other
     * command type does nothing.
     */
    private fun applyCommand(command: NavigationCommand) {
        when (command) {
            is ForwardCommand -> {
                val tabEntry = command.screen as TabEntry
                if (backStackTags.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    // Mirrors the pop so that later commands in the same batch see the correct
                    // depth.
                    backStackTags.removeAt(backStackTags.lastIndex)
                    addTabFragment(tabEntry, true)
                } else {
                    addTabFragment(tabEntry, false)
                }
            }

            is BackCommand -> {
                backStackTags.clear()
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    override fun applyCommands(commands: Array<out NavigationCommand>) {
        // If this throws, the remaining commands in the batch are skipped. Transactions already
        // committed by earlier commands still stand.
        runCatching { prepareAndApply(commands) }
            .onFailure { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
            }

        runCatching {
            // Runs whatever happened above, so the transactions queued by this batch execute
            // before applyCommands returns.
            activity.supportFragmentManager.executePendingTransactions()
        }.onFailure { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    private fun prepareAndApply(commands: Array<out NavigationCommand>) {
        // Flushes first so that backStackEntryCount includes any earlier commits.
        fragmentManager.executePendingTransactions()
        backStackTags.clear()

        val backStackSize = fragmentManager.backStackEntryCount
        // The !! throws on an unnamed entry, which aborts the batch. Entries added by
        // addTabFragment are always named with the tab tag.
        repeat(backStackSize) { index ->
            backStackTags.add(fragmentManager.getBackStackEntryAt(index).name!!)
        }

        // Rethrowing stops the loop at the first failing command.
        commands.forEach { command ->
            runCatching { applyCommand(command) }
                .onFailure { error ->
                    throw error
                }
        }
    }

    /**
     * Builds a TabNavigatorFragment whose arguments hold the tab's menu-item map and start graph
     * id, then places it in the container tagged with the entry name. It records a back stack
     * entry only when asked.
     */
    private fun addTabFragment(tabEntry: TabEntry, addToBackStack: Boolean) {
        // A failing cast throws here and is recorded by applyCommands.
        val tabEntryTag = tabEntry.name as String
        val tabConfig = tabEntry.config as TabConfig
        val map = tabConfig.menuItemIdAndGraphResourceIdHashMap
        val navGraphId = tabConfig.startNavGraphId

        // создаём фрагмент
        val f: Fragment = TabNavigatorFragment()

        val b = Bundle()
        val instanceObject = InstantiateObject(
            2131689474,
            map,
            navGraphId,
            null,
            null
        )

        // кладём аргументы
        b.putParcelable("instantiate_object", instanceObject)
        f.arguments = b

        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        fragmentManager.findFragmentById(containerId)

        transaction.setCustomAnimations(2130837509, 2130837510, 2130837509, 2130837510)

        // вот тут происходит добавление фрагмента в контейнер
        transaction.replace(containerId, f, tabEntryTag)

        if (addToBackStack) {
            // The tag doubles as the back stack entry name, which prepareAndApply reads back on
            // the next batch.
            transaction.addToBackStack(tabEntryTag)
            backStackTags.add(tabEntryTag)
        }

        // The commit is asynchronous. executePendingTransactions in applyCommands carries it out.
        transaction.commit()
    }

}
