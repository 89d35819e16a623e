/*
 * Renders error feedback in Compose: a dialog for the current error notice, an inline dismissible
 * error bar, an animated snackbar host and an offline banner. ErrorOverlayHost draws the caller's
 * content in a full-size box and reads the current notice and online flag from ErrorCenter. Over
 * that content it slides the offline banner in and out, places ErrorSnackbarHost on a host state
 * it creates once, and opens ErrorDialog while a notice is present. Each composable follows the
 * same sequence: check change bits to skip work, cache objects in composer slots, open and close
 * layout nodes in matching order, and finally hand an object built from its own arguments to the
 * scope from composer.r().
 */
package app.ui.error

import app.daltedex.n_2
import app.call.actions.e1_2
import a5.b0_2
import app.auth.s0_2
import app.auth.w_2
import aj.q_2
import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import app.gesture.v0_2
import d6.s_2
import g0.g_2
import g3.a0_2
import h1.l1_2
import h1.p_2
import h1.q1_2
import h1.t_2
import h1.w0_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import app.ui.compose.l5_2
import app.ui.compose.o4_2
import app.ui.compose.o5_2
import l2.c0_2
import l2.l0_2
import l2.m
import l2.r_2
import app.error.ErrorCenter
import app.error.ErrorNotice
import app.ui.theme.ThemeColors
import t2.j_2
import v.e0_2
import y0.k0
import y0.v_2
import z2.o_2
import zi.y_2

object ErrorScreens {
    const val ZERO_INDEX: Int = 0

    /**
     * Colour values built once from fixed numbers and shared by every composable below, so
     * changing one restyles the dialog, bar, banner and snackbar together.
     */
    @JvmField
    val ColorSurfaceVariant: Long = a0_2.d(4293212469L)

    @JvmField
    val ColorOnSurface: Long = a0_2.d(4281146139L)

    @JvmField
    val ColorError: Long = a0_2.d(4294944550L)

    @JvmField
    val ColorOutline: Long = a0_2.d(4281148440L)

    @JvmField
    val ColorPrimary: Long = a0_2.d(4282557941L)

    @JvmField
    val ColorTertiary: Long = a0_2.d(4279903795L)

    /**
     * Shows one notice in a dialog. The icon and colours are picked from the notice's category,
     * and the message falls back to a string resource. The dialog's content lambda receives the
     * visuals, notice, resolved message and both callbacks. onDismiss is used only inside that
     * content, not as the dialog's own dismiss request.
     */
    @JvmStatic
    fun ErrorDialog(notice: ErrorNotice, onDismiss: oj.a_2, onAction: oj.c_2, composer: r_2, changed: Int) {
        val kind = notice.kind
        composer.Z(-1895166933)
        // h() adds 4 when notice is flagged changed and 2 otherwise; onAction adds 256 or 128. The
        // bits for onDismiss must come from changed. Example: ErrorOverlayHost passes 48, so
        // 48|2|128 = 178, and 178 and 0x93 = 146. That permits a skip when composer.A() also
        // holds. If notice has changed, the 4 bit replaces the 2 bit, the result is no longer 146,
        // and the body runs.
        if (((changed or (if (composer.h(notice)) 4 else 2) or (if (composer.h(onAction)) 256 else 128)) and 0x93) == 146 && composer.A()) {
            composer.R()
        } else {
            val resources: Resources = (composer.j(e1_2.b) as Context).resources
            var message = notice.message
            // A notice without its own text shows the localized message from its kind's
            // messageRes.
            if (message == null) {
                message = resources.getString(kind.messageRes)
            }
            // Icon, accent and background colour per error category
            val visuals: ErrorVisuals = when (kind.category.ordinal) {
                // The choice depends on the enum ordinal, so reordering or inserting category
                // constants silently changes the visuals. Ordinals 0 and 7 share a look, as do 2
                // and 3, 4 and 9, and 5 and 6. Any ordinal above 9 throws s_2.
                0, 7 -> ErrorVisuals(g_2.Z(), ColorSurfaceVariant, ColorOnSurface)
                1 -> ErrorVisuals(a.a_2.C(), ColorError, ColorOutline)
                2 -> ErrorVisuals(hd.b_2.x(), ColorSurfaceVariant, ColorOnSurface)
                3 -> ErrorVisuals(hd.b_2.x(), ColorSurfaceVariant, ColorOnSurface)
                4 -> ErrorVisuals(q_2.E(), ColorSurfaceVariant, ColorOnSurface)
                5 -> ErrorVisuals(f0.e_2.A(), ColorError, ColorOutline)
                6 -> ErrorVisuals(f0.e_2.A(), ColorError, ColorOutline)
                8 -> ErrorVisuals(f0.e_2.x(), ColorPrimary, ColorTertiary)
                9 -> ErrorVisuals(q_2.E(), ColorSurfaceVariant, ColorOnSurface)
                else -> throw s_2()
            }
            composer.X(138259830)
            var cachedDismissRequest = composer.L()
            // The dismiss request is built once with c0_2(11) and stored in the slot. Later passes
            // reuse the same instance, so it never depends on this call's arguments.
            if (cachedDismissRequest == m.a) {
                cachedDismissRequest = c0_2(11)
                composer.i0(cachedDismissRequest)
            }
            val onDismissRequest = cachedDismissRequest as oj.a_2
            composer.p(false)
            g_2.e(
                onDismissRequest,
                b0_2(4),
                j_2.c(745627572, nh.k(visuals, notice, message, onDismiss, onAction, 1), composer),
                composer,
                438,
                0
            )
        }
        // Runs even when the body was skipped. When a scope exists, it receives an object built
        // from the same notice, callbacks and changed bits.
        val scope = composer.r()
        if (scope != null) {
            scope.d = s0_2(notice, onDismiss, onAction, changed, 8)
        }
    }

