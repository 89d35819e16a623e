// Bridge: invented name for androidx.compose.ui.viewinterop.AndroidView; render(factory, modifier, update) = AndroidView(factory, modifier, update).
@file:JvmName("ContentBuilder")

package interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

/** AndroidView(factory, modifier, update), parameters in the original's order and defaults. */
@Composable
fun <T : View> render(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate,
) {
    AndroidView(factory, modifier, update)
}
