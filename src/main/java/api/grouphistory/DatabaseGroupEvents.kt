package api.grouphistory

/**
 * Numbers the group history serializers give their discriminator annotation, in the order of the
 * sibling serializers (a_g 6, a_p 7, d_s 8, ..., r_e 12, t_ac_r 16).
 */
object DatabaseGroupEvents {
    const val EnableSubscription = 9
    const val ExpireSubscription = 10
    const val TargetAccessLost = 15
}
