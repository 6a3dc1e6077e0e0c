/*
 * Saves target models to the repository's database as one query, then signals completion by
 * emitting Unit. Each model is copied field by field into a database model, keeping list order.
 * The query runs through the database's retry runner together with the repository's collector.
 */
package legacy

import app.actionhistory2.SaveTargetsQuery
import app.flow2.FlowCollector
import app.serializers.TargetBriefDatabaseModel
import collections.MethodStorage

class SaveTargetsLambda(
    private val viewModel: TargetsBriefViewModel,
    private val modelList: TargetModelListParams
) {
    suspend fun collect(collector: FlowCollector<Unit>) {
        val repository = viewModel.repository
        val params = modelList

        val database = repository.database
        val targetList = params.modelList
        val capacity = MethodStorage.sizeOrDefault(targetList, 10)
        val databaseModelList = ArrayList<TargetBriefDatabaseModel>(capacity)

        val iterator = targetList.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            val databaseModel = TargetBriefDatabaseModel(
                model.localId,
                model.id,
                model.name,
                model.screenName,
                model.photoUrl,
                model.type,
                model.link
            )

            databaseModelList.add(databaseModel)
        }

        val query = SaveTargetsQuery(databaseModelList, null)
        val repositoryCollector = repository.collector
        database.runWithRetry(query, repositoryCollector)

        // Reached only if runWithRetry returns without throwing; an empty list still runs the
        // query and emits.
        collector.emit(Unit)
    }
}
