/*
 * Routes the interceptor's unauthorized events to MainStateCollector type 2, which handles them
 * like type 3.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectSnackbarMessages(activity: MainActivity) {
    with(activity.viewModel) {
        settings.checkResponseResponseBodyInterceptor.unauthorizedEvents.collect(MainStateCollector(activity, 2))
    }
}
