// Bridge: invented name for PointerEventKt: isReleased = changedToUp.
package t3

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

object PointerChecks {
    @JvmStatic
    fun isReleased(change: PointerInputChange): Boolean = change.changedToUp()
}
