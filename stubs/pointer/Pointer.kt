// Bridge: invented names for androidx.compose.ui.input.pointer (Kotlin callers): PointerChange = PointerInputChange, EventPass = PointerEventPass, PointerChanges = PointerEventKt helpers (isReleased = changedToUp, sameId = PointerId equality).
package pointer

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass

object PointerChanges {
    @JvmStatic
    fun isReleased(change: PointerInputChange): Boolean = change.changedToUp()

    @JvmStatic
    fun sameId(first: PointerId, second: PointerId): Boolean = first == second
}
