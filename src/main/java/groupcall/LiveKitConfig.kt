package groupcall

/** Switches for the LiveKit group-call code. */
object LiveKitConfig {
    /**
     * When on, GroupCallViewModel shows session frames and call rejections as toasts. Off: they
     * are only for debugging.
     */
    const val ENABLE_DETAILED_LOGS = false
}
