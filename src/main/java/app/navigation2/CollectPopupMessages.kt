/*
 * Routes the interceptor's unauthorized events to MainStateCollector type 3, which passes both
 * pair strings to showMessageDialog.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectPopupMessages(activity: MainActivity) {
    with(activity.viewModel) {
        settings.checkResponseResponseBodyInterceptor.unauthorizedEvents.collect(MainStateCollector(activity, 3))
    }
}
