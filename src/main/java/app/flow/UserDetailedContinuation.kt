/*
 * Continuation object for ModelCollector.collectUserDetails. Its fields hold the user, state,
 * result and label that are kept between suspensions. Each resumption stores the incoming result
 * and calls back into collectUserDetails with this object.
 */
package app.flow

import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlin.jvm.internal.f0_2

class UserDetailedContinuation(
    val owner: ModelCollector,
    completion: qv.c_2<Any?>?,
) : sv.c_2(completion) {
    var userDetailed: UserDetailedModel? = null
    var state: f0_2? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering collectUserDetails
        this.label = this.label or Integer.MIN_VALUE
        return owner.collectUserDetails(null, this)
    }
}
