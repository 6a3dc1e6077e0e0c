/*
 * Routes the interceptor's garvaTo events to MainStateCollector type 4, which passes each string
 * to showGarvaToDialog.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectToastMessages(activity: MainActivity) {
    with(activity.viewModel) {
        settings.checkResponseResponseBodyInterceptor.garvaToEvents.collect(MainStateCollector(activity, 4))
    }
}
