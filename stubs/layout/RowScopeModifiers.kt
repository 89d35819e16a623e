// Bridge: invented name for androidx.compose.foundation.layout.RowScopeInstance (same as h1.o1_2), hands on to the real scope.
package layout

import h1.ModifierResult
import h1.o1_2

object RowScopeModifiers {
    /** Modifier.weight(1f) in a row. */
    @JvmStatic fun weighted(): ModifierResult = o1_2.a()
}
