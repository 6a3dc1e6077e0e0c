/*
 * ModelListState that carries only a clearAvailable flag; equality and hash follow that flag
 * alone.
 */
package app.history.state;

public final class ModelListLoading implements ModelListState
{
	public final boolean clearAvailable;

	public ModelListLoading(boolean clearAvailable)
	{
		this.clearAvailable = clearAvailable;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ModelListLoading)) {
			return false;
		}
		ModelListLoading that = (ModelListLoading) obj;
		return this.clearAvailable == that.clearAvailable;
	}

	@Override
	public final int hashCode()
	{
		// Uses Boolean.hashCode's values, 1231 for true and 1237 for false.
		return this.clearAvailable ? 1231 : 1237;
	}

	@Override
	public final String toString()
	{
		// Prints the same text as LoadingState with the same flag, so only the type tells them
		// apart.
		return "Loading(clearAvailable=" + this.clearAvailable + ")";
	}
}
