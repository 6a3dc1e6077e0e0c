package app.adapter;

/**
 * A node of the list tree: a SingleItem is a leaf of size 1, and a Group holds children.
 */
public interface Item
{
	/**
	 * Returns the number of items this Item has.
	 */
	int getItemCount();

	/**
	 * Returns the item corresponding to the given position.
	 *
	 * @param position The zero-based position.
	 * @returns The {@link SingleItem} at the given position (regardless of which subgroup it is in).
	 */
	SingleItem getItem(int position);

	void registerObserver(GroupDataObserver observer);

	void removeParent(Group group);
}
