/*
 * Keeps the state of PeerConnectionHolder.execute between suspensions. The saved fields and label
 * live on this object. invokeSuspend records the resumed result, flags the label and calls execute
 * again, passing this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat3

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.x_2

internal class ContinuationWrapper(receiver: PeerConnectionHolder, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var savedHolder: PeerConnectionHolder? = null
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedRef: x_2? = null
    var result: Any? = null
    var label: Int = 0
    private val receiver: PeerConnectionHolder

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is kept, so a failed resumption leaves its failure object here rather than
        // throwing at this point.
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return this.receiver.execute(null, this)
    }

    init {
        this.receiver = receiver
    }
}
