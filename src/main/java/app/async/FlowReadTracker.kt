package app.async

import kotlinx.coroutines.flow.StateFlow

/**
 * Per-thread record of StateFlowDelegate reads: while [tracking] is true on a thread, each read
 * through a delegate leaves that delegate in [lastRead].
 */
object FlowReadTracker {
    @JvmField
    val tracking = ThreadLocal<Boolean>()

    @JvmField
    val lastRead = ThreadLocal<StateFlow<*>>()
}
