// Bridge: minified name for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner; a(composer) = the real current owner.
package k6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object a_2 {
    infix fun provides(value: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = LocalViewModelStoreOwner provides value

    /**
     * Unlike the composable current getter, a is a plain function that is handed the composer.
     */
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = CurrentOwner.get(composer)
}
