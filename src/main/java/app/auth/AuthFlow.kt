/*
 * Builds the unlock screen. AuthRoute reads authState and processing from the view model, ties an
 * AuthStateEffect holding onUnlocked to each auth state value, and calls AuthScreen with the
 * current state, a ViewModelPasswordSubmit callback as onChange, and its own processing argument
 * as yubiKeyMode. AuthScreen keeps the typed password and a visibility flag in stored holders,
 * draws either the PulsingLockIcon header or the logo header, and hands the password holder and
 * onChange to both the keyboard Done action and the unlock button. Each function folds its
 * arguments' checks into a flags integer and, at the end, gives the object returned by
 * composer.r() a lambda built from its original arguments.
 */
@file:JvmName("AuthScreenKt")

package app.auth

import app.call.actions.i2_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import app.ui.theme.ThemeColors
import app.auth2.AuthViewModel

import com.cyvofen.govchat.R
import com.cyvofen.govchat.core.model.AuthState

import h1.q1_2

import app.ui.compose.a4_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import app.ui.compose.k7_2
import app.ui.compose.l7_2
import app.ui.compose.o4_2

import l2.o1_2
import l2.t1_2
import l2.v2_2
import l2.w2_2

fun AuthScreen(
    state: AuthState,
    processing: Boolean,
    yubiKeyMode: Boolean,
    onChange: oj.c_2,
    onClick: oj.a_2,
    composer: l2.r_2,
    changedFlags: Int
) {
    // Each parameter owns a three-bit group in the flags: state uses mask 6 with values 4/2,
    // processing 48 with 32/16, yubiKeyMode 384 with 256/128, onChange 3072 with 2048/1024, and
    // onClick 24576 with 16384/8192. A group is filled only when the caller left both of its
    // masked bits clear; a true composer check writes the higher value and a false one the lower.
    var flags: Int
    composer.Z(-1180450118)

    // Calculate new flags
    flags = if ((changedFlags and 6) == 0) {
        (if ((changedFlags and 8) == 0) composer.f(state) else composer.h(state)).let {
            (if (it) 4 else 2) or changedFlags
        }
    } else changedFlags

    // Worked example: changedFlags = 0 with every check false gives 2 or 16 or 128 or 1024 or 8192
    // = 9362; if only composer.g(processing) returns true, the processing group holds 32 instead
    // and the total is 9378.
    if ((changedFlags and 48) == 0) {
        flags = flags or (if (composer.g(processing)) 32 else 16)
    }

    if ((changedFlags and 384) == 0) {
        flags = flags or (if (composer.g(yubiKeyMode)) 256 else 128)
    }

    if ((changedFlags and 3072) == 0) {
        flags = flags or (if (composer.h(onChange)) 2048 else 1024)
    }

    if ((changedFlags and 24576) == 0) {
        flags = flags or (if (composer.h(onClick)) 16384 else 8192)
    }

    // Mask 9363 keeps bit 0 plus the low bit of every group. The else branch is taken only when
    // the masked bits equal exactly 9362 and composer.A() is true. With the 9378 example above,
    // the mask yields 9346, so the body runs.
    if ((flags and 9363) != 9362 || !composer.A()) {
        composer.X(83050234)
        val empty = l2.m.a

        // The password text holder is created once: when the stored value matches l2.m.a, a new
        // holder seeded with "" is made and passed to composer.i0. Every later use in this
        // function, including the field, the Done handler and the unlock handler, shares this one
        // holder.
        var passwordValue = composer.L()
        if (passwordValue === empty) {
            passwordValue = l2.s_2.q("")
            composer.i0(passwordValue)
        }
        val passwordInput = passwordValue as l2.a1_2<*>

        // The visibility flag follows the same pattern, seeded with false, so the field starts
        // masked.
        var passVisible = f0.d_2.g(83052125, composer, false)
        if (passVisible === empty) {
            passVisible = l2.s_2.q(false)
            composer.i0(passVisible)
        }
        val visibleState = passVisible as l2.a1_2<*>

        composer.p(false)

        // Despite its name, this is a nullable SoftwareKeyboardController. Its identity is one of
        // the keys that decide whether the Done and unlock handlers are rebuilt.
        val context = composer.j(i2_2.p) as SoftwareKeyboardController?
        val isError = state is AuthState.Error
        val errorFlow = if (isError) state as AuthState.Error else null
        val errorMessage = errorFlow?.message

        composer.X(83061918)
        // The effect object is rebuilt whenever composer.g(isError) reports true, so it captures
        // the current isError together with the password holder. l2.l0_2.f is keyed by that same
        // isError value.
        val keyFocus = composer.g(isError)
        var keyListener = composer.L()
        if (keyFocus || keyListener === empty) {
            keyListener = FlagUpdateCoroutine(isError, passwordInput, null, 0)
            composer.i0(keyListener)
        }
        val errorEffect = keyListener as oj.e_2
        composer.p(false)
        l2.l0_2.f(isError, composer, errorEffect)

        // yubiKeyMode switches the root background from ThemeColors.background to a fixed packed
        // colour.
        val containerColor = if (yubiKeyMode) g3.a0_2.d(4279903102L) else ThemeColors.background
        val cardShape = q1_2.c
        val containerElevation = g3.a0_2.b

        // Full-screen root box
        val rootModifier = h1.c_2.k(h1.c_2.n(h1.c_2.x(b1.r_2.f(cardShape, containerColor, containerElevation))))
        val boxAlignment = z2.c_2.a
        val rootPolicy = h1.p_2.d(boxAlignment, false)
        val rootHash = java.lang.Long.hashCode(composer.T)
        val rootLocals: o1_2 = composer.l()
        val rootMaterialized = z2.a_2.c(composer, rootModifier)
        val nodeFactory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        // These setter keys are fetched once and reused for every node below, always in the order
        // policy, locals, hash, modifier hook, modifier. The nested nodes pass hash and hook
        // together through app.daltedex.n_2.r.
        val setMeasurePolicy = z3.f_2.e
        l2.s_2.w(rootPolicy, composer, setMeasurePolicy)
        val setLocals = z3.f_2.d
        l2.s_2.w(rootLocals, composer, setLocals)
        val setHash = z3.f_2.f
        l2.s_2.o(composer, rootHash, setHash)
        val setModifierHook = z3.f_2.g
        l2.s_2.s(composer, setModifierHook)
        val setModifier = z3.f_2.c
        l2.s_2.w(rootMaterialized, composer, setModifier)

        // Scrollable centered column
        val padding = 24f
        val columnModifier = b1.r_2.s(h1.c_2.s(cardShape, padding), b1.r_2.p(composer))
        val centerHorizontally = z2.c_2.a0
        val columnPolicy = h1.u_2.a(h1.i.e, centerHorizontally, composer, 54)
        val columnHash = java.lang.Long.hashCode(composer.T)
        val columnLocals: o1_2 = composer.l()
        val columnMaterialized = z2.a_2.c(composer, columnModifier)
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(columnPolicy, composer, setMeasurePolicy)
        l2.s_2.w(columnLocals, composer, setLocals)
        app.daltedex.n_2.r(columnHash, composer, setHash, composer, setModifierHook)
        l2.s_2.w(columnMaterialized, composer, setModifier)

        val modifier = z2.o_2.a
        // yubiKeyMode chooses the header: a pulsing lock with two fixed text lines, or the logo
        // with its status dot, a title and a hint. Both branches end before the shared password
        // field and unlock button.
        if (yubiKeyMode) {
            composer.X(304831736)
            // Passing 0 as changedFlags leaves PulsingLockIcon's skip decision to composer.A()
            // alone.
            PulsingLockIcon(0, composer)
            val largeSpacing = 32f
            h1.c_2.d(composer, q1_2.b(modifier, largeSpacing))
            val titleStyle = (composer.j(l7_2.a) as k7_2).e
            d7_2.b(
                "APPEL ENTRANT S\u00c9CURIS\u00c9", null, g3.s_2.c, 0L, null, o4.k.f, null, 0L, v4.k(3).value, 0L,
                0, false, 0, 0, titleStyle, composer, 196998, 0, 64986
            )
            h1.c_2.d(composer, q1_2.b(modifier, 16f))
            d7_2.b(
                "Entrez votre mot de passe", null, ThemeColors.accent, v.e0_2.f(16), null, null, null, 0L, v4.k(3).value, 0L,
                0, false, 0, 0, null, composer, 3462, 0, 130546
            )
            h1.c_2.d(composer, q1_2.b(modifier, largeSpacing))
            composer.p(false)
        } else {
            composer.X(305628312)
            val center = z2.c_2.e
            val outerPolicy = h1.p_2.d(center, false)
            val outerHash = java.lang.Long.hashCode(composer.T)
            val outerLocals: o1_2 = composer.l()
            val outerMaterialized = z2.a_2.c(composer, modifier)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            l2.s_2.w(outerPolicy, composer, setMeasurePolicy)
            l2.s_2.w(outerLocals, composer, setLocals)
            app.daltedex.n_2.r(outerHash, composer, setHash, composer, setModifierHook)
            l2.s_2.w(outerMaterialized, composer, setModifier)

            // Logo on a rounded background
            val logoClip = d3.f_2.b(q1_2.h(modifier, 100f), p1.e_2.a(20f))
            val logoColor = ThemeColors.primary
            val logoModifier = b1.r_2.f(logoClip, logoColor, containerElevation)
            val logoPolicy = h1.p_2.d(center, false)
            val logoHash = java.lang.Long.hashCode(composer.T)
            val logoLocals: o1_2 = composer.l()
            val logoMaterialized = z2.a_2.c(composer, logoModifier)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            l2.s_2.w(logoPolicy, composer, setMeasurePolicy)
            l2.s_2.w(logoLocals, composer, setLocals)
            app.daltedex.n_2.r(logoHash, composer, setHash, composer, setModifierHook)
            l2.s_2.w(logoMaterialized, composer, setModifier)
            b1.r_2.c(
                a.b_2.I(R.drawable.omnialogo, composer), "Logo", q1_2.h(modifier, 80f), null, null, 0f,
                composer, 440, 120
            )
            composer.p(true)

            // Status dot in the bottom corner of the logo
            val dotSize = q1_2.h(modifier, 16f)
            val circle = p1.e_2.a
            val indicatorModifier = b1.r_2.f(d3.f_2.b(dotSize, circle), ThemeColors.accent, containerElevation)
            val bottomAlignment = z2.c_2.V
            val boxScope = h1.t_2.a
            val alignedIndicator = boxScope.a(indicatorModifier, bottomAlignment)
            val indicatorPolicy = h1.p_2.d(boxAlignment, false)
            val indicatorHash = java.lang.Long.hashCode(composer.T)
            val indicatorLocals: o1_2 = composer.l()
            val indicatorMaterialized = z2.a_2.c(composer, alignedIndicator)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            l2.s_2.w(indicatorPolicy, composer, setMeasurePolicy)
            l2.s_2.w(indicatorLocals, composer, setLocals)
            app.daltedex.n_2.r(indicatorHash, composer, setHash, composer, setModifierHook)
            l2.s_2.w(indicatorMaterialized, composer, setModifier)
            val smallSpacing = 8f
            h1.p_2.a(
                boxScope.a(
                    b1.r_2.f(d3.f_2.b(q1_2.h(modifier, smallSpacing), circle), ThemeColors.background, containerElevation),
                    center
                ),
                composer,
                0
            )
            composer.p(true)
            composer.p(true)

            h1.c_2.d(composer, q1_2.b(modifier, padding))
            val typography: w2_2 = l7_2.a
            val titleStyle = (composer.j(typography) as k7_2).g
            val bold = o4.k.f
            d7_2.b(
                "D\u00c9VERROUILLAGE", null, logoColor, v.e0_2.f(18), null, bold, null, v.e0_2.f(1), null, 0L, 0, false,
                0, 0, titleStyle, composer, 12782982, 0, 65362
            )
            h1.c_2.d(composer, q1_2.b(modifier, smallSpacing))
            val bodyStyle = (composer.j(typography) as k7_2).k_2
            d7_2.b(
                "Entrez votre mot de passe pour acc\u00e9der\n\u00e0 vos messages", null, ThemeColors.secondaryText,
                v.e0_2.f(13), null, null, null, 0L, v4.k(3).value, 0L, 0, false, 0, 0, bodyStyle, composer, 3462, 0, 65010
            )
            h1.c_2.d(composer, q1_2.b(modifier, 48f))
            composer.p(false)
        }

        // Password field
        val value = passwordInput.value as String
        val enabled = !processing
        // The visibility holder is read on every pass and is also given to the AuthScreenLambda
        // passed to the field. When it is true the text is shown plain; otherwise it is masked.
        val visualTransformation: VisualTransformation =
            if (visibleState.value as Boolean) VisualTransformation.None else PasswordVisualTransformation()
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        composer.X(287043077)
        val keyboardChanged = composer.f(context)
        // 0x1c00 isolates the onChange group (bits 10 to 12). The test is true only when that
        // group is exactly 2048, the value written when composer.h(onChange) returned true.
        val submitChanged = (flags and 0x1c00) == 2048
        var doneAction = composer.L()
        // The Done handler captures the keyboard controller, onChange and the password holder. It
        // is therefore rebuilt when either of the first two changes; the holder itself keeps one
        // identity.
        if ((keyboardChanged or submitChanged) || doneAction === empty) {
            doneAction = KeyboardDoneAction(context, onChange, passwordInput, 0)
            composer.i0(doneAction)
        }
        val onDone = doneAction as oj.c_2
        composer.p(false)
        @Suppress("UNCHECKED_CAST")
        val keyboardActions = KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit)
        val fillWidth = q1_2.a
        val corner = 12f
        val fieldShape = p1.e_2.a(corner)
        composer.X(287024906)
        var valueSetter = composer.L()
        // Keyed on nothing, InputHandler is built once around the password holder with tag 2 and
        // reused. This matches the holder also being created only once.
        if (valueSetter === empty) {
            @Suppress("UNCHECKED_CAST")
            valueSetter = InputHandler(passwordInput as androidx.compose.runtime.MutableState<Any?>, 2)
            composer.i0(valueSetter)
        }
        val onValueChange = valueSetter as oj.c_2
        composer.p(false)
        a4_2.a(
            value, onValueChange, fillWidth, enabled, null, AuthOutlineComposables.primaryStyle, null, null,
            t2.j_2.c(-556376409, AuthScreenLambda(visibleState, 1), composer), null, isError,
            visualTransformation, keyboardOptions, keyboardActions, true, 0, 0, fieldShape, null, composer,
            806879664, 12779520, 6036912
        )

        composer.X(287072118)
        // Error text appears only for an AuthState.Error whose message is non-null. An Error with
        // a null message still marks the field as errored but adds no text or spacer.
        if (isError && errorMessage != null) {
            h1.c_2.d(composer, q1_2.b(modifier, corner))
            d7_2.b(
                errorMessage, null, ThemeColors.error, v.e0_2.f(13), null, null, null, 0L, v4.k(3).value, 0L, 0, false, 0, 0,
                null, composer, 3456, 0, 130546
            )
        }
        composer.p(false)

        // Unlock button
        h1.c_2.d(composer, q1_2.b(modifier, 32f))
        composer.X(287086577)
        // Uses the same keys as the Done handler: the keyboard controller identity, or the
        // onChange group being exactly 2048. UnlockClickAction gets tag 1 where KeyboardDoneAction
        // got 0.
        val clickChanged = composer.f(context) or submitChanged
        var clickAction = composer.L()
        if (clickChanged || clickAction === empty) {
            clickAction = UnlockClickAction(context, onChange, passwordInput, 1)
            composer.i0(clickAction)
        }
        val onUnlockClick = clickAction as oj.a_2
        composer.p(false)
        // The button is enabled only for non-empty text while not processing. "" gives false; "a"
        // gives true when processing is false and false when it is true. processing is also passed
        // to AuthScreenLambda for the button content.
        o4_2.b(
            onUnlockClick, q1_2.b(fillWidth, 56f), (passwordInput.value as String).length > 0 && !processing,
            p1.e_2.a(corner), null, null, null, null,
            t2.j_2.c(-708192946, ah.AuthScreenLambda(1, processing), composer), composer, 805306416, 496
        )

        composer.X(287117278)
        // The secondary onClick action is offered only outside yubiKeyMode.
        if (!yubiKeyMode) {
            h1.c_2.d(composer, q1_2.b(modifier, 16f))
            // flags shr 12 moves the onClick group (bits 13 to 15) down to bits 1 to 3, 0xe keeps
            // those bits, and 0x30000000 is ORed on top. With onClick's group at 16384: 16384 shr
            // 12 = 4, and 4 and 0xe = 4.
            o4_2.j(
                onClick, null, false, null, null, null, AuthOutlineComposables.secondaryStyle, composer,
                ((flags shr 12) and 0xe) or 0x30000000, 510
            )
        }
        f0.d_2.w(composer, false, true, true)
    } else {
        composer.R()
    }

    // This runs on both branches. When composer.r() returns an object, its d field gets an
    // AuthStateLambda2 holding the original arguments and the incoming changedFlags, not the
    // computed flags.
    val recReaderAuth: t1_2? = composer.r()
    if (recReaderAuth != null) {
        recReaderAuth.d = AuthStateLambda2(state, processing, yubiKeyMode, onChange, onClick, changedFlags)
    }
}

