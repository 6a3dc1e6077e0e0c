package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import org.koin.core.module.Module

/**
 * Base of the tab screens (the histories, targets and TalreLor): the tab host's base fragment with
 * the hooks these screens override. A created view or a reselected tab sets up the toolbar and the
 * navigation, the collectors are the screen's jobs, and hiding or showing the tab pauses or
 * resumes the page. The targets and TalreLor screens name it basefragment.BaseFragment.
 */
abstract class BaseFragment<VB : ViewBinding>(
    koinModules: List<Module>,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BackPressHandler<VB>(koinModules, inflate) {

    /** False while the page's tab is hidden. */
    var isPageVisible: Boolean = true

    /** The same flag under the name the targets and TalreLor screens use. */
    var toggled: Boolean
        get() = isPageVisible
        set(value) {
            isPageVisible = value
        }

    open fun isRefreshable(): Boolean = false

    open fun pause() {}

    open fun resume() {}

    open fun createJobs(): List<Job> = emptyList()

    /** The collectors under the name the targets and TalreLor screens override. */
    open fun launchCollectors(): List<Job> = emptyList()

    open fun setupToolbar() {}

    open fun setupNavigation() {}

    override fun getJobs(): List<Job> = createJobs() + launchCollectors()

    // The list screens override this with nothing; the others set up as on a reselect of the tab.
    override fun initViews() {
        onTabReselected()
    }

    override fun onTabHidden() = pause()

    override fun onTabShown() = resume()

    override fun onTabReselected() {
        setupToolbar()
        setupNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupNavigation()
        super.onViewCreated(view, savedInstanceState)
    }
}
