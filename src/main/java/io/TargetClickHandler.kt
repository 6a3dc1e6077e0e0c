/*
 * One-argument row callback whose behaviour is fixed by the case number given at construction.
 * Cases 0 to 3 cast the argument to TargetModel and emit it, in a coroutine on the view model's
 * scope, on primaryClickFlow, tertiaryClickFlow, quaternaryClickFlow or quinaryClickFlow
 * respectively. They then return Unit. Any other case is the row builder behind the view model's
 * items: it wraps the model in a TargetItem wired to the view model's shared listeners and returns
 * it.
 */
package io

import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.launch
import targets.ui.TargetItem

class TargetClickHandler(private val viewModel: NotificationSettingsViewModel, private val case : Int) : Function1<Any?,Any?> {
    override fun invoke(p1: Any?): Any? {
        when(case) {
            0 -> {
                val model = p1 as TargetModel
                // Launching lets the click return at once while emit waits for the flow's
                // collectors.
                viewModel.scopeProvider().scope.launch {
                    viewModel.primaryClickFlow.emit(model)
                }
            }
            1 -> {
                val model = p1 as TargetModel
                viewModel.scopeProvider().scope.launch {
                    viewModel.tertiaryClickFlow.emit(model)
                }
            }
            2 -> {
                val model = p1 as TargetModel
                viewModel.scopeProvider().scope.launch {
                    viewModel.quaternaryClickFlow.emit(model)
                }
            }
            3 ->{
                val model = p1 as TargetModel
                viewModel.scopeProvider().scope.launch {
                    viewModel.quinaryClickFlow.emit(model)
                }
            }
            else ->{
                // Reads the listener properties on each call; they are initialised before the
                // items flow is declared, so they are set by the time rows are built.
                val model = p1 as TargetModel
                val clickListener: TargetClickHandler = viewModel.onClickListener
                val clickListener1: TargetClickHandler = viewModel.onActionSubscriptionClickListener
                val clickListener2: TargetClickHandler = viewModel.onFriendSubscriptionClickListener
                val clickListener3: TargetClickHandler = viewModel.onGroupSubscriptionClickListener
                val clickListener4: TargetActionHandler = viewModel.onHistorySettingsClickListener
                val clickListener5: TargetActionHandler = viewModel.onNotificationSettingsClickListener
                return TargetItem(model,
                    onClickListener = clickListener,
                    onOptionsClickListener = viewModel.onOptionsClickListener,
                    onActionSubscriptionClickListener = clickListener1,
                    onFriendSubscriptionClickListener = clickListener2,
                    onGroupSubscriptionClickListener = clickListener3,
                    onHistorySettingsClickListener = clickListener4,
                    onNotificationSettingsClickListener = clickListener5
                )
            }
        }
        // Cases 0 to 3 end here. Only the builder branch returns a TargetItem, so onItemBuilder's
        // cast holds only for case 4 and above.
        return Unit
    }
}