    /**
     * Top-level error layer. The three action callbacks are combined into the single onAction that
     * ErrorDialog expects. The content is drawn first, so the banner, snackbar and dialog are
     * composed after it inside the same box.
     */
    @JvmStatic
    fun ErrorOverlayHost(
        onFirstAction: oj.a_2,
        onSecondAction: oj.a_2,
        onThirdAction: oj.a_2,
        content: t2.e_2,
        composer: r_2,
        changed: Int
    ) {
        composer.Z(678640601)
        // Each callback adds its "changed" bit (4, 32, 256) or its "unchanged" bit (2, 16, 128).
        // Skipping needs (dirty and 0x493) == 1170, that is 2+16+128+1024. The 1024 bit for
        // content can only come from changed.
        val dirty = changed or (if (composer.h(onFirstAction)) 4 else 2) or
            (if (composer.h(onSecondAction)) 32 else 16) or
            (if (composer.h(onThirdAction)) 256 else 128)
        if ((dirty and 0x493) == 1170 && composer.A()) {
            composer.R()
        } else {
            // Both values are read through l2.s_2.g, and their .value is used further down to
            // decide what to show.
            val currentNotice = l2.s_2.g(ErrorCenter.currentNotice, composer)
            val isOnline = l2.s_2.g(ErrorCenter.isOnline, composer)
            composer.X(-710299150)
            var cachedHostState = composer.L()
            val empty = m.a
            // The snackbar host state is created only when the slot still holds the empty marker
            // m.a. The same state is then kept for every later pass.
            if (cachedHostState == empty) {
                cachedHostState = o5_2()
                composer.i0(cachedHostState)
            }
            val snackbarHostState = cachedHostState as o5_2
            composer.p(false)
            val context = composer.j(e1_2.b) as Context
            composer.X(-710293914)
            val contextChanged = composer.h(context)
            var cachedEffect = composer.L()
            // The effect object is rebuilt whenever the composer flags the Context as changed, so
            // it never keeps an outdated Context. It is then handed to l0_2.f with the constant
            // key y_2.a.
            if (contextChanged || cachedEffect == empty) {
                cachedEffect = e_2(context, snackbarHostState, null, 0)
                composer.i0(cachedEffect)
            }
            val effect = cachedEffect as oj.e_2
            composer.p(false)
            l0_2.f(y_2.a, composer, effect)

            // Root box
            val fillMaxSize = q1_2.c
            val boxPolicy = p_2.d(z2.c_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val boxModifier = z2.a_2.c(composer, fillMaxSize)
            val constructor = z3.f_2.b
            composer.b0()
            // When composer.S is set, a new node is built from z3.f_2.b; otherwise l0() is called.
            // Each b0() here must be matched later by p(true), which happens after the dialog
            // block.
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            l2.s_2.w(boxPolicy, composer, z3.f_2.e)
            l2.s_2.w(localMap, composer, z3.f_2.d)
            l2.s_2.o(composer, keyHash, z3.f_2.f)
            l2.s_2.s(composer, z3.f_2.g)
            l2.s_2.w(boxModifier, composer, z3.f_2.c)
            // The caller's content is passed the fixed bits 6, not bits derived from changed.
            content.invoke(composer, 6)

            // Offline banner slides in while the network is unavailable
            val showOffline = !(isOnline.value as Boolean)
            // Enter and exit both last 300 ms. The offsets come from oh.e_2(20) and oh.e_2(21) and
            // are cached once each, so the animation objects are not rebuilt on every pass.
            val enterSpec = z0.d_2.r(300, 0, null, 6)
            composer.X(1629071832)
            var cachedEnterOffset = composer.L()
            if (cachedEnterOffset == empty) {
                cachedEnterOffset = oh.e_2(20)
                composer.i0(cachedEnterOffset)
            }
            val enterOffset = cachedEnterOffset as oj.c_2
            composer.p(false)
            val enter = k0.i(enterOffset, enterSpec).a(k0.c(null, 3))
            val exitSpec = z0.d_2.r(300, 0, null, 6)
            composer.X(1629074072)
            var cachedExitOffset = composer.L()
            if (cachedExitOffset == empty) {
                cachedExitOffset = oh.e_2(21)
                composer.i0(cachedExitOffset)
            }
            val exitOffset = cachedExitOffset as oj.c_2
            composer.p(false)
            val exit = k0.j(exitOffset, exitSpec).a(k0.d(null, 3))
            val topCenter = z2.c_2.b
            val boxScope = t_2.a
            val modifier = o_2.a
            // Banner content is c_2.a, aligned to the top centre of the root box, and visible only
            // while the online flag is false.
            v_2.c(showOffline, boxScope.a(modifier, topCenter), enter, exit, null, c_2.a, composer, 200064, 16)
            // The snackbar host is aligned to z2.c_2.U within the same box. The constant 6 is
            // passed as its changed bits.
            ErrorSnackbarHost(snackbarHostState, boxScope.a(modifier, z2.c_2.U), composer, 6)

            val notice = currentNotice.value as ErrorNotice?
            composer.X(1629086726)
            // The dialog exists only while ErrorCenter holds a notice. When the notice becomes
            // null, the dialog leaves the composition.
            if (notice != null) {
                composer.X(119787383)
                var cachedDismiss = composer.L()
                // This dismiss callback is c0_2(10), created once and never rebuilt. The dialog's
                // onDismiss therefore ignores the three caller callbacks.
                if (cachedDismiss == empty) {
                    cachedDismiss = c0_2(10)
                    composer.i0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as oj.a_2
                composer.p(false)
                composer.X(119789982)
                // The mask tests select the "changed" bit of each callback: 32 for the second, 4
                // for the first and 256 for the third. If any of them is set, or the slot is
                // empty, a new w_2 is built from all three callbacks.
                val actionsChanged = (if ((dirty and 0x70) == 32) 1 else 0) or
                    (if ((dirty and 0xe) == 4) 1 else 0) or
                    (if ((dirty and 0x380) == 256) 1 else 0)
                var cachedAction = composer.L()
                if (actionsChanged != 0 || cachedAction == empty) {
                    cachedAction = w_2(onFirstAction, onSecondAction, onThirdAction, 18)
                    composer.i0(cachedAction)
                }
                val onAction = cachedAction as oj.c_2
                composer.p(false)
                // Passes 48 so ErrorDialog treats its onDismiss bits as already known, which lets
                // its skip check succeed.
                ErrorDialog(notice, onDismiss, onAction, composer, 48)
            }
            // Closes the notice group first and then the root box node. This order mirrors how
            // they were opened.
            composer.p(false)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = gh.e_2(onFirstAction, onSecondAction, onThirdAction, content, changed)
        }
    }

    /** An error card with its close action (ComposeStringAction variant 1): the inline error bar. */
    @JvmStatic
    fun ErrorCard(message: String, dismissible: Boolean, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        InlineErrorBar(message, dismissible, oj.a_2.of(onClose), r_2.wrap(composer), changed)

    /**
     * Draws a rounded, bordered bar with an icon badge, the message and a close button. Tapping
     * anywhere on the bar also runs onClose.
     */
    @JvmStatic
    fun InlineErrorBar(message: String, dismissible: Boolean, onClose: oj.a_2, composer: r_2, changed: Int) {
        var dismissibleFlag = dismissible
        composer.Z(-1205273404)
        // 0x30 is always ORed in, so dismissible never counts toward the skip check. Skipping
        // requires the message to be unchanged (2) and onClose to be unchanged (128): 2+16+128 =
        // 146.
        val dirty = changed or (if (composer.f(message)) 4 else 2) or 0x30 or (if (composer.h(onClose)) 256 else 128)
        if ((dirty and 0x93) == 146 && composer.A()) {
            composer.R()
        } else {
            val fillMaxWidth = q1_2.a
            val cornerRadius = 12f
            val rounded = d3.f_2.b(fillMaxWidth, p1.e_2.a(cornerRadius))
            val background = ColorOutline
            val rectangle = a0_2.b
            val withBackground = b1.r_2.f(rounded, background, rectangle)
            val accent = ColorError
            val bordered = b1.r_2.g(withBackground, 1f, g3.s_2.b(0.3F, accent), p1.e_2.a(cornerRadius))
            composer.X(1495257484)
            // The click wrapper mh.e_2(3, onClose) is rebuilt only when onClose's bits read 256.
            // Otherwise the cached wrapper is reused.
            val closeChanged = if ((dirty and 0x380) == 256) 1 else 0
            var cachedClick = composer.L()
            if (closeChanged != 0 || cachedClick == m.a) {
                cachedClick = mh.e_2(3, onClose)
                composer.i0(cachedClick)
            }
            val onClick = cachedClick as oj.a_2
            composer.p(false)
            // The clickable area includes the 16f padding, so taps on the padding also close the
            // bar.
            val containerModifier = h1.c_2.s(b1.r_2.j(bordered, false, null, onClick, 15), 16f)

            // Outer box
            val boxPolicy = p_2.d(z2.c_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val boxModifier = z2.a_2.c(composer, containerModifier)
            val constructor = z3.f_2.b
            composer.b0()
            // Three nodes are opened in this method: the box, the row and the icon box. The icon
            // box closes right after the icon is drawn, and the row and box close at the end.
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = z3.f_2.e
            l2.s_2.w(boxPolicy, composer, setMeasurePolicy)
            val setLocalMap = z3.f_2.d
            l2.s_2.w(localMap, composer, setLocalMap)
            val setKeyHash = z3.f_2.f
            l2.s_2.o(composer, keyHash, setKeyHash)
            val applyModifierFlags = z3.f_2.g
            l2.s_2.s(composer, applyModifierFlags)
            val setModifier = z3.f_2.c
            l2.s_2.w(boxModifier, composer, setModifier)

            // Row with icon, text and close button
            val centerVertically = z2.c_2.X
            val rowPolicy = l1_2.a(h1.i.a, centerVertically, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val modifier = o_2.a
            val rowModifier = z2.a_2.c(composer, modifier)
            composer.b0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            l2.s_2.w(rowPolicy, composer, setMeasurePolicy)
            l2.s_2.w(rowLocalMap, composer, setLocalMap)
            n_2.r(rowKeyHash, composer, setKeyHash, composer, applyModifierFlags)
            l2.s_2.w(rowModifier, composer, setModifier)

            // Round icon badge
            val iconBackground = b1.r_2.f(d3.f_2.b(q1_2.h(modifier, 36f), p1.e_2.a), g3.s_2.b(0.15F, accent), rectangle)
            val iconPolicy = p_2.d(z2.c_2.e, false)
            val iconKeyHash = composer.T.hashCode()
            val iconLocalMap = composer.l()
            val iconModifier = z2.a_2.c(composer, iconBackground)
            composer.b0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            l2.s_2.w(iconPolicy, composer, setMeasurePolicy)
            l2.s_2.w(iconLocalMap, composer, setLocalMap)
            n_2.r(iconKeyHash, composer, setKeyHash, composer, applyModifierFlags)
            l2.s_2.w(iconModifier, composer, setModifier)
            f2.b(f0.e_2.A(), null, q1_2.h(modifier, 20f), accent, composer, 432, 0)
            composer.p(true)

            // The gap between the icon and the text reuses cornerRadius (12f), so changing the
            // corner radius also changes this gap.
            h1.c_2.d(composer, q1_2.l(modifier, cornerRadius))
            val textColor = ThemeColors.textPrimary
            val fontSize = e0_2.f(14)
            if (!(1.0f > 0.0)) {
                i1.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 lets the text fill the space left between the icon and the button.
            // dirty and 0xe passes the message's change bits through as the text's first
            // parameter.
            d7_2.b(
                message, w0_2(1.0f, true), textColor, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, (dirty and 0xe) or 0xd80, 0, 131056
            )
            // Moves onClose's bits from 0x380 down to 0xe. Example: changed onClose gives 256, 256
            // shr 6 = 4, and 4 and 0xe = 4.
            o4_2.f(onClose, q1_2.h(modifier, 40f), false, null, c_2.b, composer, ((dirty shr 6) and 0xe) or 0x30030, 28)
            composer.p(true)
            composer.p(true)
            dismissibleFlag = true
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = app.chat.ComposeStringAction(message, dismissibleFlag, functions.Function0 { onClose.invoke() }, changed, 1)
        }
    }

    /**
     * Animates the snackbar in or out depending on whether the host state currently holds data.
     * The data object is passed to the content lambda, which receives null while hidden.
     */
    @JvmStatic
    fun ErrorSnackbarHost(hostState: o5_2, modifier: androidx.compose.ui.Modifier, composer: r_2, changed: Int) {
        composer.Z(1549883234)
        // Only the modifier is compared here; hostState relies solely on the bits in changed.
        // Skipping needs (bits and 0x13) == 18, meaning modifier unchanged (16) plus bit 2 from
        // changed.
        if ((((if (composer.f(modifier)) 32 else 16) or changed) and 0x13) == 18 && composer.A()) {
            composer.R()
        } else {
            val data = hostState.b.value as l5_2?
            val visible = data != null
            val enterSpec = z0.d_2.r(300, 0, null, 6)
            composer.X(-1308556021)
            var cachedEnterOffset = composer.L()
            val empty = m.a
            if (cachedEnterOffset == empty) {
                cachedEnterOffset = oh.e_2(22)
                composer.i0(cachedEnterOffset)
            }
            val enterOffset = cachedEnterOffset as oj.c_2
            composer.p(false)
            val enter = k0.i(enterOffset, enterSpec).a(k0.c(null, 3))
            val exitSpec = z0.d_2.r(300, 0, null, 6)
            composer.X(-1308553941)
            var cachedExitOffset = composer.L()
            if (cachedExitOffset == empty) {
                // Enter and exit both use oh.e_2(22), but each is stored in its own slot.
                cachedExitOffset = oh.e_2(22)
                composer.i0(cachedExitOffset)
            }
            val exitOffset = cachedExitOffset as oj.c_2
            composer.p(false)
            val exit = k0.j(exitOffset, exitSpec).a(k0.d(null, 3))
            // The snackbar gets 16f padding around the caller's modifier. It uses the same 300 ms
            // timings as the offline banner.
            v_2.c(
                visible, h1.c_2.s(modifier, 16f), enter, exit, null,
                j_2.c(181360698, composables.ComposableLambda(data, 7), composer), composer, 200064, 16
            )
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = v0_2(hostState, modifier, changed, 15)
        }
    }

    @JvmStatic
    fun OfflineBanner(changed: Int, composer: r_2) {
        composer.Z(457217772)
        // There is no per-argument check: skipping happens only when changed is 0 and composer.A()
        // holds.
        if (changed == 0 && composer.A()) {
            composer.R()
        } else {
            val fillMaxWidth = q1_2.a
            val gradientColors = arrayOfNulls<Color>(2)
            val start = ColorOnSurface
            gradientColors[0] = Color(start.toULong())
            // The gradient runs from ColorOnSurface to a value that g3.s_2.b derives from it with
            // 0.95F.
            val end = g3.s_2.b(0.95F, start)
            gradientColors[1] = Color(end.toULong())
            val gradient = b1.r_2.e(fillMaxWidth, yd.d_2.d(q_2.R(*gradientColors)))
            val horizontalPadding = 16f
            val verticalPadding = 12f
            // Both padding values are reused below: 16f as the icon's size and 12f as the gap
            // after the icon. Editing the padding therefore also resizes those.
            val padded = h1.c_2.t(gradient, horizontalPadding, verticalPadding)

            // Outer box
            val boxPolicy = p_2.d(z2.c_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val boxModifier = z2.a_2.c(composer, padded)
            val constructor = z3.f_2.b
            composer.b0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = z3.f_2.e
            l2.s_2.w(boxPolicy, composer, setMeasurePolicy)
            val setLocalMap = z3.f_2.d
            l2.s_2.w(localMap, composer, setLocalMap)
            val setKeyHash = z3.f_2.f
            l2.s_2.o(composer, keyHash, setKeyHash)
            val applyModifierFlags = z3.f_2.g
            l2.s_2.s(composer, applyModifierFlags)
            val setModifier = z3.f_2.c
            l2.s_2.w(boxModifier, composer, setModifier)

            // Centered row with icon and text
            val centerVertically = z2.c_2.X
            val rowPolicy = l1_2.a(h1.i.e, centerVertically, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val rowModifier = z2.a_2.c(composer, fillMaxWidth)
            composer.b0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            l2.s_2.w(rowPolicy, composer, setMeasurePolicy)
            l2.s_2.w(rowLocalMap, composer, setLocalMap)
            n_2.r(rowKeyHash, composer, setKeyHash, composer, applyModifierFlags)
            l2.s_2.w(rowModifier, composer, setModifier)

            // Round icon badge
            val modifier = o_2.a
            val iconCircle = d3.f_2.b(q1_2.h(modifier, 28f), p1.e_2.a)
            val accent = ColorSurfaceVariant
            val iconBackground = b1.r_2.f(iconCircle, g3.s_2.b(0.2F, accent), a0_2.b)
            val iconPolicy = p_2.d(z2.c_2.e, false)
            val iconKeyHash = composer.T.hashCode()
            val iconLocalMap = composer.l()
            val iconModifier = z2.a_2.c(composer, iconBackground)
            composer.b0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.l0()
            }
            l2.s_2.w(iconPolicy, composer, setMeasurePolicy)
            l2.s_2.w(iconLocalMap, composer, setLocalMap)
            n_2.r(iconKeyHash, composer, setKeyHash, composer, applyModifierFlags)
            l2.s_2.w(iconModifier, composer, setModifier)
            // The icon size is horizontalPadding (16f) inside a 28f circle tinted from
            // ColorSurfaceVariant.
            f2.b(g_2.Z(), null, q1_2.h(modifier, horizontalPadding), accent, composer, 3504, 0)
            composer.p(true)

            h1.c_2.d(composer, q1_2.l(modifier, verticalPadding))
            // The text is a fixed literal rather than a string resource, so it does not follow the
            // device language the way dialog messages do.
            d7_2.b(
                "Connexion r\u00e9seau indisponible", null, ThemeColors.textPrimary, e0_2.f(14), null, o4.k.d, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
            )
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = pg.g_2(changed, 3)
        }
    }
}
