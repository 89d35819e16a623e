// Bridge: minified name for androidx.compose.ui.graphics.vector.ImageVector (a final class; Kotlin callers only, Java callers name the real class).
package m3

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
