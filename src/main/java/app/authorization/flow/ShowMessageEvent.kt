/*
 * Settings command carrying a message text and equal by that text; AuthorizationViewModel passes
 * it straight to the screen through dispatchAction.
 */
package app.authorization.flow

class ShowMessageEvent(val message: String) : SettingsCommand {

    override fun equals(other: Any?) = when {
        this === other -> true

        other !is ShowMessageEvent -> false

        message != other.message -> false

        else -> true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "ShowMessage(message=$message)"
    }
}
