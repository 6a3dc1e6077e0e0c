package app.adapter;

/**
 * Positions are relative to the reporting child; a Group adds that child's offset before passing
 * the notice up.
 */
public interface GroupDataObserver
{
	/**
	 * Called when a range of items has been changed.
	 *
	 * @param group         Which subgroup the change occurred in.
	 * @param positionStart Which position the changed range starts at.
	 * @param count         How many items were changed.
	 * @param payload       Optional payload describing the change.
	 */
	void onItemRangeChanged(Item group, int positionStart, int count, Object payload);

	/**
	 * Called when a range of items has been inserted.
	 *
	 * @param group         Which subgroup this event occurred on.
	 * @param positionStart Which position the range of inserted elements start at.
	 * @param count         How many items were inserted.
	 */
	void onItemRangeInserted(Group group, int positionStart, int count);

	/**
	 * Called when a range of items has been removed.
	 *
	 * @param group         Which subgroup the removal occurred in.
	 * @param positionStart Which position the removed range started at.
	 * @param count         How many items were removed.
	 */
	void onItemRangeRemoved(Group group, int positionStart, int count);

	/**
	 * Called when a range of items has been moved.
	 *
	 * @param group        Which subgroup the move occurred in.
	 * @param fromPosition The element's old position index.
	 * @param toPosition   The element's new position index.
	 */
	void onItemRangeMoved(Item group, int fromPosition, int toPosition);
}
