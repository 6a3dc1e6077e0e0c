/*
 * Forwards DiffUtil's list updates to one Group: insertions and removals go through the group's
 * own notify methods, while moves and changes go straight to its observers with the group as their
 * source.
 */
package callbacks;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.adapter.Group;

/**
 * Hands the changes of a DiffUtil result to a Group, which passes them on to its observers.
 */
public final class ListCallback implements ListUpdateCallback {
    public final Group group;
    public final int kind;

    public ListCallback(Group group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onInserted(int position, int count) {
        group.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        group.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // A move always concerns a single item, so no count is passed on.
        group.observers.notifyMoved(group, fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload passes through unchanged, so observers can rebind only part of a row;
        // DiffUtil gives null when there is none.
        group.observers.notifyChanged(group, position, count, payload);
    }
}
