// Bridge: minified name for androidx.compose.material3.RadioButtonColors (Kotlin callers only).
package app.ui.compose

typealias l4_2 = androidx.compose.material3.RadioButtonColors
