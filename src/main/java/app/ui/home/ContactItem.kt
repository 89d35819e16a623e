package app.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvofen.govchat.core.model.ContactUI

/**
 * One row of the home list: the name (with "en ligne" while the contact is online), the last
 * message, and the unread count when there is one; tap opens, long press selects.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactItem(contact: ContactUI, onClick: () -> Any?, onLongPress: () -> Any?) {
    Column(
        Modifier.fillMaxWidth()
            .combinedClickable(onClick = { onClick() }, onLongClick = { onLongPress() })
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(if (contact.isOnline) "${contact.name} · en ligne" else contact.name)
        if (contact.lastMessage.isNotEmpty()) Text(contact.lastMessage)
        if (contact.unreadCount > 0) Text("${contact.unreadCount} non lu(s)")
    }
}
