/*
 * Long-click handler that never consumes the event, since onLongClick always returns false.
 */
package app.adapter;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener
{
	public NoOpLongClickListener()
	{
	}

	@Override
	public final boolean onLongClick(View v)
	{
		return false;
	}
}
