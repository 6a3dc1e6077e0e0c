package app.base;

import repository.RepositorySource;

/**
 * Adds nothing to RepositorySource.
 */
public final class FallbackBase extends RepositorySource
{
}
