/*
 * Flow collector for a TargetFilterViewModel that acts only when the store's current state is not
 * Idle. Kinds 0 and 1 cancel the store's work and then send the clear action. Any other kind sends
 * a new reload event instead.
 */
package app.history.state;

import app.store.BaseStore;

import app.flow2.j_2;

import mv.a0_2;

import app.common.coroutine.c_2;

public final class LoadTrigger implements j_2
{
	public final int kind;
	public final TargetFilterViewModel viewModel;

	public LoadTrigger(TargetFilterViewModel viewModel, int kind)
	{
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object emit(Object obj, c_2 continuation2)
	{
		switch (this.kind) {
			case 0:
				BaseStore baseStore = this.viewModel;
				if (!(baseStore.scopeWrapper.state.getValue() instanceof Idle)) {
					baseStore.cancel();
					baseStore.sendIntent(HistoryFilterClearAction.instance);
				}
				return a0_2.a;

			case 1:
				BaseStore baseStore2 = this.viewModel;
				if (!(baseStore2.scopeWrapper.state.getValue() instanceof Idle)) {
					baseStore2.cancel();
					baseStore2.sendIntent(HistoryFilterClearAction.instance);
				}
				return a0_2.a;

			default:
				BaseStore baseStore3 = this.viewModel;
				if (!(baseStore3.scopeWrapper.state.getValue() instanceof Idle)) {
					baseStore3.sendEvent(new ReloadOrSetRequireReload());
				}
				return a0_2.a;
		}
	}
}
