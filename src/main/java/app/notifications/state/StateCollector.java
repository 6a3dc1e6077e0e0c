package app.notifications.state;

import continuation.ResumeCallback;
import app.jobs.DispatcherType;
import flow.ValueCollector;
import lang.VoidValue;
import notifications.settings.NotificationSettingsState;

/**
 * Restarts loading when a value arrives, unless the store already holds ReadyState. Kinds 0 and 1
 * behave the same; any other kind expects a NotificationSettingsState.
 */
public final class StateCollector implements ValueCollector {

    public final int kind;        // 0, 1 = unit value, anything else = NotificationSettingsState
    public final NotificationSettingsStore owner;

    public StateCollector(NotificationSettingsStore store, int k) {
        this.kind = k;
        this.owner = store;
    }

    @Override
    public final Object emit(Object inputValue, ResumeCallback continuation) {

        switch (kind) {
            case 0: {
                Object currentState =
                        owner.scopeWrapper.stateFlow.getValue();
                VoidValue _l_unit = (VoidValue) inputValue;
                // Once ReadyState is reached, later emissions are ignored. Otherwise running work
                // is cancelled before the new load starts.
                if (!(currentState instanceof ReadyState)) {
                    owner.cancel();
                    owner.sendIntent(LoadingState.instance);
                }
                return VoidValue.instance;
            }
            case 1: {
                Object currentState =
                        owner.scopeWrapper.stateFlow.getValue();
                VoidValue _l_unit = (VoidValue) inputValue;
                if (!(currentState instanceof ReadyState)) {
                    owner.cancel();
                    owner.sendIntent(LoadingState.instance);
                }
                return VoidValue.instance;
            }
            default: {
                Object currentState =
                        owner.scopeWrapper.stateFlow.getValue();
                NotificationSettingsState _state = (NotificationSettingsState) inputValue;
                if (!(currentState instanceof ReadyState)) {
                    owner.cancel();
                    // A null settings state leads to EmptyState instead of a processing effect.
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
                return VoidValue.instance;
            }
        }
    }
}
