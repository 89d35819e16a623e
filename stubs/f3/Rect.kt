// Bridge: invented name for androidx.compose.ui.geometry.Rect (Kotlin callers).
package f3

typealias Rect = androidx.compose.ui.geometry.Rect
