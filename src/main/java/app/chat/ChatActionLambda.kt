/*
 * Bundles five callback bodies behind one single-argument function type: the four slots hold
 * captured values and arity picks which body runs on invoke. Each body casts the slots and the
 * argument to the types it needs, so a slot filled with the wrong type fails with
 * ClassCastException only when invoked. Arity 0 hands its captures to KeyboardActionHandler and
 * ignores the argument; 2 and 3 react to a Boolean or a MentionCandidate; 4 and 5 take the
 * argument as a LazyListScope and add rows to it. The secondary constructors fix arities 5, 3 and
 * 2; arities 0 and 4 come only through the primary constructor, and any other arity throws.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.GroupDetailsUiState
import com.cyvofen.govchat.core.model.MentionCandidate
import com.cyvofen.govchat.core.model.MentionUtils
import app.chat.screens.contactItemContent
import groupdetails.ActionItemContent
import groupdetails.StateItemContent
import app.group2.memberItemContent
import keyboard.KeyboardActionHandler
import kotlinx.coroutines.CoroutineScope
import l2.a1_2
import l2.v2_2

/**
 * Single-argument callbacks used by chat screens and their building blocks; [arity] selects the callback.
 */
class ChatActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val arity: Int
) : (Any?) -> Any? {

    /**
     * Returns Unit for every arity that runs; p1 is read by arities 2 to 5 and ignored by arity 0.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                // Keyboard action
                val scope = first as CoroutineScope
                val firstState = second as a1_2<*>
                val secondState = third as a1_2<*>
                val text = fourth as String
                KeyboardActionHandler.onAction(scope, firstState, secondState, text)
                return Unit
            }

            2 -> {
                val onSend = first as (String, Boolean) -> Unit
                val currentImagePath = fourth as String
                val onDisappearingMessagesToggle = third as (Boolean) -> Unit
                val autoDeleteState = second as v2_2<*>
                val isDisappearingMessagesEnabled = p1 as Boolean
                // The stored flag picks the branch: with true, onSend gets the path from fourth
                // plus the argument, so p1 = false gives onSend(path, false); with false only the
                // toggle callback runs with the same Boolean and nothing is sent.
                if (autoDeleteState.value as Boolean) {
                    onSend(currentImagePath, isDisappearingMessagesEnabled)
                } else {
                    onDisappearingMessagesToggle(isDisappearingMessagesEnabled)
                }
                return Unit
            }

            3 -> {
                // Inserts the chosen mention and closes the suggestions
                val textFieldValue = second as a1_2<Any?>
                val mentionStartIndex = third as a1_2<Any?>
                val showMentions = first as a1_2<Any?>
                val mentionQuery = fourth as a1_2<Any?>
                val candidate = p1 as MentionCandidate
                // The text, start index and query are read here, before the lines below reset
                // them; moving the resets above this call would hand "" and -1 to insertMention.
                val newText = MentionUtils.insertMention(
                    (textFieldValue.value as p4.w_2).a.b,
                    (mentionStartIndex.value as Number).toInt(),
                    candidate,
                    mentionQuery.value as String
                )
                val length = newText.length
                // The new field value is built from newText with its length given twice to
                // k4.e0_2.b, so a 10-character result passes (10, 10).
                textFieldValue.value = p4.w_2(newText, k4.e0_2.b(length, length), 4)
                showMentions.value = false
                mentionQuery.value = ""
                // -1 is stored as the start index, a value no position in the text takes.
                mentionStartIndex.value = -1
                return Unit
            }

            4 -> {
                // Group details list
                val uiState = first as GroupDetailsUiState
                val selectedContactIds = second as a1_2<*>
                val onMemberAction = third as (Any?) -> Unit
                val onFooterAction = fourth as () -> Unit
                val listScope = p1 as LazyListScope
                val header = composables.ComposableLambda(uiState, 3)
                // Rows appear in the order they are added to listScope: header, the optional owner
                // row, one row per member, then the footer.
                listScope.item(content = t2.e_2(true, -321427247, header) as @Composable LazyItemScope.() -> Unit)
                // When isCurrentUserOwner is false no owner row is added, so the member rows
                // follow the header directly.
                if (uiState.isCurrentUserOwner) {
                    val ownerItem = StateItemContent(selectedContactIds, 2)
                    listScope.item(content = t2.e_2(true, -160092522, ownerItem) as @Composable LazyItemScope.() -> Unit)
                }
                val members: List<ContactUI> = uiState.members
                val size = members.size
                val contentType = ListGetAction(6, members)
                val memberItem = memberItemContent(members, uiState, onMemberAction)
                // A null key lets the list key rows by position, so three members are keyed 0, 1
                // and 2; ListGetAction is passed as the content type function.
                listScope.items(size, null, contentType, t2.e_2(true, 802480018, memberItem) as @Composable LazyItemScope.(Int) -> Unit)
                val footer = ActionItemContent(2, onFooterAction)
                listScope.item(content = t2.e_2(true, 1812692794, footer) as @Composable LazyItemScope.() -> Unit)
                return Unit
            }

            5 -> {
                val contacts = first as List<*>
                val onContactAction = fourth as (Any?) -> Unit
                val selectedContact = second as a1_2<*>
                val contactIdsToRemove = third as a1_2<*>
                val listScope = p1 as LazyListScope
                val size = contacts.size
                val contentType = ListGetAction(9, contacts)
                // The casts to List<ContactUI> and the typed states are unchecked, so a wrong
                // element or value type fails only when contactItemContent reads it.
                val contactItem = contactItemContent(contacts as List<ContactUI>, onContactAction, selectedContact as a1_2<ContactUI?>, contactIdsToRemove as a1_2<Boolean>)
                listScope.items(size, null, contentType, t2.e_2(true, 802480018, contactItem) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }

            // Arities 1 and 6 to 9 were library copies and are not built.
            else -> throw IllegalStateException("ChatActionLambda arity $arity is not built")
        }
    }

    /**
     * The secondary constructors reorder their arguments into the fields and fix the arity.
     */
    constructor(
        first: List<*>,
        fourth: (Any?) -> Unit,
        second: a1_2<*>,
        third: a1_2<*>
    ) : this(first, second, third, fourth, 5)

    /**
     * Callers pass the text field state, the mention start index, the suggestion visibility flag
     * and the query in that order, which this constructor moves into second, third, first and
     * fourth for arity 3.
     */
    constructor(
        second: a1_2<*>,
        third: a1_2<*>,
        first: a1_2<*>,
        fourth: a1_2<*>
    ) : this(first, second, third, fourth, 3)

    /**
     * Takes the send callback, the image path, the toggle callback and the flag state, matching
     * the slot reads in arity 2.
     */
    constructor(
        first: (String, Boolean) -> Unit,
        fourth: String,
        third: (Boolean) -> Unit,
        second: a1_2<*>
    ) : this(first, second, third, fourth, 2)
}
