/*
 * Draws one of four content blocks, picked by lambdaIndex: a prompt for an incoming offer, a row
 * of call history, a reply bar and a padded surface that holds a list. Each case casts capture0
 * and capture1 to the types it needs, so a capture of the wrong type throws ClassCastException
 * only when that case runs. Every case receives arg1 as the l2.r_2 composer and builds nested
 * layout nodes with the same open-write-close steps on it. Callbacks and the relative time text
 * are read back from the composer and built again only when a check on their input returns true or
 * the stored value is l2.m.a.
 */
package app.call

import app.ui.shared.AppIcons
import app.auth.ListContent
import android.text.format.DateUtils
import com.cyvofen.govchat.core.model.CallTypeUI
import com.cyvofen.govchat.core.model.CallUI
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.IncomingOffer
import app.chat.ui.ChatLambdaCache
import g3.a0_2
import h1.l1_2
import h1.q1_2
import h1.t_2
import h1.w0_2
import h1.x_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import app.ui.compose.k7_2
import app.ui.compose.l7_2
import app.ui.compose.o4_2
import app.ui.compose.y5_2
import l2.a1_2
import l2.s_2
import mc.MessageComponents
import app.call2.CallViewModel
import app.ui.theme.ThemeColors
import app.audio2.QuietIcons
import v.e0_2
import androidx.compose.animation.AnimatedVisibilityScope

