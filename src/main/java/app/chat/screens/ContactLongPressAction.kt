package app.chat.screens

import androidx.compose.runtime.MutableState
import com.cyvofen.govchat.core.model.ContactUI

/**
 * Long press on a home contact row: selects [contact] and opens the delete dialog
 * (contactItemContent passes the home screen's selectedContact and showDeleteDialog states).
 */
class ContactLongPressAction(
    private val contact: ContactUI,
    private val selectedContact: MutableState<ContactUI?>,
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedContact.value = contact
        showDeleteDialog.value = true
    }
}
