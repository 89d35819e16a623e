// Bridge: invented name for androidx.compose.foundation.layout.PaddingValues (its users are Kotlin), the real type under this name.
package layout

typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