/**
 * Adapts an AuthViewModel to AuthScreen and forwards onClick unchanged.
 */
fun AuthRoute(
    viewModel: AuthViewModel,
    processing: Boolean,
    onUnlocked: oj.a_2,
    onClick: oj.a_2,
    composer: l2.r_2,
    changedFlags: Int
) {
    composer.Z(-2059236585)
    // Both groups are ORed in regardless of what changedFlags already holds. Example: changedFlags
    // = 0 with both checks false gives 2 or 16 = 18, and 18 and 1171 = 18, not 1170. The body
    // therefore runs unless the caller supplied the 128 and 1024 bits, which only changedFlags can
    // set.
    val flags = changedFlags or (if (composer.h(viewModel)) 4 else 2) or (if (composer.g(processing)) 32 else 16)
    if ((flags and 1171) == 1170 && composer.A()) {
        composer.R()
    } else {
        // The auth state holder is read twice below: once for the value that keys the effect, and
        // once for the state handed to AuthScreen.
        val authStateState: v2_2<*> = l2.s_2.g(viewModel.authState, composer)
        val processingState: v2_2<*> = l2.v2_2.of(viewModel.processing)

        val authState = authStateState.value as AuthState
        composer.X(1128350152)
        // AuthStateEffect captures onUnlocked and the state holder. It is rebuilt only when
        // composer.f(authStateState) is true, while l2.l0_2.f is keyed by the current AuthState
        // value.
        val updateFlags = composer.f(authStateState)
        var updateFun = composer.L()
        val empty = l2.m.a
        if (updateFlags || updateFun === empty) {
            updateFun = AuthStateEffect(onUnlocked, authStateState, null, 0)
            composer.i0(updateFun)
        }
        val stateEffect = updateFun as oj.e_2
        composer.p(false)

        l2.l0_2.f(authState, composer, stateEffect)

        val currentState = authStateState.value as AuthState
        val processingValue = processingState.value as Boolean
        composer.X(1128357632)
        // The submit callback depends only on the view model, so it is rebuilt when
        // composer.h(viewModel) is true or nothing is stored yet.
        val eventLambdaFlags = composer.h(viewModel)
        var eventEntry = composer.L()
        if (eventLambdaFlags || eventEntry === empty) {
            eventEntry = ViewModelPasswordSubmit(viewModel, 0)
            composer.i0(eventEntry)
        }
        val onSubmit = eventEntry as oj.c_2
        composer.p(false)

        // The arguments shift: the view model's processing value becomes AuthScreen's processing,
        // and this function's processing becomes yubiKeyMode. Shifting flags left by 3 and masking
        // with 0xe380 moves bits 4 to 6 to bits 7 to 9 (yubiKeyMode's group) and bits 10 to 12 to
        // bits 13 to 15 (onClick's group). Every other group reaches AuthScreen as 0, so
        // AuthScreen computes those itself. Example: flags 18 gives 144, and 144 and 0xe380 = 128.
        AuthScreen(currentState, processingValue, processing, onSubmit, onClick, composer, (flags shl 3) and 0xe380)
    }

    val recReaderAuth: t1_2? = composer.r()
    if (recReaderAuth != null) {
        recReaderAuth.d = AuthActionLambda(viewModel, processing, onUnlocked, onClick, changedFlags, 0)
    }
}

