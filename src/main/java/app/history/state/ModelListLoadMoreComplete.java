/*
 * Has the same fields as ModelListLoadComplete but is a distinct type, and equals rejects that
 * other class. The two outcomes therefore differ by type even when their fields match.
 */
package app.history.state;

import java.util.ArrayList;

public final class ModelListLoadMoreComplete implements ModelListState
{
	public final ArrayList modelList;
	public final int perPageLimit;

	public ModelListLoadMoreComplete(ArrayList modelList, int perPageLimit)
	{
		this.modelList = modelList;
		this.perPageLimit = perPageLimit;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ModelListLoadMoreComplete)) {
			return false;
		}

		ModelListLoadMoreComplete that = (ModelListLoadMoreComplete) obj;
		return this.modelList.equals(that.modelList) && this.perPageLimit == that.perPageLimit;
	}

	@Override
	public final int hashCode()
	{
		// Combines the list hash and the limit as listHash*31 + limit: 5*31+10 = 165.
		return (this.modelList.hashCode() * 31) + this.perPageLimit;
	}

	@Override
	public final String toString()
	{
		return "ModelListLoadMoreComplete(modelList=" + this.modelList + ", perPageLimit=" + this.perPageLimit + ")";
	}
}
