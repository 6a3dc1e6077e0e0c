/*
 * Routes the interceptor's message events to MainStateCollector type 6, which shows each as dialog
 * text.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectAuthUpdates(activity: MainActivity) {
    with(activity.viewModel) {
        settings.checkResponseResponseBodyInterceptor.messageEvents.collect(MainStateCollector(activity, 6))
    }
}
