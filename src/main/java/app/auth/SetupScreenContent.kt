/*
 * Draws one of three pieces of setup UI, picked by kind: a hint-or-error line beside a character
 * counter, a titled column holding an icon row with a fixed label and a detail text, or a lazy
 * list built from an item list and a callback. invoke casts p1 to the composer and p2 to an Int
 * flag word, casts arg1 and arg2 to what the chosen kind expects, emits nodes and returns the unit
 * value. Every node opened with b0() is followed by the same sequence: k or l0, then the five
 * z3.f_2 values passed in a fixed order.
 */
package app.auth

import android.content.Context
import app.chat.screens.ChatComposables
import app.chat.ui.ResetStateAction
import app.chat2.LazyColumnContent
import app.ui.theme.ThemeColors
import h1.l1_2
import h1.q1_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import app.ui.compose.f6_2
import app.ui.compose.h6_2
import app.ui.compose.o4_2
import l2.v2_2

/** Composable content lambdas of several screens; [kind] selects which one runs. */
class SetupScreenContent(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : oj.e_2 {

    /**
     * A mismatched arg1 or arg2 throws ClassCastException before any node is opened; a kind other
     * than 0, 1 or 2 throws IllegalArgumentException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compared by identity in kind 2 to tell that L() returned nothing stored yet.
        val emptyMarker = l2.m.a
        val unit = zi.y_2.a
        when (kind) {
            0 -> {
                // Hint or error line next to the "length/20" counter
                val composer = p1 as l2.r_2
                // Only when the low two bits of p2 equal 2 does A() matter: p2 = 6 gives 6 and 3 =
                // 2, so A() decides whether R() runs instead, while p2 = 7 gives 3 and always
                // emits.
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val fillWidth = q1_2.a
                    val arrangement = h1.i.g
                    val errorState = arg1 as v2_2<*>
                    val textState: v2_2<*> = arg2 as l2.a1_2<*>
                    val rowPolicy = l1_2.a(arrangement, z2.c_2.W, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val rowModifier = z2.a_2.c(composer, fillWidth)
                    val nodeFactory = z3.f_2.b
                    // The node is created with k(nodeFactory) when S is true and l0() is called
                    // otherwise; the measure policy, locals, key hash, init and modifier follow in
                    // this order.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(rowPolicy, composer, z3.f_2.e)
                    l2.s_2.w(locals, composer, z3.f_2.d)
                    l2.s_2.o(composer, keyHash, z3.f_2.f)
                    l2.s_2.s(composer, z3.f_2.g)
                    l2.s_2.w(rowModifier, composer, z3.f_2.c)
                    // With no error the fixed hint is shown; an error string replaces it, and the
                    // same null check picks the fixed ARGB constant as its color instead of
                    // mutedText.
                    val error = errorState.value as String?
                    val hint = error ?: "Lettres, chiffres, _ et . uniquement"
                    d7_2.b(
                        hint, null,
                        if ((errorState.value as String?) != null) g3.a0_2.d(4293212469L) else g3.s_2.b(0.5f, ThemeColors.mutedText),
                        v.e0_2.f(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058
                    )
                    // Counts UTF-16 chars of the current text, so "abc" yields "3/20"; this line
                    // only displays the 20 and does not cap the text.
                    val counter = "${(textState.value as String).length}/20"
                    val counterSize = v.e0_2.f(11)
                    d7_2.b(
                        counter, null, g3.s_2.b(0.5f, ThemeColors.mutedText), counterSize, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 3456, 0, 131058
                    )
                    // One p(true) matches the single b0() of this row.
                    composer.p(true)
                }
                return unit
            }

            1 -> {
                // Title above an icon row with a fixed label and a detail text
                val composer = p1 as l2.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val padding = 10f
                    val modifierCompanion = z2.o_2.a
                    // The same 10f is reused below as the icon size modifier, so changing padding
                    // changes both.
                    val paddedModifier = h1.c_2.s(modifierCompanion, padding)
                    val title = arg1 as String
                    val detail = arg2 as String
                    val columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val columnModifier = z2.a_2.c(composer, paddedModifier)
                    val nodeFactory = z3.f_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z3.f_2.e
                    l2.s_2.w(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = z3.f_2.d
                    l2.s_2.w(locals, composer, setLocals)
                    val boxedKeyHash: Int? = keyHash
                    val setKeyHash = z3.f_2.f
                    l2.s_2.o(composer, boxedKeyHash, setKeyHash)
                    val initNode = z3.f_2.g
                    l2.s_2.s(composer, initNode)
                    val setModifier = z3.f_2.c
                    l2.s_2.w(columnModifier, composer, setModifier)
                    // The title is the column's first child, then a 4f spacer, then the icon row.
                    d7_2.b(
                        title, null, g3.s_2.c, v.e0_2.f(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3456, 0, 131058
                    )
                    val spacing = 4f
                    h1.c_2.d(composer, q1_2.b(modifierCompanion, spacing))
                    val centerVertically = z2.c_2.X
                    // Flag 54 here differs from the 6 passed for kind 0's row and the 0 passed for
                    // the column.
                    val rowPolicy = l1_2.a(h1.i.g(spacing), centerVertically, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = z2.a_2.c(composer, modifierCompanion)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(rowPolicy, composer, setMeasurePolicy)
                    l2.s_2.w(rowLocals, composer, setLocals)
                    // Hands rowKeyHash and initNode to a single f0.d_2.t call where the column
                    // made separate o and s calls, keeping the order policy, locals, key, init,
                    // modifier.
                    f0.d_2.t(rowKeyHash, composer, setKeyHash, composer, initNode)
                    l2.s_2.w(rowModifier, composer, setModifier)
                    val icon = hd.b_2.x()
                    val accent = ThemeColors.accent
                    // Icon and the fixed label share the accent color, while the detail uses
                    // secondaryText.
                    f2.b(icon, null, q1_2.h(modifierCompanion, padding), accent, composer, 3504, 0)
                    d7_2.b(
                        "Chiffr\u00e9", null, accent, v.e0_2.f(10), null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3462, 0, 131058
                    )
                    d7_2.b(
                        detail, null, ThemeColors.secondaryText, v.e0_2.f(10), null, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 3456, 0, 131058
                    )
                    // Two p(true) calls, one for each b0() above, inner row first.
                    composer.p(true)
                    composer.p(true)
                }
                return unit
            }

            2 -> {
                // Height-bounded lazy list over the given items
                val composer = p1 as l2.r_2
                val changed = (p2 as Number).toInt()
                val onSelect = arg2 as oj.c_2
                val items = arg1 as List<*>
                // Same skip rule as kind 0, but the casts above run even when skipping.
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val listModifier = h1.c_2.u(q1_2.d(q1_2.a, 0f, 200f, 1), 0f, 4f, 1)
                    // X(433238970) opens a group that p(false) closes once the content is settled.
                    composer.X(433238970)
                    // Uses or, not ||, so both h(items) and f(onSelect) run every time, whatever
                    // the first returns.
                    val inputsChanged = composer.h(items) or composer.f(onSelect)
                    var content: Any? = composer.L()
                    // A new LazyColumnContent is built only when an input changed or L() returned
                    // emptyMarker, and it is stored with i0; otherwise the stored object is
                    // reused, keeping its identity across passes.
                    if (inputsChanged || content === emptyMarker) {
                        content = LazyColumnContent(items, onSelect, 0)
                        composer.i0(content)
                    }
                    val listContent = content as oj.c_2
                    composer.p(false)
                    // The list receives the cached content and a modifier built from the 0f and
                    // 200f bounds and the 4f value passed to h1.c_2.u.
                    a.b_2.d(6, 510, null, null, null, null, null, composer, listContent, null, listModifier, false, false)
                }
                return unit
            }

            else -> throw IllegalArgumentException("SetupScreenContent kind $kind is not built here")
        }
    }
}
