package app.talrelor.presentation

import com.ru.notifications.vk.core.model.target.TargetModel

/**
 * Holds the target model that TalreLorProvider index 0 passes on as injection parameters.
 */
data class TalreLorFragmentArgs(
    val targetModel: TargetModel,
)
