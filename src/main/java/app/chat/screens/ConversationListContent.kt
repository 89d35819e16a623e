/*
 * Chooses what fills the refreshable area of the conversation screen. When showEmptyState is set
 * and both liveItems and pendingItems are empty, a centred indicator is shown. Otherwise
 * pagerState.g() picks the branch: 0 shows conversations, 1 shows callHistory, and any other value
 * shows nothing. Each list branch shows centred text when its list is empty, or a lazy list whose
 * item builder is stored in the composer and rebuilt only when the list or its click callback
 * changes.
 */
package app.chat.screens

import app.work.l0_2
import app.chat.ChatActionLambda
import app.chat2.LazyColumnContent
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.R
import h1.h1_2
import h1.p_2
import h1.q1_2
import h1.t_2
import app.ui.compose.d7_2
import app.ui.compose.k4_2
import l2.a1_2
import l2.g1_2
import l2.m
import l2.r_2
import l2.s_2

/**
 * Pull-to-refresh body: a centred progress indicator while loading, otherwise the conversation
 * list (tab 0) or the call history (tab 1), each with a centred placeholder when empty.
 */
class ConversationListContent(
    val showEmptyState: Boolean,
    val liveItems: List<Any?>,
    val pendingItems: List<Any?>,
    val conversations: List<Any?>,
    val onConversationClick: (Any?) -> Unit,
    val callHistory: List<Any?>,
    val onCallClick: (Any?) -> Unit,
    val pagerState: g1_2,
    val selectionState: a1_2<*>,
    val highlightState: a1_2<*>
) : Function3<t_2, r_2, Int, Unit> {
    override fun invoke(scope: t_2, composer: r_2, index: Int) {
        val center = z2.c_2.e
        // Index 16 gives 16 under mask 0x11, so work is skipped when composer.A() is true; index
        // 17 gives 17 and always renders.
        if ((index and 0x11) == 16 && composer.A()) {
            composer.R()
        } else if (showEmptyState && liveItems.isEmpty() && pendingItems.isEmpty()) {
            composer.X(-1346897903)
            val fillMaxSize = q1_2.c
            val measurePolicy = p_2.d(center, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = z2.a_2.c(composer, fillMaxSize)
            val factory = z3.f_2.b
            // Each b0() in this method is closed by a p(true), and each X(key) by a p(false) on
            // the same path, which is why this branch ends with p(true) then p(false); keep the
            // pairs matched when changing any branch.
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            s_2.w(measurePolicy, composer, z3.f_2.e)
            s_2.w(locals, composer, z3.f_2.d)
            s_2.o(composer, keyHash, z3.f_2.f)
            s_2.s(composer, z3.f_2.g)
            s_2.w(modifier, composer, z3.f_2.c)
            k4_2.b(null, ThemeColors.accent, 0.0f, 0L, 0, composer, 48, 29)
            composer.p(true)
            composer.p(false)
        } else {
            composer.X(-1346624204)
            val selection = pagerState.g()
            val empty = m.a
            // Only selections 0 and 1 draw anything; a value such as 2 opens and at once closes
            // its own group and leaves the area empty.
            if (selection != 0) {
                if (selection != 1) {
                    composer.X(-1344568222)
                    composer.p(false)
                } else {
                    composer.X(-1345428999)
                    if (callHistory.isEmpty()) {
                        composer.X(-1345379678)
                        val fillMaxSize = q1_2.c
                        val measurePolicy = p_2.d(center, false)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val modifier = z2.a_2.c(composer, fillMaxSize)
                        val factory = z3.f_2.b
                        composer.b0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.l0()
                        }
                        s_2.w(measurePolicy, composer, z3.f_2.e)
                        s_2.w(locals, composer, z3.f_2.d)
                        s_2.o(composer, keyHash, z3.f_2.f)
                        s_2.s(composer, z3.f_2.g)
                        s_2.w(modifier, composer, z3.f_2.c)
                        // The history placeholder is a fixed literal, whereas the conversations
                        // placeholder below is read from R.string.no_conversations through
                        // l0_2.k0.
                        d7_2.b(
                            "Aucun historique d'appel",
                            null,
                            ThemeColors.outline, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
                        )
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.X(-1345111714)
                        // The history list gets 16 on every side plus a spacing of 12 through
                        // h1.i.g; the conversation list below passes only h1.c_2.c(80) and no
                        // arrangement.
                        val padding = h1_2(16f, 16f, 16f, 16f)
                        val arrangement = h1.i.g(12)
                        composer.X(510806069)
                        // Using or instead of || makes both composer.h and composer.f run on every
                        // pass, even when the first already returns true.
                        val invalid = composer.h(callHistory) or composer.f(onCallClick)
                        var content = composer.L()
                        // A new LazyColumnContent with variant 1 is built when either input
                        // changed or nothing is stored yet (the stored value is m.a); otherwise
                        // the stored instance is reused as the item builder.
                        if (invalid || content === empty) {
                            content = LazyColumnContent(callHistory, onCallClick, 1)
                            composer.i0(content)
                        }
                        composer.p(false)
                        a.b_2.d(
                            24960, 491,
                            null,
                            null,
                            arrangement,
                            padding, null,
                            composer,
                            content as (Any?) -> Unit,
                            null, null, false, false
                        )
                        composer.p(false)
                    }
                    composer.p(false)
                }
            } else {
                composer.X(-1346584245)
                if (conversations.isEmpty()) {
                    composer.X(-1346537900)
                    val fillMaxSize = q1_2.c
                    val measurePolicy = p_2.d(center, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = z2.a_2.c(composer, fillMaxSize)
                    val factory = z3.f_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    s_2.w(measurePolicy, composer, z3.f_2.e)
                    s_2.w(locals, composer, z3.f_2.d)
                    s_2.o(composer, keyHash, z3.f_2.f)
                    s_2.s(composer, z3.f_2.g)
                    s_2.w(modifier, composer, z3.f_2.c)
                    d7_2.b(
                        l0_2.k0(R.string.no_conversations, composer),
                        null,
                        ThemeColors.disabled, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066
                    )
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.X(-1346248701)
                    val padding = h1.c_2.c(80)
                    composer.X(510764804)
                    // Only conversations and onConversationClick are checked, so selectionState
                    // and highlightState reach ChatActionLambda only when it is rebuilt, and a
                    // reused instance keeps the state objects it was first given.
                    val invalid = composer.h(conversations) or composer.f(onConversationClick)
                    var content = composer.L()
                    if (invalid || content === empty) {
                        content = ChatActionLambda(conversations, onConversationClick, selectionState, highlightState)
                        composer.i0(content)
                    }
                    composer.p(false)
                    a.b_2.d(
                        384, 507,
                        null,
                        null,
                        null,
                        padding, null,
                        composer,
                        content as (Any?) -> Unit,
                        null, null, false, false
                    )
                    composer.p(false)
                }
                composer.p(false)
            }
            composer.p(false)
        }
    }
}
