package legacy

import app.actionhistory2.VkApplicationsRepository
import domain.RepositorySource

/**
 * Holds the repository that TargetsFlowCollectLambda reads target briefs from.
 */
class TargetsLoadViewModel(val repository: VkApplicationsRepository) :
    RepositorySource<VkApplicationsRepository>() {

}
