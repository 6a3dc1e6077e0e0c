/*
 * Input for SaveParamsFlow: the target link plus one on/off flag for each subscription kind
 * (actions, friends, groups, stories).
 */
package app.base

data class SubscriptionParams(
    val link: String,
    val actionSubscriptionEnabled: Boolean,
    val friendSubscriptionEnabled: Boolean,
    val groupSubscriptionEnabled: Boolean,
    val storySubscriptionEnabled: Boolean
) {
    /**
     * Labels the output Parameters, as TargetIdParams and TargetIdQuery do, instead of using the
     * class name.
     */
    override fun toString(): String =
        "Parameters(link=$link, actionSubscriptionEnabled=$actionSubscriptionEnabled" +
            ", friendSubscriptionEnabled=$friendSubscriptionEnabled" +
            ", groupSubscriptionEnabled=$groupSubscriptionEnabled" +
            ", storySubscriptionEnabled=$storySubscriptionEnabled)"
}
