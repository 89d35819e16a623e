package app.group2

import com.cyvofen.govchat.core.model.ContactUI

/**
 * Click callback of one row of the group member list (memberItemContent): hands the member's id to
 * the member action (GroupDetails removal, MemberActionLambda's id kind). Kind 0 is the only kind
 * the app builds.
 */
class MemberClickAction(
    private val onMemberAction: (String) -> Unit,
    private val contact: ContactUI,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onMemberAction(contact.id)
    }
}
