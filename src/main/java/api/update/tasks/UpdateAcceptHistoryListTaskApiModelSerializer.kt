package api.update.tasks

/**
 * This class parses [UpdateActionHistoryListTaskApiModel] object
 * */
internal object UpdateAcceptHistoryListTaskApiModelSerializer : IdTaskApiModelSerializer<UpdateActionHistoryListTaskApiModel>(
	"u_ac_h_l", 3, true, { UpdateActionHistoryListTaskApiModel(id = it) }, { it.id },
)
