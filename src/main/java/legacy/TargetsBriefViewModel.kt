/*
 * Gives SaveTargetsLambda the repository whose database and collector it uses.
 */
package legacy

import app.actionhistory2.VkApplicationsRepository
import app.usecase.RepositorySource

class TargetsBriefViewModel(val repository: VkApplicationsRepository) :
    RepositorySource<VkApplicationsRepository>() {

}
