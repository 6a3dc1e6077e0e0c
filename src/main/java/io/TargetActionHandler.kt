/*
 * Dispatches two-argument row callbacks to the view model's flows, using the case number given at
 * construction. Case 0 takes a View and a TargetModel and emits the pair on secondaryClickFlow.
 * Case 1 takes a model and a Boolean, sending true to alertDisabledFlow and false to
 * alertEnabledFlow. Every other case sends true to modelFlow and false to viewModelFlow.
 */
package io

import android.view.View
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.launch

class TargetActionHandler(private val viewModel: NotificationSettingsViewModel, private val case : Int)  : Function2<Any?,Any?,Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when(case) {
            0 -> {
                // Arguments are cast without checks, and wrong types throw ClassCastException in
                // the caller.
                val view = p1 as View
                val model = p2 as TargetModel
                viewModel.scopeProvider().scope.launch {
                    viewModel.secondaryClickFlow.emit(Pair(view, model))
                }
            }
            1 -> {
                val model = p1 as TargetModel
                val enabled = p2 as Boolean
                viewModel.scopeProvider().scope.launch {
                    if(enabled) {
                        viewModel.alertDisabledFlow.emit(model)
                    } else {
                        viewModel.alertEnabledFlow.emit(model)
                    }
                }
            }
            else -> {
                val model = p1 as TargetModel
                val enabled = p2 as Boolean
                viewModel.scopeProvider().scope.launch {
                    if(enabled) {
                        viewModel.modelFlow.emit(model)
                    } else {
                        viewModel.viewModelFlow.emit(model)
                    }
                }
            }
        }
    }
}