/**
 * Draws a lock icon over a circle whose scale animates. It takes no input apart from changedFlags.
 */
fun PulsingLockIcon(changedFlags: Int, composer: l2.r_2) {
    composer.Z(136915772)
    // With no caller flags, the body is avoided whenever composer.A() is true; any non-zero
    // changedFlags forces it to run.
    if (changedFlags == 0 && composer.A()) {
        composer.R()
    } else {
        // Infinite scale animation between 1.0 and 1.2
        val transition = z0.d_2.p("pulse", composer, 0)
        // z0.p0_2.Reverse makes each repeat run the opposite way, so the value moves from 1.0 to
        // 1.2 and back again.
        val specs = z0.d_2.o(z0.d_2.r(1000, 0, z0.x_2.a, 2), z0.p0_2.Reverse, 4)
        val scale: z0.d0_2 = z0.d_2.g(transition, 1.0f, 1.2f, specs, "scale", composer, 29112, 0)

        val centerPolicy = h1.p_2.d(z2.c_2.e, false)
        val hash = java.lang.Long.hashCode(composer.T)
        val locals: o1_2 = composer.l()
        val modifier = z2.o_2.a
        val materialized = z2.a_2.c(composer, modifier)
        val nodeFactory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        l2.s_2.w(centerPolicy, composer, z3.f_2.e)
        l2.s_2.w(locals, composer, z3.f_2.d)
        l2.s_2.o(composer, hash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)

        val circleModifier = q1_2.h(modifier, 120f)
        composer.X(400220692)
        // LockIconPainter mode 1 writes the current animated value to scaleX and scaleY and sets
        // alpha to 0.3f on each invocation, so one instance follows the animation. It is rebuilt
        // only when composer.f(scale) is true.
        val scaleChanged = composer.f(scale)
        var layerBlock = composer.L()
        if (scaleChanged || layerBlock === l2.m.a) {
            layerBlock = LockIconPainter(1, scale)
            composer.i0(layerBlock)
        }
        val graphicsLayer = layerBlock as oj.c_2
        composer.p(false)
        // Only the circle gets the scaled layer. The lock icon drawn next sits in the same centred
        // box without it, so the circle alone pulses behind a steady icon.
        h1.p_2.a(b1.r_2.f(g3.a0_2.o(circleModifier, graphicsLayer), ThemeColors.accent, p1.e_2.a), composer, 0)

        // Lock icon on top of the pulsing circle
        val lockIcon = Icons.Filled.Lock
        val white = g3.s_2.c
        f2.b(lockIcon, null, q1_2.h(modifier, 50f), white, composer, 3504, 0)
        composer.p(true)
    }

    // PulsingLockIconRestart keeps only changedFlags, with tag 1.
    val restartScope: t1_2? = composer.r()
    if (restartScope != null) {
        restartScope.d = PulsingLockIconRestart(changedFlags, 1)
    }
}
