/*
 * Lists friends as one row each, with a white spacer row of a given height at the top and a
 * loading footer at the bottom. Each content bind asks the paging controller whether to request
 * the next page. setModelsFirstPage replaces the list and addModels appends pages. The footer's
 * visibility follows loadingInProgress and is applied to the footer holder while one is bound.
 */
package com.ru.notifications.vk.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.soldeto.lib.helper.RequestLoadNextController;
import by.soldeto.lib.helper.recyclerview.StubViewHelper;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.recyclerview.LoadingViewHolder;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseUilViewHolder;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.db.models.VkFriendModel;

import java.util.ArrayList;
import java.util.List;

public class VkFriendsAdapter extends BaseRecyclerViewAdapter {

    private final RequestLoadNextController needLoadNextController = new RequestLoadNextController();
    private final List<VkFriendModel> models = new ArrayList<>();
    private final int headerHeight;
    private final Listener listener;
    /**
     * Refers to the footer holder only between its bind and its recycling. While it is null, a
     * state change is picked up at the next footer bind.
     */
    private LoadingViewHolder loadingViewHolder;
    private boolean loadingInProgress = false;

    public VkFriendsAdapter(RecyclerView recyclerView, int headerHeight, Listener listener) {
        super(recyclerView);
        this.headerHeight = headerHeight;
        this.listener = listener;
    }

    @Override
    protected int getContentItemCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    protected int getContentItemViewType(int position) {
        return 0;
    }

    @Override
    public int getHeaderItemCount() {
        return 1;
    }

    @Override
    protected int getHeaderItemViewType(int position) {
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return StubViewHelper.createColoredVerticalStubViewHolder(getContext(), ContextCompat.getColor(getContext(), R.color.white), headerHeight);
    }

    @Override
    public int getFooterItemCount() {
        return 1;
    }

    @Override
    protected int getFooterItemViewType(int position) {
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return new LoadingViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        return new VkFriendsAdapter.VkFriendViewHolder(this);
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        // do nothing
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        if (holder instanceof LoadingViewHolder) {
            loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.onBind(position, loadingInProgress);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof LoadingViewHolder) {
            loadingViewHolder = null;
        }
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        // The total passed in is getItemCount, which includes the spacer and footer. Example: 20
        // friends give 22.
        needLoadNextController.checkIsNeedLoadNext(getItemCount(), position);
        if (holder instanceof VkFriendsAdapter.VkFriendViewHolder) {
            ((VkFriendsAdapter.VkFriendViewHolder) holder).onBind(position, models.get(position));
        }
    }

    public VkFriendsAdapter setRequestLoadNextListener(RequestLoadNextController.OnRequestLoadNextListener listener) {
        needLoadNextController.setRequestLoadNextListener(15, listener);
        return this;
    }

    public VkFriendsAdapter addModels(List<VkFriendModel> models) {
        int len = this.models.size();
        if (models != null) {
            this.models.addAll(models);
            // Positions are shifted by the one spacer row. Example: 10 existing and 5 new friends
            // are announced at positions 11 to 15.
            notifyItemRangeInserted(len + getHeaderItemCount(), models.size());
        }
        return this;
    }

    /**
     * A null list just empties the adapter.
     */
    public VkFriendsAdapter setModelsFirstPage(List<VkFriendModel> models, boolean moreDataAvailable) {
        if (this.models != null) {
            this.models.clear();
            if (models != null) {
                this.models.addAll(models);
            }
        }
        needLoadNextController.resetNeedLoadNextCounter();
        needLoadNextController.setEnabled(moreDataAvailable);
        notifyDataSetChanged();
        return this;
    }

    public void setLoadingInProgress(boolean loadingInProgress) {
        // Does nothing when the state has not changed.
        if(this.loadingInProgress != loadingInProgress) {
            this.loadingInProgress = loadingInProgress;
            if(loadingViewHolder != null)    loadingViewHolder.setVisible(loadingInProgress);
        }
    }

    /**
     * Takes effect only while loading is in progress. It then hides the footer and turns off
     * further page requests.
     */
    public void disableNextPageLoader() {
        if(loadingInProgress) {
            loadingInProgress = false;
            needLoadNextController.setEnabled(false);
            if(loadingViewHolder != null)    loadingViewHolder.setVisible(loadingInProgress);
        }
    }

    @Override
    public void release() {
        models.clear();
    }

    public List<VkFriendModel> getModels() {
        return models;
    }

    public interface Listener {
        void onClickItem(VkFriendModel model);
    }

    public static class VkFriendViewHolder extends BaseUilViewHolder<VkFriendModel, VkFriendsAdapter> {

        @BindView(R.id.photo)
        ImageView photo;

        @BindView(R.id.id)
        TextView id;

        @BindView(R.id.name)
        TextView name;

        /**
         * Fixes the row width to the RecyclerView's current width. If the adapter is already gone,
         * the layout's own parameters stay.
         */
        public VkFriendViewHolder(VkFriendsAdapter adapter) {
            super(adapter, R.layout.item_vk_friend, true);
            try {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(getRecyclerView().getWidth(), RecyclerView.LayoutParams.WRAP_CONTENT));
            } catch (BaseViewHolder.AdapterLostException ignored) {
            }

        }

        @Override
        public void onBind(int position, VkFriendModel item) throws BaseViewHolder.AdapterLostException {
            super.onBind(position, item);
            // The id view shows the friend's domain.
            id.setText(item.getDomain());
            name.setText(item.getFullName());
            displayImage(photo, item.getPhoto());
        }

        /**
         * Passes the bound friend to the adapter's listener when one is set. A lost adapter makes
         * the click do nothing.
         */
        @OnClick(R.id.clickableView)
        public void clickableView() {
            try {
                if(((VkFriendsAdapter)getAdapter()).listener != null)   ((VkFriendsAdapter)getAdapter()).listener.onClickItem(getBindObject());
            } catch (BaseViewHolder.AdapterLostException ignored) {
            }
        }
    }

}
