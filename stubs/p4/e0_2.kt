// Bridge: minified name for androidx.compose.ui.text.input.VisualTransformation (Kotlin callers).
package p4

typealias e0_2 = androidx.compose.ui.text.input.VisualTransformation
