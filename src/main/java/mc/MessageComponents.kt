package mc

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Message pieces drawn with an explicit composer by decompiled content lambdas. */
@Suppress("UNCHECKED_CAST")
object MessageComponents {

    /**
     * A reply preview: [title] (e.g. "Réponse à <sender>") in [accent], then one line of [text],
     * on [background]. [textColor] and [onClick] are optional (their bits in [defaults]: bit 0
     * modifier, bit 5 textColor, bit 6 onClick).
     */
    @JvmStatic
    fun replyPreview(
        modifier: Modifier?,
        title: String,
        text: String,
        accent: Long,
        background: Long,
        textColor: Long,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val body = if (defaults and 32 != 0) Color.Unspecified else Color(textColor.toULong())
        val click = if (defaults and 64 != 0) null else onClick
        val content: @Composable () -> Unit = {
            Column(
                base.background(Color(background.toULong()))
                    .let { if (click != null) it.clickable(onClick = click) else it }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text(title, color = Color(accent.toULong()), maxLines = 1)
                Text(text, color = body, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
