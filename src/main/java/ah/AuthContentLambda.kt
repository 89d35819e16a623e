/*
 * Builds one of five composable blocks, picked by kind, each time invoke runs with a composer and
 * a changed mask. The blocks, as the branch comments name them, are a titled card, a waiting group
 * call banner, a list-linked floating button, a link preview and a member picking sheet. The three
 * untyped slots arg0 to arg2 carry different inputs for each kind and are cast inside the branch.
 * A caller must therefore pair each kind with the types that branch expects, or invoke throws
 * ClassCastException. Click callbacks are kept across calls with the composer's L and i0 pair and
 * rebuilt only when the inputs they capture are reported changed.
 */
package ah

import aj.DatabaseSettings
import android.content.Context
import app.call.CallAction
import app.call.ContextAction
import app.chat.ui.ChatLambdaCache
import app.chat.SelectionButtonContent
import app.group2.MemberListContent
import app.group2.SubmitSelection
import h1.l1_2
import h1.q1_2
import app.ui.compose.b2_2
import app.ui.compose.d7_2
import app.ui.compose.k7_2
import app.ui.compose.l7_2
import app.ui.compose.o4_2
import kotlinx.coroutines.CoroutineScope
import app.call2.CallViewModel
import app.call2.WaitingGroupCall
import app.linkpreview.LinkPreviewData
import app.ui.theme.ThemeColors
import app.audio2.Logger2

