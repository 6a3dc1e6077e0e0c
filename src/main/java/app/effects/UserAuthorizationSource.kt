package app.effects

import app.store.StoreEvent

/**
 * Event sent to the authorization store by its dialog.
 */
interface UserAuthorizationSource : StoreEvent
