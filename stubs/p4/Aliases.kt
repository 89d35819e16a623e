// Bridge: minified names for androidx.compose.ui.text.input types (Kotlin callers): e0_2 = VisualTransformation, q_2 = PasswordVisualTransformation, p_2 = OffsetMapping.
package p4

typealias e0_2 = androidx.compose.ui.text.input.VisualTransformation
typealias q_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
typealias p_2 = androidx.compose.ui.text.input.OffsetMapping
