// Bridge: minified name for androidx.compose.foundation.layout.FillElement (the SizeKt fill modifiers), hands on to the real element.
package h1

import androidx.compose.ui.Modifier

/** Holds a real fill modifier of SizeKt and acts as it. */
class d0_2(element: Modifier) : ModifierHolder(element)
