// Bridge: minified name for androidx.lifecycle.compose.LocalLifecycleOwner; a = the real CompositionLocal.
package h6

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * This object is not itself a CompositionLocal, so reads go through a.
 */
object e_2 {
    @JvmField
    val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner

    infix fun provides(value: LifecycleOwner): ProvidedValue<LifecycleOwner> = LocalLifecycleOwner provides value
}
