/*
 * Holds the target settings repository through which UpdateTargetSettingFlow saves disabled ids.
 */
package app.targetsetting

import app.history4.TargetSettingsRepository
import app.usecase.RepositorySource

class UpdateTargetSettingUseCase(val repository: TargetSettingsRepository) : RepositorySource<TargetSettingsRepository>()
