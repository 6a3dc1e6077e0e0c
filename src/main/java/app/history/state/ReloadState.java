/*
 * ReloadRequest carrying a completely flag; equality, hash and text depend on that flag only.
 */
package app.history.state;

public final class ReloadState implements ReloadRequest
{
	public final boolean completely;

	public ReloadState(boolean completely)
	{
		this.completely = completely;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReloadState)) {
			return false;
		}

		ReloadState that = (ReloadState) obj;
		return this.completely == that.completely;
	}

	@Override
	public final int hashCode()
	{
		// Uses Boolean.hashCode's values, 1231 for true and 1237 for false, so equal flags hash
		// alike.
		return this.completely ? 1231 : 1237;
	}

	@Override
	public final String toString()
	{
		return "Reload(completely=" + this.completely + ")";
	}
}
