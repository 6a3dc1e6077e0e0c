/*
 * Turns the notification settings state carried by a ProcessEvent into an ordered list of settings
 * rows and returns it inside a CacheModelListLoadComplete. The rows form two sections. The first
 * holds in-app toggles and appears only when the post-notifications permission is not required.
 * The second holds system rows, and a required permission replaces the autostart and battery rows
 * there. canHandle accepts every ProcessEvent and handle does nothing, so all the work happens in
 * execute, which calls checkActive before and after building the rows.
 */
package app.notifications.settings;

import com.ru.notifications.vk.core.model.notificationsetting.HeaderNotificationSettingModel;
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingModel;
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel;
import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel;
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel;
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingTypeModel;

import app.notifications.state.CacheModelListLoadComplete;
import app.notifications.state.ProcessEvent;
import app.store.Action;
import kotlin.coroutines.Continuation;
import app.store.QueuedMiddleware;
import app.store.QueuedMiddlewareResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import notifications.settings.InternalNotificationSettings;
import notifications.settings.NotificationSettingsState;
import notifications.settings.SystemNotificationSettings;

public final class NotificationSettingsProvider extends QueuedMiddleware {

    /**
     * The cast throws ClassCastException for any action that is not a ProcessEvent. For a
     * ProcessEvent the answer is always true.
     */
    @Override
    public final boolean canHandle(Action action) {
        ProcessEvent event = (ProcessEvent) action;
        return true;
    }

    @Override
    public final void handle(Action action) {
        ProcessEvent event = (ProcessEvent) action;
    }

    @Override
    public final Object execute(Action action, Continuation<? super QueuedMiddlewareResult> context) {
        ProcessEvent event = (ProcessEvent) action;
        checkActive();

        List<Object> events = new ArrayList<>();
        List<NotificationSettingModel> models = new ArrayList<>();

        NotificationSettingsState state = event.getNotificationSettingsState();

        if (!state.system.postNotificationsRequired) {
            models.add(new HeaderNotificationSettingModel("Основные"));
            InternalNotificationSettings internal = state.internal;
            // The third argument is the inverse of the events flag, so it is true exactly when
            // events are off.
            models.add(new InternalNotificationSettingModel(InternalNotificationSettingTypeModel.EVENTS,
                    "Уведомления",
                    !internal.events,
                    internal.events,
                    false)
            );
            models.add(new InternalNotificationSettingModel(InternalNotificationSettingTypeModel.BALANCE,
                    "Уведомления о балансе",
                    false,
                    internal.balance,
                    false)
            );
            // The wake-screen row appears only while at least one of the two toggles above is on.
            if (internal.events || internal.balance) {
                models.add(new InternalNotificationSettingModel(InternalNotificationSettingTypeModel.WAKE_SCREEN,
                        "Включать экран при уведомлении",
                        false,
                        internal.wakeScreen,
                        false)
                );
            }
        }

        SystemNotificationSettings system = state.system;

        // A required permission always shows the system header. Otherwise the header shows only
        // when an autostart or battery row follows. Example: with the permission not required,
        // autostart false and battery true, the list gets the header plus the battery row.
        boolean hasSystem = false;
        if (system.postNotificationsRequired) {
            hasSystem = true;
        } else {
            hasSystem = system.secureAutostart || system.batteryOptimizations;
        }

        if (hasSystem) {
            models.add(new HeaderNotificationSettingModel("Системные"));
        }

        if (system.postNotificationsRequired) {
            models.add(new SystemNotificationSettingModel(SystemNotificationSettingTypeModel.POST_NOTIFICATIONS_PERMISSION, "Разрешить уведомления", true, false));
        }

        // When the permission is required, the permission row is the only system row. That case
        // yields just the header and the permission row, two models in all.
        if (!system.postNotificationsRequired) {
            if (system.secureAutostart) {
                // The autostart row's state comes from autostartRequired, while the battery row
                // below always passes true.
                models.add(new SystemNotificationSettingModel(SystemNotificationSettingTypeModel.SECURE_AUTOSTART, "Разрешить автозапуск", system.autostartRequired, false));
            }

            if (system.batteryOptimizations) {
                models.add(new SystemNotificationSettingModel(SystemNotificationSettingTypeModel.BATTERY_OPTIMIZATIONS, "Игнорировать оптимизацию батареи", true, false));
            }
        }

        CacheModelListLoadComplete completes = new CacheModelListLoadComplete(CollectionsKt.toList(models));

        checkActive();

        // Nothing is added to events, so the effects passed on form an empty list. The third
        // result argument is null.
        List effects = CollectionsKt.toList(events);
        return new QueuedMiddlewareResult(completes, effects, null);
    }
}
