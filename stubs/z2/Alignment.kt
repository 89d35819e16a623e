// Bridge: invented name for androidx.compose.ui.Alignment (Kotlin callers only).
package z2

typealias Alignment = androidx.compose.ui.Alignment
