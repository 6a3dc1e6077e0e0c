package app.usecase

/**
 * Base of the use cases a store's middleware holds (the history sources of app.historycache.request):
 * each one builds, for its own parameters, the flow that does its work when collected.
 */
abstract class UseCase
