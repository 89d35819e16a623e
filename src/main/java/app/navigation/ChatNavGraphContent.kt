/*
 * Supplies the body of each navigation destination, and of each message list item, as one
 * four-argument function picked by variant. Variants 0 to 5 treat captured as the navigation
 * state, read route arguments from the back stack entry in p2, and build the screen's callbacks as
 * NavAction or RouteNavigationAction objects over that state, each with its own action number.
 * Each callback is built between an X call with a fixed key and p(false). It is rebuilt only when
 * h reports true for the navigation state or L returns l2.m.a; otherwise the object from L is
 * reused. Any other variant treats captured as a message list and p2 as an index into it, and
 * every branch returns Unit.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.navigation.NavBackStackEntry
import app.audio2.Logger2
import app.chat.ui.ChatScreens
import app.contacts.createGroupScreen
import app.ui.ComposeHelpers
import app.ui.shared.CloseHelper
import com.cyvofen.govchat.core.model.ChatMessageUI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content lambdas of the navigation graph, selected by [variant].
 *
 * @param captured Navigation controller, or the message list for the message item content.
 * @param variant Selects which content is shown.
 */
internal class ChatNavGraphContent(
    private val captured: Any,
    private val variant: Int
) : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The casts fix the argument order callers must use: destination variants need a scope, a back
     * stack entry and an l2.r_2 in p1 to p3, and the item variant also needs an Int mask in p4; a
     * value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as l2.r_2
                val navState = captured as v8.x_2
                // A missing arguments bundle or a missing groupId key gives an empty id, so
                // GroupScreen always gets a non-null String.
                val groupId = it.arguments?.getString("groupId") ?: ""
                composer.X(-8141449)
                val invalid = composer.h(navState)
                var rememberedValue = composer.L()
                // Either condition makes a new NavAction(navState, 6), and i0 hands it over so
                // that a later pass can get it back from L instead of building it again.
                if (invalid || rememberedValue === l2.m.a) {
                    rememberedValue = NavAction(navState, 6)
                    composer.i0(rememberedValue)
                }
                composer.p(false)
                CloseHelper.GroupScreen(groupId, rememberedValue as Function0<Unit>, null, composer, 0)
                return kotlin.Unit
            }
            // Action numbers 7 to 10 are built in the order HomeScreen takes its four callbacks,
            // each in its own X and p(false) pair with a distinct key.
            1 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as l2.r_2
                composer.X(-8135945)
                val navState = captured as v8.x_2
                val invalid = composer.h(navState)
                var rememberedValue = composer.L()
                if (invalid || rememberedValue === l2.m.a) {
                    rememberedValue = NavAction(navState, 7)
                    composer.i0(rememberedValue)
                }
                composer.p(false)
                composer.X(-8133765)
                val invalid1 = composer.h(navState)
                var rememberedValue1 = composer.L()
                if (invalid1 || rememberedValue1 === l2.m.a) {
                    rememberedValue1 = NavAction(navState, 8)
                    composer.i0(rememberedValue1)
                }
                composer.p(false)
                composer.X(-8129263)
                val invalid2 = composer.h(navState)
                var rememberedValue2 = composer.L()
                if (invalid2 || rememberedValue2 === l2.m.a) {
                    rememberedValue2 = NavAction(navState, 9)
                    composer.i0(rememberedValue2)
                }
                composer.p(false)
                composer.X(-8122146)
                val invalid3 = composer.h(navState)
                var rememberedValue3 = composer.L()
                if (invalid3 || rememberedValue3 === l2.m.a) {
                    rememberedValue3 = NavAction(navState, 10)
                    composer.i0(rememberedValue3)
                }
                composer.p(false)
                Logger2.HomeScreen(
                    rememberedValue as Function0<Unit>,
                    rememberedValue1 as Function0<Unit>,
                    rememberedValue2 as Function0<Unit>,
                    rememberedValue3 as Function0<Unit>,
                    composer,
                    0,
                    0
                )
                return kotlin.Unit
            }
            2 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as l2.r_2
                composer.X(-8107721)
                val navState = captured as v8.x_2
                val invalid = composer.h(navState)
                var rememberedValue = composer.L()
                if (invalid || rememberedValue === l2.m.a) {
                    rememberedValue = NavAction(navState, 11)
                    composer.i0(rememberedValue)
                }
                composer.p(false)
                // No contact id or name is passed here, unlike variant 3, and the last argument is
                // 54 rather than 0.
                ChatScreens.ChatScreen(null, null, rememberedValue as Function0<Unit>, null, composer, 54)
                return kotlin.Unit
            }
            3 -> {
                val scope = p1 as AnimatedContentScope
                val it = p2 as NavBackStackEntry
                val composer = p3 as l2.r_2
                val navState = captured as v8.x_2
                // As with groupId, a missing contactId becomes an empty String.
                val contactId = it.arguments?.getString("contactId") ?: ""
                // Navigation has already decoded the name; URLEncoder's "+" for a space is turned
                // back. A missing name gives "".
                val contactName = (it.arguments?.getString("contactName") ?: "").replace('+', ' ')

                composer.X(-8084009)
                val invalid = composer.h(navState)
                var rememberedValue = composer.L()
                if (invalid || rememberedValue === l2.m.a) {
                    rememberedValue = NavAction(navState, 14)
                    composer.i0(rememberedValue)
                }
                composer.p(false)

                ChatScreens.ChatScreen(contactId, contactName, rememberedValue as Function0<Unit>, null, composer, 0)
                return kotlin.Unit
            }
            4 -> {
                val p3 = p3 as l2.r_2
                p3.X(-8340073)
                val navState = captured as v8.x_2
                val invalid = p3.h(navState)
                var rememberedValue = p3.L()
                if (invalid || rememberedValue === l2.m.a) {
                    rememberedValue = NavAction(navState, 24)
                    p3.i0(rememberedValue)
                }
                p3.p(false)
                p3.X(-8337801)
                val invalid2 = p3.h(navState)
                var rememberedValue2 = p3.L()
                if (invalid2 || rememberedValue2 === l2.m.a) {
                    rememberedValue2 = NavAction(navState, 25)
                    p3.i0(rememberedValue2)
                }
                p3.p(false)
                createGroupScreen(rememberedValue as Function0<Unit>, rememberedValue2 as Function0<Unit>, p3, 0)
                return kotlin.Unit
            }
            5 -> {
                val p3 = p3 as l2.r_2
                p3.X(-8332233)
                val navState = captured as v8.x_2
                val invalid = p3.h(navState)
                var rememberedValue = p3.L()
                if (invalid || rememberedValue === l2.m.a) {
                    rememberedValue = NavAction(navState, 26)
                    p3.i0(rememberedValue)
                }
                p3.p(false)
                p3.X(-8329806)
                val invalid2 = p3.h(navState)
                var rememberedValue2 = p3.L()
                if (invalid2 || rememberedValue2 === l2.m.a) {
                    // The add-contact screen wants a callback that takes a String, so this slot
                    // holds RouteNavigationAction number 3 cast to Function1, not a NavAction.
                    rememberedValue2 = RouteNavigationAction(navState, 3)
                    p3.i0(rememberedValue2)
                }
                p3.p(false)
                ComposeHelpers.AddContactScreen(null, rememberedValue as Function0<Unit>, rememberedValue2 as Function1<String, Unit>, p3, 0)
                return kotlin.Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as l2.r_2
                var changedMask = p4 as Int
                // Bits are set only where p4 leaves them clear: with p4 = 0, f false and d false,
                // the mask becomes 2, then 2 or 16 = 18.
                if ((changedMask and 6) == 0) {
                    changedMask = changedMask or if (composer.f(scope)) 4 else 2
                }
                if ((changedMask and 0x30) == 0) {
                    changedMask = changedMask or if (composer.d(index)) 32 else 16
                }
                // 0x93 keeps bits 1, 2, 16 and 128; with mask 18 the result is 18, not 146, so
                // true is passed, while p4 = 146 passes its bits unchanged, gives 146 and so
                // false, with bit 1 clear.
                if (composer.O(changedMask and 1, (changedMask and 0x93) != 146)) {
                    val msg = captured as List<ChatMessageUI>
                    // An index outside the captured list throws IndexOutOfBoundsException; the
                    // element type is unchecked by the cast, so a non-message element fails only
                    // when it is used as ChatMessageUI.
                    val message = msg[index]
                    composer.X(-1657562261)
                    // File messages draw nothing here, but p(false) runs on both paths so every
                    // X(-1657562261) is closed.
                    if (message.isFile) {
                        composer.p(false)
                    } else {
                        // The timestamp is read as epoch milliseconds and shown on a 24-hour clock
                        // in the device time zone, so 90,000,000 ms shows 01:00 in a UTC zone.
                        val timeStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(message.timestamp))
                        ComposeHelpers.StatusChip(message.text, timeStr, message.isFromMe, composer, 0)
                        composer.p(false)
                    }
                } else {
                    // Reached when O returns false, so the item's content is skipped for this
                    // call.
                    composer.R()
                }
                return kotlin.Unit
            }
        }
    }
}
