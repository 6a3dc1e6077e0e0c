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

/**
 * The task model of a task-list element, by its type code (the serial names of the task
 * serializers in app/navigation/ProfileServiceFactory.kt kind 12). The codes of the action and
 * story history, target friend and group list and target tasks have no serializer in the tree;
 * they follow the same pattern (guess). An unknown code throws, and the dispatcher skips that
 * element.
 */
fun UpdateTask.toTaskModel(): TaskModel = when (type) {
    "r_a_ac_h_l" -> ReloadAllActionHistoryListTaskModel
    "r_a_fr_h_l" -> ReloadAllSolroToListTaskModel
    "r_a_gr_h_l" -> ReloadAllGroupHistoryListTaskModel
    "r_b_h_l" -> ReloadBalanceHistoryListTaskModel
    "r_t_h_f_l" -> ReloadTargetHistoryFilterListTaskModel
    "r_t_l" -> ReloadTargetListTaskModel
    "u_acc_ac_s" -> UpdateAccountAccessStateTaskModel
    "u_a" -> UpdateAdvertisingTaskModel
    "u_a_ac_h_l" -> UpdateAllActionHistoryListTaskModel
    "u_a_fr_h_l" -> UpdateAllSolroToListTaskModel
    "u_a_gr_h_l" -> UpdateAllGroupHistoryListTaskModel
    "u_a_st_h_l" -> UpdateAllStoryHistoryListTaskModel
    "u_b_h_l" -> UpdateBalanceHistoryListTaskModel
    "u_b" -> UpdateBalanceTaskModel
    "u_p" -> UpdateProfileTaskModel
    "u_t_l" -> UpdateTargetListTaskModel
    "u_ac_h_l" -> UpdateActionHistoryListTaskModel(id)
    "u_fr_h_l" -> UpdateSolroToListTaskModel(id)
    "u_gr_h_l" -> UpdateGroupHistoryListTaskModel(id)
    "u_st_h_l" -> UpdateStoryHistoryListTaskModel(id)
    "u_t_fr_l" -> UpdateTargetFriendListTaskModel(id ?: throw SerializationException("Task $type without id"))
    "u_t_gr_l" -> UpdateTargetGroupListTaskModel(id ?: throw SerializationException("Task $type without id"))
    "u_t" -> UpdateTargetTaskModel(id ?: throw SerializationException("Task $type without id"))
    else -> throw SerializationException("Unknown task type $type")
}
