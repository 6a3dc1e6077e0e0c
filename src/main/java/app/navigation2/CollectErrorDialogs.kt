/*
 * Routes the interceptor's balance events to MainStateCollector type 1, which passes each string
 * to showUserAuthorizationDialog.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectErrorDialogs(activity: MainActivity) {
    with(activity.viewModel) {
        settings.checkResponseResponseBodyInterceptor.balanceEvents.collect(MainStateCollector(activity, 1))
    }
}
