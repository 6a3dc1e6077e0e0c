/*
 * Loads target database models with one TargetBriefListQuery through the database's retry runner
 * and emits the result, possibly null, to the collector.
 */
package legacy

import app.flow2.FlowCollector
import app.actionhistory2.TargetBriefListQuery
import app.serializers.TargetBriefDatabaseModel

class TargetsFlowCollectLambda(
    private val viewModel: TargetsLoadViewModel
) {
    suspend fun collect(collector: FlowCollector<List<TargetBriefDatabaseModel>?>) {
        val targets = viewModel.repository.database.runWithRetry(TargetBriefListQuery(2, null), viewModel.repository.collector)

        collector.emit(targets)
    }
}
