/*
 * Footer row that shows a loading indicator by switching its height between zero and wrap-content.
 * Because it never leaves the adapter, the item count stays unchanged.
 */
package com.ru.notifications.vk.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;

public class LoadingViewHolder<BRV extends BaseRecyclerViewAdapter> extends BaseViewHolder<Boolean, BRV> {

    public LoadingViewHolder(BRV recyclerViewAdapter) {
        super(recyclerViewAdapter, R.layout.footer_loading, false);
        // Starting at height zero keeps the footer hidden until it is bound as visible. It also
        // guarantees setVisible finds layout params to modify.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void onBind(int position, Boolean visible) throws BaseViewHolder.AdapterLostException {
        super.onBind(position, visible);
        setVisible(visible);
    }

    /**
     * Changes the height in place and requests a new layout. For example, true gives WRAP_CONTENT
     * and the indicator appears; false gives 0 and the row collapses.
     */
    public void setVisible(boolean visible){
        if(itemView != null) {
            if (visible) {
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.requestLayout();
            }else{
                itemView.getLayoutParams().height = 0;
                itemView.requestLayout();
            }
        }
    }
}
