/*
 * Holds the target settings repository through which LoadTargetSettingFlow loads settings.
 */
package app.targetsetting

import app.history4.TargetSettingsRepository
import app.usecase.RepositorySource

class TargetSettingUseCase(val repository: TargetSettingsRepository) : RepositorySource<TargetSettingsRepository>()
