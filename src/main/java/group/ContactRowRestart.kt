package group

import app.contacts.selectableContactRow
import com.cyvofen.govchat.core.model.ContactUI

/** Restart block of selectableContactRow: calls it again with changed | 1. The last argument is not used. */
class ContactRowRestart(
    private val contact: ContactUI,
    private val isSelected: Boolean,
    private val onToggle: () -> Unit,
    private val changed: Int,
    private val index: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        selectableContactRow(contact, isSelected, onToggle, composer as l2.r_2, l2.s_2.z(changed or 1))
        return Unit
    }
}
