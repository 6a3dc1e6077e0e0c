/*
 * ModelListState value that carries a single model list; equality, hash and text all follow that
 * list alone.
 */
package app.history.state;

import java.util.ArrayList;

public final class CacheModelListLoadComplete implements ModelListState
{
	public final ArrayList modelList;

	public CacheModelListLoadComplete(ArrayList modelList)
	{
		this.modelList = modelList;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CacheModelListLoadComplete)) {
			return false;
		}

		CacheModelListLoadComplete that = (CacheModelListLoadComplete) obj;
		// Two instances match when their lists hold equal elements in the same order, as
		// ArrayList.equals defines.
		return this.modelList.equals(that.modelList);
	}

	@Override
	public final int hashCode()
	{
		return this.modelList.hashCode();
	}

	@Override
	public final String toString()
	{
		return "CacheModelListLoadComplete(modelList=" + this.modelList + ")";
	}
}
