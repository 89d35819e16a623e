/*
 * Callback whose behaviour depends on kind: kind 0 passes its list argument straight to onResult,
 * while any other kind casts it to ContactUI and passes only its id; both hide the visible state.
 */
package app.group2

import androidx.compose.runtime.MutableState
import com.cyvofen.govchat.core.model.ContactUI

class ContactActionLambda(
    private val onResult: (Any?) -> Unit,
    private val visible: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val ids = arg as List<*>
                onResult(ids)
                visible.value = false
            }
            else -> {
                val contact = arg as ContactUI
                visible.value = false
                onResult(contact.id)
            }
        }
    }
}
