/*
 * Event for a new link; SubscriptionStore turns it into LinkChangedEffect.
 */
package subscriptions

internal data class LinkChanged(val link: String) : AddButtonEvent
