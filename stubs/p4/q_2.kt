// Bridge: minified name for androidx.compose.ui.text.input.PasswordVisualTransformation (Kotlin callers).
package p4

typealias q_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
