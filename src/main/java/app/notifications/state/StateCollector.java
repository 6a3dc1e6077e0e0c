/*
 * Reacts to flow values by moving a NotificationSettingsStore toward loading or a settled state.
 * Every kind first reads the store's current state and does nothing once that state is a
 * ReadyState; otherwise it cancels the store's running work before it acts. Kinds 0 and 1 take a
 * Unit and send LoadingState as an intent. Any other kind takes a NotificationSettingsState and
 * either launches a ProcessEvent effect on the default dispatcher or, when the value is null,
 * processes EmptyState directly.
 */
package app.notifications.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.jobs.DispatcherType;
import kotlinx.coroutines.flow.FlowCollector;
import notifications.settings.NotificationSettingsState;

public final class StateCollector implements FlowCollector<Object> {

    public final int kind;        // 0, 1 = unit value, anything else = NotificationSettingsState
    public final NotificationSettingsStore owner;

    public StateCollector(NotificationSettingsStore store, int k) {
        this.kind = k;
        this.owner = store;
    }

    @Override
    public final Object emit(Object inputValue, Continuation<? super Unit> continuation) {

        // Kinds 0 and 1 run the same code; the only test is whether the store has already reached
        // ReadyState.
        switch (kind) {
            case 0: {
                Object currentState =
                        owner.getState().getValue();
                // The cast only checks the value's type: a non-Unit value throws
                // ClassCastException, and the value itself is not used.
                Unit _l_unit = (Unit) inputValue;
                if (!(currentState instanceof ReadyState)) {
                    owner.cancel();
                    owner.sendIntent(LoadingState.instance);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object currentState =
                        owner.getState().getValue();
                Unit _l_unit = (Unit) inputValue;
                if (!(currentState instanceof ReadyState)) {
                    owner.cancel();
                    owner.sendIntent(LoadingState.instance);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object currentState =
                        owner.getState().getValue();
                NotificationSettingsState _state = (NotificationSettingsState) inputValue;
                if (!(currentState instanceof ReadyState)) {
                    owner.cancel();
                    // A null settings value leaves nothing to process, so EmptyState is handled at
                    // once instead of launching an effect.
                    if (_state != null) {
                        owner.launchEffect(
                                new ProcessEvent(_state),
                                "default",
                                DispatcherType.DEFAULT
                        );
                    } else {
                        owner.processIntent(EmptyState.instance);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
