// Bridge: androidx.compose.runtime names imported from package l2 by Kotlin code (Composable, remember, mutableStateOf, DisposableEffect, currentCompositeKeyHash), hand on to the real ones.
package l2

import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.NonRestartableComposable

typealias Composable = androidx.compose.runtime.Composable

/** remember(calculation). */
@androidx.compose.runtime.Composable
inline fun <T> remember(crossinline calculation: @DisallowComposableCalls () -> T): T =
    androidx.compose.runtime.remember(calculation)

/** remember(key1, key2, calculation). */
@androidx.compose.runtime.Composable
inline fun <T> remember(key1: Any?, key2: Any?, crossinline calculation: @DisallowComposableCalls () -> T): T =
    androidx.compose.runtime.remember(key1, key2, calculation)

/** mutableStateOf(value) (default policy), as l2.MutableState. */
fun <T> mutableStateOf(value: T): a1_2<T> = s_2.q(value)

/** DisposableEffect(key1, effect). */
@androidx.compose.runtime.Composable
@NonRestartableComposable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    androidx.compose.runtime.DisposableEffect(key1, effect)

/** DisposableEffect(key1, key2, effect). */
@androidx.compose.runtime.Composable
@NonRestartableComposable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    androidx.compose.runtime.DisposableEffect(key1, key2, effect)

/** currentCompositeKeyHash. */
val currentCompositeKeyHash: Int
    @androidx.compose.runtime.Composable
    get() = androidx.compose.runtime.currentCompositeKeyHash
