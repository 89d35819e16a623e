// Bridge: invented name for androidx.compose.ui.input.pointer.PointerInputChange (Kotlin callers).
package pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
