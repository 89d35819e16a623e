package group

import app.contacts.createGroupContent
import com.cyvofen.govchat.core.model.ContactUI

/** Restart block of createGroupContent: calls it again with changed | 1. */
class CreateGroupContentRestart(
    private val contacts: List<ContactUI>,
    private val isCreating: Boolean,
    private val errorMessage: String?,
    private val onBack: () -> Unit,
    private val onCreateGroup: (String, Set<String>) -> Unit,
    private val changed: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        createGroupContent(contacts, isCreating, errorMessage, onBack, onCreateGroup, composer as l2.r_2,
            l2.s_2.z(changed or 1))
        return Unit
    }
}
