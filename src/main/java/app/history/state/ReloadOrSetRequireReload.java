/*
 * Stateless ReloadRequest whose instances all compare equal. The fixed hash 1237 and the string
 * present it as the completely=false case. LoadTrigger's default branch creates a new one on each
 * emission.
 */
package app.history.state;

public final class ReloadOrSetRequireReload implements ReloadRequest
{
	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReloadOrSetRequireReload)) {
			return false;
		}

		ReloadOrSetRequireReload reloadState = (ReloadOrSetRequireReload) obj;
		reloadState.getClass();
		return true;
	}

	@Override
	public final int hashCode()
	{
		return 1237;
	}

	@Override
	public final String toString()
	{
		return "ReloadOrSetRequireReload(completely=false)";
	}
}
