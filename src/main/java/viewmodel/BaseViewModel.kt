package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the Koin view models. scopeProvider() hands out the view model's own coroutine scope,
 * which is cancelled when the view model is cleared.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val scopeHolder = ScopeProvider(this)

    fun scopeProvider(): ScopeProvider = scopeHolder

    class ScopeProvider(private val viewModel: BaseViewModel) {
        val scope: CoroutineScope
            get() = viewModel.viewModelScope
    }
}
