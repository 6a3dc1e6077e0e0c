/*
 * Gives the task base api.UpdateTask a local name and declares sixteen singleton tasks on it, none
 * adding fields of its own.
 */
package taskmodel

import api.UpdateTask

// ProfileServiceFactory kind 12 names the task base, api.UpdateTask, so; the tasks that carry no id are these objects.
typealias TaskApiModel = UpdateTask

/**
 * Each object is one shared instance, so a task is told apart by which object it is rather than by
 * any data it adds.
 */
object ReadActionAcceptHistoryListSerializer : TaskApiModel()
object ReadActionFriendHistoryListSerializer : TaskApiModel()
object ReadActionGroupHistoryListSerializer : TaskApiModel()
object ReadHistoryListSerializer : TaskApiModel()
object ReadTargetHistoryFriendListSerializer : TaskApiModel()
object ReadTargetListSerializer : TaskApiModel()
object UpdateAccountAcceptSerializer : TaskApiModel()
object UpdateActionSerializer : TaskApiModel()
object UpdateActionAcceptHistoryListSerializer : TaskApiModel()
object UpdateActionFriendHistoryListSerializer : TaskApiModel()
object UpdateActionGroupHistoryListSerializer : TaskApiModel()
object UpdateActionStoryHistoryListSerializer : TaskApiModel()
object UpdateHistoryListSerializer : TaskApiModel()
object UpdateBaseSerializer : TaskApiModel()
object UpdateProfileSerializer : TaskApiModel()
object UpdateTargetListSerializer : TaskApiModel()
