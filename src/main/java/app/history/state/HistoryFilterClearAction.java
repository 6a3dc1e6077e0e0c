package app.history.state;

/**
 * Drops the loaded filter list (authorization changed); the reducer (kind 5) moves to Idle.
 */
public final class HistoryFilterClearAction implements ModelListState
{
	public static final HistoryFilterClearAction instance = new HistoryFilterClearAction();

	private HistoryFilterClearAction()
	{
	}
}
