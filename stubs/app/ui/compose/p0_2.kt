// Bridge: minified name for androidx.compose.material3.CheckboxColors (Kotlin callers only).
package app.ui.compose

typealias p0_2 = androidx.compose.material3.CheckboxColors
