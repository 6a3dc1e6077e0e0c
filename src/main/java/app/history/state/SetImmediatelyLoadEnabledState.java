/*
 * ReloadRequest carrying an enabled flag that alone drives its equality, hash and text.
 */
package app.history.state;

public final class SetImmediatelyLoadEnabledState implements ReloadRequest
{
	public final boolean enabled;

	public SetImmediatelyLoadEnabledState(boolean enabled)
	{
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SetImmediatelyLoadEnabledState)) {
			return false;
		}

		SetImmediatelyLoadEnabledState that = (SetImmediatelyLoadEnabledState) obj;
		// Only the flag is compared, so any two instances with equal flags are interchangeable.
		return this.enabled == that.enabled;
	}

	@Override
	public final int hashCode()
	{
		// 1231 and 1237 are Boolean.hashCode's values, so instances with the same flag hash
		// identically.
		return this.enabled ? 1231 : 1237;
	}

	@Override
	public final String toString()
	{
		return "SetImmediatelyLoadEnabled(enabled=" + this.enabled + ")";
	}
}
