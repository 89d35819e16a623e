/*
 * Draws one of several fixed chat-settings fragments, chosen by the index given at construction.
 * The fragments are a privacy section header, a files-and-media card, a delete-conversation card,
 * and text labels for close, delete and cancel buttons. The companion object holds one shared
 * instance per index, so callers reuse them instead of constructing new ones. Theme-driven colours
 * come from `ThemeColors` values converted with `toULong` into `Color`. Index 5, index 6 and any
 * value outside 0–4 all reach the same fallback branch.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors

/**
 * The index is fixed for the life of the instance, so one object always renders the same fragment.
 */
class ChatSettingsSlots(private val index: Int) {

    // The receiver scope differs per slot (lazy item, card column, button row) and is not used.
    @Composable
    operator fun invoke(scope: Any) {
        // Dispatch on the stored index: 0 through 4 each pick a dedicated fragment, and every
        // other value, including negatives, falls to `else`. For example, `ChatSettingsSlots(6)`
        // renders the "Annuler" label.
        when (index) {
            0 -> {
                // Privacy section header
                Text(
                    "Confidentialité",
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            1 -> {
                // Files and media card
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 40 dp circular badge filled with the icon's own blue at 12% alpha, so the
                    // 20 dp icon sits on a faint tint of its colour.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF2196F3).copy(alpha = 0.12f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            c0.c_2.u(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFF2196F3)
                        )
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    // `weight(1f)` lets the text column take all remaining row width, which pushes
                    // the trailing icon to the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Fichiers et médias",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            "Médias, documents et liens partagés",
                            color = Color.White.copy(alpha = 0.5f),
                            fontSize = 12.sp
                        )
                    }
                    // The trailing icon uses the same half-alpha white as the subtitle, keeping it
                    // visually secondary to the title.
                    Icon(
                        qj.a_2.w(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White.copy(alpha = 0.5f)
                    )
                }
            }

            2 -> {
                // Delete conversation card
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The delete card reuses `ThemeColors.info` for the badge, icon and title, and
                    // it has no trailing icon, unlike the media card.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(Color(ThemeColors.info.toULong()).copy(alpha = 0.15f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            a.b_2.y(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color(ThemeColors.info.toULong())
                        )
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Supprimer la conversation",
                            color = Color(ThemeColors.info.toULong()),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            "Supprime tous les messages",
                            color = Color.White.copy(alpha = 0.5f),
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // The close label uses the accent colour and SemiBold weight, setting it apart from
            // the Medium-weight, dimmed cancel label.
            3 -> {
                // Close button label
                Text(
                    "Fermer",
                    color = Color(ThemeColors.accent.toULong()),
                    fontWeight = FontWeight.SemiBold
                )
            }

            // The delete label shares `ThemeColors.info` with the delete card, so the button
            // matches the card's colour.
            4 -> {
                // Delete button label
                Text(
                    "Supprimer",
                    color = Color(ThemeColors.info.toULong()),
                    fontWeight = FontWeight.SemiBold
                )
            }

            else -> {
                // Cancel button label
                Text(
                    "Annuler",
                    color = Color.White.copy(alpha = 0.7f),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    companion object {
        @JvmField
        val privacyItem = ChatSettingsSlots(0)
        @JvmField
        val mediaCard = ChatSettingsSlots(1)
        @JvmField
        val deleteCard = ChatSettingsSlots(2)
        @JvmField
        val closeButton = ChatSettingsSlots(3)
        @JvmField
        val deleteButton = ChatSettingsSlots(4)
        /**
         * Index 5 has no branch of its own and renders through the `else` fallback.
         */
        @JvmField
        val cancelButton = ChatSettingsSlots(5)
        /**
         * Index 6 also reaches the `else` branch, so this instance draws exactly the same label as
         * `cancelButton`.
         */
        @JvmField
        val cancelButtonDefault = ChatSettingsSlots(6)
    }
}
