package app.call.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The item a list shows when it is empty. Its only caller is InputHandler mode 6, which no app code
 * constructs, so nothing shows what it draws: it is not written and throws if composed.
 */
object EmptyListContent {
    @JvmField
    val content: @Composable LazyItemScope.() -> Unit = {
        throw IllegalStateException("EmptyListContent not written: no constructed caller shows its content")
    }
}
