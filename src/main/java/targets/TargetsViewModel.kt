package targets

import android.app.Application
import com.ru.notifications.vk.core.model.diffutil.TargetModelModelsComparator
import diff.DiffHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.BaseViewModel

/**
 * Holds the target list state ActionCollector (kind 5) builds: rows kept through the diff, matched
 * by the target comparator.
 */
class TargetsViewModel(application: Application) : BaseViewModel(application) {
    val mutableState = MutableStateFlow<TargetsViewState?>(null)
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
    val targetComparator = TargetModelModelsComparator()
}
