/*
 * Final subclass of RepositorySource that adds no members of its own.
 */
package legacy;

import cl.RepositorySource;

public final class LegacyAdapterImpl extends RepositorySource {
}
