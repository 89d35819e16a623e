// Bridge: invented name for androidx.compose.ui.input.pointer.PointerEventPass (Kotlin callers).
package pointer

typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
