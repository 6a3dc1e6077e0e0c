package app.ads

/**
 * The banner state of the main screen: [BannerVisible] shows the ad unit's banner, [BannerHideEvent]
 * hides it.
 */
sealed interface UiEvent

object BannerHideEvent : UiEvent
