/*
 * Base adapter for a list that is replaced all at once rather than loaded in pages. It keeps its
 * rows in an internal list whose size is the content count.
 */
package com.ru.notifications.vk.adapter.recyclerview.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewSinglePageAdapter<Type> extends BaseRecyclerViewAdapter {

    private final List<Type> models = new ArrayList<>();

    public BaseRecyclerViewSinglePageAdapter(Context context){
        super(context);
    }

    public BaseRecyclerViewSinglePageAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected int getContentItemCount() {
        return models.size();
    }

    @Override
    public void release() {
        if(models != null){
            models.clear();
        }
        notifyDataSetChanged();
    }

    public List<Type> getModels() {
        return models;
    }

    public void setModels(List<Type> models, boolean notify) {
        this.models.clear();
        if(models != null) {
            this.models.addAll(models);
        }
        // With notify false the list changes silently, so the caller must notify the adapter
        // before the RecyclerView next reads the counts.
        if(notify) {
            notifyDataSetChanged();
        }
    }
}
