// Bridge: minified name for androidx.compose.material3.SnackbarHostState (final, so this holds the real one); b is its current-snackbar state.
package app.ui.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class o5_2 {
    /** The real host state. */
    @JvmField val real = SnackbarHostState()

    /** currentSnackbarData's state: reads the real one (a snapshot read), as l5_2. */
    @JvmField val b: State<l5_2?> = object : State<l5_2?> {
        override val value: l5_2?
            get() = real.currentSnackbarData?.let { l5_2.Of(it) }
    }

    /**
     * Shows [message] and suspends until it is dismissed (showSnackbar). [level] is the error's
     * level as MultiFlowCollector passes it (1 info, 2 warning); the real host has no such
     * parameter and the host's snackbar (ErrorSnackbarHost) shows only the text, so it is not used.
     */
    suspend fun show(message: String, level: Int) {
        real.showSnackbar(message)
    }
}
