/*
 * Base adapter for a list loaded page by page, holding its rows in an internal model list. It adds
 * one footer loading row and, when a footer size is given, a second stub footer. Binding a content
 * row tells RequestLoadNextController the row's position, and the controller decides when to ask
 * the registered listener for the next page. setLoadingMore and disableNextPageLoader show or hide
 * the loading row. The hide is deferred through a Runnable posted to the RecyclerView.
 */
package com.ru.notifications.vk.adapter.recyclerview.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ru.notifications.vk.adapter.recyclerview.LoadingViewHolder;
import com.ru.notifications.vk.utils.RequestLoadNextController;
import com.ru.notifications.vk.utils.StubViewHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewPaginatorAdapter<Type> extends BaseRecyclerViewAdapter {

    /**
     * The currently bound loading footer, or null once it has been recycled. Visibility changes
     * are applied only while it is bound.
     */
    private LoadingViewHolder loadingViewHolder;

    private final List<Type> models = new ArrayList<>();

    private final RequestLoadNextController needLoadNextController = new RequestLoadNextController();

    private final int footerWidth;

    private final int footerHeight;

    /**
     * Read by the deferred runnable at the moment it runs, so the last value set wins. Turning
     * loading back on before it runs shows the row instead of hiding it.
     */
    private boolean loadingInProgress = false;

    public BaseRecyclerViewPaginatorAdapter(Context context){
        super(context);
        this.footerWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.footerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BaseRecyclerViewPaginatorAdapter(Context context, int footerWidth, int footerHeight){
        super(context);
        this.footerWidth = footerWidth;
        this.footerHeight = footerHeight;
    }

    public BaseRecyclerViewPaginatorAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        this.footerWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.footerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BaseRecyclerViewPaginatorAdapter(RecyclerView recyclerView, int footerWidth, int footerHeight) {
        super(recyclerView);
        this.footerWidth = footerWidth;
        this.footerHeight = footerHeight;
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected int getContentItemCount() {
        return models.size();
    }

    @Override
    public int getFooterItemCount() {
        // WRAP_CONTENT is -2, so any other size means a stub was requested. MATCH_PARENT (-1) and
        // any pixel size of zero or more both count. For example, (-2, -2) gives one footer, while
        // (MATCH_PARENT, 100) gives two.
        if(footerWidth <= ViewGroup.LayoutParams.WRAP_CONTENT && footerHeight <= ViewGroup.LayoutParams.WRAP_CONTENT){
            return 1;
        }
        return 2;
    }

    public void addModels(List<Type> models){
        // The insert range starts at the old size plus the header count. For example, 20 existing
        // rows plus 10 new ones notify (20, 10). A null list changes nothing and sends no
        // notification.
        final int start = this.models.size();
        if(models != null) {
            this.models.addAll(models);
            notifyItemRangeInserted(start + getHeaderItemCount(), models.size());
        }
    }

    public void setModels(List<Type> models, boolean hasMore) {
        this.models.clear();
        if(models != null) {
            this.models.addAll(models);
        }
        // A full replacement restarts the controller's counting and enables next-page requests
        // only when hasMore says more data exists.
        needLoadNextController.resetNeedLoadNextCounter();
        needLoadNextController.setEnabled(hasMore);
        notifyDataSetChanged();
    }

    public void setLoadingMore(boolean loadingMore) {
        // Acts only on a change of state. Showing happens at once if the footer is bound. Hiding
        // is posted, and removeCallbacks first keeps at most one hide pending.
        if(this.loadingInProgress != loadingMore) {
            this.loadingInProgress = loadingMore;
            if(!loadingMore){
                if(getRecyclerView() != null) {
                    getRecyclerView().removeCallbacks(setLoadingViewHolderStateRunnable);
                    getRecyclerView().post(setLoadingViewHolderStateRunnable);
                }
            } else {
                if(loadingViewHolder != null) {
                    loadingViewHolder.setVisible(loadingMore);
                }
            }
        }
    }

    public void disableNextPageLoader() {
        // Does nothing unless loading is in progress. In that case it stops loading, turns off
        // next-page requests and schedules the footer to hide.
        if(this.loadingInProgress){
            this.loadingInProgress = false;
            needLoadNextController.setEnabled(false);
            if(getRecyclerView() != null) {
                getRecyclerView().removeCallbacks(setLoadingViewHolderStateRunnable);
                getRecyclerView().post(setLoadingViewHolderStateRunnable);
            }
        }
    }

    @Override
    public void release() {
        // Cancels any pending footer update and empties the rows. The controller's enabled state
        // is left as it was.
        this.loadingInProgress = false;
        if(getRecyclerView() != null) {
            getRecyclerView().removeCallbacks(setLoadingViewHolderStateRunnable);
        }
        models.clear();
        notifyDataSetChanged();
    }

    public List<Type> getModels() {
        return models;
    }

    /**
     * Unlike the two-argument overload, this leaves the load-next controller untouched.
     */
    public void setModels(List<Type> services) {
        models.clear();
        if(services != null) {
            models.addAll(services);
        }
        notifyDataSetChanged();
    }

    //FOOTER

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup viewGroup, int footerIndex) {
        // Footer index 0 is always the loading row; the remaining index is the sized stub from
        // StubViewHelper.
        if(footerIndex == 0){
            return new LoadingViewHolder<>(this);
        }else{
            return StubViewHelper.createStubViewHolder(getContext(), footerWidth, footerHeight);
        }
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder footerItemViewHolder, int position) throws BaseViewHolder.AdapterLostException {
        // Binding a content row only reports the total count and this position to the controller.
        // A subclass that overrides this needs to keep the call, or it gets no next-page requests.
        needLoadNextController.checkIsNeedLoadNext(getContentItemCount(), position);
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder footerItemViewHolder, int footerIndex) throws BaseViewHolder.AdapterLostException {
        if(footerItemViewHolder instanceof LoadingViewHolder) {
            // Caches the bound loading row so later state changes can reach it without a rebind.
            loadingViewHolder = (LoadingViewHolder) footerItemViewHolder;
            loadingViewHolder.onBind(footerIndex, this.loadingInProgress);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Dropping the cache on recycle stops a detached holder from being resized later.
        if(holder instanceof LoadingViewHolder){
            loadingViewHolder = null;
        }
    }

    public void resetNeedLoadNextCounter(){
        this.needLoadNextController.resetNeedLoadNextCounter();
    }

    public void setRequestLoadNextListener(RequestLoadNextController.OnRequestLoadNextListener listener) {
        // Registers the listener with the controller together with the fixed value 15.
        needLoadNextController.setRequestLoadNextListener(15, listener);
    }

    /**
     * Applies the current loadingInProgress to the bound footer, if there is one. When run after a
     * hide request, this collapses the row.
     */
    private final Runnable setLoadingViewHolderStateRunnable = new Runnable() {
        @Override
        public void run() {
            if(loadingViewHolder != null) {
                loadingViewHolder.setVisible(loadingInProgress);
            }
        }
    };
}
