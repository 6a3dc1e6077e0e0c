package basefragment

import androidx.viewbinding.ViewBinding
import app.base.BackPressHandler
import kotlinx.coroutines.Job
import org.koin.core.module.Module

/**
 * Base of the tab screens TargetsFragment and TalreLorFragment: the tab host's base fragment with
 * the names these screens use. The collectors run while the view exists; the toolbar is set up
 * once the view is created, the same way as on a reselect of the tab.
 */
abstract class BaseFragment<VB : ViewBinding>(
    koinModules: List<Module>,
    inflate: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> VB,
) : BackPressHandler<VB>(koinModules, inflate) {

    /** True while the screen's tab is the one shown. */
    var toggled: Boolean = true

    open fun launchCollectors(): List<Job> = emptyList()

    override fun getJobs(): List<Job> = launchCollectors()

    override fun initViews() {
        onTabReselected()
    }
}
