package api.update.tasks

/**
 * This class parses [UpdateStoryHistoryListTaskApiModel] object
 * */
internal object UpdateStoryHistoryListTaskApiModelSerializer : IdTaskApiModelSerializer<UpdateStoryHistoryListTaskApiModel>(
	"u_st_h_l", 6, true, { UpdateStoryHistoryListTaskApiModel(id = it) }, { it.id },
)
