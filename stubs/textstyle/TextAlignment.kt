// Bridge: invented name for the box of androidx.compose.ui.text.style.TextAlign; the same as v4.k (the real TextAlign in `value`).
package textstyle

class TextAlignment(value: Int) : v4.k(value)
