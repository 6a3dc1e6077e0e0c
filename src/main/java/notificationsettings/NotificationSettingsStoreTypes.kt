package notificationsettings

import app.notifications.state.CacheModelListLoadComplete
import app.notifications.state.EmptyState
import app.notifications.state.LoadingState
import app.notifications.state.NotificationSettingsEmpty
import app.notifications.state.SetEnabled
import app.notifications.state.Success
import app.notifications.state.UiState
import app.store.HistoryState

/*
 * The notification settings store's states and actions under the names the reducer uses; the
 * classes themselves live with the store in app.notifications.state.
 */

typealias NotificationSettingsState = HistoryState

internal typealias NotificationSettingsSuccessState = Success

typealias NotificationSettingsEmptyState = NotificationSettingsEmpty

typealias NotificationSettingsAction = UiState

typealias NotificationSettingsLoadAction = LoadingState

internal typealias NotificationSettingsLoadCompleteAction = CacheModelListLoadComplete

internal typealias NotificationSettingSetEnabledAction = SetEnabled

typealias NotificationSettingsClearAction = EmptyState
