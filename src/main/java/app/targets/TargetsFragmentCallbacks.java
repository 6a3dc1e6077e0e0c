package app.targets;

import app.targets3.Reload;

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment;

import m4.j_2;
import n.m2_2;
import n.o2_2;

public final class TargetsFragmentCallbacks implements j_2, m2_2 {
    public final TargetsFragment fragment;

    public TargetsFragmentCallbacks(TargetsFragment targetsFragment) {
        this.fragment = targetsFragment;
    }

    @Override // m4.j_2
    public void c() {
        this.fragment.getPresenter().events.c(new Reload(false));
    }

    @Override // n.m2_2
    public void d(o2_2 source) {
        source.a();
        // pendingRequest is cleared only after a() returns, so the fragment keeps its reference if
        // a() throws.
        this.fragment.pendingRequest = null;
    }
}
