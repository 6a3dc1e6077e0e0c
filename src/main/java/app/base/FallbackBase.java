/*
 * Empty final subclass of RepositorySource that adds no state or behaviour.
 */
package app.base;

import app.usecase.RepositorySource;

public final class FallbackBase extends RepositorySource
{
}
