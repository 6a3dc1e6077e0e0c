/*
 * Exposes a VkSettings repository that lambdas such as ApplicationIdFlowLambda read from.
 */
package app.lorroto

import app.settings.VkSettings
import app.usecase.RepositorySource

class GetLorroToUseCase(val repository: VkSettings) :
    RepositorySource<VkSettings>()
