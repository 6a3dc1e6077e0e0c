package api.update.tasks

/**
 * This class parses [UpdateTargetTaskApiModel] object
 * */
internal object UpdateTaskApiModelSerializer : IdTaskApiModelSerializer<UpdateTargetTaskApiModel>(
	"u_t", 5, false, { UpdateTargetTaskApiModel(id = it!!) }, { it.id },
)
