package api.update.tasks

import api.UpdateTask

// The task models name their base, api.UpdateTask, so.
typealias TimeSource = UpdateTask
typealias UpdateTaskApiModel = UpdateTask
