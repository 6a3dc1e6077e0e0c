package api.model

/** The subscription type of a path (`v1/target/subscription/{subscription_type}/...`): `ac`, `fr`, `gr` or `st`. */
data class SubscriptionTypeParametersApiModel(val value: String)
