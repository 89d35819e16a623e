/*
 * Draws a full-width rounded card that summarises a profile from the username alone. It shows a
 * circular avatar with initials, the name with an "@" handle under it, and a round button that
 * reports taps through onQrClick. The composable holds no state of its own. Every string is
 * derived from username on each recomposition, and the callback is its only outward effect.
 */
package app.settings2

import app.ui.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Profile summary card (avatar, name and QR code button).
 */
@Composable
internal fun SettingsProfileCard(
    username: String,
    onQrClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1A2332))
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // spacedBy(14.dp) puts 14 dp between the avatar, the text column and the button.
            // CenterVertically lines the 56 dp avatar and the 40 dp button up with the middle of
            // the two-line text block.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar with the first two letters of the name
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF0D1520)),
                    contentAlignment = Alignment.Center
                ) {
                    // take(2) yields at most two characters and uppercase() is locale-invariant.
                    // So "marie" becomes "MA" and "x" becomes "X", while an empty username leaves
                    // the avatar circle blank.
                    Text(
                        text = username.take(2).uppercase(),
                        color = Color(ThemeColors.accent.toULong()),
                        fontSize = 20.sp,
                        fontWeight = o4.k.f
                    )
                }

                // Info
                Column(modifier = Modifier.weight(1f)) {
                    // The enclosing column has weight 1f, so it takes all the width left after the
                    // fixed 56 dp avatar, the 40 dp button and the two 14 dp gaps. A long name
                    // wraps inside that space instead of pushing the button off the card.
                    Text(
                        text = username,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = o4.k.f
                    )
                    Spacer(Modifier.height(4.dp))
                    // The handle is the same username with an "@" prefix, so "marie" shows as
                    // "@marie", dimmed to 60% alpha beneath the name.
                    Text(
                        text = "@$username",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp
                    )
                }

                // QR Code button
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color(ThemeColors.accent.toULong()).copy(alpha = 0.12f))
                        .clickable { onQrClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // The whole 40 dp circle is the click target. Because clickable comes after
                    // clip, the press indication is drawn inside the circle. The 22 dp icon sits
                    // centred, and contentDescription gives screen readers a label for the button.
                    Icon(
                        imageVector = c0.c_2.y(),
                        contentDescription = "Mon QR Code",
                        modifier = Modifier.size(22.dp),
                        tint = Color(ThemeColors.accent.toULong())
                    )
                }
            }
        }
    }
}
