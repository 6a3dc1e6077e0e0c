/*
 * Plain holder pairing a per-page limit with a model list, with no equality overrides.
 */
package app.history.state;

import java.util.List;

public final class ModelPage
{
	public final int perPageLimit;
	public final List modelList;

	public ModelPage(int perPageLimit, List modelList)
	{
		this.perPageLimit = perPageLimit;
		this.modelList = modelList;
	}
}
