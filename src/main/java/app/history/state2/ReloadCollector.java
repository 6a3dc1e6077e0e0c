/*
 * Flow collector that reacts to each emitted Unit by refreshing the history view model. With a
 * cache loaded it sends SetApiParameters; otherwise it calls cancel and then sends a full Reload,
 * unless the current state is Expired. The kind fixed at construction only changes the last
 * SetApiParameters argument: true for kind 0, false for any other kind. emit returns Unit.INSTANCE
 * directly and does not suspend.
 */
package app.history.state2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReloadCollector implements FlowCollector<Object> {

    public final int $kind;
    public final HistoryActor viewModel;

    public ReloadCollector(HistoryActor viewModel, int kind) {
        this.$kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        switch ($kind) {
            case 0: {
                // Throws ClassCastException if the emitted value is not Unit.
                Unit it = (Unit) obj;
                if (viewModel.getCacheLoaded()) {
                    viewModel.sendEvent(new SetApiParameters(null, true, false, true));
                } else {
                    // The state is read at emission time. An Expired state is left alone, with no
                    // reset and no full reload.
                    Object value = viewModel.getState().getValue();
                    if (!(value instanceof Expired)) {
                        // cancel is called before the Reload is sent.
                        viewModel.cancel();
                        viewModel.sendEvent(new Reload(true));
                    }
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and differs from case 0 only in passing false as
            // the last SetApiParameters argument.
            default: {
                Unit it = (Unit) obj;
                if (viewModel.getCacheLoaded()) {
                    viewModel.sendEvent(new SetApiParameters(null, true, false, false));
                } else {
                    // The same Expired check as case 0 applies: an Expired state gets neither
                    // cancel nor Reload.
                    Object value = viewModel.getState().getValue();
                    if (!(value instanceof Expired)) {
                        viewModel.cancel();
                        viewModel.sendEvent(new Reload(true));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
