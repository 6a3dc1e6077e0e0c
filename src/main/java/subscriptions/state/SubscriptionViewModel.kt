/*
 * Backs the subscription add sheet with a SubscriptionStore taken from Koin with source as its
 * parameter. On creation it launches collection of the store state through ActionCollector, then
 * dispatches Initialize. User input and the add tap are forwarded as store actions, and the store
 * is released when the view model is cleared.
 */
package subscriptions.state

import android.app.Application
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.data.mapping.ActionCollector
import com.ru.notifications.vk.core.model.diffutil.SubscriptionTargetAddModelModelsComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import subscriptions.AddClicked
import subscriptions.TimeSource as Initialize
import subscriptions.LinkChanged
import subscriptions.SubscriptionStore
import diff.DiffHelper
import viewmodel.BaseViewModel

class SubscriptionViewModel(source: String, application: Application) :
    BaseViewModel(application) {

    internal val repository: SubscriptionStore = GlobalContext.get().get<SubscriptionStore> {
        parametersOf(source)
    }
    /**
     * Starts at InitialState until the collector sets it; stateHolder and state expose the same
     * flow.
     */
    val mutableState = MutableStateFlow<SubscriptionState>(InitialState)
    val stateHolder = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
    val subscriptionComparator = SubscriptionTargetAddModelModelsComparator()
    /**
     * Mode 2 takes the else branch, so calling it with a model and a Boolean dispatches
     * SubscriptionSetChecked.
     */
    val diffCallback: ModelsDiffCallback = ModelsDiffCallback(this, 2)

    init {
        scopeProvider().scope.launch {
            repository.state.collect(
                ActionCollector(this@SubscriptionViewModel, 17)
            )
        }
        repository.dispatch(Initialize)
    }

    override fun onCleared() {
        // Releases the store before the base cleanup.
        repository.release()
        super.onCleared()
    }

    /** What the add sheet shows: the subscription rows and the add button. */
    val state = stateHolder

    /** One-off effects of the store for the sheet (messages, errors). */
    val event = repository.actionFlow

    fun onInputChanged(link: String) {
        repository.dispatch(LinkChanged(link))
    }

    fun confirm() {
        repository.dispatch(AddClicked)
    }
}
