package profilestore

import app.authorization.flow.AuthorizationViewModel

/**
 * The profile store (app.authorization.flow.AuthorizationViewModel) under the name the Koin
 * definitions use.
 */
internal typealias ProfileStore = AuthorizationViewModel
