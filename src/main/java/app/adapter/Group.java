package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.common.list.ListUtils;
import app.dispatch.Messages;
import app.shared.items.LoadingItemDelegate;

import callbacks.ListCallback;

import observing.ObserverList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Wraps a list of {@link Item}s and {@link GroupDataObserver}s.
 *
 * <p>A {@link Group} has an optional footer item
 * as well as an optional header slot (the header has a fixed position).
 */
public final class Group implements Item, GroupDataObserver
{
	/**
	 * Optional trailing item; it counts only while footerVisible is also true.
	 */
	public LoadingItemDelegate footer;
	public final ObserverList observers;
	public final ArrayList groups;
	public boolean footerVisible;
	/**
	 * The header slot holds no Item: getGroupAt returns null for it.
	 */
	public final boolean headerEnabled;
	public final ListCallback updateCallback;

	/**
	 * Creates a group without items.
	 */
	public Group()
	{
		ArrayList list = new ArrayList();
		this.observers = new ObserverList(1);
		this.groups = new ArrayList();
		this.footerVisible = true;
		this.headerEnabled = false;
		this.updateCallback = new ListCallback(this, 16);
		if (list.isEmpty()) {
			return;
		}
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			((Item) iterator.next()).registerObserver(this);
		}
		int bodyItemCount = getBodyItemCount();
		this.groups.addAll(list);
		notifyItemRangeInserted(bodyItemCount, ListUtils.itemCount(list));
		updateEmptyState();
	}

	/**
	 * Returns the current number of items this Item has.
	 */
	@Override
	public final int getItemCount()
	{
		// Sums child sizes, including the footer's single item when it is visible.
		int length = getGroupCount();
		int i = 0;
		for (int i5 = 0; i5 < length; i5++) {
			i += getGroupAt(i5).getItemCount();
		}
		return i;
	}

	/**
	 * Returns the current number of groups (including the footer and header slots).
	 */
	public final int getGroupCount()
	{
		// Example: 3 children with a visible footer and no header give 4.
		int footerCount = (this.footer != null && this.footerVisible ? 1 : 0) + (this.headerEnabled ? 1 : 0);
		return this.groups.size() + footerCount;
	}

	/**
	 * Returns the number of items in the body of this Group.
	 */
	public final int getBodyItemCount()
	{
		return this.headerEnabled ? 0 : ListUtils.itemCount(this.groups);
	}

	/**
	 * Returns the number of items in the footer of this Group.
	 */
	public final int getFooterCount()
	{
		LoadingItemDelegate loadingItemDelegate = this.footer;
		if (loadingItemDelegate != null && this.footerVisible) {
			loadingItemDelegate.getClass();
			return 1;
		}
		return 0;
	}

	public final Item getGroupAt(int position)
	{
		// With the header on, position 0 is the header slot and the children start at 1.
		int headerCount = this.headerEnabled ? 1 : 0;
		if (headerCount > 0 && position == 0) {
			return null;
		}
		int i = position - headerCount;
		ArrayList<Item> arrayList = this.groups;
		// The slot just past the last child is the footer, and it is valid only when the footer is
		// set and visible.
		if (i == arrayList.size()) {
			LoadingItemDelegate loadingItemDelegate = this.footer;
			if (loadingItemDelegate == null || !this.footerVisible) {
				throw new IndexOutOfBoundsException(
						Messages.start(i, "Wanted group at position ", " but there are only ")
								.append(getGroupCount())
								.append(" groups").toString());
			}
			return loadingItemDelegate;
		}
		// Any position further out, or a negative one, throws IndexOutOfBoundsException from
		// ArrayList.get.
		return (Item) arrayList.get(i);
	}

	// get item at given position (contains all items stacked on top of each other)
	@Override
	public final SingleItem getItem(int position)
	{
		// Walks the children, adding their sizes until one covers the position. Example: sizes 2
		// and 3 with position 3 give the second child, at local position 1.
		int currentLength = 0;
		for (int length = 0; length < getGroupCount(); length++) {
			Item groupAt = getGroupAt(length);
			int itemCount = groupAt.getItemCount() + currentLength;
			if (itemCount > position) {
				return groupAt.getItem(position - currentLength);
			}
			currentLength = itemCount;
		}
		throw new IndexOutOfBoundsException(
				Messages.start(position, "Wanted item at ", " but there are only ").append(getItemCount()).append(" items")
						.toString());
	}

	// get position of given group
	public final int getPositionOfGroup(Item group)
	{
		// Returns the flat item offset where the group starts. Example: with children of sizes 2
		// and 5, the second child starts at 2.
		int i = 0;
		int headerCount = this.headerEnabled ? 1 : 0;
		int position;
		if (headerCount > 0 && group == null) {
			position = 0;
		}
		else {
			ArrayList<Item> arrayList = this.groups;
			int indexOf = arrayList.indexOf(group);
			if (indexOf >= 0) {
				position = headerCount + indexOf;
			}
			else {
				position = headerCount + arrayList.size();
				LoadingItemDelegate loadingItemDelegate = this.footer;
				if (loadingItemDelegate == null || !this.footerVisible || loadingItemDelegate != group) {
					// A group that is neither a child nor the visible footer gets -1, so the loop
					// below runs zero times and 0 is returned.
					position = -1;
				}
			}
		}
		int positionOfGroup = 0; // count of items up to position
		for (; i < position; i++) {
			positionOfGroup = getGroupAt(i).getItemCount() + positionOfGroup;
		}
		return positionOfGroup;
	}

	/**
	 * Registers an observer of this.
	 * Throws if `observer` has already been registered.
	 */
	@Override
	public final void registerObserver(GroupDataObserver observer)
	{
		ObserverList concurrentChangeObservers = this.observers;
		// The check and the add are done under one lock so that concurrent registrations cannot
		// add the same observer twice.
		synchronized (concurrentChangeObservers.list) {
			if (concurrentChangeObservers.list.contains(observer)) {
				throw new IllegalStateException("Observer " + observer + " is already registered.");
			}
			concurrentChangeObservers.list.add(observer);
		}
	}

	/**
	 * Unregisters an observer of this.
	 * Throws if `parent` has not been registered.
	 */
	@Override
	public final void removeParent(Group parent)
	{
		ObserverList concurrentChangeObservers = this.observers;
		synchronized (concurrentChangeObservers.list) {
			int indexOf = concurrentChangeObservers.list.indexOf(parent);
			// An unregistered parent gives indexOf -1, and remove(-1) throws
			// IndexOutOfBoundsException.
			concurrentChangeObservers.list.remove(indexOf);
		}
	}

	/**
	 * Makes the footer visible again if it was hidden and notifies observers.
	 */
	public final void updateEmptyState()
	{
		ArrayList<Item> arrayList = this.groups;
		if (arrayList.isEmpty() || ListUtils.itemCount(arrayList) == 0) {
			if (!this.footerVisible) {
				this.footerVisible = true;
				notifyItemRangeInserted(0, 0);
				// The footer range starts right after the body; for example, 4 body items and a
				// visible footer give an insert at 4 with count 1.
				notifyItemRangeInserted(getBodyItemCount(), getFooterCount());
			}
		}
		else if (!this.footerVisible) {
			this.footerVisible = true;
			notifyItemRangeInserted(0, 0);
			notifyItemRangeInserted(getBodyItemCount(), getFooterCount());
		}
	}

	/**
	 * Removes the footer and notify any observers.
	 * No-op if no footer is set.
	 */
	public final void removeFooter()
	{
		if (this.footer != null) {
			// Take the count before clearing the field; once footer is null, getFooterCount
			// returns 0.
			int footerCount = getFooterCount();
			this.footer = null;
			int footerCount2 = getFooterCount();
			if (footerCount > 0) {
				notifyItemRangeRemoved(getBodyItemCount(), footerCount);
			}
			if (footerCount2 > 0) {
				notifyItemRangeInserted(getBodyItemCount(), footerCount2);
			}
		}
	}

	/**
	 * Sets the footer (sending remove if `this.footer` was previously set).
	 * Sends any observers a remove/insert event.
	 */
	public final void setFooter(LoadingItemDelegate footer)
	{
		// Counts are taken before and after the swap, so replacing a visible footer sends a
		// removal and then an insertion at the same body offset.
		int footerCount = getFooterCount();
		this.footer = footer;
		int footerCount2 = getFooterCount();
		if (footerCount > 0) {
			notifyItemRangeRemoved(getBodyItemCount(), footerCount);
		}
		if (footerCount2 > 0) {
			notifyItemRangeInserted(getBodyItemCount(), footerCount2);
		}
	}

	public final void notifyItemRangeInserted(int positionStart, int count)
	{
		this.observers.notifyInserted(this, positionStart, count);
	}

	public final void notifyItemRangeRemoved(int positionStart, int count)
	{
		this.observers.notifyRemoved(this, positionStart, count);
	}

	@Override
	public final void onItemRangeMoved(Item group, int fromPosition, int toPosition)
	{
		// Both ends are shifted by the child's offset. Example: a child at offset 5 moving 0 to 2
		// reports 5 to 7.
		int positionOfGroup = getPositionOfGroup(group);
		this.observers.notifyMoved(this, fromPosition + positionOfGroup, toPosition + positionOfGroup);
	}

	@Override
	public final void onItemRangeChanged(Item group, int positionStart, int itemCount, Object payload)
	{
		this.observers.notifyChanged(this, getPositionOfGroup(group) + positionStart, itemCount, payload);
	}

	@Override
	public final void onItemRangeInserted(Group group, int positionStart, int itemCount)
	{
		this.observers.notifyInserted(this, getPositionOfGroup(group) + positionStart, itemCount);
		// An insertion may end the empty state, so the footer visibility is re-evaluated.
		updateEmptyState();
	}

	@Override
	public final void onItemRangeRemoved(Group group, int positionStart, int itemCount)
	{
		this.observers.notifyRemoved(this, getPositionOfGroup(group) + positionStart, itemCount);
		// A removal may empty the body, so the footer visibility is re-evaluated.
		updateEmptyState();
	}

	public final void updateGroups(Collection newGroups, DiffUtil.DiffResult updates)
	{
		ArrayList<Item> arrayList = this.groups;
		// Detach the old children before clear(), because they cannot be reached afterwards; a
		// child Group not registered to this one throws here.
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			((Item) it.next()).removeParent(this);
		}
		arrayList.clear();
		arrayList.addAll(newGroups);
		Iterator it2 = newGroups.iterator();
		// A Group that appears twice in newGroups makes the second registration throw.
		while (it2.hasNext()) {
			((Item) it2.next()).registerObserver(this);
		}
		// updates is applied only after the new children are in place and registered.
		updates.dispatchUpdatesTo(this.updateCallback);
		updateEmptyState();
	}
}
