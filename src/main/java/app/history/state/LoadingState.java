/*
 * PageState with a flag for whether clearing is offered; equality, hash and text depend on that
 * flag only.
 */
package app.history.state;

public final class LoadingState implements PageState
{
	public final boolean clearAvailable;

	public LoadingState(boolean clearAvailable)
	{
		this.clearAvailable = clearAvailable;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LoadingState)) {
			return false;
		}

		LoadingState that = (LoadingState) obj;
		return this.clearAvailable == that.clearAvailable;
	}

	@Override
	public final int hashCode()
	{
		// 1231 and 1237 are Boolean.hashCode's values for true and false, so equal flags always
		// hash alike.
		return this.clearAvailable ? 1231 : 1237;
	}

	@Override
	public final String toString()
	{
		return "Loading(clearAvailable=" + this.clearAvailable + ")";
	}
}
