/*
 * Keeps every argument of one chatTopBar call, so the composition can replay the call when it
 * restarts that scope.
 */
package chat

import app.contacts.chatTopBar

/** Restart block of chatTopBar: calls it again with changed | 1. */
class ChatTopBarRestart(
    private val title: String?,
    private val isGroup: Boolean,
    private val typingParticipants: List<String>,
    private val onBack: () -> Unit,
    private val onCallClick: (Boolean) -> Unit,
    private val onGroupInfoClick: () -> Unit,
    private val onContactInfoClick: (() -> Unit)?,
    private val onSecondaryAction: (() -> Unit)?,
    private val actionsEnabled: Boolean,
    private val secondaryActionEnabled: Boolean,
    private val onMoreClick: (() -> Unit)?,
    private val changed: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Each replay uses the values captured when this block was built. changed gets its lowest
        // bit set before it passes through l2.s_2.z, and its other bits are passed on as stored.
        chatTopBar(title, isGroup, typingParticipants, onBack, onCallClick, onGroupInfoClick, onContactInfoClick,
            onSecondaryAction, actionsEnabled, secondaryActionEnabled, onMoreClick, composer as l2.r_2,
            l2.s_2.z(changed or 1))
        return Unit
    }
}
