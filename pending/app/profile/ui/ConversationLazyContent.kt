/*
 * Fills a lazy list with seven items in a fixed order: header, contact status card, a prebuilt
 * static item, settings item, footer action, typing indicator and conversation TTL action. Each
 * helper is built from the constructor values before its `item` call, so the item lambda only
 * captures and invokes a ready instance with its item scope. Reordering the calls reorders the
 * rows on screen.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.chat2.TypingIndicatorContent

class ConversationLazyContent(
    val headerTitle: () -> Unit,
    val contactName: String,
    val contactNumber: String,
    val isBlocked: Boolean,
    val media: MutableState<Any?>,
    val footerText: String,
    val footerAction: () -> Unit,
    val privacyState: MutableState<Any?>,
    val isEnabled: Boolean,
    val deleteState: MutableState<Any?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val headerItem = ProfileItemLambda(0, headerTitle)
        scope.item {
            headerItem(this)
        }
        val statusCard = StatusCardLambda(1, contactName, contactNumber, isBlocked)
        scope.item {
            statusCard(this)
        }
        // Unlike its neighbours, this item takes a prebuilt content lambda directly instead of a
        // helper made from the constructor values.
        scope.item(content = ComposableSingletons.composableLambda1)
        val settingsItem = SettingsItemLambda(media, footerText)
        scope.item {
            settingsItem(this)
        }
        val footerItem = ProfileItemLambda(1, footerAction)
        scope.item {
            footerItem(this)
        }
        val typingIndicator = TypingIndicatorContent(privacyState, isEnabled)
        scope.item {
            typingIndicator(this)
        }
        val ttlAction = ConversationTtlAction(deleteState, 0)
        scope.item {
            ttlAction(this)
        }
    }
}
