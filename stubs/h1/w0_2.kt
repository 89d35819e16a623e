// Bridge: minified name for androidx.compose.foundation.layout.LayoutWeightElement (the weight modifier), hands on to the real element.
package h1

/** weight(weight, fill) of a Row or Column child: holds the real element and acts as it. */
class w0_2(weight: Float, fill: Boolean) : ModifierHolder(LayoutJava.weightElement(weight, fill))
