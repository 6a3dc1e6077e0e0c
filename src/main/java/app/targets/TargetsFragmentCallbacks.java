package app.targets;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment;

public final class TargetsFragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnDismissListener {
    public final TargetsFragment fragment;

    public TargetsFragmentCallbacks(TargetsFragment targetsFragment) {
        this.fragment = targetsFragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.fragment.getPresenter().onRefresh();
    }

    @Override // PopupMenu.OnDismissListener
    public void onDismiss(PopupMenu source) {
        source.dismiss();
        // pendingRequest is cleared only after dismiss() returns, so the fragment keeps its reference if
        // dismiss() throws.
        this.fragment.pendingRequest = null;
    }
}
