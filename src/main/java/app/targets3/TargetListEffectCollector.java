package app.targets3;

import app.store.BaseStore;

import com.ru.notifications.vk.core.model.target.TargetModel;
import com.ru.notifications.vk.core.model.task.ReloadTargetListTaskModel;
import com.ru.notifications.vk.core.model.task.TaskModel;
import com.ru.notifications.vk.core.model.task.UpdateTargetListTaskModel;
import com.ru.notifications.vk.core.model.task.UpdateTargetTaskModel;

import app.flow2.j_2;

import java.util.List;

import mv.a0_2;

import app.common.coroutine.c_2;

/**
 * One collector per flow. The kind chosen at construction decides how each emitted value is cast
 * and handled. Every branch returns a0_2.a.
 */
public final class TargetListEffectCollector implements j_2 {
    public final int kind;
    public final TargetListStore store;

    public TargetListEffectCollector(TargetListStore targetListStore, int i) {
        this.kind = i;
        this.store = targetListStore;
    }

    public final Object emit(Object obj, c_2 continuation) {
        int i = this.kind;
        TargetListStore targetListStore = this.store;
        switch (i) {
            case 0:
                TargetModel targetModel = (TargetModel) obj;
                // The add request goes to the store before the effect starts. The effect gets the
                // item list as returned at launch and the page size.
                targetListStore.sendIntent(TargetListAddRequest.INSTANCE);
                BaseStore.launchIoEffect(targetListStore, "target_add_outside", new TargetAddOutside(targetModel, targetListStore.getItems(), targetListStore.parameters.perPageLimit));
                return a0_2.a;
            case 1:
                a0_2 unit = (a0_2) obj;
                // Cancels current work first, then asks for a complete reload (completely=true).
                targetListStore.cancel();
                targetListStore.sendEvent(new ReloadOrSetRequireReload(true));
                return a0_2.a;
            case 2:
                a0_2 unit2 = (a0_2) obj;
                // Marks the list as loaded, then sends a non-complete reload (completely=false).
                targetListStore.processIntent(new TargetListLoadedState());
                targetListStore.sendEvent(new ReloadOrSetRequireReload(false));
                return a0_2.a;
            case 3:
                targetListStore.processIntent(new NotificationSettingsAlertStateChanged(((Boolean) obj).booleanValue()));
                return a0_2.a;
            default:
                // Tasks are checked by priority and at most one event is sent. A reload task wins
                // over update tasks. An empty list, or one with none of these task types, sends
                // nothing.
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
                    // An UpdateTargetList task and a single-target UpdateTarget task lead to the
                    // same list-update effect.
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
                return a0_2.a;
        }
    }
}
