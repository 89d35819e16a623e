/*
 * Draws small content blocks, picked by lambdaIndex, for the call, chat and group screens. They
 * cover the callback icon of a call row, a count of new items, an audio message, a group's initial
 * letter, a single o5_2 item and the text of a confirmation to delete a conversation. The
 * constructor takes capture0 first and lambdaIndex second, which is the reverse of
 * CallAndChatContent. Every case casts capture0 to the type it needs. When (arg1 and 3) == 2 and
 * composer.A() is true, the case calls composer.R() and draws nothing else.
 */
package app.call

import app.ui.shared.AppIcons
import com.cyvofen.govchat.core.model.CallTypeUI
import com.cyvofen.govchat.core.model.CallUI
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.GroupDetailsUiState
import g3.a0_2
import g3.s_2
import h1.q1_2
import h1.u_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import app.ui.compose.o4_2
import app.ui.compose.o5_2
import l2.g1_2
import app.ui.theme.ThemeColors
import app.audio2.QuietIcons
import v.e0_2
import java.util.Locale

// Each case of [lambdaIndex] is one composable content block.
class ChatDialogContent(
    @JvmField val capture0: Any?,
    @JvmField val lambdaIndex: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?): Any = when (lambdaIndex) {
        0 -> {
            val composer = arg0 as l2.r_2
            // Example: arg1 = 2 gives 2 and 3 = 2, so composer.A() decides whether to skip. arg1 =
            // 3 gives 3 and always draws.
            if (((arg1 as Number).toInt() and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                // VIDEO calls show the video icon and every other type shows the phone icon, at
                // 20f in accent, with the description "Rappeler".
                val icon = if ((capture0 as CallUI).type == CallTypeUI.VIDEO) QuietIcons.video() else AppIcons.phone()
                val accent = ThemeColors.accent
                f2.b(icon, "Rappeler", q1_2.h(z2.o_2.a, 20f), accent, composer, 3504, 0)
            }
            Unit
        }

        1 -> {
            val composer = arg0 as l2.r_2
            if (((arg1 as Number).toInt() and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                // The count comes from g() on the g1_2 capture and is drawn bold at size 12, for
                // example "3 nouveau(x)".
                d7_2.b("${(capture0 as g1_2).g()} nouveau(x)", null, 0L, e0_2.f(12), null, o4.k.f, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 199680, 0, 131030)
            }
            Unit
        }

        2 -> {
            val composer = arg0 as l2.r_2
            val changed = (arg1 as Number).toInt()
            val message = capture0 as ChatMessageUI
            if ((changed and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                val messageId = message.messageId
                val localUri = message.localUri
                val fileDuration = message.fileDuration
                val waveform = message.waveform
                val white = s_2.c
                // All voice data comes from the ChatMessageUI capture: id, local URI, duration and
                // waveform. The colour is white, and both boolean flags are passed as false.
                QuietIcons.audioMessage(q1_2.a, messageId, localUri, fileDuration, waveform, white, false, false, composer, 196614, 192)
            }
            Unit
        }

        3 -> {
            val composer = arg0 as l2.r_2
            if (((arg1 as Number).toInt() and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                val center = z2.c_2.e
                // capture0 must be a GroupDetailsUiState. The box centres its single text child.
                val group = capture0 as GroupDetailsUiState
                val boxPolicy = h1.p_2.d(center, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxNodeModifier = z2.a_2.c(composer, z2.o_2.a)
                val nodeConstructor = z3.f_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                l2.s_2.w(boxPolicy, composer, z3.f_2.e)
                l2.s_2.w(boxLocals, composer, z3.f_2.d)
                l2.s_2.o(composer, boxHash, z3.f_2.f)
                l2.s_2.s(composer, z3.f_2.g)
                l2.s_2.w(boxNodeModifier, composer, z3.f_2.c)
                // Locale.ROOT keeps the upper-casing free of device locale rules. An empty
                // groupName gives "", so the box is drawn with no visible letter.
                val initial = group.groupName.take(1).uppercase(Locale.ROOT)
                val fontSize = e0_2.f(32)
                val bold = o4.k.f
                d7_2.b(initial, null, s_2.c, fontSize, null, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0,
                    131026)
                // This closes the box opened above. Case 3 is the only case here besides the last
                // one that opens a node.
                composer.p(true)
            }
            Unit
        }

        4 -> {
            val composer = arg0 as l2.r_2
            if (((arg1 as Number).toInt() and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                // capture0 must be an o5_2, which is passed on unchanged with two null arguments.
                o4_2.i(capture0 as o5_2, null, null, composer, 0)
            }
            Unit
        }

        else -> {
            val composer = arg0 as l2.r_2
            if (((arg1 as Number).toInt() and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                val spacing = h1.i.g(8f)
                val contact = capture0 as ContactUI
                // The column spaces its five texts 8f apart, and these lines are drawn in order
                // from top to bottom.
                val columnPolicy = u_2.a(spacing, z2.c_2.Z, composer, 6)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnNodeModifier = z2.a_2.c(composer, z2.o_2.a)
                val nodeConstructor = z3.f_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.l0()
                }
                l2.s_2.w(columnPolicy, composer, z3.f_2.e)
                l2.s_2.w(columnLocals, composer, z3.f_2.d)
                l2.s_2.o(composer, columnHash, z3.f_2.f)
                l2.s_2.s(composer, z3.f_2.g)
                l2.s_2.w(columnNodeModifier, composer, z3.f_2.c)
                // The contact's name is placed between the question prefix and " ?", for example
                // "Voulez-vous supprimer la conversation avec Alice ?".
                d7_2.b(f0.d_2.x("Voulez-vous supprimer la conversation avec ", contact.name, " ?"), null,
                    ThemeColors.textPrimary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                val secondary = ThemeColors.textSecondary
                d7_2.b("Cette action supprimera :", null, secondary, e0_2.f(13), null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 3462, 0, 131058)
                d7_2.b("• Tous les messages de cette conversation\n• L'historique des appels avec ce contact",
                    null, secondary, e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0,
                    131058)
                d7_2.b("La session sécurisée sera recréée automatiquement au prochain échange.",
                    null, a0_2.d(4294944550L), e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3462, 0, 131058)
                // The final warning is drawn in ThemeColors.error at size 12, with the font weight
                // o4.k.d.
                d7_2.b("Cette action est irréversible", null, ThemeColors.error, e0_2.f(12), null, o4.k.d, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                // This closes the column node opened at the start of this branch.
                composer.p(true)
            }
            Unit
        }
    }
}