// Each case of [lambdaIndex] is one composable content block.
class CallAndChatContent(
    @JvmField val lambdaIndex: Int,
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The when expression evaluates to Unit in every branch, so the result carries no data. Any
     * lambdaIndex other than 0, 1 or 2 falls into the last branch.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any = when (lambdaIndex) {
        0 -> {
            arg0 as AnimatedVisibilityScope
            val composer = arg1 as l2.r_2
            (arg2 as Number).toInt()
            // capture0 is read through .value on each invocation. When it holds null the whole
            // branch emits nothing and returns Unit, so the accept and reject callbacks are not
            // created either.
            val incoming = (capture0 as a1_2<*>).value as IncomingOffer?
            if (incoming != null) {
                val vm = capture1 as CallViewModel
                val senderName = incoming.senderName
                // The integer keys passed to composer.X differ at every site, and each composer.X
                // call is closed by a composer.p(false) before the next one starts.
                composer.X(1333674935)
                val acceptChanged = composer.h(vm)
                var rememberedAccept = composer.L()
                val empty = l2.m.a
                // The stored accept callback is reused unless composer.h(vm) returns true or
                // nothing has been stored yet, which shows up as l2.m.a. Otherwise a new
                // ViewModelAction is built and written back with composer.i0.
                if (acceptChanged || rememberedAccept === empty) {
                    // Index 2 on ViewModelAction is the accept action and index 3, further down,
                    // is the reject action. Both wrap the same vm.
                    rememberedAccept = ViewModelAction(vm, 2)
                    composer.i0(rememberedAccept)
                }
                val onAccept = rememberedAccept as () -> Any?
                composer.p(false)
                composer.X(1333677079)
                val rejectChanged = composer.h(vm)
                var rememberedReject = composer.L()
                if (rejectChanged || rememberedReject === empty) {
                    rememberedReject = ViewModelAction(vm, 3)
                    composer.i0(rememberedReject)
                }
                val onReject = rememberedReject as () -> Any?
                composer.p(false)
                // The sender name, both callbacks and the composer are passed to the button
                // together, with 0 as the last argument.
                QuietIcons.QuietButton(senderName, onAccept, onReject, composer, 0)
            }
            Unit
        }

        1 -> {
            arg0 as x_2
            val composer = arg1 as l2.r_2
            val changed = (arg2 as Number).toInt()
            // Example: changed = 16 gives 16 and 0x11 = 16, so composer.A() is consulted and may
            // lead to composer.R() with no row emitted. changed = 17 gives 17 and skips that path.
            if ((changed and 0x11) == 16 && composer.A()) {
                composer.R()
            } else {
                val fillWidth = q1_2.a
                val spacing = 12f
                val rowModifier = h1.c_2.s(fillWidth, spacing)
                val centerVertically = z2.c_2.X
                // capture0 must be the CallUI shown in this row, and capture1 the no-argument
                // function run when the trailing button is clicked.
                val call = capture0 as CallUI
                val onClick = capture1 as () -> Any?
                val rowPolicy = l1_2.a(h1.i.a, centerVertically, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowNodeModifier = z2.a_2.c(composer, rowModifier)
                val nodeConstructor = z3.f_2.b
                // Each layout node follows this pattern. composer.b0() is called, then
                // composer.k(nodeConstructor) if composer.S is true, or composer.l0() if not. The
                // policy, locals, hash and modifier are then written through the z3.f_2 setters.
                // Each composer.b0() in this branch is later closed by one composer.p(true), in
                // nested order, so blocks must be added or removed with their closing call.
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                val setPolicy = z3.f_2.e
                s_2.w(rowPolicy, composer, setPolicy)
                val setLocals = z3.f_2.d
                s_2.w(rowLocals, composer, setLocals)
                val setHash = z3.f_2.f
                s_2.o(composer, rowHash, setHash)
                val applyHash = z3.f_2.g
                s_2.s(composer, applyHash)
                val setModifier = z3.f_2.c
                s_2.w(rowNodeModifier, composer, setModifier)

                // Avatar with initials and a call type badge
                val avatarPolicy = h1.p_2.d(z2.c_2.a, false)
                val avatarHash = composer.T.hashCode()
                val avatarLocals = composer.l()
                val modifier = z2.o_2.a
                val avatarNodeModifier = z2.a_2.c(composer, modifier)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                s_2.w(avatarPolicy, composer, setPolicy)
                s_2.w(avatarLocals, composer, setLocals)
                f0.d_2.t(avatarHash, composer, setHash, composer, applyHash)
                s_2.w(avatarNodeModifier, composer, setModifier)
                // The avatar circle is 48f across and gets its fill colour through b1.r_2.f. The
                // badge below uses the same steps at 20f.
                val circleModifier = q1_2.h(modifier, 48f)
                val circle = p1.e_2.a
                val clipped = d3.f_2.b(circleModifier, circle)
                val avatarColor = ThemeColors.primary
                val rectangle = a0_2.b
                val initialsModifier = b1.r_2.f(clipped, avatarColor, rectangle)
                val center = z2.c_2.e
                val initialsPolicy = h1.p_2.d(center, false)
                val initialsHash = composer.T.hashCode()
                val initialsLocals = composer.l()
                val initialsNodeModifier = z2.a_2.c(composer, initialsModifier)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                s_2.w(initialsPolicy, composer, setPolicy)
                s_2.w(initialsLocals, composer, setLocals)
                f0.d_2.t(initialsHash, composer, setHash, composer, applyHash)
                s_2.w(initialsNodeModifier, composer, setModifier)
                val initials = call.initials
                val typographyLocal = l7_2.a
                val initialsStyle = (composer.j(typographyLocal) as k7_2).h
                val white = g3.s_2.c
                val bold = o4.k.f
                // The initials are drawn in white at size 16 and bold, on top of the typography
                // value read from l7_2.a.
                d7_2.b(initials, null, white, e0_2.f(16), null, bold, null, 0L, null, 0L, 0, false, 0, 0, initialsStyle, composer,
                    200064, 0, 65490)
                // This closes the initials node. The badge node that follows is then placed inside
                // the avatar node, aligned to bottomEnd.
                composer.p(true)
                // A missed call takes primary whatever its type. Otherwise INCOMING gives success,
                // and every other type gives accent, VIDEO included.
                val badgeColor = if (call.isMissed) ThemeColors.primary
                else if (call.type == CallTypeUI.INCOMING) ThemeColors.success
                else if (call.type == CallTypeUI.OUTGOING) ThemeColors.accent else ThemeColors.accent
                val badgeModifier = b1.r_2.f(d3.f_2.b(q1_2.h(modifier, 20f), circle), badgeColor, rectangle)
                val bottomEnd = z2.c_2.V
                val alignedBadge = t_2.a.a(badgeModifier, bottomEnd)
                val badgePolicy = h1.p_2.d(center, false)
                val badgeHash = composer.T.hashCode()
                val badgeLocals = composer.l()
                val badgeNodeModifier = z2.a_2.c(composer, alignedBadge)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                s_2.w(badgePolicy, composer, setPolicy)
                s_2.w(badgeLocals, composer, setLocals)
                f0.d_2.t(badgeHash, composer, setHash, composer, applyHash)
                s_2.w(badgeNodeModifier, composer, setModifier)

                // Only CallTypeUI.VIDEO gets the video icon. INCOMING, OUTGOING and any other type
                // get the phone icon. The same rule picks the icon for the trailing button in
                // ChatDialogContent case 0.
                fun callIcon(call: CallUI) =
                    if (call.type == CallTypeUI.VIDEO)
                        QuietIcons.video()
                    else
                        AppIcons.phone()

                f2.b(callIcon(call), null, q1_2.h(modifier, spacing), white, composer, 3504, 0)
                // These two calls close the badge node and then the avatar node, so the details
                // column opens next to the avatar inside the row.
                composer.p(true)
                composer.p(true)
                h1.c_2.d(composer, q1_2.l(modifier, spacing))

                // Name, title and call status
                if (!(1.0f > 0.0)) {
                    i1.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight of 1.0f with the flag set to true is the modifier of the details
                // column, and it sits between the avatar and the trailing column.
                val weight = w0_2(1.0f, true)
                val detailsPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
                val detailsHash = composer.T.hashCode()
                val detailsLocals = composer.l()
                val detailsNodeModifier = z2.a_2.c(composer, weight)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                s_2.w(detailsPolicy, composer, setPolicy)
                s_2.w(detailsLocals, composer, setLocals)
                f0.d_2.t(detailsHash, composer, setHash, composer, applyHash)
                s_2.w(detailsNodeModifier, composer, setModifier)
                val name = call.name
                val nameStyle = (composer.j(typographyLocal) as k7_2).j
                val semiBold = o4.k.e
                // The name is drawn at size 15, semi-bold and white. The title below it is drawn
                // at size 12 in textSecondary.
                d7_2.b(name, null, white, e0_2.f(15), null, semiBold, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 200064,
                    0, 65490)
                h1.c_2.d(composer, q1_2.b(modifier, 2f))
                val title = call.title
                val titleStyle = (composer.j(typographyLocal) as k7_2).l
                d7_2.b(title, null, ThemeColors.textSecondary, e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 3456, 0, 65522)
                val smallSpacing = 6f
                h1.c_2.d(composer, q1_2.b(modifier, smallSpacing))
                // The status row is spaced by 6f and centred vertically, and holds a small icon
                // followed by the status text.
                val statusPolicy = l1_2.a(h1.i.g(smallSpacing), centerVertically, composer, 54)
                val statusHash = composer.T.hashCode()
                val statusLocals = composer.l()
                val statusNodeModifier = z2.a_2.c(composer, modifier)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                s_2.w(statusPolicy, composer, setPolicy)
                s_2.w(statusLocals, composer, setLocals)
                f0.d_2.t(statusHash, composer, setHash, composer, applyHash)
                s_2.w(statusNodeModifier, composer, setModifier)
                // The status icon is always the phone icon, even for video calls. Only its colour
                // changes, using the same missed, INCOMING and otherwise rule as the text below.
                val statusIcon = AppIcons.phone()
                val statusIconColor = if (call.isMissed) ThemeColors.primary
                else if (call.type == CallTypeUI.INCOMING) ThemeColors.success else ThemeColors.accent
                f2.b(statusIcon, null, q1_2.h(modifier, 14f), statusIconColor, composer, 432, 0)

                // Examples: isMissed = true gives "Appel manqué" with no duration. INCOMING with
                // duration "03:12" gives "Appel entrant • 03:12". Any other type with a null
                // duration gives "Appel sortant • --:--".
                val status = when {
                    call.isMissed -> "Appel manqué"
                    call.type == CallTypeUI.INCOMING ->
                        "Appel entrant • ${call.duration ?: "--:--"}"
                    else ->
                        "Appel sortant • ${call.duration ?: "--:--"}"
                }

                val statusStyle = (composer.j(typographyLocal) as k7_2).l

                val statusColor = when {
                    call.isMissed -> ThemeColors.primary
                    call.type == CallTypeUI.INCOMING -> ThemeColors.success
                    else -> ThemeColors.accent
                }

                d7_2.b(status, null, statusColor, e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 3072,
                    0, 65522)
                // These close the status row and then the details column, in that order.
                composer.p(true)
                composer.p(true)

                // Relative time and call back button
                val end = z2.c_2.b0
                // The trailing column uses 8f spacing and the end alignment, so the time and the
                // button stack on the row's right side.
                val trailingPolicy = h1.u_2.a(h1.i.g(8f), end, composer, 54)
                val trailingHash = composer.T.hashCode()
                val trailingLocals = composer.l()
                val trailingNodeModifier = z2.a_2.c(composer, modifier)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                s_2.w(trailingPolicy, composer, setPolicy)
                s_2.w(trailingLocals, composer, setLocals)
                f0.d_2.t(trailingHash, composer, setHash, composer, applyHash)
                s_2.w(trailingNodeModifier, composer, setModifier)
                val timestamp = call.timestamp
                composer.X(-1100089175)
                val timestampChanged = composer.e(timestamp)
                var rememberedTime = composer.L()
                // The text is computed again only when composer.e(timestamp) returns true or
                // nothing is stored yet. While the timestamp stays the same, the stored string is
                // reused even as the current time moves on.
                if (timestampChanged || rememberedTime === l2.m.a) {

                    // The text is relative to System.currentTimeMillis() at the time of computing,
                    // with minute resolution. Any exception thrown while building it becomes "À
                    // l'instant".
                    fun relativeTime(time: Long): String {
                        return try {
                            android.text.format.DateUtils
                                .getRelativeTimeSpanString(
                                    time,
                                    System.currentTimeMillis(),
                                    DateUtils.MINUTE_IN_MILLIS
                                )
                                .toString()
                        } catch (e: Exception) {
                            "À l'instant"
                        }
                    }

                    rememberedTime = relativeTime(call.timestamp)
                    composer.i0(rememberedTime)
                }
                val timeText = rememberedTime as String
                composer.p(false)
                val timeStyle = (composer.j(l7_2.a) as k7_2).l
                d7_2.b(timeText, null, ThemeColors.secondaryText, e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, timeStyle,
                    composer, 3456, 0, 65522)
                // A tap on the 32f button runs the onClick from capture1. The button content is
                // ChatDialogContent with capture0 = call and lambdaIndex 0; note that its
                // constructor takes the capture first and the index second.
                o4_2.f(onClick, q1_2.h(modifier, 32f), false, null,
                    t2.j_2.c(1285554346, ChatDialogContent(call, 0), composer), composer, 196656, 28)
                // This closes the trailing column and then the outer row, which balances the
                // composer.b0() at the start of the branch.
                composer.p(true)
                composer.p(true)
            }
            Unit
        }

        2 -> {
            arg0 as AnimatedVisibilityScope
            val composer = arg1 as l2.r_2
            (arg2 as Number).toInt()
            // The bar fills the width, is filled with ThemeColors.surface and has 8f of padding,
            // with its children centred vertically.
            val barModifier = h1.c_2.s(b1.r_2.f(q1_2.a, ThemeColors.surface, a0_2.b), 8f)
            val centerVertically = z2.c_2.X
            // capture0 must be the dismiss callback. capture1 is the message being answered and
            // may be null.
            val onDismiss = capture0 as () -> Any?
            val replyTo = capture1 as ChatMessageUI?
            val rowPolicy = l1_2.a(h1.i.a, centerVertically, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowNodeModifier = z2.a_2.c(composer, barModifier)
            val nodeConstructor = z3.f_2.b
            composer.b0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.l0()
            }
            val setPolicy = z3.f_2.e
            s_2.w(rowPolicy, composer, setPolicy)
            val setLocals = z3.f_2.d
            s_2.w(rowLocals, composer, setLocals)
            val setHash = z3.f_2.f
            s_2.o(composer, rowHash, setHash)
            val applyHash = z3.f_2.g
            s_2.s(composer, applyHash)
            val setModifier = z3.f_2.c
            s_2.w(rowNodeModifier, composer, setModifier)
            val replyIcon = QuietIcons.reply()
            val accent = ThemeColors.accent
            // The reply icon takes the accent colour and has 12f passed on one side. The same
            // accent value is passed to the preview below.
            f2.b(replyIcon, null, h1.c_2.u(z2.o_2.a, 12f, 0.0f, 2), accent, composer, 3504, 0)
            if (!(1.0f > 0.0)) {
                i1.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = w0_2(1.0f, true)
            val boxPolicy = h1.p_2.d(z2.c_2.a, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxNodeModifier = z2.a_2.c(composer, weight)
            composer.b0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.l0()
            }
            s_2.w(boxPolicy, composer, setPolicy)
            s_2.w(boxLocals, composer, setLocals)
            f0.d_2.t(boxHash, composer, setHash, composer, applyHash)
            s_2.w(boxNodeModifier, composer, setModifier)
            composer.X(382575835)
            // When replyTo is null the weighted box stays empty, but the bar and its dismiss
            // button are still drawn.
            if (replyTo != null) {
                // The label joins "Réponse à " with senderName. When senderName is "", it uses
                // replyTo.sender instead. Example: senderName "" and sender "bob" give the parts
                // "Réponse à " and "bob".
                MessageComponents.replyPreview(null, v.p_2.d("Réponse à ", replyTo.senderName.ifEmpty { replyTo.sender }), replyTo.replyPreviewText, accent,
                    g3.s_2.f, 0L, null, composer, 27648, 97)
            }
            composer.p(false)
            // This closes the weighted box before the dismiss button is added, so the button
            // becomes the last child of the row.
            composer.p(true)
            o4_2.f(onDismiss, null, false, null, ChatLambdaCache.CancelButtonLambda, composer, 196608, 30)
            composer.p(true)
            Unit
        }

        else -> {
            arg0 as AnimatedVisibilityScope
            val composer = arg1 as l2.r_2
            (arg2 as Number).toInt()
            val surfaceColor = ThemeColors.surface
            val shape = p1.e_2.a(12f)
            val spacing = 8f
            val smallSpacing = 4f
            // A 12f rounded surface is padded 8f horizontally and 4f vertically, with 48f on one
            // side, and fills the width. Its content is ListContent at index 2, which gets
            // capture0 cast to List and capture1 cast to a one-argument function.
            y5_2.a(h1.c_2.v(z2.o_2.a, spacing, smallSpacing, 48f, smallSpacing).c(q1_2.a), shape, surfaceColor, 0L, 0.0f, spacing, null,
                t2.j_2.c(-493648614, ListContent(2, capture0 as List<*>, capture1 as (Any?) -> Any?), composer), composer, 12779904, 88)
            Unit
        }
    }
}
