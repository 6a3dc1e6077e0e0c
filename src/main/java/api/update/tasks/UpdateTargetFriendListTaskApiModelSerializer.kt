package api.update.tasks

/**
 * This class parses [UpdateTargetFriendListTaskApiModel] object
 * */
internal object UpdateTargetFriendListTaskApiModelSerializer : IdTaskApiModelSerializer<UpdateTargetFriendListTaskApiModel>(
	"u_t_fr_l", 7, false, { UpdateTargetFriendListTaskApiModel(id = it!!) }, { it.id },
)
