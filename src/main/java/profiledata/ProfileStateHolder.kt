package profiledata

import diff.DiffHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import profile.ProfileListState

/**
 * Holds the profile list state ActionCollector (kind 9) builds. (ProfileViewModel keeps its own
 * ProfileState and does not go through kind 9.)
 */
class ProfileStateHolder {
    val mutableState = MutableStateFlow<ProfileListState?>(null)
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
}
