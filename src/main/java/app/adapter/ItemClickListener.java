/*
 * Callback contract that receives a clicked list item together with its view.
 */
package app.adapter;

import android.view.View;

public interface ItemClickListener
{
	void onItemClick(SingleItem item, View view);
}
