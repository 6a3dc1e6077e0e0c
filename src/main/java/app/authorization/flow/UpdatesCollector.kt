/*
 * Hands each result of the owner's authorization controller to a SettingsCollector; it never
 * returns normally.
 */
package app.authorization.flow

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.UpdatesCollector(owner: AuthorizationViewModel): Nothing {
    owner.authorizationController.resultFlow.collect(SettingsCollector(owner, 0))
}
