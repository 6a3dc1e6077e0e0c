/*
 * Sends a group's range changes to its observers, holding the list's lock for a whole pass so that
 * code locking the same list waits until every observer has been told.
 */
package observing;

import app.adapter.Group;
import app.adapter.GroupDataObserver;
import app.adapter.Item;

import java.util.ArrayList;

/**
 * The observers registered on a Group. Each notification goes to the observers from the last
 * registered to the first, so one that unregisters while notified does not skip another.
 */
public final class ObserverList {
    public final ArrayList<GroupDataObserver> list = new ArrayList<>();
    public final int kind;

    public ObserverList(int kind) {
        this.kind = kind;
    }

    public void notifyInserted(Group group, int positionStart, int count) {
        synchronized (list) {
            // Example: with observers A, B and C, C is called first; if B unregisters itself, A
            // keeps index 0 and is still reached.
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).onItemRangeInserted(group, positionStart, count);
            }
        }
    }

    public void notifyRemoved(Group group, int positionStart, int count) {
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).onItemRangeRemoved(group, positionStart, count);
            }
        }
    }

    /**
     * Moves and changes accept any Item as the source, while inserts and removes take only a
     * Group.
     */
    public void notifyMoved(Item group, int fromPosition, int toPosition) {
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).onItemRangeMoved(group, fromPosition, toPosition);
            }
        }
    }

    /**
     * payload reaches every observer unchanged.
     */
    public void notifyChanged(Item group, int positionStart, int count, Object payload) {
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).onItemRangeChanged(group, positionStart, count, payload);
            }
        }
    }
}
