package com.ru.notifications.vk.feature.targets.presentation.fragment

/**
 * Router of the targets tab as TargetsFragment injects it. The fragment navigates through its
 * NavController (FragmentNavigator), so the router holds nothing.
 */
class TargetsRouter
