/*
 * Carries the ad unit id of a shown banner; equality compares that id.
 */
package app.ads

data class BannerVisible(val adUnitId: String) : UiEvent
