/*
 * Holds the locals of a suspended AuthPipeline.setOne call so that the call can resume where it
 * stopped. Each resume stores the delivered value in result, flags label and re-enters setOne with
 * this object as its continuation.
 */
package app.auth

import api.ApiRequestFactory
import coroutines.BaseContinuation
import kotlin.jvm.internal.Ref
import tasks.TaskScope

/** Continuation of [AuthPipeline.setOne]; keeps the values that live across a suspension. */
class ResumeContinuation(
    @JvmField val pipeline: AuthPipeline,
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

    @JvmField
    var result: Any? = null

    /**
     * Resume point of the suspended call; invokeSuspend only ever adds the sign bit and never
     * changes the lower bits.
     */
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
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the rest, so a label of 2
        // becomes -2147483646.
        label = label or Integer.MIN_VALUE
        return pipeline.setOne(this)
    }
}
