/*
 * TrackingContext subtype that pairs a TargetModel with an optional message, which it passes to
 * the base class.
 */
package app.target2

import com.ru.notifications.vk.core.model.target.TargetModel

class TargetedMessage(
    val model: TargetModel,
    message: String?,
) : TrackingContext(message)
