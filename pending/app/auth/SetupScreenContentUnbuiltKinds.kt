// Kinds split from src/main/java/app/auth/SetupScreenContent.kt: 3 (with the constructor that builds it) and 4.
// No code constructs these kinds, and they call classes that exist nowhere: kind 3 is a TextButton resetting two
// states (ResetStateAction mode 2) whose content is IconButtonContents.content; kind 4 a Switch whose toggle is
// ChatActions(context, 4). Nothing shows what that button shows or what that toggle does (it is given only the Context,
// not the state the switch reads), so they are not built; the lines are kept here as they stood.
package app.auth

import android.content.Context
import app.chat.ui.ResetStateAction
import app.chat2.ChatActions
import app.ui.compose.IconButtonContents
import app.ui.theme.ThemeColors
import app.ui.compose.f6_2
import app.ui.compose.h6_2
import app.ui.compose.o4_2

// Secondary constructor of SetupScreenContent, as it stood:

    /**
     * Always builds kind 3. The first parameter lands in arg2 and the second in arg1, which is the
     * order branch 3 reads them back in.
     */
    constructor(arg2: l2.a1_2<*>, arg1: l2.a1_2<*>) : this(3, arg1, arg2)

// The `when (kind)` arms as they stood in SetupScreenContent.invoke(p1, p2), with emptyMarker = l2.m.a and unit = zi.y_2.a:
internal fun SetupScreenContent.unbuiltKinds(p1: Any?, p2: Any?): Any? {
        val emptyMarker = l2.m.a
        val unit = zi.y_2.a
        when (kind) {
            3 -> {
                // Icon button acting on the two held states
                val composer = p1 as l2.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    composer.X(1864248818)
                    val firstState = arg2 as l2.a1_2<*>
                    val secondState = arg1 as l2.a1_2<*>
                    var action: Any? = composer.L()
                    // The action is created only while the slot still holds emptyMarker. Later
                    // passes reuse the stored action, built from the states seen first.
                    if (action === emptyMarker) {
                        action = ResetStateAction(firstState, secondState, 2)
                        composer.i0(action)
                    }
                    val onClick = action as oj.a_2
                    composer.p(false)
                    o4_2.j(onClick, null, false, null, null, null, IconButtonContents.content, composer, 805306374, 510)
                }
                return unit
            }

            4 -> {
                // Switch bound to the held boolean state
                val composer = p1 as l2.r_2
                val changed = (p2 as Number).toInt()
                val context = arg1 as Context
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // Read on every pass, so the switch follows the held boolean even when the
                    // stored toggle is reused.
                    val checked = (arg2 as l2.a1_2<*>).value as Boolean
                    composer.X(-2042505654)
                    val contextChanged = composer.h(context)
                    var toggle: Any? = composer.L()
                    // The toggle is rebuilt only when the context changes, or on the first pass.
                    if (contextChanged || toggle === emptyMarker) {
                        toggle = ChatActions(context, 4)
                        composer.i0(toggle)
                    }
                    val onCheckedChange = toggle as oj.c_2
                    composer.p(false)
                    val accent = ThemeColors.accent
                    val checkedTrack = g3.s_2.b(0.3f, accent)
                    val white = g3.s_2.c
                    val uncheckedThumb = g3.s_2.b(0.6f, white)
                    val uncheckedTrack = g3.s_2.b(0.1f, white)
                    val transparent = g3.s_2.f
                    val switchToken = k2.x_2.a
                    val checkedIcon = h2.y0_2.d(11, composer)
                    val uncheckedBorder = h2.y0_2.d(24, composer)
                    val uncheckedIcon = h2.y0_2.d(39, composer)
                    val opaqueThumb = g3.s_2.b(1.0f, h2.y0_2.d(35, composer))
                    val localColorScheme = h2.y0_2.a
                    // Each disabled colour goes through g3.a0_2.k with field p of the current
                    // colour scheme. Alphas are 0.38 for thumbs and icons and 0.12 for tracks and
                    // borders.
                    val disabledCheckedThumb = g3.a0_2.k(opaqueThumb, (composer.j(localColorScheme) as h2.w0_2).p)
                    val disabledCheckedTrack = g3.a0_2.k(g3.s_2.b(0.12f, h2.y0_2.d(18, composer)), (composer.j(localColorScheme) as h2.w0_2).p)
                    val disabledCheckedIcon = g3.a0_2.k(g3.s_2.b(0.38f, h2.y0_2.d(18, composer)), (composer.j(localColorScheme) as h2.w0_2).p)
                    val disabledUncheckedThumb = g3.a0_2.k(g3.s_2.b(0.38f, h2.y0_2.d(18, composer)), (composer.j(localColorScheme) as h2.w0_2).p)
                    val disabledUncheckedTrack = g3.a0_2.k(g3.s_2.b(0.12f, h2.y0_2.d(39, composer)), (composer.j(localColorScheme) as h2.w0_2).p)
                    val disabledUncheckedBorder = g3.a0_2.k(g3.s_2.b(0.12f, h2.y0_2.d(18, composer)), (composer.j(localColorScheme) as h2.w0_2).p)
                    val disabledUncheckedIcon = g3.a0_2.k(g3.s_2.b(0.38f, h2.y0_2.d(39, composer)), (composer.j(localColorScheme) as h2.w0_2).p)
                    // f6_2 takes its 16 colours by position, so keep the order. transparent fills
                    // both the third and the eleventh slot.
                    h6_2.a(
                        checked, onCheckedChange, null, false,
                        f6_2(
                            accent, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack,
                            uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent,
                            disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack,
                            disabledUncheckedBorder, disabledUncheckedIcon
                        ),
                        composer, 0
                    )
                }
                return unit
            }

        }
        return unit
}
