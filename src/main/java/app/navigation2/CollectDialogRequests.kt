/*
 * Routes the interceptor's dialog events to MainStateCollector type 5, which builds dialogs from
 * DialogModel.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectDialogRequests(activity: MainActivity) {
    with(activity.viewModel) {
        settings.checkResponseResponseBodyInterceptor.dialogEvents.collect(MainStateCollector(activity, 5))
    }
}
