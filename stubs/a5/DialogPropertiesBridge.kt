// Bridge: minified name a5.b0_2 for androidx.compose.ui.window.DialogProperties' constructor; the int argument is not decoded, the defaults are used.
package a5

import androidx.compose.ui.window.DialogProperties

/** DialogProperties() for `b0_2(flags)`; what the flags select is not known. */
fun b0_2(@Suppress("UNUSED_PARAMETER") flags: Int): DialogProperties = DialogProperties()
