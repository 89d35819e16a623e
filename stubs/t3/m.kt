// Bridge: minified name for androidx.compose.ui.input.pointer.PointerEventPass (Kotlin callers; m.Main).
package t3

typealias m = androidx.compose.ui.input.pointer.PointerEventPass
