/*
 * Stateless ReloadRequest with one shared instance. Any two ReloadIfRequired objects are equal and
 * share a fixed hash, so instance identity never matters.
 */
package app.history.state;

public final class ReloadIfRequired implements ReloadRequest
{
	public static final ReloadIfRequired instance = new ReloadIfRequired();

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReloadIfRequired)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return 1332932291;
	}

	@Override
	public final String toString()
	{
		return "ReloadIfRequired";
	}
}
