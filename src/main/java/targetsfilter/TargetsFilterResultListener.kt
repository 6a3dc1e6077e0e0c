package targetsfilter

import android.os.Bundle
import app.history.BaseListFragment

/**
 * Hands the ids chosen in the targets filter to the history screen's view model.
 */
class TargetsFilterResultListener(
    val fragment: BaseListFragment,
    val actionId: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.onFilterResult(result)
    }
}
