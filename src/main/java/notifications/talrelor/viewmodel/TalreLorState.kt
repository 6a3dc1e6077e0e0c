package notifications.talrelor.viewmodel

/**
 * What the authorization-code screen shows (ActionCollector kind 19 sets it from AuthStore's
 * state): loading, the text with the code (Success), or nothing to show.
 */
sealed interface TalreLorState {
    object Loading : TalreLorState

    object Error : TalreLorState
}
