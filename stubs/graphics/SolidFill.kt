// Bridge: invented name for androidx.compose.ui.graphics.SolidColor; the same as g3.q0_2.
package graphics

typealias SolidFill = g3.q0_2
