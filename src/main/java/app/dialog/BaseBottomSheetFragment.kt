/*
 * Backs bottom-sheet dialogs that inflate a ViewBinding through the supplied factory and load the
 * given modules for the fragment's lifetime. Android calls the overridden hooks in order: onCreate
 * loads modules, onCreateDialog builds a themed BottomSheetDialog that expands on show,
 * onCreateView inflates the binding and sizes the sheet, and onViewCreated runs initViews and then
 * registers the subclass's jobs. onDestroyView cancels those jobs and drops the binding, and
 * onDestroy unloads the modules.
 */
package app.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.jobs.JobRegistry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.base.presentation.base.BaseActivity
import kotlinx.coroutines.Job as Handler2
import modules.ModuleLoader as DetailedItemDiffer

public abstract class BaseBottomSheetFragment<VB : ViewBinding>(
    private val modules: List<*>,
    private val inflater: Function3<LayoutInflater, ViewGroup?, Boolean, VB>,
    private val useBaseTheme: Boolean
) : BottomSheetDialogFragment() {

    /**
     * Non-null only while a view exists, so the !! in binding throws if it is read after
     * onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * The screen's binding, valid between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = _binding!!
    /**
     * Collects every job from getJobs so onDestroyView can cancel them together.
     */
    private val jobHolder: JobRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        JobRegistry()
    }

    abstract fun initViews()
    abstract fun getJobs(): List<Handler2>

    final override fun getTheme(): Int {
        return if (useBaseTheme) {
            R.style.BaseBottomSheetDialog
        } else {
            R.style.BaseBottomSheetReviewDialog
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate and unloaded after super.onDestroy with the same list, so
        // the modules cover the fragment's whole life.
        DetailedItemDiffer.load(modules)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(this@BaseBottomSheetFragment.requireContext(), theme)
        // Without this flag the window ignores the navigation bar colour set next.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.navigationBarColor = ContextCompat.getColor(
            this@BaseBottomSheetFragment.requireContext(),
            R.color.navigationBarColor
        )
        dialog.setOnShowListener(ShowListener())
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = this.inflater.invoke(
            inflater, container, false
        )

        // Returning true consumes every touch on the root that no child handled.
        return _binding!!.root.also { view ->
            view.setOnTouchListener { _, _ -> true }
            ((view as ViewGroup).getChildAt(0) as View).let {
                val behavior = BottomSheetBehavior.from(it)
                // Size the sheet to the full screen height
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DetailedItemDiffer.unload(modules)
    }

    override fun onDestroyView() {
        // Jobs stop before the binding is cleared, so none keeps running against a released view.
        jobHolder.cancelAll()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews runs before the jobs start, and getJobs is called again for each new view.
        initViews()
        super.onViewCreated(view, savedInstanceState)

        getJobs().forEach {
            jobHolder.register(it)
        }
    }

    companion object {
        @JvmStatic
        fun showMessage(
            fragment: BaseBottomSheetFragment<*>, titleRes: String, descriptionRes: String, btnTitle: String
        ) {
            (fragment.requireActivity() as BaseActivity).let {
                BaseActivity.showDialogOnce(
                    it, title = titleRes, message = descriptionRes, positiveButtonText = btnTitle, isCancelable = false
                )
            }
        }
    }
}
