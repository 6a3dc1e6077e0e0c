/*
 * Action the store processes for LinkChanged; toString logs it under the event's name.
 */
package subscriptions

internal data class LinkChangedEffect(val link: String) : AddButtonAction {
    override fun toString(): String = "LinkChanged(link=$link)"
}
