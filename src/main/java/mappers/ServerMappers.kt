package mappers

import api.model.ServerApiModel
import com.ru.notifications.vk.core.model.ServerModel

/** A VK application of the server's answer as the app keeps it; a non-zero a_a_a_a allows the VK application's sign-in. */
fun ServerApiModel.toServerModel(): ServerModel =
    ServerModel(lorroTo, title, deeplinkScheme, androidPackage, iosAppBundleId, iosAppId, androidApplicationAuthorizationAvailable > 0)
