/*
 * Turns values from several flows into calls on a TargetListStore, and every branch drives the
 * store through sendIntent, processIntent, sendEvent or launchIoEffect. An added target starts an
 * IO effect with the store's current items and page limit. The two Unit signals request a full or
 * a partial reload, a Boolean updates the alert flag, and a task list is mapped to at most one
 * event.
 */
package app.targets3;

import com.ru.notifications.vk.core.model.target.TargetModel;
import com.ru.notifications.vk.core.model.task.ReloadTargetListTaskModel;
import com.ru.notifications.vk.core.model.task.TaskModel;
import com.ru.notifications.vk.core.model.task.UpdateTargetListTaskModel;
import com.ru.notifications.vk.core.model.task.UpdateTargetTaskModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

/**
 * One collector per flow. The kind chosen at construction decides how each emitted value is cast
 * and handled. Every branch returns Unit.
 */
public final class TargetListEffectCollector implements FlowCollector<Object> {
    public final int kind;
    public final TargetListStore store;

    public TargetListEffectCollector(TargetListStore targetListStore, int i) {
        this.kind = i;
        this.store = targetListStore;
    }

    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        int i = this.kind;
        TargetListStore targetListStore = this.store;
        switch (i) {
            case 0:
                TargetModel targetModel = (TargetModel) obj;
                // The add request intent is sent before the effect is launched, and the effect
                // captures getItems() and perPageLimit at this moment under the key
                // target_add_outside.
                targetListStore.sendIntent(TargetListAddRequest.INSTANCE);
                targetListStore.launchIoEffect("target_add_outside", new TargetAddOutside(targetModel, targetListStore.getItems(), targetListStore.getParameters().perPageLimit));
                return Unit.INSTANCE;
            case 1:
                Unit unit = (Unit) obj;
                // The store is cancelled first, and only then is a complete reload requested.
                targetListStore.cancel();
                targetListStore.sendEvent(new ReloadOrSetRequireReload(true));
                return Unit.INSTANCE;
            case 2:
                Unit unit2 = (Unit) obj;
                // The loaded state is processed first, and then a partial reload is requested.
                targetListStore.processIntent(new TargetListLoadedState());
                targetListStore.sendEvent(new ReloadOrSetRequireReload(false));
                return Unit.INSTANCE;
            case 3:
                // Unboxing means a null value here would throw NullPointerException.
                targetListStore.processIntent(new NotificationSettingsAlertStateChanged(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Task kinds are checked in priority order, with one scan each. A reload task wins
                // and sends a partial reload; otherwise an update-list task or an update-target
                // task sends the same UpdateTargetListEffect; a list with none of these, including
                // an empty one, sends nothing. For example, [UpdateTargetTaskModel,
                // ReloadTargetListTaskModel] sends only ReloadOrSetRequireReload(false).
                Iterable<TaskModel> iterable = (List) obj;
                Object obj2 = null;
                Object obj3 = null;
                for (TaskModel taskModel : iterable) {
                    if (taskModel instanceof ReloadTargetListTaskModel) {
                        obj3 = taskModel;
                        break;
                    }
                }
                if (obj3 != null) {
                    targetListStore.sendEvent(new ReloadOrSetRequireReload(false));
                } else {
                    Object obj4 = null;
                    for (TaskModel taskModel2 : iterable) {
                        if (taskModel2 instanceof UpdateTargetListTaskModel) {
                            obj4 = taskModel2;
                            break;
                        }
                    }
                    UpdateTargetListEffect updateTargetListEffect = UpdateTargetListEffect.INSTANCE;
                    if (obj4 != null) {
                        targetListStore.sendEvent(updateTargetListEffect);
                    } else {
                        for (Object obj5 : iterable) {
                            if (((TaskModel) obj5) instanceof UpdateTargetTaskModel) {
                                obj2 = obj5;
                                break;
                            }
                        }
                        if (obj2 != null) {
                            targetListStore.sendEvent(updateTargetListEffect);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
