package mapping

import api.UpdateTask
import com.ru.notifications.vk.core.model.task.ReloadAllActionHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadAllGroupHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadAllSolroToListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadBalanceHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadTargetHistoryFilterListTaskModel
import com.ru.notifications.vk.core.model.task.ReloadTargetListTaskModel
import com.ru.notifications.vk.core.model.task.TaskModel
import com.ru.notifications.vk.core.model.task.UpdateAccountAccessStateTaskModel
import com.ru.notifications.vk.core.model.task.UpdateActionHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAdvertisingTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllActionHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllGroupHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllSolroToListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateAllStoryHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateBalanceHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateBalanceTaskModel
import com.ru.notifications.vk.core.model.task.UpdateGroupHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateProfileTaskModel
import com.ru.notifications.vk.core.model.task.UpdateSolroToListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateStoryHistoryListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetFriendListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetGroupListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetListTaskModel
import com.ru.notifications.vk.core.model.task.UpdateTargetTaskModel
import kotlinx.serialization.SerializationException
import api.update.tasks.UpdateActionHistoryListTaskApiModel
import api.update.tasks.UpdateGroupHistoryListTaskApiModel
import api.update.tasks.UpdateSolroToListTaskApiModel
import api.update.tasks.UpdateStoryHistoryListTaskApiModel
import api.update.tasks.UpdateTargetFriendListTaskApiModel
import api.update.tasks.UpdateTargetGroupListTaskApiModel
import api.update.tasks.UpdateTargetTaskApiModel
import taskmodel.ReadActionAcceptHistoryListSerializer
import taskmodel.ReadActionFriendHistoryListSerializer
import taskmodel.ReadActionGroupHistoryListSerializer
import taskmodel.ReadHistoryListSerializer
import taskmodel.ReadTargetHistoryFriendListSerializer
import taskmodel.ReadTargetListSerializer
import taskmodel.UpdateAccountAcceptSerializer
import taskmodel.UpdateActionAcceptHistoryListSerializer
import taskmodel.UpdateActionFriendHistoryListSerializer
import taskmodel.UpdateActionGroupHistoryListSerializer
import taskmodel.UpdateActionSerializer
import taskmodel.UpdateActionStoryHistoryListSerializer
import taskmodel.UpdateBaseSerializer
import taskmodel.UpdateHistoryListSerializer
import taskmodel.UpdateProfileSerializer
import taskmodel.UpdateTargetListSerializer

/**
 * The task model of a task-list element, as ProfileServiceFactory(12) decoded it. Another
 * subclass of the base throws, and the dispatcher skips that element.
 */
fun UpdateTask.toTaskModel(): TaskModel = when (this) {
    is ReadActionAcceptHistoryListSerializer -> ReloadAllActionHistoryListTaskModel
    is ReadActionFriendHistoryListSerializer -> ReloadAllSolroToListTaskModel
    is ReadActionGroupHistoryListSerializer -> ReloadAllGroupHistoryListTaskModel
    is ReadHistoryListSerializer -> ReloadBalanceHistoryListTaskModel
    is ReadTargetHistoryFriendListSerializer -> ReloadTargetHistoryFilterListTaskModel
    is ReadTargetListSerializer -> ReloadTargetListTaskModel
    is UpdateAccountAcceptSerializer -> UpdateAccountAccessStateTaskModel
    is UpdateActionSerializer -> UpdateAdvertisingTaskModel
    is UpdateActionAcceptHistoryListSerializer -> UpdateAllActionHistoryListTaskModel
    is UpdateActionFriendHistoryListSerializer -> UpdateAllSolroToListTaskModel
    is UpdateActionGroupHistoryListSerializer -> UpdateAllGroupHistoryListTaskModel
    is UpdateActionStoryHistoryListSerializer -> UpdateAllStoryHistoryListTaskModel
    is UpdateHistoryListSerializer -> UpdateBalanceHistoryListTaskModel
    is UpdateBaseSerializer -> UpdateBalanceTaskModel
    is UpdateProfileSerializer -> UpdateProfileTaskModel
    is UpdateTargetListSerializer -> UpdateTargetListTaskModel
    is UpdateActionHistoryListTaskApiModel -> UpdateActionHistoryListTaskModel(id)
    is UpdateSolroToListTaskApiModel -> UpdateSolroToListTaskModel(id)
    is UpdateGroupHistoryListTaskApiModel -> UpdateGroupHistoryListTaskModel(id)
    is UpdateStoryHistoryListTaskApiModel -> UpdateStoryHistoryListTaskModel(id)
    is UpdateTargetFriendListTaskApiModel -> UpdateTargetFriendListTaskModel(id)
    is UpdateTargetGroupListTaskApiModel -> UpdateTargetGroupListTaskModel(id)
    is UpdateTargetTaskApiModel -> UpdateTargetTaskModel(id)
    else -> throw SerializationException("Unknown task $this")
}
