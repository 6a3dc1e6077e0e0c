/*
 * Static factories for blank placeholder views and for BaseViewHolders that wrap them. Horizontal
 * stubs have a fixed width and MATCH_PARENT height; vertical stubs have MATCH_PARENT width and a
 * fixed height. Colored variants also set a background. Every holder factory routes through
 * createViewHolder or createStubViewHolderFromView, and every view factory ends in
 * createColoredStubView.
 */
package com.ru.notifications.vk.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;

public class StubBaseViewHelper {

    public static BaseViewHolder createHorizontalStubViewHolder(BaseRecyclerViewAdapter recyclerViewAdapter, int width){
        return createViewHolder(recyclerViewAdapter, createHorizontalStubView(recyclerViewAdapter, width));
    }

    public static BaseViewHolder createVerticalStubViewHolder(BaseRecyclerViewAdapter recyclerViewAdapter, int height){
        return createViewHolder(recyclerViewAdapter, createVerticalStubView(recyclerViewAdapter, height));
    }

    /**
     * The holder factories take the color before the size, but the view factories take the size
     * before the color. The arguments are reordered on the way through.
     */
    public static BaseViewHolder createColoredHorizontalStubViewHolder(BaseRecyclerViewAdapter recyclerViewAdapter, int backgroundColor, int width){
        return createViewHolder(recyclerViewAdapter, createColoredHorizontalStubView(recyclerViewAdapter, width, backgroundColor));
    }

    public static BaseViewHolder createColoredVerticalStubViewHolder(BaseRecyclerViewAdapter recyclerViewAdapter, int backgroundColor, int height){
        return createViewHolder(recyclerViewAdapter, createColoredVerticalStubView(recyclerViewAdapter, height, backgroundColor));
    }

    /**
     * An empty anonymous subclass is enough to wrap a ready-made view in a BaseViewHolder.
     */
    private static BaseViewHolder createViewHolder(BaseRecyclerViewAdapter recyclerViewAdapter, View stubView){
        return new BaseViewHolder(recyclerViewAdapter, stubView) {
        };
    }

    public static BaseViewHolder createHorizontalStubViewHolderFromView(BaseRecyclerViewAdapter recyclerViewAdapter, View view, int width){
        return createStubViewHolderFromView(recyclerViewAdapter, view, width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static BaseViewHolder createVerticalStubViewHolderFromView(BaseRecyclerViewAdapter recyclerViewAdapter, View view, int height){
        return createStubViewHolderFromView(recyclerViewAdapter, view, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Overwrites whatever layout params the given view already had with RecyclerView params of the
     * requested size.
     */
    public static BaseViewHolder createStubViewHolderFromView(BaseRecyclerViewAdapter recyclerViewAdapter, View view, int width, int height){
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new BaseViewHolder(recyclerViewAdapter, view) {
        };
    }

    public static View createHorizontalStubView(BaseRecyclerViewAdapter recyclerViewAdapter, int width){
        return createStubView(recyclerViewAdapter, width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static View createVerticalStubView(BaseRecyclerViewAdapter recyclerViewAdapter, int height){
        return createStubView(recyclerViewAdapter, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public static View createColoredHorizontalStubView(BaseRecyclerViewAdapter recyclerViewAdapter, int width, int backgroundColor){
        return createColoredStubView(recyclerViewAdapter, width, ViewGroup.LayoutParams.MATCH_PARENT, backgroundColor);
    }

    public static View createColoredVerticalStubView(BaseRecyclerViewAdapter recyclerViewAdapter, int height, int backgroundColor){
        return createColoredStubView(recyclerViewAdapter, ViewGroup.LayoutParams.MATCH_PARENT, height, backgroundColor);
    }

    public static View createStubView(BaseRecyclerViewAdapter recyclerViewAdapter, int width, int height){
        // A null color tells createColoredStubView to leave the view's background untouched.
        return createColoredStubView(recyclerViewAdapter, width, height, null);
    }

    public static View createColoredStubView(BaseRecyclerViewAdapter recyclerViewAdapter, int width, int height, Integer backgroundColor){
        // The view is created from the adapter's context, so the adapter must still have one when
        // this is called.
        final View view = new View(recyclerViewAdapter.getContext());
        if(backgroundColor != null) {
            view.setBackgroundColor(backgroundColor);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return view;
    }
}
