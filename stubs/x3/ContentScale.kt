// Bridge: invented name for androidx.compose.ui.layout.ContentScale (Kotlin callers only).
package x3

typealias ContentScale = androidx.compose.ui.layout.ContentScale
