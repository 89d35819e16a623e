// Bridge: minified name for androidx.compose.animation.EnterExitTransitionKt; returns the transitions as k0.Enter / k0.Exit, whose a(other) is EnterTransition/ExitTransition.plus.
@file:Suppress("UNCHECKED_CAST")

package y0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/** Bit n of a defaults mask set: parameter n takes its default. */
private fun Int.default(n: Int) = (this shr n) and 1 != 0

/**
 * Unlike the library's $default forms, e ignores bit 0 of defaults and f ignores the mask
 * entirely, so neither ever falls back to the default animation spec; i and j take no mask.
 */
object k0 {
    /**
     * Enter and Exit keep Object's identity equals, unlike EnterTransition and ExitTransition,
     * which compare their data, so two wrappers of equal transitions are not equal.
     */
    class Enter(@JvmField val real: EnterTransition) {
        /** EnterTransition.plus(other). */
        fun a(other: Enter): Enter = Enter(real + other.real)
    }

    class Exit(@JvmField val real: ExitTransition) {
        /** ExitTransition.plus(other). */
        fun a(other: Exit): Exit = Exit(real + other.real)
    }

    /** expandVertically(). */
    @JvmStatic
    fun b(): Enter = Enter(expandVertically())

    /** shrinkVertically(). */
    @JvmStatic
    fun h(): Exit = Exit(shrinkVertically())

    /** fadeIn(animationSpec) (initialAlpha default). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(animationSpec: FiniteAnimationSpec<*>?, defaults: Int): Enter =
        Enter(if (defaults.default(0)) fadeIn() else fadeIn(animationSpec!! as FiniteAnimationSpec<Float>))

    /** fadeOut(animationSpec) (targetAlpha default). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(animationSpec: FiniteAnimationSpec<*>?, defaults: Int): Exit =
        Exit(if (defaults.default(0)) fadeOut() else fadeOut(animationSpec!! as FiniteAnimationSpec<Float>))

    /** scaleIn(animationSpec, initialScale) (transformOrigin default). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(animationSpec: FiniteAnimationSpec<*>, initialScale: Float, defaults: Int): Enter =
        Enter(if (defaults.default(1)) scaleIn(animationSpec as FiniteAnimationSpec<Float>)
            else scaleIn(animationSpec as FiniteAnimationSpec<Float>, initialScale))

    /** scaleOut(animationSpec) (targetScale and transformOrigin default). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(animationSpec: FiniteAnimationSpec<*>, defaults: Int): Exit = Exit(scaleOut(animationSpec as FiniteAnimationSpec<Float>))

    /** slideInVertically(animationSpec, initialOffsetY). */
    @JvmStatic
    fun i(initialOffsetY: Function1<*, *>, animationSpec: FiniteAnimationSpec<*>): Enter =
        Enter(slideInVertically(animationSpec as FiniteAnimationSpec<IntOffset>, initialOffsetY as (Int) -> Int))

    /** slideOutVertically(animationSpec, targetOffsetY). */
    @JvmStatic
    fun j(targetOffsetY: Function1<*, *>, animationSpec: FiniteAnimationSpec<*>): Exit =
        Exit(slideOutVertically(animationSpec as FiniteAnimationSpec<IntOffset>, targetOffsetY as (Int) -> Int))
}
