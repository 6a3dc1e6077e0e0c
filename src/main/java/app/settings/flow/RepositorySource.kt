/*
 * Wraps a VkUserRepository for SourceCollector, which reads the unread count from it.
 */
package app.settings.flow

import app.history4.VkUserRepository
import app.usecase.UseCase

internal class RepositorySource(val repository: VkUserRepository) :
    UseCase()
