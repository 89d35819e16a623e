/*
 * Wraps a StateFlow so it can back a `by` property while forwarding every StateFlow member to the
 * upstream flow.
 */
package app.async

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateFlowDelegate<T>(private val upstream: StateFlow<T>) : StateFlow<T> {


    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // When FlowReadTracker.tracking reports true, each property read records this delegate as
        // FlowReadTracker.lastRead before it returns the current value.
        if (FlowReadTracker.tracking.get() == true) {

            FlowReadTracker.lastRead.set(this)

        }
        return upstream.value
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        return upstream.collect(collector)
    }


    override val replayCache: List<T>
        get() = upstream.replayCache

    override val value: T
        get() = upstream.value

}
