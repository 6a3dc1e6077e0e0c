package api.update.tasks

/**
 * This class parses [UpdateTargetGroupListTaskApiModel] object
 * */
internal object UpdateTargetGroupListTaskApiModelSerializer : IdTaskApiModelSerializer<UpdateTargetGroupListTaskApiModel>(
	"u_t_gr_l", 8, false, { UpdateTargetGroupListTaskApiModel(id = it!!) }, { it.id },
)
