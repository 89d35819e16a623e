// Bridge: invented name for PointerEventKt helpers: isReleased = changedToUp, sameId = PointerId equality.
package pointer

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

object PointerChanges {
    @JvmStatic
    fun isReleased(change: PointerInputChange): Boolean = change.changedToUp()

    @JvmStatic
    fun sameId(first: PointerId, second: PointerId): Boolean = first == second
}
