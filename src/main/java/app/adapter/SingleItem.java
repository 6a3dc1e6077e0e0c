package app.adapter;

import checks.Preconditions2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SingleItem implements Item
{
	/**
	 * Shared by all items and starting at 0, so the first id is -1.
	 */
	public static final AtomicLong idGenerator = new AtomicLong(0);

	/**
	 * A unique ID for the item, taken from a decrementing counter, so it is negative.
	 */
	public final long id;

	public SingleItem()
	{
		// The atomic decrement keeps ids distinct even when items are created on several threads.
		this.id = idGenerator.decrementAndGet();
		new HashMap();
	}

	/**
	 * Returns 1.
	 */
	@Override
	public final int getItemCount()
	{
		return 1;
	}

	/**
	 * No-op.
	 */
	@Override
	public final void registerObserver(GroupDataObserver observer)
	{
	}

	/**
	 * No-op.
	 */
	@Override
	public final void removeParent(Group group)
	{
	}

	/**
	 * Returns this, if `position` == 0.
	 */
	@Override
	public final SingleItem getItem(int position)
	{
		// Only position 0 is valid for a leaf.
		if (position != 0) {
			throw new IndexOutOfBoundsException(
					Preconditions2.message("Wanted item at position ", position, " but an Item is a Group of size 1"));
		}
		return this;
	}
}
