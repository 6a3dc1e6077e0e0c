/*
 * Holds the locals of a suspended SettingListClient.setDisabledList call so that it can resume
 * where it stopped. On each resume the delivered value goes into result and label gets its sign
 * bit. setDisabledList is then re-entered with null as its first argument and this object as its
 * continuation.
 */
package app.auth

import api.ApiRequestFactory
import coroutines.BaseContinuation
import kotlin.jvm.internal.Ref
import tasks.TaskScope

/** Continuation of [SettingListClient.setDisabledList]; keeps the values that live across a suspension. */
class ResumeWithNullContinuation(
    @JvmField val settingList: SettingListClient,
    completion: BaseContinuation?,
) : BaseContinuation(completion) {

    @JvmField
    var nestedIterator: Iterator<*>? = null

    @JvmField
    var ref: Ref.ObjectRef<*>? = null

    @JvmField
    var nextRef: Ref.ObjectRef<*>? = null

    @JvmField
    var count: Int = 0

    @JvmField
    var index: Int = 0

    @JvmField
    var size: Int = 0

    @JvmField
    var offset: Int = 0

    @JvmField
    var step: Int = 0

    @JvmField
    var attempt: Int = 0

    /**
     * Last value delivered to invokeSuspend; it is overwritten on every resume.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var factory: ApiRequestFactory? = null

    @JvmField
    var nextFactory: ApiRequestFactory? = null

    @JvmField
    var name: String? = null

    @JvmField
    var nextName: String? = null

    @JvmField
    var scope: TaskScope? = null

    @JvmField
    var item: Any? = null

    @JvmField
    var element: Any? = null

    @JvmField
    var entry: Any? = null

    @JvmField
    var iterator: Iterator<*>? = null

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        // Only the sign bit is added, so a label of 1 becomes -2147483647 and the state in the low
        // bits is kept.
        label = label or java.lang.Integer.MIN_VALUE
        return settingList.setDisabledList(null, this)
    }
}
