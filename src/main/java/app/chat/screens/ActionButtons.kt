/*
 * Supplies ready-made content lambdas for row-based buttons: a delete label with a trash icon, a
 * plain cancel label, and "new chat" and "new call" labels with an add icon. Each is a `RowScope`
 * extension, so it can be passed straight as the content slot of a button or any other `Row`. The
 * two "new" variants wrap their icon and text in an inner `Row` spaced 8 dp apart. The delete
 * variant puts a fixed 4 dp `Spacer` between its 18 dp icon and its text.
 */
package app.chat.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ThemeColors

/**
 * The icon has a null content description, so accessibility services read only the "Supprimer"
 * text.
 */
val deleteButton: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.Delete,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(Modifier.width(4.dp))
    Text("Supprimer")
}

/**
 * The theme's outline value is converted to `ULong` and passed to the `Color` constructor that
 * takes a packed colour value.
 */
val cancelButton: @Composable RowScope.() -> Unit = {
    Text("Annuler", color = Color(ThemeColors.outline.toULong()))
}

/**
 * The inner `Row` centres the icon vertically against the 14 sp medium-weight text, whatever
 * alignment the outer row uses.
 */
val newChatButton: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Text("Nouvelle discussion", fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Same layout and add icon as newChatButton; only the label differs.
 */
val newCallButton: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Text("Nouvel appel", fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}
