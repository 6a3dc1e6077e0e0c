package targetdata

import app.targets2.TargetsEvent

/*
 * What the details view model (app/data/mapping/TargetViewModel) tells TargetStore, and the
 * names under which it reads the store's state.
 */

/** Start of the details screen: loads the target. */
object LoadTargetDetail : TargetsEvent

/** The screen shown or hidden: while off, changes are only remembered. */
data class ToggleTarget(val enabled: Boolean) : TargetsEvent

typealias TargetDetailResult = app.targets2.TargetsFilterState
typealias TargetDetailLoading = app.targets2.Loading
typealias TargetDetailSuccess = app.targets2.Success
typealias TargetDetailError = app.targets2.Cleared
