/*
 * ModelListState value pairing a model list with a per-page limit. Two instances are equal only
 * when both the list contents and the limit match.
 */
package app.history.state;

import java.util.ArrayList;

public final class ModelListLoadComplete implements ModelListState
{
	public final ArrayList modelList;
	public final int perPageLimit;

	public ModelListLoadComplete(ArrayList modelList, int perPageLimit)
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
		if (!(obj instanceof ModelListLoadComplete)) {
			return false;
		}

		ModelListLoadComplete that = (ModelListLoadComplete) obj;
		return this.modelList.equals(that.modelList) && this.perPageLimit == that.perPageLimit;
	}

	@Override
	public final int hashCode()
	{
		// Standard 31-multiplier combination: a list hash of 2 with a limit of 20 gives 2*31+20 =
		// 82.
		return (this.modelList.hashCode() * 31) + this.perPageLimit;
	}

	@Override
	public final String toString()
	{
		return "ModelListLoadComplete(modelList=" + this.modelList + ", perPageLimit=" + this.perPageLimit + ")";
	}
}
