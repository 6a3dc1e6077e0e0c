package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ru.notifications.vk.feature.profile.R

/**
 * The profile menu's sign-in action (navigation directions in their plainest form).
 */
class ProfileMenuDirections : NavDirections by ActionOnlyNavDirections(R.id.action_profileFragment_to_userAuthorizationDialogFragment)
