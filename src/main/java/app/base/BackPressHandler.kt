package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import modules.ModuleLoader
import org.koin.core.module.Module

/**
 * Base of the tab host's fragments: loads the screen's Koin modules for its lifetime, inflates its view
 * binding, and takes the tab and back-press callbacks that the tab host passes down.
 */
abstract class BackPressHandler<VB : ViewBinding>(
    private val modules: List<Module>,
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    private var viewBinding: VB? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = viewBinding ?: throw IllegalStateException("The binding is used outside the view's lifetime")

    /**
     * Whether a back press may leave this screen.
     */
    open val canHandleBack: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate so that restored children find their definitions.
        ModuleLoader.load(modules)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = this.inflater(inflater, container, false)
        viewBinding = newBinding
        return newBinding.root
    }

    /**
     * Whether this fragment's tab is the one shown; the tab callbacks of the screens keep it.
     */
    var tabShown: Boolean = false

    private var jobs: List<Job> = emptyList()

    /**
     * Sets up the views once the binding exists.
     */
    open fun initViews() {}

    /**
     * The collectors the screen runs while its view exists.
     */
    open fun getJobs(): List<Job> = launchJobs()

    /**
     * The same, under the name the VK user picker overrides.
     */
    open fun launchJobs(): List<Job> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        jobs = getJobs()
    }

    override fun onDestroyView() {
        jobs.forEach { it.cancel() }
        jobs = emptyList()
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        ModuleLoader.unload(modules)
    }

    /**
     * Returns false when the press was consumed here, true to pass it on.
     */
    open fun onBackPressed(): Boolean = true

    /**
     * Returns false when the reselect was consumed here.
     */
    open fun onItemReselected(): Boolean = true

    open fun onTabHidden() {}

    open fun onTabShowing() {}

    open fun onTabShown() {}

    open fun onTabReselected() {}
}
