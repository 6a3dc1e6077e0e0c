package authdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.o_2
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackAdapter
import app.data.mapping.MultiProvider
import app.jobs.JobRegistry
import app.logout.LogoutConfirmDialog
import creators.CreatorWrapper
import com.applovin.impl.s8
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.feature.userauthorization.update.databinding.FragmentDialogUserAuthorizationUpdateBinding
import observers.ObserverSet
import differ.DetailedItemDiffer
import authstate.UserAuthorizationPresenter
import api.ApiUtils
import kotlinx.coroutines.launch

class UserAuthorizationDialog : DialogFragment() {

    companion object {

        const val INDEX = 0
    }

    private val bindingInflater = BindingInflater
    private val jobTracker: JobRegistry by lazy(CreatorWrapper(this, 3))
    private val observers = ApiUtils.singletonList(ObserverSet.observers)

    /**
     * With LazyThreadSafetyMode.NONE there is no synchronization, so the first access must happen
     * on a single thread.
     */
    val presenter: UserAuthorizationPresenter by lazy(
        LazyThreadSafetyMode.NONE,
        o_2(this, CreatorWrapper(this, 9), MultiProvider(this, 5), 5)
    )
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentDialogUserAuthorizationUpdateBinding? = null
    val allowedSources = setOf("offline", "friends", "groups", "stories")
    var logoutDialog: LogoutConfirmDialog? = null

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and unregistered after super.onDestroy, so it covers
        // the fragment's whole life.
        DetailedItemDiffer.register(observers)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated unattached; the fragment attaches the returned root itself.
        binding = bindingInflater(inflater, container, false)
        val root = binding!!.root
        root.setOnTouchListener(s8(4))
        return root
    }

    override fun onDestroy() {
        // Closes any open logout confirmation so it does not outlive the fragment. Clearing the
        // reference lets DialogClickListener show a new one.
        logoutDialog?.dismissAndClear()
        logoutDialog = null
        super.onDestroy()
        DetailedItemDiffer.unregister(observers)
    }

    override fun onDestroyView() {
        // Clicks are detached and the collection jobs cancelled before binding becomes null,
        // because the collector dereferences binding with !!.
        binding!!.application.setOnClickListener(null)
        binding!!.site.setOnClickListener(null)
        binding!!.logout.setOnClickListener(null)
        binding!!.skip.setOnClickListener(null)
        jobTracker.cancelAll()
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, which makes the dialog window full
            // screen.
            dialog.window!!.setLayout(-1, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The action codes must match the branches in DialogClickListener.
        binding!!.application.setOnClickListener(DialogClickListener(this, 0))
        binding!!.site.setOnClickListener(DialogClickListener(this, 1))
        binding!!.logout.setOnClickListener(DialogClickListener(this, 2))
        binding!!.skip.setOnClickListener(DialogClickListener(this, 3))

        // Tied to viewLifecycleOwner, so the listener is removed together with the view.
        parentFragmentManager.setFragmentResultListener(
            "user_authorization_web_view_result",
            viewLifecycleOwner,
            CallbackAdapter(this, 8)
        )
        super.onViewCreated(view, savedInstanceState)

        val scope = lifecycleScope

        // These jobs run on the fragment's lifecycleScope, which outlives the view, so they are
        // registered with jobTracker to be cancelled in onDestroyView. Each new view launches
        // fresh jobs.
        val viewStateJob = scope.launch {
            presenter.stateFlow.flow.collect(AuthEventCollector(this@UserAuthorizationDialog, 0))
        }

        val eventsJob = scope.launch {
            presenter.events.flow.collect(AuthEventCollector(this@UserAuthorizationDialog, 1))
        }

        val jobs = listOf(viewStateJob, eventsJob)

        jobs.forEach { jobTracker.register(it) }
    }
}
