/*
 * Holder for a blank row whose height is set at bind time.
 */
package com.ru.notifications.vk.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int height){
        // Compares against the laid-out height, not the current params. Before the first layout
        // that height is 0, so any nonzero height installs new params.
        if(itemView.getHeight() != height){
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }
}
