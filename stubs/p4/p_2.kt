// Bridge: minified name for androidx.compose.ui.text.input.OffsetMapping (Kotlin callers).
package p4

typealias p_2 = androidx.compose.ui.text.input.OffsetMapping
