package app.settings.flow

import app.history4.VkUserRepository
import usecase.UseCase

internal class RepositorySource(val repository: VkUserRepository) :
    UseCase()
