package app.history.state2;

/**
 * One collector class serves two sources, and kind picks which behaviour runs.
 */
public final class ReloadCollector implements dz.j_2 {

    public final int $kind;
    public final HistoryActor viewModel;

    public ReloadCollector(HistoryActor viewModel, int kind) {
        this.$kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, qv.c_2 continuation) {
        // Kind 0 passes true as the last SetApiParameters argument, and any other kind passes
        // false. The two branches differ in nothing else.
        switch ($kind) {
            case 0: {
                // Throws ClassCastException if the emitted value is not an mv.a0_2.
                mv.a0_2 it = (mv.a0_2) obj;
                if (viewModel.config.cacheEnabled) {
                    viewModel.dispatchIntent(new SetApiParameters(null, true, false, true));
                } else {
                    // The state is read at emission time. An Expired state is left alone, with no
                    // reset and no ResetEvent.
                    Object value = viewModel.stateHolder.flow.getValue();
                    if (!(value instanceof Expired)) {
                        viewModel.reset();
                        viewModel.sendEvent(ResetEvent.INSTANCE);
                    }
                }
                return mv.a0_2.a;
            }
            default: {
                mv.a0_2 it = (mv.a0_2) obj;
                if (viewModel.config.cacheEnabled) {
                    viewModel.dispatchIntent(new SetApiParameters(null, true, false, false));
                } else {
                    Object value = viewModel.stateHolder.flow.getValue();
                    if (!(value instanceof Expired)) {
                        viewModel.reset();
                        viewModel.sendEvent(ResetEvent.INSTANCE);
                    }
                }
                return mv.a0_2.a;
            }
        }
    }
}
