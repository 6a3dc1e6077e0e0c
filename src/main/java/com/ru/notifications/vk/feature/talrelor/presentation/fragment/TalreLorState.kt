package com.ru.notifications.vk.feature.talrelor.presentation.fragment

/**
 * View state the details screen keeps across its views; the rows and the refresh flag come from
 * the view model, so it holds nothing yet.
 */
class TalreLorState
