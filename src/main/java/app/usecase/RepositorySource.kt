package app.usecase

/**
 * Base of the use cases that read or write one repository [R]; each use case holds its repository
 * and builds the flows that do its work.
 */
abstract class RepositorySource<R>
