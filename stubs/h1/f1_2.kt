// Bridge: minified name for androidx.compose.foundation.layout.PaddingValues (its users are Kotlin), the real type under this name.
package h1

typealias f1_2 = androidx.compose.foundation.layout.PaddingValues
