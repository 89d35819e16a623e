package app.calls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.CallTypeUI
import com.cyvofen.govchat.core.model.CallUI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Call-list rows and the chat's info card, drawn for decompiled content lambdas. */
object DoubleBits {

    /**
     * One entry of the call list (CandidateListItemContent's call kind): the initials, the name,
     * then the call's time and duration (red when missed), and the call type's icon (video or
     * phone). A tap runs [onClick], which hands the call's id on (SelectionCallback kind 1).
     */
    @JvmStatic
    @Composable
    fun callItemRow(call: CallUI, onClick: () -> Any?) {
        val white = Color(ThemeColors.white.toULong())
        val accent = Color(ThemeColors.accent.toULong())
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Box(Modifier.size(40.dp).background(accent.copy(alpha = 0.2f), CircleShape), contentAlignment = Alignment.Center) {
                Text(call.initials, color = white, fontWeight = FontWeight.SemiBold)
            }
            Column(Modifier.weight(1f)) {
                Text(call.name, color = white, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val time = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(Date(call.timestamp))
                Text(
                    if (call.duration != null) "$time · ${call.duration}" else time,
                    color = if (call.isMissed) Color(ThemeColors.error.toULong()) else white.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                )
            }
            Icon(
                if (call.type == CallTypeUI.VIDEO) Icons.Filled.Videocam else Icons.Filled.Call,
                contentDescription = null,
                tint = accent,
                modifier = Modifier.size(20.dp),
            )
        }
    }

    /**
     * A card with a [title] and a [subtitle] line (ChatInfoContent), on [containerColor] with a
     * [borderColor] outline, its text in [contentColor] (colours as packed Compose Color values).
     * A tap runs [onClick] when there is one.
     */
    @JvmStatic
    @Composable
    fun chatInfoCard(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        containerColor: Long,
        contentColor: Long,
        borderColor: Long,
        onClick: (() -> Any?)? = null,
    ) {
        val content = Color(contentColor.toULong())
        Surface(
            modifier = modifier.let { if (onClick != null) it.clickable { onClick() } else it },
            shape = RoundedCornerShape(12.dp),
            color = Color(containerColor.toULong()),
            contentColor = content,
            border = BorderStroke(1.dp, Color(borderColor.toULong())),
        ) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(title, color = content, fontWeight = FontWeight.SemiBold)
                Text(subtitle, color = content.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        }
    }
}
