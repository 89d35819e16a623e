// Bridge: minified name for androidx.compose.ui.text.TextStyle (a final class; Kotlin callers only, Java callers name the real class).
package k4

typealias n0_2 = androidx.compose.ui.text.TextStyle
