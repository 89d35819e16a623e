// Bridge: names in t3 for androidx.compose.ui.input.pointer (Kotlin callers): PointerChange = PointerInputChange, m = PointerEventPass, PointerChecks.isReleased = changedToUp.
package t3

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias m = androidx.compose.ui.input.pointer.PointerEventPass

object PointerChecks {
    @JvmStatic
    fun isReleased(change: PointerInputChange): Boolean = change.changedToUp()
}
