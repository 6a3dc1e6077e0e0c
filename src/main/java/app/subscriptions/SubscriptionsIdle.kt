package app.subscriptions

/** The subscriptions screen with nothing to show yet (ModelFactory index 14). */
object SubscriptionsIdle {
    override fun toString(): String = "Idle"
}
