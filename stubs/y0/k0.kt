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

object k0 {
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
    fun c(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): Enter =
        Enter(if (defaults.default(0)) fadeIn() else fadeIn(animationSpec!!))

    /** fadeOut(animationSpec) (targetAlpha default). */
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): Exit =
        Exit(if (defaults.default(0)) fadeOut() else fadeOut(animationSpec!!))

    /** scaleIn(animationSpec, initialScale) (transformOrigin default). */
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float, defaults: Int): Enter =
        Enter(if (defaults.default(1)) scaleIn(animationSpec) else scaleIn(animationSpec, initialScale))

    /** scaleOut(animationSpec) (targetScale and transformOrigin default). */
    @JvmStatic
    fun f(animationSpec: FiniteAnimationSpec<Float>, defaults: Int): Exit = Exit(scaleOut(animationSpec))

    /** slideInVertically(animationSpec, initialOffsetY). */
    @JvmStatic
    fun i(initialOffsetY: Function1<*, *>, animationSpec: FiniteAnimationSpec<IntOffset>): Enter =
        Enter(slideInVertically(animationSpec, initialOffsetY as (Int) -> Int))

    /** slideOutVertically(animationSpec, targetOffsetY). */
    @JvmStatic
    fun j(targetOffsetY: Function1<*, *>, animationSpec: FiniteAnimationSpec<IntOffset>): Exit =
        Exit(slideOutVertically(animationSpec, targetOffsetY as (Int) -> Int))
}
