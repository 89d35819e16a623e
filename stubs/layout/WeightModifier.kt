// Bridge: invented name for androidx.compose.foundation.layout.LayoutWeightElement (same as h1.w0_2), hands on to the real element.
package layout

import h1.LayoutJava
import h1.ModifierHolder

/** weight(weight, fill) of a Row or Column child: holds the real element and acts as it. */
class WeightModifier(weight: Float, fill: Boolean) : ModifierHolder(LayoutJava.weightElement(weight, fill))
