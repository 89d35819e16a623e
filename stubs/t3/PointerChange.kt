// Bridge: invented name for androidx.compose.ui.input.pointer.PointerInputChange (Kotlin callers).
package t3

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
