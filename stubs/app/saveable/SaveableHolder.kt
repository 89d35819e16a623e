// Bridge: name for runtime-saveable's private SaveableHolder (rememberSaveable's SaverScope); registry is the SaveableStateRegistry whose canBeSaved it asks.
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

interface SaveableHolder : SaverScope {
    val registry: SaveableStateRegistry?

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true
}
