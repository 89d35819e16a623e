// Bridge: minified name for coil-compose's AsyncImage as R8 specialised it for its callers (model, contentDescription, modifier, contentScale), handing on to the real AsyncImage.
@file:JvmName("l_2")

package na

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
