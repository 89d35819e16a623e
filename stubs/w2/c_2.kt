// Bridge: minified name for androidx.compose.runtime.saveable.SaveableStateHolder; a(key, content) = SaveableStateProvider, the rest hands on to the real holder.
package w2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder

class c_2(val real: SaveableStateHolder) : SaveableStateHolder by real {
    /** SaveableStateProvider(key, content). */
    @Composable
    fun a(key: Any, content: @Composable () -> Unit) = real.SaveableStateProvider(key, content)
}
