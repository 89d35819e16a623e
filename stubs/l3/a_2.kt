// Bridge: minified name for androidx.compose.ui.graphics.painter.Painter (Kotlin callers).
package l3

typealias a_2 = androidx.compose.ui.graphics.painter.Painter
