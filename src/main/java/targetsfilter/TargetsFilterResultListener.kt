package targetsfilter

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.history.BaseListFragment

/**
 * Hands the ids chosen in the targets filter to the history screen's view model.
 */
class TargetsFilterResultListener(
    val fragment: BaseListFragment,
    val actionId: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewModel.onFilterResult(result)
    }
}
