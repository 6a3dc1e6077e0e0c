package actionhistory

import android.app.Application
import app.history.cache.ActionHistoryAdapter
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * View model of the action history screen: the history of all targets (tab) or of [targetModel]
 * (a target's action card), loaded by the action history store. The screen's toolbar and a row's
 * popup run through app/actionhistory3 (the menu state is the router's, the row taps are
 * clickStateFlow's).
 */
class ActionHistoryViewModel(
    application: Application,
    targetModel: TargetModel?,
) : ActionHistoryAdapter(application, 20, targetModel, targetModel == null, targetModel == null) {

    /** Texts to put on the clipboard (a row's popup copies its links itself, ActionHistoryMenuListener). */
    val copyEvents get() = _copyEvents.asSharedFlow()
    private val _copyEvents = MutableSharedFlow<String>()

    override fun filterParameters(targetIds: List<String>): HistoryApiParametersModel {
        return ActionHistoryListGetApiParametersModel(targetIds.map { it.toLong() })
    }
}
