// Library copies split from pending/app/compose/util/ComposeUtils.kt: navigation-compose's back-stack entry
// provider (the entry under its three CompositionLocals, its saveable-state holder view model), Dagger's
// @Provides null check and the Kotlin stdlib's duration unit conversion; the real libraries do this work,
// so they are not built. No app code calls them.
package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import w8.a_2

/**
 * Fournit l'entrée aux trois CompositionLocal de l'arbre de composition.
 */
@Composable
fun ProvideComposeLocals(
    entry: androidx.navigation.NavBackStackEntry,
    holder: w2.c_2,
    content: @Composable () -> Unit
) {
    // The same entry is provided under all three locals.
    CompositionLocalProvider(
        k6.a_2 provides entry,
        h6.e_2 provides entry,
        q9.a_2 provides entry
    ) {
        ScreenWithViewModel(holder, content)
    }
}

@Composable
fun ScreenWithViewModel(
    holder: w2.c_2,
    content: @Composable () -> Unit
) {
    // Le propriétaire par défaut échoue s'il n'y a aucun ViewModelStoreOwner local
    val vm = viewModel<a_2>(
        initializer = { a_2(createSavedStateHandle()) }
    )

    // This is reassigned on every recomposition, while the ViewModel itself survives.
    vm.d = v.a1_2(holder)
    holder.a(vm.c, content)
}

/**
 * Échoue si une méthode @Provides a renvoyé null.
 */
fun requireProvidedNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Convertit une valeur réelle : multiplie si l'unité cible est plus fine, sinon divise.
 */
fun convertDuration(value: Double, sourceUnit: xj.c_2, targetUnit: xj.c_2): Double {
    // Converting one source unit into the target gives zero when the target is coarser, so the
    // value is divided instead. For example, if one source unit equals 1000 target units, 2.5
    // becomes 2500, and converting back gives 2500 / 1000 = 2.5.
    val sourceInTarget = targetUnit.a.convert(1L, sourceUnit.a)
    if (sourceInTarget > 0L) {
        return value * sourceInTarget
    }
    return value / sourceUnit.a.convert(1L, targetUnit.a)
}

fun convertDuration(value: Long, sourceUnit: xj.c_2, targetUnit: xj.c_2): Long {
    return targetUnit.a.convert(value, sourceUnit.a)
}

fun convertDurationValue(value: Long, sourceUnit: xj.c_2, targetUnit: xj.c_2): Long {
    return targetUnit.a.convert(value, sourceUnit.a)
}
