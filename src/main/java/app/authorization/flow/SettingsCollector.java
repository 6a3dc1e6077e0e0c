/*
 * Flow collector whose variant number decides how each emitted value drives the
 * AuthorizationViewModel. Variants 0 and 1 cancel the store and send a full
 * ReloadOrSetRequireReloadCommand. Variant 2 wraps a Boolean in a NotificationSettingsAlertState
 * and passes it to processIntent. Variant 3 sends a partial reload only when the task list holds a
 * profile or balance update task. Any other variant launches BalanceHistoryIntent on the IO
 * dispatcher. Every branch returns Unit directly.
 */
package app.authorization.flow;

import app.jobs.DispatcherType;
import app.store.BaseStore;
import com.ru.notifications.vk.core.model.task.TaskModel;
import com.ru.notifications.vk.core.model.task.UpdateBalanceTaskModel;
import com.ru.notifications.vk.core.model.task.UpdateProfileTaskModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsCollector implements FlowCollector {
    /**
     * Picks the branch in emit; any value other than 0 to 3 falls to the default branch.
     */
    public final int variant;
    /**
     * The view model every branch acts on; it is used as a BaseStore for cancel, sendEvent and
     * launchEffect.
     */
    public final AuthorizationViewModel presenter;

    public SettingsCollector(AuthorizationViewModel authorizationViewModel, int i) {
        this.variant = i;
        this.presenter = authorizationViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        Unit unitINSTANCE = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                BaseStore baseStore = this.presenter;
                // Variant 1 runs the same cancel-then-send pair; in both variants the emitted
                // value is ignored.
                baseStore.cancel();
                baseStore.sendEvent(new ReloadOrSetRequireReloadCommand(true));
                return unitINSTANCE;
            case 1:
                BaseStore baseStore2 = this.presenter;
                baseStore2.cancel();
                baseStore2.sendEvent(new ReloadOrSetRequireReloadCommand(true));
                return unitINSTANCE;
            case 2:
                // Unboxing throws NullPointerException on null and ClassCastException if the value
                // is not a Boolean.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                NotificationSettingsAlertState notificationSettingsAlertState = new NotificationSettingsAlertState(zBooleanValue);
                this.presenter.processIntent(notificationSettingsAlertState);
                return unitINSTANCE;
            case 3:
                // Unchecked cast, so the value must be a List of TaskModel; an empty list makes
                // both loops find nothing, and no event is sent.
                Iterable<TaskModel> tasks = (List<TaskModel>) obj;
                // Reload only when a profile or balance update task is present
                boolean hasUpdateTask = false;
                // Profile tasks are searched first, and the balance loop runs only if none is
                // found; for a list holding just a balance task, the second loop sets the flag and
                // a reload is sent.
                for (TaskModel task : tasks) {
                    if (task instanceof UpdateProfileTaskModel) {
                        hasUpdateTask = true;
                        break;
                    }
                }
                if (!hasUpdateTask) {
                    for (TaskModel task : tasks) {
                        if (task instanceof UpdateBalanceTaskModel) {
                            hasUpdateTask = true;
                            break;
                        }
                    }
                    if (!hasUpdateTask) {
                        return unitINSTANCE;
                    }
                }
                // The completely flag is false here, unlike the true sent by variants 0 and 1.
                this.presenter.sendEvent(new ReloadOrSetRequireReloadCommand(false));
                return unitINSTANCE;
            default:
                BaseStore baseStore3 = this.presenter;
                // Launches BalanceHistoryIntent as an effect with the string "default" on the IO
                // dispatcher; the emitted value is ignored.
                baseStore3.launchEffect(BalanceHistoryIntent.INSTANCE, "default", DispatcherType.IO);
                return unitINSTANCE;
        }
    }
}
