/*
 * Full-screen dialog fragment that shows the user-authorization update screen and connects its
 * buttons and flows to a presenter provided by Koin. The module list is loaded before
 * super.onCreate and unloaded after super.onDestroy, so the modules stay loaded for the fragment's
 * lifetime. onViewCreated attaches a DialogClickListener to each button, registers a
 * fragment-result listener and launches two collectors, one for view state and one for events.
 * onDestroyView detaches the listeners and cancels the collectors before it clears binding.
 */
package authdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackAdapter
import app.data.mapping.MultiProvider
import app.jobs.JobRegistry
import app.logout.LogoutConfirmDialog
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.feature.userauthorization.update.databinding.FragmentDialogUserAuthorizationUpdateBinding
import modules.ModuleLoader as DetailedItemDiffer
import authstate.UserAuthorizationPresenter
import authstate.userAuthorizationUpdateModule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.launch

class UserAuthorizationDialog : DialogFragment() {

    companion object {

        const val INDEX = 0
    }

    private val bindingInflater = BindingInflater
    /**
     * Holds the two collecting jobs started in onViewCreated so that onDestroyView can cancel them
     * together.
     */
    private val jobTracker: JobRegistry by lazy { JobRegistry() }
    private val observers = listOf(userAuthorizationUpdateModule)

    /**
     * The view model receives the server's text and VK application from the dialog's
     * "instantiate_object" argument (MultiProvider kind 5).
     */
    val presenter: UserAuthorizationPresenter by viewModel { MultiProvider(this, 5).invoke() as ParametersHolder }
    /**
     * Set in onCreateView and set to null in onDestroyView; every use with !! must run between
     * those two calls.
     */
    var binding: FragmentDialogUserAuthorizationUpdateBinding? = null
    /**
     * Passed to the login dialog by AuthEventCollector when a site event arrives.
     */
    val allowedSources = setOf("offline", "friends", "groups", "stories")
    /**
     * Set by DialogClickListener when the logout button opens a confirmation; while it is
     * non-null, further taps open no second one.
     */
    var logoutDialog: LogoutConfirmDialog? = null

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DetailedItemDiffer.load(observers)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = bindingInflater(inflater, container, false)
        val root = binding!!.root
        // The listener returns true, so every touch that reaches the root itself is consumed
        // there.
        root.setOnTouchListener { _, _ -> true }
        return root
    }

    override fun onDestroy() {
        // Any open logout confirmation is dismissed before the fragment is destroyed, and the
        // reference is dropped.
        logoutDialog?.dismissAndClear()
        logoutDialog = null
        super.onDestroy()
        DetailedItemDiffer.unload(observers)
    }

    override fun onDestroyView() {
        binding!!.application.setOnClickListener(null)
        binding!!.site.setOnClickListener(null)
        binding!!.logout.setOnClickListener(null)
        binding!!.skip.setOnClickListener(null)
        // Cancelling here, before binding is set to null, stops the collectors from reading a
        // binding that is about to disappear.
        jobTracker.cancelAll()
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
            dialog.window!!.setLayout(-1, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These action numbers must match the cases in DialogClickListener: 0 is application, 1 is
        // site, 2 is logout and 3 is skip, which falls to its else branch.
        binding!!.application.setOnClickListener(DialogClickListener(this, 0))
        binding!!.site.setOnClickListener(DialogClickListener(this, 1))
        binding!!.logout.setOnClickListener(DialogClickListener(this, 2))
        binding!!.skip.setOnClickListener(DialogClickListener(this, 3))

        // Results posted under this key reach CallbackAdapter kind 8. The listener is tied to the
        // view lifecycle owner, so it is removed when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "user_authorization_web_view_result",
            viewLifecycleOwner,
            CallbackAdapter(this, 8)
        )
        super.onViewCreated(view, savedInstanceState)

        val scope = lifecycleScope

        // lifecycleScope belongs to the fragment, not to its view, so these jobs are cancelled
        // explicitly in onDestroyView rather than with the view.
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
