// Bridge: minified name for androidx.compose.material3.SnackbarData (an interface, extended here), as o5_2.b hands it out.
package app.ui.compose

import androidx.compose.material3.SnackbarData

interface l5_2 : SnackbarData {
    /** The real snackbar data seen as l5_2; equal wrappers of one entry compare equal. */
    class Of(val real: SnackbarData) : l5_2, SnackbarData by real {
        override fun equals(other: Any?): Boolean = other is Of && other.real == real
        override fun hashCode(): Int = real.hashCode()
    }
}