// Contenus composables (carte, bandeaux animés, bouton flottant, feuille d'ajout
// de membres) choisis selon [kind].
class AuthContentLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The receiver is never read. rawComposer must be an l2.r_2 in every branch. Kind 0 and the
     * default branch also need rawChanged to be a Number, because its bits decide whether anything
     * is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?) {
        // Both values are read once for every branch. Whenever a value read back with composer.L()
        // equals empty, the branch builds a new action and stores it with i0, even if none of its
        // inputs changed.
        val modifier = z2.o_2.a
        val empty = l2.m.a
        when (kind) {
            // Carte avec titre, bouton de fermeture, contenu et bouton d'action
            0 -> {
                val composer = rawComposer as l2.r_2
                val changed = (rawChanged as Number).toInt()
                // Worked mask: changed 16 gives 16 and 0x11 = 16, so when A() is true only R()
                // runs and no card is built. changed 17 gives 17, which is not 16, so the card is
                // always built.
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // The value 20 is both the outer padding and the spacer height after the
                    // content, so changing it moves both.
                    val padding = 20f
                    val padded = h1.c_2.s(modifier, padding)
                    val content = arg0 as t2.e_2
                    val onClose = arg1 as Function0<Unit>
                    val title = arg2 as String
                    // Each layout node follows a fixed order. Its policy, locals and hash are read
                    // first, b0 opens the node, S picks k(factory) or l0, and then five setters
                    // run in the same order. The row below repeats this sequence, and each node is
                    // closed by a later p(true), the row before the column.
                    val columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    val columnModifier = z2.a_2.c(composer, padded)
                    val factory = z3.f_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = z3.f_2.e
                    l2.s_2.w(columnPolicy, composer, setPolicy)
                    val setLocals = z3.f_2.d
                    l2.s_2.w(locals, composer, setLocals)
                    val setHash = z3.f_2.f
                    l2.s_2.o(composer, hashCode, setHash)
                    val reuseHash = z3.f_2.g
                    l2.s_2.s(composer, reuseHash)
                    val setModifier = z3.f_2.c
                    l2.s_2.w(columnModifier, composer, setModifier)
                    val fillWidth = q1_2.a
                    // The row spans the full width and holds the title and a 28-unit close button.
                    val rowPolicy = l1_2.a(h1.i.g, z2.c_2.X, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = z2.a_2.c(composer, fillWidth)
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(rowPolicy, composer, setPolicy)
                    l2.s_2.w(rowLocals, composer, setLocals)
                    // This single f0.d_2.t call receives both the hash setter and the reuse
                    // setter, which the column applied with separate o and s calls.
                    f0.d_2.t(rowHash, composer, setHash, composer, reuseHash)
                    l2.s_2.w(rowModifier, composer, setModifier)
                    val titleColor = ThemeColors.titleText
                    val fontWeight = o4.k.f
                    d7_2.b(
                        title, null, titleColor, v.e0_2.f(16), null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 200064, 0, 131026
                    )
                    // The close button here and the 48-unit button at the bottom both receive
                    // onClose, so either one runs the same callback.
                    o4_2.f(onClose, q1_2.h(modifier, 28f), false, null, app.ui.error.c_2.b, composer, 196656, 28)
                    composer.p(true)
                    h1.c_2.d(composer, q1_2.b(modifier, 16f))
                    // The caller's content is invoked between a 16-unit spacer above and a 20-unit
                    // spacer below.
                    content.invoke(h1.x_2.a, composer, 6)
                    h1.c_2.d(composer, q1_2.b(modifier, padding))
                    o4_2.b(
                        onClose, q1_2.b(fillWidth, 48f), false, p1.e_2.a(12), null, null, null, null,
                        ChatLambdaCache.CloseLambda, composer, 805306416, 500
                    )
                    composer.p(true)
                }
            }
            // Bandeau d'appel de groupe en attente
            1 -> {
                val composer = rawComposer as l2.r_2
                // When the holder's value is null, this branch opens no group and emits nothing.
                val call = (arg0 as l2.a1_2<*>).value as WaitingGroupCall?
                if (call != null) {
                    val viewModel = arg1 as CallViewModel
                    val context = arg2 as Context
                    // The label comes from passing groupName, the separator " · " and callerName
                    // to f0.d_2.j.
                    val label = f0.d_2.j(call.groupName, " · ", call.callerName)
                    composer.X(1333695619)
                    // contextAction is rebuilt when either viewModel or context is reported
                    // changed. callAction below is rebuilt only when viewModel changes, since it
                    // captures nothing else.
                    val contextChanged = composer.h(viewModel) or composer.h(context)
                    var contextAction = composer.L()
                    if (contextChanged || contextAction == empty) {
                        contextAction = ContextAction(viewModel, context, 1)
                        composer.i0(contextAction)
                    }
                    composer.p(false)
                    composer.X(1333698140)
                    val viewModelChanged = composer.h(viewModel)
                    var callAction = composer.L()
                    if (viewModelChanged || callAction == empty) {
                        callAction = CallAction(viewModel, 4)
                        composer.i0(callAction)
                    }
                    composer.p(false)
                    Logger2.Content(label, contextAction as Function0<Unit>, callAction as Function0<Unit>, composer, 0)
                }
            }
            // Bouton flottant lié à la liste
            2 -> {
                val composer = rawComposer as l2.r_2
                val containerColor = ThemeColors.fabContainer
                val contentColor = ThemeColors.fabContent
                val shape = p1.e_2.a
                val size = q1_2.h(modifier, 40f)
                composer.X(-984060134)
                val scope = arg0 as CoroutineScope
                val scopeChanged = composer.h(scope)
                val list = arg1 as List<*>
                val listChanged = scopeChanged or composer.h(list)
                val listState = arg2 as androidx.compose.foundation.lazy.LazyListState
                // listState is checked with f, while scope and list use h. A change in any one of
                // the three rebuilds the ScrollAction.
                val invalid = listChanged or composer.f(listState)
                var onClick = composer.L()
                if (invalid || onClick == empty) {
                    onClick = ScrollAction(scope, list, listState, 8)
                    composer.i0(onClick)
                }
                composer.p(false)
                b2_2.c(
                    onClick as Function0<Unit>, size, shape, containerColor, contentColor, null,
                    ChatLambdaCache.ScrollToBottomIconLambda, composer, 12610608, 96
                )
            }
            // Aperçu de lien
            3 -> {
                val composer = rawComposer as l2.r_2
                val preview = (arg0 as l2.a1_2<*>).value as LinkPreviewData?
                val loading = (arg1 as l2.a1_2<*>).value as Boolean
                composer.X(-840644546)
                val state = arg2 as l2.a1_2<*>
                var onDismiss = composer.L()
                // onDismiss is built only when the stored value equals empty, with no change
                // check. If arg2 later holds a different state holder, the first StateAction stays
                // in place.
                if (onDismiss == empty) {
                    onDismiss = StateAction(state, 19)
                    composer.i0(onDismiss)
                }
                composer.p(false)
                DatabaseSettings.Content(preview, loading, onDismiss as Function0<Unit>, composer, 384)
            }
            // Feuille d'ajout de membres
            else -> {
                val composer = rawComposer as l2.r_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val spacing = 16f
                    val padded = h1.c_2.s(modifier, spacing)
                    val contacts = arg0 as List<*>
                    val onSubmit = arg1 as Function1<Any?, Unit>
                    // The value of selected must be a Set, because the button below casts it
                    // twice.
                    val selected = arg2 as l2.a1_2<*>
                    val columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    val columnModifier = z2.a_2.c(composer, padded)
                    val factory = z3.f_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(columnPolicy, composer, z3.f_2.e)
                    l2.s_2.w(locals, composer, z3.f_2.d)
                    l2.s_2.o(composer, hashCode, z3.f_2.f)
                    l2.s_2.s(composer, z3.f_2.g)
                    l2.s_2.w(columnModifier, composer, z3.f_2.c)
                    val titleStyle = (composer.j(l7_2.a) as k7_2).g
                    d7_2.b(
                        "Ajouter des membres", null, 0L, 0L, null, o4.k.f, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502
                    )
                    h1.c_2.d(composer, q1_2.b(modifier, spacing))
                    // An empty contact list shows only the "Aucun contact disponible." text with
                    // 20 units of vertical padding, and builds no list.
                    if (contacts.isEmpty()) {
                        composer.X(1858473164)
                        val textColor = ThemeColors.secondaryText
                        d7_2.b(
                            "Aucun contact disponible.", h1.c_2.u(modifier, 0.0f, 20f, 1), textColor, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 131064
                        )
                        composer.p(false)
                    } else {
                        // This outer group is closed by the second p(false) after the list. The
                        // inner group opened just below is closed first.
                        composer.X(1858646206)
                        if (!(1.0f > 0.0)) {
                            i1.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = h1.w0_2(1.0f, false)
                        composer.X(-1186967349)
                        val contactsChanged = composer.h(contacts)
                        var listContent = composer.L()
                        // listContent is rebuilt only when contacts change. It captures the
                        // selected holder itself, so changes in the selection do not rebuild it.
                        if (contactsChanged || listContent == empty) {
                            listContent = MemberListContent(contacts, selected, 1)
                            composer.i0(listContent)
                        }
                        composer.p(false)
                        a.b_2.d(
                            0, 510, null, null, null, null, null, composer, listContent as Function1<Any?, Unit>, null,
                            weight, false, false
                        )
                        composer.p(false)
                    }
                    h1.c_2.d(composer, q1_2.b(modifier, spacing))
                    // The button is enabled only when the selection set is non-empty. An empty set
                    // passes false, and a set of two ids passes true.
                    val hasSelection = !(selected.value as Set<*>).isEmpty()
                    val buttonModifier = q1_2.b(q1_2.a, 50f)
                    val colors = h2.d0_2.a(ThemeColors.buttonContainer, g3.s_2.c, 0L, 0L, composer, 12)
                    val shape = p1.e_2.a(8)
                    composer.X(-1186929358)
                    // onClick is rebuilt only when onSubmit is reported changed. SubmitSelection
                    // receives the selected holder, not a copy of its current set.
                    val submitChanged = composer.f(onSubmit)
                    var onClick = composer.L()
                    if (submitChanged || onClick == empty) {
                        onClick = SubmitSelection(onSubmit, selected, 0)
                        composer.i0(onClick)
                    }
                    composer.p(false)
                    // The button content gets a fresh list copy of the selection on every call, so
                    // its label follows the current set.
                    o4_2.b(
                        onClick as Function0<Unit>, buttonModifier, hasSelection, shape, colors, null, null, null,
                        t2.j_2.c(-925493216, SelectionButtonContent((selected.value as Set<*>).toList(), 1), composer), composer,
                        805306416, 480
                    )
                    h1.c_2.d(composer, q1_2.b(modifier, 24f))
                    // This p(true) closes the column opened at the start of the sheet.
                    composer.p(true)
                }
            }
        }
    }
}
