/*
 * Shows a date header in the friend-log list, using the same header_logs layout as the plain log
 * list. A null item marks the end of the list and shows the end string in place of a date.
 * updateDate re-runs onBind on the current item to refresh the text.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.db.models.FriendLogModel;
import com.ru.notifications.vk.helper.DateHelper;

public class FriendsLogsHeaderViewHolder extends BaseViewHolder<FriendLogModel, BaseRecyclerViewAdapter> {

	@BindView(R.id.date)
	public TextView date;

	public FriendsLogsHeaderViewHolder(BaseRecyclerViewAdapter adapter) {
		super(adapter, R.layout.header_logs, true);
	}

	@Override
	public void onBind(int position, FriendLogModel bindObject) throws AdapterLostException {
		super.onBind(position, bindObject);

		if(bindObject != null) {
			// The Context-taking overload of getStrDate is used here, while the row holders call
			// the one-argument form.
			date.setText(DateHelper.getStrDate(getContext(), bindObject.getCreated()));
		} else {
			date.setText(R.string.end);
		}
	}

	public void updateDate() throws AdapterLostException {
		// Nothing happens while the holder has no content position or its bound item is null, so
		// the end marker is not redrawn here.
		if(getContentItemPosition() >= 0 && getBindObject() != null) {
			onBind(getContentItemPosition(), getBindObject());
		}
	}

}
