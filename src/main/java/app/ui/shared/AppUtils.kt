package app.ui.shared

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallMissed
import androidx.compose.material.icons.automirrored.filled.CallMissedOutgoing
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat2.CallMessageTextLambda
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.R
import com.cyvofen.govchat.core.model.CallMessageData

/**
 * Server addresses. They come from the setting `govchat.server.url` (a JVM system property), which
 * points at the stand-in server of stubs/server; without it, at this machine's loopback port 8080.
 * They are read once, when AppUtils is first used.
 */
object AppUtils {
    @JvmField
    val domainUrl: String = System.getProperty("govchat.server.url", "http://127.0.0.1:8080").trimEnd('/')

    @JvmField
    val BASE_URL: String = domainUrl

    @JvmField
    val WEBSOCKET_URL: String = domainUrl.replaceFirst("http", "ws") + "/ws"

    /** The Boolean a state holds (StateSetter kind 18 flips it). */
    @JvmStatic
    fun unwrapBoolean(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

    /**
     * A call entry of the chat list (ChatListItemContent, CallMessageContentLambda kind 0): the
     * call's type and status (CallMessageTextLambda), on the right for an outgoing call. In
     * [selectionMode] a tap toggles the entry's selection ([onToggle]); otherwise a long press
     * selects it ([onSelect]); [selected] tints the row.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun callMessageItem(
        call: CallMessageData,
        modifier: Modifier?,
        selected: Boolean,
        selectionMode: Boolean,
        onSelect: () -> Any?,
        onToggle: () -> Any?,
    ) {
        val primary = Color(ThemeColors.primary.toULong())
        val tint = if (selected) primary.copy(alpha = 0.2f) else Color.Transparent
        Row(
            (modifier ?: Modifier)
                .fillMaxWidth()
                .background(tint)
                .combinedClickable(
                    onClick = { if (selectionMode) onToggle() },
                    onLongClick = { if (!selectionMode) onSelect() },
                ),
            horizontalArrangement = if (call.isOutgoing) Arrangement.End else Arrangement.Start,
        ) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = Color(ThemeColors.surface.toULong()),
                modifier = Modifier.padding(4.dp),
            ) {
                // The phone icon, then the type above the status with its direction's arrow (red when
                // missed).
                val statusIcon = when {
                    call.isMissed -> if (call.isOutgoing) Icons.AutoMirrored.Filled.CallMissedOutgoing else Icons.AutoMirrored.Filled.CallMissed
                    call.isOutgoing -> Icons.AutoMirrored.Filled.CallMade
                    else -> Icons.AutoMirrored.Filled.CallReceived
                }
                CallMessageTextLambda(R.drawable.phone, call, ThemeColors.white, statusIcon,
                    if (call.isMissed) ThemeColors.error else ThemeColors.textSecondary).invoke(l2.r_2.wrap(currentComposer), 0)
            }
        }
    }
}
