/*
 * Shows the settings of one target in a vertical RecyclerView. onCreateView inflates the page
 * layout, and onViewCreated then builds a TargetSettingsAdapter from the owning
 * FragmentTargetSettings' current target model and the notifications flag. The adapter's two
 * clicks on disabled items are sent back to that fragment's subscribe dialogs. The adapter exists
 * from onViewCreated until onDestroy releases it, and setTargetModel only works inside that
 * window.
 */
package com.ru.notifications.vk.fragment.main;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import by.soldeto.lib.helper.layout.Inflater;
import by.soldeto.lib.helper.recyclerview.EdgeChanger;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.adapter.TargetSettingsAdapter;
import com.ru.notifications.vk.adapter.base.Page;
import com.ru.notifications.vk.db.models.target.TargetModel;

public class PageNotificationsSettings extends Page
{
    private final FragmentTargetSettings fragmentTargetSettings;
    /**
     * Passed unchanged to the adapter and fixed for the life of the page.
     */
    private final boolean notifications;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TargetSettingsAdapter adapter;

    public PageNotificationsSettings(MainActivity fragmentActivity, FragmentTargetSettings fragmentTargetSettings, boolean notifications)
    {
        super(fragmentActivity, true, true, true);
        this.fragmentTargetSettings = fragmentTargetSettings;
        this.notifications = notifications;
    }

    @Override
    public View onCreateView(Object o)
    {
        return Inflater.inflate(getActivity(), R.layout.page_notifications_settings);
    }

    @Override
    public void onViewCreated(View view)
    {
        super.onViewCreated(view);
        initRecyclerView();
    }

    @Override
    public void onDestroy()
    {
        // The field is null if the view was never created. Clearing it after release means a
        // second onDestroy does not release the adapter again.
        if (adapter != null)
        {
            adapter.release();
            adapter = null;
        }
        super.onDestroy();
    }

    private void initRecyclerView()
    {
        // Below API 21 the overscroll glow is recoloured with the app's edge colour. Newer
        // versions keep the default glow.
        if (Build.VERSION.SDK_INT < 21)
            EdgeChanger.setEdgeGlowColor(recyclerView, ContextCompat.getColor(getActivity(), R.color.edge));
        // The RecyclerView's own size may change as the adapter content changes.
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        adapter = new TargetSettingsAdapter(recyclerView, fragmentTargetSettings.getTargetModel(), notifications, new TargetSettingsAdapter.Listener()
        {
            @Override
            public void onClickDisabledFriends()
            {
                // The field is final and set only in the constructor, so this check only guards
                // against a null passed there.
                if (fragmentTargetSettings != null)
                    fragmentTargetSettings.showSubscribeFriendsDialog();
            }

            @Override
            public void onClickDisabled()
            {
                if (fragmentTargetSettings != null)
                    fragmentTargetSettings.showSubscribeDialog();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public TargetSettingsAdapter getAdapter()
    {
        return adapter;
    }

    /**
     * Needs a live adapter, so it throws a NullPointerException if called before onViewCreated or
     * after onDestroy.
     */
    public void setTargetModel(TargetModel targetModel)
    {
        adapter.setTargetModel(targetModel);
    }
}
