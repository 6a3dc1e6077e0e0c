/*
 * View holder base that loads images through its own UilRepeater instance. displayImage points the
 * repeater at the target ImageView, then loads the URL or clears the image. Recycling releases the
 * repeater before the base recycle logic runs.
 */
package com.ru.notifications.vk.adapter.recyclerview.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ru.notifications.vk.utils.UilRepeater;

public abstract class BaseUilViewHolder<BO, CA extends BaseRecyclerViewAdapter> extends BaseViewHolder<BO, CA> {

    private final UilRepeater uilRepeater = new UilRepeater();

    public BaseUilViewHolder(CA recyclerViewAdapter, int layoutId) {
        super(recyclerViewAdapter, layoutId);
    }

    public BaseUilViewHolder(CA recyclerViewAdapter, int layoutId, boolean makeForeground) {
        super(recyclerViewAdapter, layoutId, makeForeground);
    }

    public BaseUilViewHolder(CA recyclerViewAdapter, int layoutId, ViewGroup parent, boolean makeForeground) {
        super(recyclerViewAdapter, layoutId, parent, makeForeground);
    }

    public BaseUilViewHolder(CA context, View itemView) {
        super(context, itemView);
    }

    public BaseUilViewHolder(CA context, View itemView, boolean makeForeground) {
        super(context, itemView, makeForeground);
    }

    public void displayImage(ImageView imageView, String imageUrl){
        // The repeater is retargeted even when there is no URL. An empty or null URL clears the
        // drawable so a reused row does not keep the previous image.
        this.uilRepeater.setImageView(imageView);
        if(imageUrl != null && imageUrl.length() >0){
            uilRepeater.displayImage(imageUrl);
        }else{
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onViewRecycled() {
        // Releases this holder's repeater on recycle before running the base class's recycle
        // handling.
        if(uilRepeater != null){
            uilRepeater.release();
        }
        super.onViewRecycled();
    }
}
