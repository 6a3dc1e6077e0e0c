/*
 * Gives TargetsFlowCollectLambda the repository whose database and collector it queries.
 */
package legacy

import app.actionhistory2.VkApplicationsRepository
import app.usecase.RepositorySource

class TargetsLoadViewModel(val repository: VkApplicationsRepository) :
    RepositorySource<VkApplicationsRepository>() {

}
