/*
 * Builds one of six composable blocks, picked by kind, and reads the single flag showBlocked
 * differently in each group of branches. For the three auth buttons, kinds 0 to 2, a true flag
 * swaps the label string for a k4_2.b call. For the block card and its button text, kinds 3 and 4,
 * the flag picks between the block and unblock wording. For the default connection banner, it
 * picks between the reconnecting and offline content. Layout branches nest row, box and column
 * nodes through one fixed composer sequence and close them in reverse order with p(true).
 */
package ah

import h1.l1_2
import h1.q1_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import app.ui.compose.k4_2
import app.ui.compose.k7_2
import app.ui.compose.l7_2
import app.ui.theme.ThemeColors

// Contenus composables des boutons d'authentification, de la carte de blocage
// et du bandeau de connexion, choisis selon [kind].
class AuthScreenLambda(
    @JvmField val kind: Int,
    @JvmField val showBlocked: Boolean
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The receiver is never read. Kinds 0 to 4 require rawChanged to be a Number, while the
     * default branch never reads it.
     */
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?) {
        when (kind) {
            // Bouton "Connexion sécurisée" ou indicateur de chargement
            0 -> {
                val composer = rawComposer as l2.r_2
                val changed = (rawChanged as Number).toInt()
                // Worked mask: changed 16 with A() true runs only R(). Values such as 17 or 0 give
                // a result other than 16, so the content is always built.
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else if (showBlocked) {
                    composer.X(1364054783)
                    // The three busy states differ in their arguments. Kind 0 passes g3.s_2.c and
                    // 0.0f, kind 1 passes ThemeColors.buttonContent and 2f, and kind 2 passes
                    // ThemeColors.buttonContent and 0.0f.
                    k4_2.b(q1_2.h(z2.o_2.a, 24f), g3.s_2.c, 0.0f, 0L, 0, composer, 54, 28)
                    composer.p(false)
                } else {
                    composer.X(1364178783)
                    d7_2.b(
                        "Connexion sécurisée", null, 0L, v.e0_2.f(16), null, o4.k.e, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 199686, 0, 131030
                    )
                    composer.p(false)
                }
            }
            // Bouton "Déverrouiller" ou indicateur de chargement
            1 -> {
                val composer = rawComposer as l2.r_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else if (showBlocked) {
                    composer.X(-1143024028)
                    k4_2.b(q1_2.h(z2.o_2.a, 24f), ThemeColors.buttonContent, 2f, 0L, 0, composer, 438, 24)
                    composer.p(false)
                } else {
                    composer.X(-1142791838)
                    d7_2.b(
                        "Déverrouiller", null, 0L, 0L, null, o4.k.f, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196614, 0, 131038
                    )
                    composer.p(false)
                }
            }
            // Bouton "Créer mon compte" ou indicateur de chargement
            2 -> {
                val composer = rawComposer as l2.r_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else if (showBlocked) {
                    composer.X(827576096)
                    k4_2.b(q1_2.h(z2.o_2.a, 24f), ThemeColors.buttonContent, 0.0f, 0L, 0, composer, 54, 28)
                    composer.p(false)
                } else {
                    composer.X(827579210)
                    d7_2.b(
                        "Créer mon compte", null, 0L, 0L, null, o4.k.f, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196614, 0, 131038
                    )
                    composer.p(false)
                }
            }
            // Carte de blocage / déblocage d'un contact
            3 -> {
                val composer = rawComposer as l2.r_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val padded = h1.c_2.s(q1_2.a, 16f)
                    val alignment = z2.c_2.X
                    // The outer row spans the full width with 16 units of padding. It holds an
                    // icon box, a 14-unit spacer and a text column.
                    val rowPolicy = l1_2.a(h1.i.a, alignment, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    val rowModifier = z2.a_2.c(composer, padded)
                    val factory = z3.f_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = z3.f_2.e
                    l2.s_2.w(rowPolicy, composer, setPolicy)
                    val setLocals = z3.f_2.d
                    l2.s_2.w(locals, composer, setLocals)
                    val setHash = z3.f_2.f
                    l2.s_2.o(composer, hashCode, setHash)
                    val reuseHash = z3.f_2.g
                    l2.s_2.s(composer, reuseHash)
                    val setModifier = z3.f_2.c
                    l2.s_2.w(rowModifier, composer, setModifier)
                    val modifier = z2.o_2.a
                    // The 40-unit square is clipped with p1.e_2.a and filled from accent with
                    // 0.15f. Inside it, a 20-unit icon uses the same accent.
                    val clipped = d3.f_2.b(q1_2.h(modifier, 40f), p1.e_2.a)
                    val accent = ThemeColors.danger
                    val iconBackground = b1.r_2.f(clipped, g3.s_2.b(0.15f, accent), g3.a0_2.b)
                    val boxPolicy = h1.p_2.d(z2.c_2.e, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = z2.a_2.c(composer, iconBackground)
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(boxPolicy, composer, setPolicy)
                    l2.s_2.w(boxLocals, composer, setLocals)
                    f0.d_2.t(boxHash, composer, setHash, composer, reuseHash)
                    l2.s_2.w(boxModifier, composer, setModifier)
                    f2.b(mc.a_2.r(), null, q1_2.h(modifier, 20f), accent, composer, 3504, 0)
                    // This closes the icon box before the spacer, so the spacer and the column
                    // become siblings of the box inside the row.
                    composer.p(true)
                    h1.c_2.d(composer, q1_2.l(modifier, 14f))
                    if (!(1.0f > 0.0)) {
                        i1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = h1.w0_2(1.0f, true)
                    val columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = z2.a_2.c(composer, weight)
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(columnPolicy, composer, setPolicy)
                    l2.s_2.w(columnLocals, composer, setLocals)
                    f0.d_2.t(columnHash, composer, setHash, composer, reuseHash)
                    l2.s_2.w(columnModifier, composer, setModifier)
                    // The flag picks both lines. true gives "Débloquer ce contact" and "Rétablit
                    // la communication", while false gives "Bloquer ce contact" and "Plus de
                    // messages ni d'appels".
                    val blocked = showBlocked
                    val title = if (blocked) "Débloquer ce contact" else "Bloquer ce contact"
                    val fontWeight = o4.k.d
                    d7_2.b(
                        title, null, accent, v.e0_2.f(14), null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 200064, 0, 131026
                    )
                    h1.c_2.d(composer, q1_2.b(modifier, 2f))
                    val subtitle = if (blocked) "Rétablit la communication" else "Plus de messages ni d'appels"
                    d7_2.b(
                        subtitle, null, g3.s_2.b(0.5f, g3.s_2.c), v.e0_2.f(12), null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3456, 0, 131058
                    )
                    // The first p(true) closes the text column and the second closes the outer
                    // row. Removing either one would leave a node open.
                    composer.p(true)
                    composer.p(true)
                }
            }
            // Texte du bouton "Bloquer" / "Débloquer"
            4 -> {
                val composer = rawComposer as l2.r_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // The label matches the card above: true shows "Débloquer" and false shows
                    // "Bloquer", both in the danger color.
                    d7_2.b(
                        if (showBlocked) "Débloquer" else "Bloquer", null, ThemeColors.danger, 0L, null, o4.k.f,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034
                    )
                }
            }
            // Bandeau d'état de la connexion
            else -> {
                // No mask check is made here, so the banner is built on every invoke.
                val composer = rawComposer as l2.r_2
                val fillWidth = q1_2.a
                val reconnecting = showBlocked
                // The flag picks the full-width background: reconnectingBanner when true,
                // offlineBanner when false.
                val background = b1.r_2.f(
                    fillWidth,
                    if (reconnecting) ThemeColors.reconnectingBanner else ThemeColors.offlineBanner,
                    g3.a0_2.b
                )
                // The value 16 is also used as the icon size and 8 as the spacer width after the
                // icon. Changing the padding therefore resizes those as well.
                val horizontal = 16f
                val vertical = 8f
                val padded = h1.c_2.t(background, horizontal, vertical)
                val alignment = z2.c_2.X
                val rowPolicy = l1_2.a(h1.i.e, alignment, composer, 54)
                val hashCode = composer.T.hashCode()
                val locals = composer.l()
                val rowModifier = z2.a_2.c(composer, padded)
                val factory = z3.f_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                l2.s_2.w(rowPolicy, composer, z3.f_2.e)
                l2.s_2.w(locals, composer, z3.f_2.d)
                l2.s_2.o(composer, hashCode, z3.f_2.f)
                l2.s_2.s(composer, z3.f_2.g)
                l2.s_2.w(rowModifier, composer, z3.f_2.c)
                val modifier = z2.o_2.a
                // Each sub-branch opens its own X group and closes it with p(false) before the
                // row's final p(true).
                if (reconnecting) {
                    composer.X(-1487521295)
                    val iconSize = q1_2.h(modifier, horizontal)
                    val white = g3.s_2.c
                    k4_2.b(iconSize, white, 2f, 0L, 0, composer, 438, 24)
                    h1.c_2.d(composer, q1_2.l(modifier, vertical))
                    d7_2.b(
                        "Reconnexion en cours...", null, white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(l7_2.a) as k7_2).n, composer, 390, 0, 65530
                    )
                    composer.p(false)
                } else {
                    composer.X(-1487070834)
                    val icon = a.b_2.F()
                    val white = g3.s_2.c
                    // The offline branch passes "Pas de connexion" both as the second argument of
                    // f2.b and as the label text.
                    f2.b(icon, "Pas de connexion", q1_2.h(modifier, horizontal), white, composer, 3504, 0)
                    h1.c_2.d(composer, q1_2.l(modifier, vertical))
                    d7_2.b(
                        "Pas de connexion", null, white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(l7_2.a) as k7_2).n, composer, 390, 0, 65530
                    )
                    composer.p(false)
                }
                // This closes the row opened at the start of the banner.
                composer.p(true)
            }
        }
    }
}
