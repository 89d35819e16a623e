// Bridge: minified name for androidx.compose.foundation.layout.RowScopeInstance (RowScope), hands on to the real scope.
package h1

object o1_2 {
    /** Modifier.weight(1f) in a row: RowScopeInstance.weight(Modifier, 1f, true). */
    @JvmStatic fun a(): ModifierResult = modifierResult(LayoutJava.rowWeight())
}
